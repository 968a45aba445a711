package w0;

import android.view.MotionEvent;

/** Stand-in for the graphics library's gesture detector: turns touch down, move and up into its listener's calls. */
public class a_2 {
	public final b_2 listener;
	private float lastX, lastY;
	private boolean panning;

	public a_2(b_2 listener) {
		this.listener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				panning = false;
				lastX = x;
				lastY = y;
				return listener.i(x, y, 0, 0);
			case MotionEvent.ACTION_MOVE:
				panning = true;
				float deltaX = x - lastX, deltaY = y - lastY;
				lastX = x;
				lastY = y;
				return listener.e(x, y, deltaX, deltaY);
			case MotionEvent.ACTION_UP:
				return panning && listener.d(x, y, 0, 0);
			default:
				return false;
		}
	}

	/** Stand-in for the gesture detector's listener. */
	public interface b_2 {
		/** fling */
		boolean b(float velocityX, float velocityY, int button);

		/** pan */
		boolean e(float x, float y, float deltaX, float deltaY);

		/** pan stop */
		boolean d(float x, float y, int pointer, int button);

		/** long press */
		boolean g(float x, float y);

		/** zoom */
		boolean c(float initialDistance, float distance);

		/** touch down */
		boolean i(float x, float y, int pointer, int button);

		/** tap */
		boolean f(float x, float y, int count, int button);

		/** pinch */
		boolean h(x0.f_2 initialFirstPointer, x0.f_2 initialSecondPointer, x0.f_2 firstPointer, x0.f_2 secondPointer);

		/** pinch stop */
		void a();
	}
}
