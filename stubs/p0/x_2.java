package p0;

/** Stand-in for the live-wallpaper backend's listener. */
public interface x_2 {
	/** Home-screen offsets. */
	void c(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

	/** Preview state: true while the wallpaper picker shows it. */
	void h(boolean preview);

	/** An icon dropped at x, y. */
	void f(int x, int y);
}
