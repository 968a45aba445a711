package r0;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the graphics library's handle of an asset file. */
public class a_2 {
	public final AssetManager assets;
	public final String path;

	public a_2(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't open asset " + path, e);
		}
	}

	/** Length in bytes. */
	public long d() {
		try (InputStream in = read()) {
			return in.readAllBytes().length;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read asset " + path, e);
		}
	}
}
