/*
 * Moves the wallpaper's camera target through home-screen offsets and touch drags on a Host,
 * reading cameraX after each call. The tests check that offsets are ignored until four have
 * arrived, that hiding and showing the wallpaper starts that count again, that turning
 * camera_movement off returns the target to 0, and that drags move the target by set amounts and
 * stop at 100.
 */
package calbetro;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * Sends the same offset `times` times with an x step of 0.25, five home pages, and returns
	 * cameraX after the last.
	 */
	private static float scroll(Host host, float xOffset, int times) {
		for (int i = 0; i < times; i++)
			host.engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
		return host.wallpaper.cameraX;
	}

	/**
	 * The event sits at (x, 240) with down and event times 0; LiveWallpaperEngine cuts x to an int
	 * and passes it to the input processor.
	 */
	private static float touch(Host host, int action, float x) {
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 240, 0));
		return host.wallpaper.cameraX;
	}

	@Test
	public void homeScreenOffsetsMoveTheCameraAfterFourSettle() {
		Host host = new Host(1280, 720);
		host.frame();
		assertEquals(0, scroll(host, 0, 4), 0);
		// The fifth call moves the target: offset 0 gives 100 and 0.75 gives -50.
		assertEquals(100, scroll(host, 0, 1), 0);
		assertEquals(-50, scroll(host, 0.75f, 1), 0);

		// commit() writes at once, so the very next offset already sees camera_movement off.
		host.wallpaper.prefs.edit().putBoolean("camera_movement", false).commit();
		assertEquals(0, scroll(host, 0, 1), 0);
	}

	@Test
	public void resumeRestartsTheSettling() {
		Host host = new Host(1280, 720);
		host.frame();
		// Only three offsets before hiding; had the count survived, the fourth after showing would
		// move the target, yet four more still leave it at 0.
		scroll(host, 0, 3);
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		assertEquals(0, scroll(host, 0, 4), 0);
		assertEquals(100, scroll(host, 0, 1), 0);
	}

	@Test
	@Config(qualifiers = "land")
	public void dragMovesTheCameraWithinItsRange() {
		Host host = new Host(1280, 720);
		host.frame();
		// A move 10 px from the press leaves the target at 0, while 30 and 40 px give 3 and 6;
		// going back to 30 px keeps 6, and only 20 px brings it to 3.
		touch(host, ACTION_DOWN, 400);
		assertEquals(0, touch(host, ACTION_MOVE, 410), 0);
		assertEquals(3, touch(host, ACTION_MOVE, 430), 0);
		assertEquals(6, touch(host, ACTION_MOVE, 440), 0);
		assertEquals(6, touch(host, ACTION_MOVE, 430), 0);
		assertEquals(3, touch(host, ACTION_MOVE, 420), 0);
		touch(host, ACTION_UP, 420);
		// The release comes where the last move was, so no velocity is left to carry the camera
		// on.
		assertEquals(0, host.wallpaper.touchHandler.velocity, 0);

		float[] afterDrag = new float[3];
		// Three identical 0→200 drags in 10 px moves add up, 51 then 99, and the third stops at
		// 100.
		for (int drag = 0; drag < 3; drag++) {
			touch(host, ACTION_DOWN, 0);
			for (int x = 10; x <= 200; x += 10)
				touch(host, ACTION_MOVE, x);
			afterDrag[drag] = touch(host, ACTION_UP, 200);
		}
		assertEquals(51, afterDrag[0], 0);
		assertEquals(99, afterDrag[1], 0);
		assertEquals(100, afterDrag[2], 0);
	}
}
