package s0;

import x0.g_2;

/** Stand-in for the graphics library's perspective camera: keeps its place and view; no matrices. */
public class i_2 {
	public final g_2 a = new g_2();
	public final g_2 b = new g_2();
	public float o, j, k, h, i;

	public i_2(float fov, float viewportWidth, float viewportHeight) {
		o = fov;
		j = viewportWidth;
		k = viewportHeight;
	}

	/** Translates the position. */
	public void c(float dx, float dy, float dz) {
		a.l(a.c + dx, a.d + dy, a.e + dz);
	}

	/** Points the direction at x, y, z. */
	public void a(float x, float y, float z) {
		float dx = x - a.c, dy = y - a.d, dz = z - a.e;
		float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (length != 0)
			b.l(dx / length, dy / length, dz / length);
	}

	/** Update: the matrices are a renderer's, and none is rebuilt. */
	public void d() {
	}
}
