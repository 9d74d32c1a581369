package c.e.a.l;

/** Stand-in for the carousel library's indicator animation types. */
public enum a_2 {
    NONE,
    THIN_WORM
}
