package app.util;

/** The check the providers run on values read from static fields. */
public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    public static Object checkNotNull(Object value) {
        return Checks.checkNotNull(value);
    }
}
