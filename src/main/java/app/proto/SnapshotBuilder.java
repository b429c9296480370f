package app.proto;

import r1.j0_2;
import r1.t0_2;

public final class SnapshotBuilder extends j0_2 {
  private SnapshotBuilder() {
    super(Snapshot.DEFAULT_INSTANCE);
  }

  SnapshotBuilder(int i) {
    this();
  }

  /**
   * This sets ready to true and marks it present. Nothing in this builder sets it back to false.
   */
  public final void setReady() {
    k();
    Snapshot snapshot = (Snapshot) l;
    snapshot.bits |= 0x00000004;
    snapshot.ready = true;
  }

  /**
   * Appends the result of builderForValue.build() to sections, which is field 3.
   */
  public final void addSection(RangeBuilder builderForValue) {
    k();
    Snapshot snapshot = (Snapshot) l;
    if (!snapshot.sections.e()) {
      snapshot.sections = t0_2.r(snapshot.sections);
    }

    snapshot.sections.add(
        (Range) builderForValue.build()
    );
  }

  public final void addTag(Sample value) {
    k();
    Snapshot snapshot = (Snapshot) l;
    // A null tag is rejected before the tags list is touched.
    if (value == null)
      throw new NullPointerException();

    if (!snapshot.tags.e()) {
      snapshot.tags = t0_2.r(snapshot.tags);
    }

    snapshot.tags.add(value);
  }

  public final void setDetail(Detail value) {
    k();
    Snapshot snapshot = (Snapshot) l;
    // The given Detail becomes header, field 1 of Snapshot, and its bit is set.
    snapshot.header = value;
    snapshot.bits |= 0x00000001;
  }
}
