package s0;

/** Stand-in for the graphics library's source of a texture's pixels. */
public interface TextureData {
	j_2 pixmap();
}
