package app.adconfig;

/**
 * Names the ad networks of mediation entries in the SDK's log.
 */
public final class Networks {
    private Networks() {
    }

    /**
     * The tree knows no network by name, so each is named by its number.
     */
    public static String displayName(int network) {
        return "network " + network;
    }
}
