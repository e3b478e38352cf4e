/*
 * A null check that fails fast with a bare NullPointerException.
 */
package checks;

public final class Checks {

    /**
     * Throws NullPointerException for null.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
