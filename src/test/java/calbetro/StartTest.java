package calbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calbetro.CalbeTroEngine.RenderState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstFrameDrawsTheGalaxyBackToFront() {
		Host host = new Host(1280, 720);
		List<u0.a_2> drawn = host.frame();

		assertEquals("20", host.wallpaper.prefs.getString("fps", null));
		assertEquals(28, drawn.size());
		u0.a_2 background = drawn.get(0);
		assertTrue(background == host.wallpaper.backgroundSprite);
		assertEquals(0, background.r, 1e-6);
		assertEquals(100 / 255f, background.g, 1e-6);
		assertEquals(1, background.b, 1e-6);
		x0.g_2 eye = host.wallpaper.scene.a;
		assertEquals(1000, eye.e, 1e-3);
		double last = Double.MAX_VALUE;
		for (u0.a_2 decal : drawn) {
			double distance = Math.hypot(Math.hypot(decal.position.c - eye.c, decal.position.d - eye.d), decal.position.e - eye.e);
			assertTrue(distance <= last);
			last = distance;
		}
	}

	@Test
	public void firstRunOnASmallScreenPicks30Fps() {
		Host host = new Host(800, 480);
		assertEquals("30", host.wallpaper.prefs.getString("fps", null));
		assertEquals(33, host.wallpaper.frameDelayMs);
	}

	@Test
	public void turningTheScreenRebuildsTheScene() {
		Host host = new Host(720, 1280);
		host.frame();
		assertEquals(30, host.wallpaper.scene.o, 0);

		RuntimeEnvironment.setQualifiers("+land");
		host.engine.onSurfaceChanged(null, 0, 1280, 720);
		assertEquals(RenderState.Setup, host.wallpaper.state);
		host.frame();
		assertEquals(15, host.wallpaper.scene.o, 0);
		assertEquals(800, host.wallpaper.scene.j, 0);
	}

	@Test
	public void placeholderArtFallsBackToBg() {
		Host host = new Host(1280, 720);
		GalaxyAssets assets = host.wallpaper.assets;
		s0.l_2 fallback = assets.galaxyTexture;
		assertEquals("textures/bg.png", assets.backgroundTexture.path);
		assertEquals("textures/bg.png", assets.itemTexture.path);
		assertEquals("textures/bg.png", fallback.path);

		host.frame();
		assertEquals("textures/galaxy1.png", assets.galaxyTexture.path);
		assertTrue(fallback.disposed);
		assertTrue(assets.galaxyRegion.texture == assets.galaxyTexture);
	}
}
