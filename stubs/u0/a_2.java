package u0;

import x0.g_2;

/** Stand-in for the graphics library's decal, a textured quad in 3D: keeps what a renderer would draw. */
public class a_2 {
	public float width, height;
	public t0.a_2 region;
	public final g_2 position = new g_2();
	/** Degrees turned about x, y and z. */
	public float rotationX, rotationY, rotationZ;
	public float r = 1, g = 1, b = 1, alpha = 1;
	public int srcBlend = 770, dstBlend = 771;
	public boolean transparent;
	/** Offset of the rotation centre. */
	public x0.f_2 f;

	public static a_2 d(float width, float height, t0.a_2 region, boolean transparent) {
		a_2 decal = new a_2();
		decal.width = width;
		decal.height = height;
		decal.region = region;
		decal.transparent = transparent;
		return decal;
	}

	/** Rotates about z. */
	public void h(float degrees) { rotationZ += degrees; }

	/** Rotates about x. */
	public void g(float degrees) { rotationX += degrees; }

	/** Rotates about y. */
	public void f(float degrees) { rotationY += degrees; }

	/** Colour. */
	public void j(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.alpha = alpha;
	}

	/** Position. */
	public void k(float x, float y, float z) { position.l(x, y, z); }

	/** Blending factors. */
	public void i(int srcBlend, int dstBlend) {
		this.srcBlend = srcBlend;
		this.dstBlend = dstBlend;
	}
}
