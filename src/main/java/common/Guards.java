package common;

import checks.Checks;

public final class Guards {

    public static void requireValue(Object value) {
        Checks.checkNotNull(value);
    }
}
