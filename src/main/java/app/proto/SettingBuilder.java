package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * This is the builder for Setting, with no setters of its own.
 */
public final class SettingBuilder extends GeneratedMessageLite.Builder<Setting, SettingBuilder> {
  private SettingBuilder() {
    super(Setting.DEFAULT_INSTANCE);
  }

  /**
   * The argument is ignored; Setting passes 0.
   */
  SettingBuilder(int i) {
    this();
  }
}
