package s0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the graphics library's pixmap: an image decoded from an asset file. */
public class j_2 {
	public final r0.a_2 file;
	public final Bitmap bitmap;

	public j_2(r0.a_2 file) {
		this.file = file;
		try (InputStream in = file.read()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read asset " + file.path, e);
		}
		if (bitmap == null)
			throw new RuntimeException("Not an image: " + file.path);
	}

	public enum c_2 {
		RGBA8888
	}
}
