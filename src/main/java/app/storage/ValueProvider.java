package app.storage;

/**
 * Redeclares get from Provider and adds no other members.
 */
public interface ValueProvider extends Provider {
    @Override
    Object get();
}
