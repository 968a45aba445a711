package u0;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the graphics library's decal batch: each flush keeps what it drew, in order. */
public class b_2 {
	public final GroupStrategy strategy;
	private final List<a_2> pending = new ArrayList<>();
	public List<a_2> drawn = new ArrayList<>();

	public b_2(GroupStrategy strategy) {
		this.strategy = strategy;
	}

	/** Adds a decal to the next flush. */
	public void a(a_2 decal) { pending.add(decal); }

	/** Flush: draws the added decals. */
	public void d() {
		strategy.order(pending);
		drawn = new ArrayList<>(pending);
		pending.clear();
	}

	/** dispose */
	public void c() { pending.clear(); }
}
