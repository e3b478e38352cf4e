/*
 * String helpers; concat returns concatBuilder's result as a String.
 */
package text;

public final class Strings {

    public static String concat(Object... parts) {
        return concatBuilder(parts).toString();
    }

    /**
     * The parts appended in order, null as "null".
     */
    public static StringBuilder concatBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // No parts gives an empty builder, and concat then returns "".
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
