/*
 * Builds a 1280×720 Host, steps five frames, feeds home-screen offsets, then picks the Ruby theme
 * on the settings screen, printing a line after each stage. Every print first runs a frame, so
 * each line shows the state that frame left: cameraX, the camera's position, the decals drawn and
 * the background colour.
 */
package calbetro;

import android.preference.ListPreference;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the wallpaper as Android would and prints what its frames draw. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class CalbeTroRun {
	@Test
	public void run() {
		Host host = new Host(1280, 720);
		for (int i = 1; i <= 5; i++)
			print("frame " + i, host);
		// CameraTest shows the first four offset calls leave cameraX at 0, so these four are sent
		// before the printed sweep.
		for (int i = 0; i < 4; i++)
			host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		// Steps 0, 0.25, 0.5, 0.75 and 1; 0.25 is exact in binary, so the sum lands on 1 and the
		// loop stops after five prints.
		for (float xOffset = 0; xOffset <= 1; xOffset += 0.25f) {
			host.engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
			print("offset " + xOffset, host);
		}
		// setup() runs the activity's lifecycle so its preferences exist; setValue stores "Ruby"
		// in the "settings" preferences, and the frame inside print shows the new theme.
		CalbeTroSettings screen = Robolectric.buildActivity(CalbeTroSettings.class).setup().get();
		((ListPreference) screen.findPreference("theme")).setValue("Ruby");
		print("theme Ruby", host);
	}

	static void print(String label, Host host) {
		int drawn = host.frame();
		Vector3 camera = host.wallpaper.camera.position;
		Color background = host.wallpaper.backgroundSprite.getColor();
		System.out.printf("%s: camera target x %.1f, camera (%.1f, %.1f, %.1f), %d decals, background colour (%.3f, %.3f, %.3f, %.2f)%n",
				label, host.wallpaper.cameraX, camera.x, camera.y, camera.z, drawn, background.r, background.g, background.b, background.a);
	}
}
