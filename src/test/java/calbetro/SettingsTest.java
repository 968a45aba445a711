package calbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s0.l_2;

/** Each setting is changed on the open settings screen while the wallpaper runs, then the next frame is read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Host host;
	private CalbeTroSettings screen;

	@Before
	public void openScreen() {
		host = new Host(1280, 720);
		host.frame();
		screen = Robolectric.buildActivity(CalbeTroSettings.class).setup().get();
	}

	private List<u0.a_2> choose(String key, String value) {
		((ListPreference) screen.findPreference(key)).setValue(value);
		return host.frame();
	}

	private List<u0.a_2> check(String key, boolean checked) {
		((CheckBoxPreference) screen.findPreference(key)).setChecked(checked);
		return host.frame();
	}

	private static void assertColour(int rgb, u0.a_2 decal) {
		assertEquals((rgb >> 16) / 255f, decal.r, 1e-6);
		assertEquals((rgb >> 8 & 0xFF) / 255f, decal.g, 1e-6);
		assertEquals((rgb & 0xFF) / 255f, decal.b, 1e-6);
	}

	@Test
	public void themeColoursTheBackgroundAndNebulae() {
		choose("theme", "Ruby");
		assertColour(0xa01313, host.wallpaper.backgroundSprite);
		assertColour(0xff3333, host.wallpaper.nebulaB);
		assertColour(0xff3333, host.wallpaper.nebulaC);

		choose("theme", "Topaz");
		assertColour(0xcd551b, host.wallpaper.backgroundSprite);
		assertColour(0xdcc81c, host.wallpaper.nebulaC);
	}

	@Test
	public void galaxyTypeLoadsItsTexture() {
		choose("galaxy_type", "Type 3");
		assertEquals("textures/galaxy3.png", host.wallpaper.nebulaA.region.texture.path);
	}

	@Test
	public void fpsSetsTheFrameTime() {
		choose("fps", "30");
		assertEquals(33, host.wallpaper.frameDelayMs);
	}

	@Test
	public void smoothSwitchesTheFilter() {
		GalaxyAssets assets = host.wallpaper.assets;
		check("smooth", true);
		assertEquals(l_2.a_2.Linear, assets.itemTexture.minFilter);
		assertEquals(l_2.a_2.Linear, assets.galaxyTexture.magFilter);
		check("smooth", false);
		assertEquals(l_2.a_2.Nearest, assets.itemTexture.magFilter);
		assertEquals(l_2.a_2.Nearest, assets.galaxyTexture.minFilter);
	}

	@Test
	public void brightnessEffectOffDropsAdditiveBlending() {
		assertEquals(0.6f, host.wallpaper.starSprite.alpha, 0);
		check("brightness_effect", false);
		assertEquals(1, host.wallpaper.starSprite.alpha, 0);
		for (u0.a_2 star : host.wallpaper.stars)
			assertFalse(star.dstBlend == 1);
		assertFalse(host.wallpaper.nebulaC.dstBlend == 1);
	}

	@Test
	public void backgroundAndStarsCanBeLeftOut() {
		assertEquals(27, check("remove_background", true).size());
		assertEquals(28, check("remove_background", false).size());
		assertEquals(8, check("star_show", false).size());
	}
}
