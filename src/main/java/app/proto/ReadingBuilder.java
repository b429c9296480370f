package app.proto;

import r1.j0_2;

/**
 * Builds a ConfigEnvelope, not a Reading. setValue stores the Detail through
 * ConfigEnvelope.setConfig after k().
 */
public final class ReadingBuilder extends j0_2 {
    private ReadingBuilder() {
        super(ConfigEnvelope.DEFAULT_INSTANCE);
    }

    /* synthetic */ ReadingBuilder(int unused) {
        this();
    }

    public final void setValue(Detail detail) {
        k();
        ConfigEnvelope.setConfig((ConfigEnvelope) this.l, detail);
    }
}
