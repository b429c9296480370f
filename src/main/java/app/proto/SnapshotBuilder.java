/*
 * Changes a Snapshot through copyOnWrite() and the protected instance. Each setter marks the
 * matching presence bit, and each adder makes the target list mutable before appending, so
 * Snapshot's writeTo includes the change.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SnapshotBuilder extends GeneratedMessageLite.Builder<Snapshot, SnapshotBuilder> {
  SnapshotBuilder() {
    super(Snapshot.DEFAULT_INSTANCE);
  }

  /**
   * This can only set ready to true and mark bit 0x4. There is no argument, so it cannot write
   * false.
   */
  public final void setReady() {
    copyOnWrite();
    Snapshot snapshot = instance;
    snapshot.bits |= 0x00000004;
    snapshot.ready = true;
  }

  /**
   * Appends the result of builderForValue.build() to sections, which is field 3.
   */
  public final void addSection(RangeBuilder builderForValue) {
    copyOnWrite();
    Snapshot snapshot = instance;
    snapshot.ensureSectionsIsMutable();

    snapshot.sections.add(
         builderForValue.build()
    );
  }

  public final void addTag(Sample value) {
    copyOnWrite();
    Snapshot snapshot = instance;
    if (value == null)
      throw new NullPointerException();

    snapshot.ensureTagsIsMutable();

    snapshot.tags.add(value);
  }

  public final void setDetail(Detail value) {
    copyOnWrite();
    Snapshot snapshot = instance;
    snapshot.header = value;
    snapshot.bits |= 0x00000001;
  }
}
