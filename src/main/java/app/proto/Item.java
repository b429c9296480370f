package app.proto;

import java.io.IOException;

import r1.a1_2;
import r1.c0;
import r1.e0_2;
import r1.g1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y_2;

/**
 * Every field is optional, with its number and bit as follows. detail is 1 (0x1), kind 6 (0x2),
 * code 7 (0x4), visible 8 (0x8), title 9 (0x10), level 10 (0x20) and rank 11 (0x40).
 */
public final class Item extends t0_2 implements g1_2 {
  static final Item DEFAULT_INSTANCE;
  private static volatile k0_2 PARSER;

  /**
   * These fields are package-private so ItemBuilder can write a field and its bit together.
   */
  int bits;
  Detail detail;
  int kind;
  int code;
  boolean visible;
  String title;
  int level;
  int rank;

  static {
    Item item = new Item();
    DEFAULT_INSTANCE = item;
    item.x();
  }

  private Item() {
    // kind starts at -1 and title at empty. Neither is written out until its bit is set.
    this.kind = -1;
    this.title = "";
  }

  public static ItemBuilder newBuilder() {
    return (ItemBuilder)
        DEFAULT_INSTANCE.toBuilder();
  }

  public static Item getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object k(r0_2 method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Item();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        // new builder
        return new ItemBuilder(0);
      case 5:
        // merge the set fields of another message through the visitor
        var visitor = (s0_2) arg0;
        var item = (Item) arg1;

        // detail is merged through h without presence bits, unlike the scalar fields below.
        this.detail = (Detail)
            visitor.h(
                this.detail,
                item.detail
            );

        // n takes both values first and the two presence flags after, the reverse order of e and
        // m.
        this.kind = visitor.n(
            this.kind,
            item.kind,
            (this.bits & 0x00000002) == 0x00000002,
            (item.bits & 0x00000002) == 0x00000002
        );

        this.code = visitor.n(
            this.code,
            item.code,
            (this.bits & 0x00000004) == 0x00000004,
            (item.bits & 0x00000004) == 0x00000004
        );

        this.visible = visitor.e(
            (this.bits & 0x00000008) == 0x00000008,
            this.visible,
            (item.bits & 0x00000008) == 0x00000008,
            item.visible
        );

        this.title = visitor.m(
            (this.bits & 0x00000010) == 0x00000010,
            this.title,
            (item.bits & 0x00000010) == 0x00000010,
            item.title
        );

        this.level = visitor.n(
            this.level,
            item.level,
            (this.bits & 0x00000020) == 0x00000020,
            (item.bits & 0x00000020) == 0x00000020
        );

        this.rank = visitor.n(
            this.rank,
            item.rank,
            (this.bits & 0x00000040) == 0x00000040,
            (item.bits & 0x00000040) == 0x00000040
        );

        if (visitor == q0_2.a)
          this.bits |= item.bits;

        return this;
      case 6:
        // read fields from the input until tag 0 or an unhandled field
        var input = (y_2) arg0;
        var registry = (e0_2) arg1;
        var done = false;

        while (!done) {
          try {
            // A tag is (field << 3) | wire type. 10 is field 1, length-delimited, and 74 = (9 <<
            // 3) | 2 is title. 48, 56, 64, 80 and 88 are fields 6, 7, 8, 10 and 11 as varints.
            var tag = input.a();

            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              DetailBuilder builder = null;

              // If detail is already present, a builder is taken from the old value before it is
              // overwritten. The new value is passed to that builder through j, and the builder's
              // l() result is kept instead of the plain read value.
              if ((this.bits & 0x00000001) == 0x00000001) {
                builder = (DetailBuilder) this.detail.toBuilder();
              }

              this.detail
                  = (Detail) input.d(Detail.parser(), registry);

              if (builder != null) {
                builder.j(this.detail);
                this.detail = (Detail)
                    builder.l();
              }

              this.bits |= 0x00000001;
            } else if (tag == 48) {
              var value = input.u();

              // unknown kinds are kept as unknown fields
              if (AdSource.forNumber(value) == null) {
                // The continue skips both the bit and the assignment. An unrecognized number
                // leaves kind and bit 0x2 unchanged.
                s(6, value);
                continue;
              }
              this.bits |= 0x00000002;
              this.kind = value;
            } else if (tag == 56) {
              this.bits |= 0x00000004;
              this.code = input.u();
            } else if (tag == 64) {
              this.bits |= 0x00000008;
              this.visible = input.r();
            } else if (tag == 74) {
              var value = input.s();
              this.bits |= 0x00000010;
              this.title = value;
            } else if (tag == 80) {
              this.bits |= 0x00000020;
              this.level = input.u();
            } else if (tag == 88) {
              this.bits |= 0x00000040;
              this.rank = input.u();
            } else {
              // Any other tag goes to u(). A false result stops reading.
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
          synchronized (Item.class) {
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

    // A set bit with a null detail is sized as the default Detail. b() makes the same
    // substitution, so size and output agree.
    if ((this.bits & 0x00000001) == 0x00000001) {
      size += c0.o(
          1,
          this.detail == null
          ? Detail
            .getDefaultInstance()
          : this.detail
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      size += c0.A(6, this.kind);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      size += c0.x(7, this.code);
    }

    if ((this.bits & 0x00000008) == 0x00000008) {
      size += c0.C(8);
    }

    if ((this.bits & 0x00000010) == 0x00000010) {
      size += c0.r(this.title, 9);
    }

    if ((this.bits & 0x00000020) == 0x00000020) {
      size += c0.x(10, this.level);
    }

    if ((this.bits & 0x00000040) == 0x00000040) {
      size += c0.x(11, this.rank);
    }

    this.m = size + l.j();
    return this.m;
  }

  @Override
  public final void b(c0 output) throws IOException {
    if ((this.bits & 0x00000001) == 0x00000001) {
      // A null detail with bit 0x1 set is written as the default Detail rather than skipped.
      output.h(
          1,
          this.detail == null
          ? Detail
            .getDefaultInstance()
          : this.detail
      );
    }

    if ((this.bits & 0x00000002) == 0x00000002) {
      output.t(6, this.kind);
    }

    if ((this.bits & 0x00000004) == 0x00000004) {
      output.t(7, this.code);
    }

    if ((this.bits & 0x00000008) == 0x00000008) {
      output.i(8, this.visible);
    }

    if ((this.bits & 0x00000010) == 0x00000010) {
      output.m(this.title, 9);
    }

    if ((this.bits & 0x00000020) == 0x00000020) {
      output.t(10, this.level);
    }

    if ((this.bits & 0x00000040) == 0x00000040) {
      output.t(11, this.rank);
    }

    l.f(output);
  }
}
