package checks;

public final class ParamChecks {

    public static void checkParam(Object param) {
        Checks.checkNotNull(param);
    }
}
