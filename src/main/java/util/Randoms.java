/*
 * One process-wide Random, so all callers draw from one sequence.
 */
package util;

import java.util.Random;

public final class Randoms {
    public static final Random random = new Random();
}
