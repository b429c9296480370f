// Stand-in for protobuf-lite 3.0.x (AbstractMessageLite), the runtime that R8 renamed to r1.
package r1;

import java.io.IOException;
import java.util.Collection;

public abstract class b_2 implements f1_2 {
    /** Serializes the message. */
    public final byte[] toByteArray() {
        byte[] result = new byte[a()];
        c0 output = new c0(result);
        try {
            b(output);
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
        output.checkNoSpaceLeft();
        return result;
    }

    /** Adds all values to the list, refusing null elements. */
    @SuppressWarnings("unchecked")
    public static void h(Iterable values, Collection list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
