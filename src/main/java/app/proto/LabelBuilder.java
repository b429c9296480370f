package app.proto;

import r1.j0_2;

/**
 * Starts from Label.DEFAULT_INSTANCE and has no setters of its own.
 */
public final class LabelBuilder extends j0_2 {
    private LabelBuilder() {
        super(Label.DEFAULT_INSTANCE);
    }

    /* synthetic */ LabelBuilder(int unused) {
        this();
    }
}
