package x0;

/** Stand-in for the graphics library's 3D vector: c, d, e are x, y, z. */
public class g_2 {
	public float c, d, e;

	/** Sets x, y, z. */
	public g_2 l(float x, float y, float z) {
		c = x;
		d = y;
		e = z;
		return this;
	}
}
