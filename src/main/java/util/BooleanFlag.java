/*
 * Mutable boolean box, for a flag shared between objects or lambdas.
 */
package util;

public final class BooleanFlag {
    public boolean value;
}
