package common;

import s0.TextureData;
import s0.j_2;

/** Texture data read from an asset file when no pixmap is handed in. */
public class AssetTextureData implements TextureData {
	public final r0.a_2 file;
	public final j_2 pixmap;

	public AssetTextureData(r0.a_2 file, j_2 pixmap, j_2.c_2 format, boolean useMipMaps, int unused) {
		this.file = file;
		this.pixmap = pixmap;
	}

	@Override
	public j_2 pixmap() {
		return pixmap != null ? pixmap : new j_2(file);
	}
}
