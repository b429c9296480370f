// Stand-in for protobuf-lite 3.0.x (CodedInputStream), the runtime that R8 renamed to r1.
package r1;

import java.nio.charset.StandardCharsets;

/** Reads protobuf wire format from a byte array. */
public final class y_2 {
    private static final int RECURSION_LIMIT = 100;

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;
    private int depth;

    y_2(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    static a1_2 truncated() {
        return new a1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** Reads a tag, or returns 0 at the end of the input or the current limit. */
    public int a() throws a1_2 {
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new a1_2("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    void checkLastTagWas(int tag) throws a1_2 {
        if (lastTag != tag) {
            throw new a1_2("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Reads a length-delimited message through its parser. */
    public Object d(i1_2 parser, e0_2 registry) throws a1_2 {
        int length = readRawVarint32();
        if (depth >= RECURSION_LIMIT) {
            throw new a1_2("Protocol message had too many levels of nesting.");
        }
        int oldLimit = g(length);
        depth++;
        Object message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        depth--;
        i(oldLimit);
        return message;
    }

    public boolean r() throws a1_2 {
        return readRawVarint64() != 0;
    }

    public int u() throws a1_2 {
        return readRawVarint32();
    }

    public long j() throws a1_2 {
        return readRawVarint64();
    }

    public double f() throws a1_2 {
        return Double.longBitsToDouble(readRawFixed(8));
    }

    public float readFloat() throws a1_2 {
        return Float.intBitsToFloat((int) readRawFixed(4));
    }

    public String s() throws a1_2 {
        return new String(readRawBytes(readLength()), StandardCharsets.UTF_8);
    }

    public Bytes readBytes() throws a1_2 {
        byte[] bytes = readRawBytes(readLength());
        return Bytes.copyFrom(bytes, 0, bytes.length);
    }

    /** Sets a limit length bytes ahead and returns the old one. */
    public int g(int length) throws a1_2 {
        if (length < 0) {
            throw new a1_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = position + length;
        if (newLimit > limit || newLimit < 0) {
            throw truncated();
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    /** Bytes left before the current limit. */
    public int v() {
        return limit - position;
    }

    /** Restores a limit returned by g(). */
    public void i(int oldLimit) {
        limit = oldLimit;
    }

    int readLength() throws a1_2 {
        int length = readRawVarint32();
        if (length < 0) {
            throw new a1_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        return length;
    }

    byte[] readRawBytes(int length) throws a1_2 {
        if (length > limit - position) {
            throw truncated();
        }
        byte[] result = new byte[length];
        System.arraycopy(buffer, position, result, 0, length);
        position += length;
        return result;
    }

    private int readRawByte() throws a1_2 {
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    int readRawVarint32() throws a1_2 {
        return (int) readRawVarint64();
    }

    long readRawVarint64() throws a1_2 {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new a1_2("CodedInputStream encountered a malformed varint.");
    }

    long readRawFixed(int bytes) throws a1_2 {
        if (bytes > limit - position) {
            throw truncated();
        }
        long result = 0;
        for (int i = 0; i < bytes; i++) {
            result |= (buffer[position++] & 0xFFL) << (8 * i);
        }
        return result;
    }


    void enterGroup() throws a1_2 {
        if (++depth > RECURSION_LIMIT) {
            throw new a1_2("Protocol message had too many levels of nesting.");
        }
    }

    void leaveGroup() {
        depth--;
    }
}
