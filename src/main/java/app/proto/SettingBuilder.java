package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * This is the builder for Setting, with no setters of its own.
 */
public final class SettingBuilder extends GeneratedMessageLite.Builder<Setting, SettingBuilder> {
  SettingBuilder() {
    super(Setting.DEFAULT_INSTANCE);
  }
}
