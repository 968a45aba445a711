package u0;

import java.util.List;

/** Stand-in for the graphics library's decal group strategy: puts a flush's decals in drawing order. */
public interface GroupStrategy {
	void order(List<a_2> decals);
}
