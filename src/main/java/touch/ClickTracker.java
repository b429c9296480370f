package touch;

/**
 * The object a card's taps belong to (none for a banner card).
 */
public final class ClickTracker {
    final Object owner;

    public ClickTracker(Object owner) {
        this.owner = owner;
    }
}
