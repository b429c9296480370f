package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MeasurementBuilder extends GeneratedMessageLite.Builder<Measurement, MeasurementBuilder> {
    MeasurementBuilder() {
        super(Measurement.DEFAULT_INSTANCE);
    }

    public final void setValue(long value) {
        copyOnWrite();
        Measurement.setValue(instance, value);
    }

    public final void setRatio(double ratio) {
        copyOnWrite();
        Measurement.setRatio(instance, ratio);
    }
}
