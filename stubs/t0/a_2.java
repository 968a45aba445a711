package t0;

/** Stand-in for the graphics library's texture region. */
public class a_2 {
	public final s0.l_2 texture;
	public final int x, y, width, height;

	public a_2(s0.l_2 texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
