package app.storage;

/**
 * The process state (see ProcessState) as an Integer.
 */
final class ProcessInfoSource implements Provider {
    @Override
    public Object get() {
        return ProcessState.getState();
    }
}
