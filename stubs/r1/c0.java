// Stand-in for protobuf-lite 3.0.x (CodedOutputStream), the runtime that R8 renamed to r1.
package r1;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes protobuf wire format into a byte array; the static methods give the sizes. */
public final class c0 {
    private final byte[] buffer;
    private int position;

    c0(byte[] buffer) {
        this.buffer = buffer;
    }

    void checkNoSpaceLeft() {
        if (position != buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    // Sizes.

    /** Size of a tag. */
    public static int D(int field) {
        return varintSize(field << 3);
    }

    /** Size of an int32 without its tag; negative values take ten bytes. */
    public static int E(int value) {
        return value >= 0 ? varintSize(value) : 10;
    }

    static int varintSize(int value) {
        return varintSize64(value & 0xFFFFFFFFL);
    }

    static int varintSize64(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int x(int field, int value) {
        return D(field) + E(value);
    }

    /** Size of an enum field. */
    public static int A(int field, int value) {
        return D(field) + E(value);
    }

    public static int v(int field, long value) {
        return D(field) + varintSize64(value);
    }

    /** Size of a bool field. */
    public static int C(int field) {
        return D(field) + 1;
    }

    /** Size of a string without its tag. */
    public static int q(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(length) + length;
    }

    public static int r(String value, int field) {
        return D(field) + q(value);
    }

    public static int o(int field, f1_2 message) {
        int size = message.a();
        return D(field) + varintSize(size) + size;
    }

    public static int bytesSize(int field, Bytes value) {
        return D(field) + varintSize(value.size()) + value.size();
    }

    // Writes.

    private void writeByte(int value) throws IOException {
        if (position == buffer.length) {
            throw new IOException("Out of space: position " + position + ", limit " + buffer.length);
        }
        buffer[position++] = (byte) value;
    }

    void writeRawBytes(byte[] value) throws IOException {
        if (buffer.length - position < value.length) {
            throw new IOException("Out of space: position " + position + ", limit " + buffer.length);
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    void writeTag(int field, int wireType) throws IOException {
        writeVarint(((field << 3) | wireType) & 0xFFFFFFFFL);
    }

    void writeFixed(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            writeByte((int) (value >>> (8 * i)));
        }
    }

    /** Writes an int32 or enum field; negative values are sign-extended to ten bytes. */
    public void t(int field, int value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void f(int field, long value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void i(int field, boolean value) throws IOException {
        writeTag(field, 0);
        writeByte(value ? 1 : 0);
    }

    /** Writes a fixed64 field (doubles as their raw bits). */
    public void u(int field, long value) throws IOException {
        writeTag(field, 1);
        writeFixed(value, 8);
    }

    public void writeFloat(int field, float value) throws IOException {
        writeTag(field, 5);
        writeFixed(Float.floatToRawIntBits(value), 4);
    }

    public void m(String value, int field) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeVarint(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int field, Bytes value) throws IOException {
        writeTag(field, 2);
        writeVarint(value.size());
        writeRawBytes(value.toByteArray());
    }

    public void h(int field, f1_2 message) throws IOException {
        writeTag(field, 2);
        writeVarint(message.a());
        message.b(this);
    }
}
