package calbetro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import java.time.Duration;

import org.robolectric.Robolectric;

import backend.LiveWallpaperEngine;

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

	/** Runs one frame and returns how many decals it drew. */
	int frame() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		return engine.gl.quads;
	}

	/** The asset file a texture was read from. */
	static String path(Texture texture) {
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}
}
