package backend;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for libGDX's Android live-wallpaper backend, whose GL surface and render thread don't run under
 * Robolectric: sets Gdx's parts and runs the listener as Android calls the engine, one frame at a time on the
 * main looper while visible. Files are libGDX's Android files and GL is its AndroidGL20, whose calls draw
 * nothing here; the frame's quads are counted.
 */
public class LiveWallpaperEngine extends WallpaperService.Engine {
	public final ApplicationListener listener;
	public final Graphics graphics = new Graphics();
	public final Input input = new Input();
	public final GL gl = new GL();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean created;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			graphics.updateTime();
			if (created)
				listener.render();
			// posted with a delay, so that an idle looper doesn't run frames forever
			handler.postDelayed(this, 1);
		}
	};

	public LiveWallpaperEngine(WallpaperService service, ApplicationListener listener) {
		service.super();
		this.listener = listener;
		GdxNativesLoader.load();
		Gdx.app = application();
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = new DefaultAndroidFiles(service.getAssets(), service, false);
		Gdx.gl = Gdx.gl20 = gl;
	}

	/** Runnables that libGDX posts run on the main looper; everything else does nothing. */
	private Application application() {
		return (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "postRunnable" -> handler.post((Runnable) args[0]);
					case "getType" -> Application.ApplicationType.Android;
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> null;
				});
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		setTouchEventsEnabled(true);
		if (listener instanceof AndroidWallpaperListener)
			((AndroidWallpaperListener) listener).previewStateChange(isPreview());
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		graphics.width = width;
		graphics.height = height;
		if (!created) {
			created = true;
			listener.create();
		}
		listener.resize(width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		handler.removeCallbacks(frame);
		if (visible) {
			listener.resume();
			graphics.updateTime();
			handler.post(frame);
		} else {
			listener.pause();
		}
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
								 int xPixelOffset, int yPixelOffset) {
		if (listener instanceof AndroidWallpaperListener)
			((AndroidWallpaperListener) listener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		InputProcessor processor = input.getInputProcessor();
		if (processor == null)
			return;
		int x = (int) event.getX(), y = (int) event.getY(), pointer = event.getPointerId(event.getActionIndex());
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN -> processor.touchDown(x, y, pointer, Buttons.LEFT);
			case MotionEvent.ACTION_MOVE -> processor.touchDragged(x, y, pointer);
			case MotionEvent.ACTION_UP -> processor.touchUp(x, y, pointer, Buttons.LEFT);
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		listener.dispose();
	}

	/** The surface's size and the time between frames. */
	public static class Graphics extends MockGraphics {
		public int width, height;

		@Override
		public int getWidth() { return width; }

		@Override
		public int getHeight() { return height; }
	}

	/** Keeps the input processor that touch events go to. */
	public static class Input extends MockInput {
		private InputProcessor processor;

		@Override
		public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

		@Override
		public InputProcessor getInputProcessor() { return processor; }
	}

	/**
	 * AndroidGL20, counting the quads each frame draws. Shader and program status are read through the int[]
	 * forms of GLES20, which Robolectric answers.
	 */
	public static class GL extends AndroidGL20 {
		public int quads;

		@Override
		public void glClear(int mask) {
			quads = 0;
			super.glClear(mask);
		}

		@Override
		public void glDrawElements(int mode, int count, int type, java.nio.Buffer indices) {
			quads += count / 6;
			super.glDrawElements(mode, count, type, indices);
		}

		@Override
		public void glGetShaderiv(int shader, int pname, IntBuffer params) {
			int[] value = new int[1];
			GLES20.glGetShaderiv(shader, pname, value, 0);
			params.put(params.position(), value[0]);
		}

		@Override
		public void glGetProgramiv(int program, int pname, IntBuffer params) {
			int[] value = new int[1];
			GLES20.glGetProgramiv(program, pname, value, 0);
			params.put(params.position(), value[0]);
		}
	}
}
