package o0;

import android.content.res.AssetManager;

/** Stand-in for the graphics library's static holder of the host's parts; the backend sets them. */
public class f_2 {
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static GL h;

	public static class Graphics {
		public int width, height;
		public float deltaTime;

		public int getWidth() { return width; }

		public int getHeight() { return height; }

		/** Seconds since the last frame. */
		public float a() { return deltaTime; }
	}

	public static class Input {
		public w0.a_2 processor;

		public void a(w0.a_2 processor) { this.processor = processor; }
	}

	public static class Files {
		public final AssetManager assets;

		public Files(AssetManager assets) { this.assets = assets; }

		public r0.a_2 a(String path) { return new r0.a_2(assets, path); }
	}

	/** GL calls draw nothing: no renderer is rebuilt. */
	public static class GL {
		public void glClearColor(float r, float g, float b, float a) { }

		public void glClear(int mask) { }
	}
}
