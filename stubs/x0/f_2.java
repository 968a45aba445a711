package x0;

/** Stand-in for the graphics library's 2D vector. */
public class f_2 {
	public float x, y;

	public f_2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
