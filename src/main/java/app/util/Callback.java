package app.util;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface Callback {

    /**
     * Callback with no parameters and no return value
     */
    public void run();
}
