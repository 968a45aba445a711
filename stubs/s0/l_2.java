package s0;

/** Stand-in for the graphics library's texture: keeps its image's file, size and filter; nothing is uploaded. */
public class l_2 {
	public final String path;
	public final int width, height;
	public a_2 minFilter = a_2.Nearest, magFilter = a_2.Nearest;
	public boolean disposed;

	public l_2(TextureData data) {
		j_2 pixmap = data.pixmap();
		path = pixmap.file.path;
		width = pixmap.bitmap.getWidth();
		height = pixmap.bitmap.getHeight();
	}

	public l_2(r0.a_2 file, j_2.c_2 format, boolean mipMaps) {
		this(() -> new j_2(file));
	}

	/** dispose */
	public void n() { disposed = true; }

	/** Sets the filter. */
	public void e(a_2 min, a_2 mag) {
		minFilter = min;
		magFilter = mag;
	}

	public enum a_2 {
		Nearest, Linear
	}
}
