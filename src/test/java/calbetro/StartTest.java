/*
 * Checks what a new Host and its first frames produce. One test reads the first frame's decal
 * count, default fps, background colour and camera distance, and another how an 800×480 surface
 * picks 30 fps. A third turns a portrait screen to landscape, which sends the engine back to
 * RenderState.Setup until the next frame rebuilds the camera. The last finds every texture read
 * from bg.png before any frame, with the galaxy texture and its region replaced on the first
 * frame.
 */
package calbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calbetro.CalbeTroEngine.RenderState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstFrameDrawsTheGalaxy() {
		Host host = new Host(1280, 720);

		// The default background is (0, 100/255, 1), or 0x0064ff, and the camera sits at z 1000.
		assertEquals(28, host.frame());
		assertEquals("20", host.wallpaper.prefs.getString("fps", null));
		Color background = host.wallpaper.backgroundSprite.getColor();
		assertEquals(0, background.r, 1e-6);
		assertEquals(100 / 255f, background.g, 1e-6);
		assertEquals(1, background.b, 1e-6);
		assertEquals(1000, host.wallpaper.camera.position.z, 1e-3);
	}

	@Test
	public void firstRunOnASmallScreenPicks30Fps() {
		Host host = new Host(800, 480);
		// The frame rate is chosen while Host is built, with no frame run, and gives a 33 ms
		// delay.
		assertEquals("30", host.wallpaper.prefs.getString("fps", null));
		assertEquals(33, host.wallpaper.frameDelayMs);
	}

	@Test
	public void turningTheScreenRebuildsTheScene() {
		Host host = new Host(720, 1280);
		host.frame();
		assertEquals(30, host.wallpaper.camera.fieldOfView, 0);

		// The new qualifier makes the configuration landscape before the surface size changes; the
		// camera keeps its old values until the frame after.
		RuntimeEnvironment.setQualifiers("+land");
		host.engine.onSurfaceChanged(null, 0, 1280, 720);
		assertEquals(RenderState.Setup, host.wallpaper.state);
		host.frame();
		// Portrait gives a field of view of 30, landscape 15 with an 800-wide viewport.
		assertEquals(15, host.wallpaper.camera.fieldOfView, 0);
		assertEquals(800, host.wallpaper.camera.viewportWidth, 0);
	}

	@Test
	public void placeholderArtFallsBackToBg() {
		Host host = new Host(1280, 720);
		GalaxyAssets assets = host.wallpaper.assets;
		Texture fallback = assets.galaxyTexture;
		assertEquals("textures/bg.png", Host.path(assets.backgroundTexture));
		assertEquals("textures/bg.png", Host.path(assets.itemTexture));
		assertEquals("textures/bg.png", Host.path(fallback));

		// After the first frame galaxyTexture reads galaxy1.png, the earlier texture's GL handle
		// reads 0 and galaxyRegion points at the new texture.
		host.frame();
		assertEquals("textures/galaxy1.png", Host.path(assets.galaxyTexture));
		assertEquals(0, fallback.getTextureObjectHandle());
		assertTrue(assets.galaxyRegion.getTexture() == assets.galaxyTexture);
	}
}
