// Stand-in for protobuf-lite 3.0.x (Parser), the runtime that R8 renamed to r1.
package r1;

public interface i1_2 {
    /** Reads one message from the input, up to its end or its limit. */
    Object parsePartialFrom(y_2 input, e0_2 registry) throws a1_2;

    /** Parses a whole message from bytes. */
    default Object parse(byte[] data) throws a1_2 {
        y_2 input = new y_2(data);
        Object message = parsePartialFrom(input, e0_2.EMPTY);
        input.checkLastTagWas(0);
        return message;
    }
}
