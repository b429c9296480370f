// Stand-in for protobuf-lite 3.0.x (GeneratedMessageLite), the runtime that R8 renamed to r1.
package r1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The base of the generated messages. Each message answers k() for the r0_2 operations: new
 * instance, merge through a visitor, parse from a stream, freeze, builder, parser.
 */
public abstract class t0_2 extends b_2 {
    /** Fields read that the message does not know; written back unchanged. */
    protected UnknownFieldSet l = UnknownFieldSet.EMPTY;
    /** The serialized size once computed, else -1. */
    protected int m = -1;

    protected abstract Object k(r0_2 method, Object arg0, Object arg1);

    /** Makes the message immutable. */
    protected final void x() {
        k(r0_2.MAKE_IMMUTABLE, null, null);
        l.freeze();
    }

    /** The parser of this message type. */
    public final i1_2 w() {
        return (i1_2) k(r0_2.GET_PARSER, null, null);
    }

    /** A builder holding a copy of this message. */
    public final j0_2 toBuilder() {
        j0_2 builder = (j0_2) k(r0_2.NEW_BUILDER, null, null);
        builder.j(this);
        return builder;
    }

    /** Merges the set fields of other into this mutable message. */
    final void mergeFrom(t0_2 other) {
        k(r0_2.VISIT, q0_2.a, other);
        if (other.l != UnknownFieldSet.EMPTY) {
            l = UnknownFieldSet.concat(l, other.l);
        }
    }

    private void mutableUnknownFields() {
        if (l == UnknownFieldSet.EMPTY) {
            l = new UnknownFieldSet();
        }
    }

    /** Keeps an enum number that the message does not know, as an unknown varint field. */
    protected void s(int field, int value) {
        mutableUnknownFields();
        l.addVarint(field, value);
    }

    /** Keeps an unknown field; false at an end-group tag, which ends the message. */
    protected boolean u(int tag, y_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        mutableUnknownFields();
        return l.mergeFieldFrom(tag, input);
    }

    public static y0_2 B() {
        return y0_2.EMPTY;
    }

    /** A changeable copy of a list. */
    public static y0_2 r(y0_2 list) {
        int size = list.size();
        ArrayList<Object> items = new ArrayList<>(size == 0 ? 10 : size * 2);
        items.addAll(list);
        return new y0_2<>(items);
    }

    public static x0_2 z() {
        return x0_2.EMPTY;
    }

    public static x0_2 q(x0_2 list) {
        return list.copy();
    }

    /** Parses a whole message of the default instance's type from bytes. */
    protected static t0_2 o(t0_2 defaultInstance, byte[] data) throws a1_2 {
        return (t0_2) defaultInstance.w().parse(data);
    }

    /** Parses a whole message of the default instance's type from a stream, read to its end. */
    protected static t0_2 m(t0_2 defaultInstance, InputStream stream) throws a1_2 {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (a1_2 e) {
            throw e;
        } catch (IOException e) {
            throw new a1_2(e.getMessage());
        }
        return o(defaultInstance, bytes.toByteArray());
    }
}
