package app.proto;

import java.io.FileInputStream;
import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.e0_2;
import r1.f1_2;
import r1.g1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y0_2;
import r1.y_2;

/**
 * Fields with their numbers and bits are as follows. header is 1 (0x1), compact 2 (0x2) and ready
 * 4 (0x4). sections (3) is a repeated Range and tags (5) a repeated Sample; neither has a bit.
 */
public final class Snapshot extends t0_2 implements g1_2 {
  static final Snapshot DEFAULT_INSTANCE;
  private static volatile k0_2 PARSER;
  /**
   * compact has no accessor here. It changes only by reading field 2 or merging, and is written
   * only when bit 0x2 is set.
   */
  private boolean compact;
  /**
   * These fields are package-private so SnapshotBuilder can append to the lists and set bits
   * directly.
   */
  y0_2 sections;
  boolean ready;
  y0_2 tags;
  int bits;
  Detail header;

  static {
    Snapshot snapshot = new Snapshot();
    DEFAULT_INSTANCE = snapshot;
    snapshot.x();
  }

  private Snapshot() {
    this.sections = t0_2.B();
    this.tags = t0_2.B();
  }

  /**
   * Parses a whole message by passing the default instance and the stream to t0_2.m.
   */
  public static Snapshot parseFrom(FileInputStream stream) throws a1_2 {
    return (Snapshot) t0_2.m(
        DEFAULT_INSTANCE,
        stream
    );
  }

  public static SnapshotBuilder newBuilder() {
    return (SnapshotBuilder) DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final int a() {
    int size = this.m;

    if (size != -1)
      return size;

    size = 0;

    if ((this.bits & 0x00000001) == 0x00000001) {
      // A null header with bit 0x1 set is sized as the default Detail, matching the substitution
      // in b().
      size += c0.o(
          1,
          this.header == null
          ? Detail
            .getDefaultInstance()
          : this.header
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += c0.C(2);
    }

    // Each section adds one field 3 record. An empty list adds nothing.
    for (int i = 0; i < this.sections.size(); i++) {
      size += c0.o(
          3,
          (f1_2) this.sections.get(i)
      );
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += c0.C(4);
    }

    for (int i = 0; i < this.tags.size(); i++) {
      size += c0.o(
          5,
          (f1_2) this.tags.get(i)
      );
    }

    this.m = size + l.j();
    return this.m;
  }

  @Override
  public final void b(c0 output) throws IOException {
    if ((this.bits & 0x00000001) == 0x00000001) {
      output.h(
          1,
          this.header == null
          ? Detail
            .getDefaultInstance()
          : this.header
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.i(2, this.compact);
    }

    // Output follows field order 1 to 5, with the repeated fields placed between the booleans. a()
    // must test the same bits and lists for its size to match.
    for (int i = 0; i < this.sections.size(); i++) {
      output.h(3, (f1_2) this.sections.get(i));
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.i(4, this.ready);
    }

    for (int i = 0; i < this.tags.size(); i++) {
      output.h(5, (f1_2) this.tags.get(i));
    }

    l.f(output);
  }

  @Override
  protected final Object k(
      r0_2 method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Snapshot();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // freeze the repeated fields
        this.sections.h();
        this.tags.h();
        return null;
      case 4:
        // new builder
        return new SnapshotBuilder(0);
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (s0_2) arg0;
        var snapshot = (Snapshot) arg1;

        // header is merged through h without presence bits, unlike compact and ready.
        this.header = (Detail)
            visitor.h(
                this.header,
                snapshot.header
            );

        this.compact = visitor.e(
            (this.bits & 0x00000002) == 0x00000002,
            this.compact,
            (snapshot.bits & 0x00000002) == 0x00000002,
            snapshot.compact
        );

        this.sections = visitor.d(
            this.sections,
            snapshot.sections
        );

        this.ready = visitor.e(
            (this.bits & 0x00000004) == 0x00000004,
            this.ready,
            (snapshot.bits & 0x00000004) == 0x00000004,
            snapshot.ready
        );

        this.tags = visitor.d(
            this.tags,
            snapshot.tags
        );

        // Presence bits are combined only for the visitor q0_2.a.
        if (visitor == q0_2.a)
          this.bits |= snapshot.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (y_2) arg0;
        var registry = (e0_2) arg1;
        var done = false;

        while (!done) {
          try {
            // 10 = (1 << 3) | 2 is header and 16 = (2 << 3) | 0 is compact. 26 and 42 are sections
            // and tags as length-delimited messages. 32 = (4 << 3) | 0 is ready.
            var tag = input.a();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              DetailBuilder builder = null;

              // This works as in Item. An existing header yields a builder before being
              // overwritten, and that builder's l() result is kept.
              if ((this.bits & 0x00000001) == 0x00000001) {
                builder = (DetailBuilder) this.header.toBuilder();
              }

              this.header
                  = (Detail) input.d(
                      Detail.parser(),
                      registry
                  );

              if (builder != null) {
                builder.j(this.header);
                this.header = (Detail)
                    builder.l();
              }

              this.bits |= 0x00000001;
            } else if (tag == 16) {
              this.bits |= 0x00000002;
              this.compact = input.r();
            } else if (tag == 26) {
              if (!this.sections.e()) {
                this.sections = t0_2.r(this.sections);
              }

              // Each record appends one Range, so sections keep arrival order.
              this.sections.add(
                  (Range) input.d(
                      Range.parser(),
                      registry
                  )
              );
            } else if (tag == 32) {
              this.bits |= 0x00000004;
              this.ready = input.r();
            } else if (tag == 42) {
              if (!this.tags.e()) {
                this.tags = t0_2.r(this.tags);
              }

              this.tags.add(
                  (Sample) input.d(
                      Sample.parser(),
                      registry
                  )
              );
            } else {
              if (!u(tag, input)) {
                done = true;
              }
            }
          } catch (a1_2 ex) {
            // Both failure paths surface as an unchecked RuntimeException wrapping an a1_2 that
            // had b(this) applied.
            ex.b(this);
            throw new RuntimeException(ex);
          } catch (IOException ex) {
            a1_2 wrapped = new a1_2(ex.getMessage());
            wrapped.b(this);
            throw new RuntimeException(wrapped);
          }
        }
        break;
      case 7:
        break;
      case 8:
        // parser, created on first use
        if (PARSER == null) {
          // PARSER is volatile so a thread that skips this lock still sees a fully built k0_2.
          synchronized (Snapshot.class) {
            if (PARSER == null) {
              PARSER = new k0_2(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    return DEFAULT_INSTANCE;
  }

  /**
   * This returns false when unset. Presence is visible only through bit 0x4.
   */
  public final boolean getReady() {
    return this.ready;
  }
}
