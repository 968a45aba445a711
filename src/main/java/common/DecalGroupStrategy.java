package common;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;

/** Draws opaque decals first, then blended ones back to front from the camera, so that blending composes. */
public class DecalGroupStrategy extends CameraGroupStrategy {
	public DecalGroupStrategy(Camera camera) {
		super(camera);
	}
}
