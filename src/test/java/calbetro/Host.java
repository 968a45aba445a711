package calbetro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

import p0.LiveWallpaperEngine;

/** Plays Android's part: starts the service, shows its engine's surface and steps its frames. */
class Host {
	final LiveWallpaperEngine engine;
	final CalbeTroEngine wallpaper;

	Host(int width, int height) {
		engine = (LiveWallpaperEngine) Robolectric.setupService(CalbeTroService.class).onCreateEngine();
		wallpaper = (CalbeTroEngine) engine.listener;
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}

	/** Runs one frame and returns the decals it drew, in order. */
	List<u0.a_2> frame() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		return wallpaper.batch.drawn;
	}
}
