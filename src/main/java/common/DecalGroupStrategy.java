package common;

import java.util.Comparator;
import java.util.List;

import u0.GroupStrategy;
import u0.a_2;

/** Orders the decals of a flush back to front from the camera, so that blending composes. */
public class DecalGroupStrategy implements GroupStrategy {
	public final s0.i_2 camera;

	public DecalGroupStrategy(s0.i_2 camera) {
		this.camera = camera;
	}

	@Override
	public void order(List<a_2> decals) {
		decals.sort(Comparator.comparingDouble(this::distanceSquared).reversed());
	}

	private float distanceSquared(a_2 decal) {
		float dx = decal.position.c - camera.a.c;
		float dy = decal.position.d - camera.a.d;
		float dz = decal.position.e - camera.a.e;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Holds no GPU resources, so there is nothing to release. */
	public void dispose() {
	}
}
