package c.e.a.l;

/** Stand-in for the carousel library's item offsets: START or CENTER. */
public enum b_2 {
    START,
    CENTER
}
