/*
 * Before each test a Host runs its first frame and the settings screen opens. Each test then sets
 * one preference through that screen's ListPreference or CheckBoxPreference, runs the next frame
 * and reads the wallpaper's sprite colours, textures, filters, blending, frame delay or decal
 * count.
 */
package calbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g3d.decals.Decal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each setting is changed on the open settings screen while the wallpaper runs, then the next frame is read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Built anew for every test by openScreen, so no setting carries over from one test to the
	 * next.
	 */
	private Host host;
	private CalbeTroSettings screen;

	@Before
	public void openScreen() {
		host = new Host(1280, 720);
		// The scene is already built when the screen opens, so each change lands on a running
		// wallpaper.
		host.frame();
		screen = Robolectric.buildActivity(CalbeTroSettings.class).setup().get();
	}

	/**
	 * Returns the decal count of the frame that follows the change, which
	 * backgroundAndStarsCanBeLeftOut compares.
	 */
	private int choose(String key, String value) {
		((ListPreference) screen.findPreference(key)).setValue(value);
		return host.frame();
	}

	private int check(String key, boolean checked) {
		((CheckBoxPreference) screen.findPreference(key)).setChecked(checked);
		return host.frame();
	}

	/**
	 * Splits 0xRRGGBB into channels, e.g. 0xa01313 gives r 160/255 and g and b 19/255; rgb >> 16
	 * holds red only when no alpha byte is set.
	 */
	private static void assertColour(int rgb, Decal decal) {
		Color colour = decal.getColor();
		assertEquals((rgb >> 16) / 255f, colour.r, 1e-6);
		assertEquals((rgb >> 8 & 0xFF) / 255f, colour.g, 1e-6);
		assertEquals((rgb & 0xFF) / 255f, colour.b, 1e-6);
	}

	@Test
	public void themeColoursTheBackgroundAndNebulae() {
		choose("theme", "Ruby");
		assertColour(0xa01313, host.wallpaper.backgroundSprite);
		assertColour(0xff3333, host.wallpaper.nebulaB);
		assertColour(0xff3333, host.wallpaper.nebulaC);

		// A second theme checks that switching away from Ruby recolours again, here to 0xcd551b
		// and 0xdcc81c.
		choose("theme", "Topaz");
		assertColour(0xcd551b, host.wallpaper.backgroundSprite);
		assertColour(0xdcc81c, host.wallpaper.nebulaC);
	}

	@Test
	public void galaxyTypeLoadsItsTexture() {
		choose("galaxy_type", "Type 3");
		assertEquals("textures/galaxy3.png", Host.path(host.wallpaper.nebulaA.getTextureRegion().getTexture()));
	}

	@Test
	public void fpsSetsTheFrameTime() {
		// 1000 ms / 30 frames is 33.3, and the expected delay is 33.
		choose("fps", "30");
		assertEquals(33, host.wallpaper.frameDelayMs);
	}

	@Test
	public void smoothSwitchesTheFilter() {
		GalaxyAssets assets = host.wallpaper.assets;
		// Both the item and galaxy textures follow the setting: Linear when on, Nearest when off,
		// for min and mag filters alike.
		check("smooth", true);
		assertEquals(TextureFilter.Linear, assets.itemTexture.getMinFilter());
		assertEquals(TextureFilter.Linear, assets.galaxyTexture.getMagFilter());
		check("smooth", false);
		assertEquals(TextureFilter.Nearest, assets.itemTexture.getMagFilter());
		assertEquals(TextureFilter.Nearest, assets.galaxyTexture.getMinFilter());
	}

	@Test
	public void brightnessEffectOffDropsAdditiveBlending() {
		// By default the star sprite's alpha is 0.6; with the effect off it becomes 1, and no star
		// or nebulaC material keeps destination factor 1 (GL_ONE), the factor additive blending
		// uses.
		assertEquals(0.6f, host.wallpaper.starSprite.getColor().a, 1e-6);
		check("brightness_effect", false);
		assertEquals(1, host.wallpaper.starSprite.getColor().a, 0);
		for (Decal star : host.wallpaper.stars)
			assertFalse(star.getMaterial().getDstBlendFactor() == 1);
		assertFalse(host.wallpaper.nebulaC.getMaterial().getDstBlendFactor() == 1);
	}

	@Test
	public void backgroundAndStarsCanBeLeftOut() {
		// The full scene draws 28 decals: the background takes 1, and with it back on, hiding the
		// stars leaves 8, so stars make up 20.
		assertEquals(27, check("remove_background", true));
		assertEquals(28, check("remove_background", false));
		assertEquals(8, check("star_show", false));
	}
}
