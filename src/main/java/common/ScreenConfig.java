package common;

/**
 * The virtual screen the scene is laid out on. Landscape makes the longer side the width, portrait the
 * shorter; the base size is the shorter side.
 */
public class ScreenConfig {
	public static boolean landscape;
	public static int rotation;
	private static int longSide;
	private static int shortSide;

	public static void setVirtualSize(int width, int height) {
		longSide = Math.max(width, height);
		shortSide = Math.min(width, height);
	}

	public static void setRotation(int displayRotation) {
		rotation = displayRotation;
	}

	public static void setLandscape(boolean isLandscape) {
		landscape = isLandscape;
	}

	public static int getWidth() {
		return landscape ? longSide : shortSide;
	}

	public static int getHeight() {
		return landscape ? shortSide : longSide;
	}

	public static int getBaseSize() {
		return shortSide;
	}
}
