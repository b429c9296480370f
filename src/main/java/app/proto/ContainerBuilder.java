package app.proto;

/**
 * Builder seeded from EventContainer.DEFAULT_INSTANCE. The int argument is ignored.
 */
public final class ContainerBuilder extends r1.j0_2 {
    private ContainerBuilder() {
        super(EventContainer.DEFAULT_INSTANCE);
    }

    ContainerBuilder(int i) {
        this();
    }
}
