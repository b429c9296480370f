package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * This is the builder for Label2, with no setters of its own.
 */
public final class LabelBuilder2 extends GeneratedMessageLite.Builder<Label2, LabelBuilder2> {
  private LabelBuilder2() {
    super(Label2.DEFAULT_INSTANCE);
  }

  /**
   * The argument is ignored; Label2 passes 0.
   */
  LabelBuilder2(int i) {
    this();
  }
}
