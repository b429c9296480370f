package app.proto;

/**
 * The format of an ad to fetch; the number is sent as Item's rank with a "ba" request.
 */
public enum AdType {
    BANNER(1);

    private final int number;

    AdType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
