/*
 * Builds Label messages starting from Label.DEFAULT_INSTANCE, with no setters of its own.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LabelBuilder extends GeneratedMessageLite.Builder<Label, LabelBuilder> {
    LabelBuilder() {
        super(Label.DEFAULT_INSTANCE);
    }
}
