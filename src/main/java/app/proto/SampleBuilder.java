package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The level is the sample's kind, which also keys its throttling; the message goes in name.
 */
public final class SampleBuilder extends GeneratedMessageLite.Builder<Sample, SampleBuilder> {
    SampleBuilder() {
        super(Sample.DEFAULT_INSTANCE);
    }

    public final void setLevel(int level) {
        copyOnWrite();
        Sample.setLevel(instance, level);
    }

    public final void setMessage(String message) {
        copyOnWrite();
        Sample.setName(instance, message);
    }
}
