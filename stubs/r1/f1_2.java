// Stand-in for protobuf-lite 3.0.x (MessageLite), the runtime that R8 renamed to r1.
package r1;

import java.io.IOException;

public interface f1_2 {
    /** The serialized size in bytes. */
    int a();

    /** Writes the message's fields to the output. */
    void b(c0 output) throws IOException;
}
