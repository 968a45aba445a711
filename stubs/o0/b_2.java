package o0;

/** Stand-in for the graphics library's application listener. */
public interface b_2 {
	/** create */
	void k();

	/** resize */
	void i(int width, int height);

	/** render one frame */
	void q();

	/** resume */
	void j();

	/** pause */
	void n();

	/** dispose */
	void a();
}
