package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.g1_2;
import r1.i1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y_2;

/**
 * Holds key (field 1, bit 0x1), value (field 2, bit 0x2) and enabled (field 4, bit 0x4). There is
 * no field 3, so tag 24 falls through to u().
 */
public final class Label2 extends t0_2 implements g1_2 {
  static final Label2 DEFAULT_INSTANCE;
  private static volatile k0_2 PARSER;

  private int bits;
  private String key;
  private String value;
  private boolean enabled;

  static {
    Label2 label = new Label2();
    DEFAULT_INSTANCE = label;
    label.x();
  }

  private Label2() {
    // Both strings start empty, so getKey and getValue return empty rather than null on a fresh
    // instance.
    this.key = "";
    this.value = "";
  }

  /**
   * A setting as the ad server sends it.
   */
  static Label2 setting(String key, String value) {
    Label2 label = new Label2();
    label.key = key;
    label.value = value;
    label.bits = 3;
    label.x();
    return label;
  }

  public static i1_2 parser() {
    return DEFAULT_INSTANCE.w();
  }

  public final String getKey() {
    return this.key;
  }

  public final String getValue() {
    return this.value;
  }

  public final boolean hasEnabled() {
    // Only enabled has a has-method. Presence of key and value is visible only through bits.
    return (this.bits & 0x00000004) == 0x00000004;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  @Override
  protected final Object k(r0_2 method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Label2();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        // new builder
        return new LabelBuilder2(0);
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (s0_2) arg0;
        var label = (Label2) arg1;

        this.key = visitor.m(
            (this.bits & 0x00000001) == 0x00000001,
            this.key,
            (label.bits & 0x00000001) == 0x00000001,
            label.key
        );

        this.value = visitor.m(
            (this.bits & 0x00000002) == 0x00000002,
            this.value,
            (label.bits & 0x00000002) == 0x00000002,
            label.value
        );

        this.enabled = visitor.e(
            hasEnabled(),
            this.enabled,
            label.hasEnabled(),
            label.enabled
        );

        if (visitor == q0_2.a)
          this.bits |= label.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (y_2) arg0;
        // No registry is taken here, because no field of this message is itself a message.
        var done = false;

        while (!done) {
          try {
            // 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2 are the two strings. 32 = (4 << 3) | 0 is
            // enabled as a varint.
            var tag = input.a();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              // The string is read before the bit is set. If s() throws, key and its bit both stay
              // unchanged.
              this.key = input.s();
              this.bits |= 0x00000001;
            } else if (tag == 18) {
              this.value = input.s();
              this.bits |= 0x00000002;
            } else if (tag == 32) {
              this.bits |= 0x00000004;
              this.enabled = input.r();
            } else {
              if (!u(tag, input)) {
                done = true;
              }
            }
          } catch (a1_2 ex) {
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
          synchronized (Label2.class) {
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

  @Override
  public final int a() {
    int size = this.m;

    if (size != -1)
      return size;

    size = 0;

    if ((this.bits & 0x00000001) == 0x00000001) {
      // r takes the string before the field number, unlike o and C.
      size += c0.r(this.key, 1);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += c0.r(this.value, 2);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      // enabled adds the same size whatever its value. Only bit 0x4 decides whether it counts.
      size += c0.C(4);
    }

    this.m = size + l.j();
    return this.m;
  }

  @Override
  public final void b(c0 output) throws IOException {
    if ((this.bits & 0x00000001) == 0x00000001) {
      output.m(this.key, 1);
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.m(this.value, 2);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.i(4, this.enabled);
    }

    l.f(output);
  }
}
