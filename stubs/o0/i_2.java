package o0;

/** Stand-in for the graphics library's base of an application listener. */
public abstract class i_2 implements b_2 {
}
