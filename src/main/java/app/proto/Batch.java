package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.e0_2;
import r1.f1_2;
import r1.g1_2;
import r1.i1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y0_2;
import r1.y_2;

/**
 * Holds two repeated Label2 lists and three optional booleans. The lists are entries (field 1) and
 * names (field 2). The booleans are flag (field 3), active (field 4) and enabled (field 5).
 */
public final class Batch extends t0_2 implements g1_2 {
  static final Batch DEFAULT_INSTANCE;
  private static volatile k0_2 PARSER;

  /**
   * Presence bits are 0x1 for flag, 0x2 for active and 0x4 for enabled. The lists have no bit:
   * they are written entry by entry, so an empty list puts nothing on the wire.
   */
  private int bits;
  private y0_2 entries;
  private y0_2 names;
  private boolean flag;
  private boolean active;
  private boolean enabled;

  static {
    Batch batch = new Batch();
    // DEFAULT_INSTANCE is assigned inside the static initializer, so parser() and the parser built
    // in case 8 always start from a non-null instance.
    DEFAULT_INSTANCE = batch;
    batch.x();
  }

  private Batch() {
    this.entries = t0_2.B();
    this.names = t0_2.B();
  }

  /**
   * A batch of settings (key and value entries), as the ad server sends it.
   */
  public static Batch ofSettings(java.util.Map<String, String> settings) {
    Batch batch = new Batch();
    batch.entries = t0_2.r(batch.entries);
    for (java.util.Map.Entry<String, String> setting : settings.entrySet()) {
      batch.entries.add(Label2.setting(setting.getKey(), setting.getValue()));
    }
    batch.x();
    return batch;
  }

  public static Batch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static i1_2 parser() {
    return DEFAULT_INSTANCE.w();
  }

  public final y0_2 getEntriesList() {
    return this.entries;
  }

  public final int getEntriesCount() {
    return this.entries.size();
  }

  public final y0_2 getNamesList() {
    return this.names;
  }

  public final int getNamesCount() {
    return this.names.size();
  }

  public final boolean hasFlag() {
    return (this.bits & 0x00000001) == 0x00000001;
  }

  public final boolean getFlag() {
    return this.flag;
  }

  public final boolean hasActive() {
    return (this.bits & 0x00000002) == 0x00000002;
  }

  public final boolean getActive() {
    return this.active;
  }

  /**
   * There is no hasEnabled here, so an unset enabled reads as false, the same as one set to false.
   * Only bit 0x4 tells the two apart.
   */
  public final boolean getEnabled() {
    return this.enabled;
  }

  @Override
  protected final Object k(r0_2 method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Batch();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        // freeze the repeated fields
        this.entries.h();
        this.names.h();

        return null;
      case 4:
        // new builder
        return new PayloadBuilder(0);
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (s0_2) arg0;
        var batch = (Batch) arg1;

        this.entries = visitor.d(this.entries, batch.entries);
        this.names = visitor.d(this.names, batch.names);

        this.flag = visitor.e(
            hasFlag(),
            this.flag,
            batch.hasFlag(),
            batch.flag
        );

        this.active = visitor.e(
            hasActive(),
            this.active,
            batch.hasActive(),
            batch.active
        );

        // Bit 0x4 is tested inline because this class has no has-method for enabled.
        this.enabled = visitor.e(
            (this.bits & 0x00000004) == 0x00000004,
            this.enabled,
            (batch.bits & 0x00000004) == 0x00000004,
            batch.enabled
        );

        // Presence bits are combined only for the visitor q0_2.a. Any other visitor leaves bits as
        // they were.
        if (visitor == q0_2.a)
          this.bits |= batch.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (y_2) arg0;
        var registry = (e0_2) arg1;
        var done = false;

        while (!done) {
          try {
            // A tag is (field << 3) | wire type. 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2 are
            // Label2 messages. 24, 32 and 40 are fields 3, 4 and 5 as varints.
            var tag = input.a();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              if (!this.entries.e()) {
                this.entries = t0_2.r(this.entries);
              }

              // Each field 1 record appends one entry, so entries keep arrival order even when
              // spread over many records.
              this.entries.add(
                  (Label2) input.d(Label2.parser(), registry)
              );
            } else if (tag == 18) {
              if (!this.names.e()) {
                this.names = t0_2.r(this.names);
              }

              this.names.add(
                  (Label2) input.d(Label2.parser(), registry)
              );
            } else if (tag == 24) {
              this.bits |= 0x00000001;
              this.flag = input.r();
            } else if (tag == 32) {
              this.bits |= 0x00000002;
              this.active = input.r();
            } else if (tag == 40) {
              this.bits |= 0x00000004;
              this.enabled = input.r();
            } else {
              // Any other tag goes to u(). A false result ends reading, the same as tag 0.
              if (!u(tag, input)) {
                done = true;
              }
            }
          } catch (a1_2 ex) {
            // Both failure paths leave as an unchecked RuntimeException wrapping an a1_2 that had
            // b(this) applied, so no checked IOException reaches the caller.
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
          synchronized (Batch.class) {
            if (PARSER == null) {
              PARSER = new k0_2(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }

    // Cases 6 and 7 break out of the switch and end here.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final int a() {
    int size = this.m;

    // A value other than -1 in m is returned as is, so the size is summed once and then reused.
    if (size != -1)
      return size;

    size = 0;

    for (int i = 0; i < this.entries.size(); i++) {
      size += c0.o(
          1,
          (f1_2) this.entries.get(i)
      );
    }

    for (int i = 0; i < this.names.size(); i++) {
      size += c0.o(
          2,
          (f1_2) this.names.get(i)
      );
    }

    // A boolean adds the same size whatever its value. Only its presence bit decides whether it
    // counts.
    if ((this.bits & 0x00000001) == 0x00000001) {
      size += c0.C(3);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += c0.C(4);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += c0.C(5);
    }

    this.m = size + l.j();
    return this.m;
  }

  @Override
  public final void b(c0 output) throws IOException {
    // Fields are written in number order, then l. These checks must match those in a(), or the
    // size from a() will not equal the bytes written.
    for (int i = 0; i < this.entries.size(); i++) {
      output.h(1, (f1_2) this.entries.get(i));
    }

    for (int i = 0; i < this.names.size(); i++) {
      output.h(2, (f1_2) this.names.get(i));
    }

    if ((this.bits & 0x00000001) == 0x00000001) {
      output.i(3, this.flag);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.i(4, this.active);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.i(5, this.enabled);
    }

    l.f(output);
  }
}
