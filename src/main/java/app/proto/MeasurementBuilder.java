package app.proto;

import r1.j0_2;

public final class MeasurementBuilder extends j0_2 {
    private MeasurementBuilder() {
        super(Measurement.DEFAULT_INSTANCE);
    }

    MeasurementBuilder(int i) {
        this();
    }

    public final void setValue(long value) {
        k();
        Measurement.setValue((Measurement) l, value);
    }

    public final void setRatio(double ratio) {
        k();
        Measurement.setRatio((Measurement) l, ratio);
    }
}
