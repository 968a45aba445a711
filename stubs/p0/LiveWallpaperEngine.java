package p0;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import o0.b_2;
import o0.f_2;

/**
 * Stand-in for the graphics library's live-wallpaper backend: sets o0.f_2's parts and runs the listener
 * as Android calls the engine, one frame at a time on the main looper while visible. GL draws nothing.
 */
public class LiveWallpaperEngine extends WallpaperService.Engine {
	public final b_2 listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean created;
	private long lastFrameNanos;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = System.nanoTime();
			f_2.b.deltaTime = (now - lastFrameNanos) / 1e9f;
			lastFrameNanos = now;
			if (created)
				listener.q();
			// posted with a delay, so that an idle looper doesn't run frames forever
			handler.postDelayed(this, 1);
		}
	};

	public LiveWallpaperEngine(WallpaperService service, b_2 listener) {
		service.super();
		this.listener = listener;
		f_2.b = new f_2.Graphics();
		f_2.d = new f_2.Input();
		f_2.e = new f_2.Files(service.getAssets());
		f_2.h = new f_2.GL();
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		setTouchEventsEnabled(true);
		if (listener instanceof x_2)
			((x_2) listener).h(isPreview());
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		f_2.b.width = width;
		f_2.b.height = height;
		if (!created) {
			created = true;
			listener.k();
		}
		listener.i(width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		handler.removeCallbacks(frame);
		if (visible) {
			listener.j();
			lastFrameNanos = System.nanoTime();
			handler.post(frame);
		} else {
			listener.n();
		}
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
								 int xPixelOffset, int yPixelOffset) {
		if (listener instanceof x_2)
			((x_2) listener).c(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (f_2.d.processor != null)
			f_2.d.processor.onTouchEvent(event);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		listener.a();
	}
}
