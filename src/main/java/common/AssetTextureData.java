package common;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

/** Texture data read from an asset file when no pixmap is handed in. */
public class AssetTextureData extends FileTextureData {
	public AssetTextureData(FileHandle file, Pixmap pixmap, Pixmap.Format format, boolean useMipMaps, int unused) {
		super(file, pixmap, format, useMipMaps);
	}
}
