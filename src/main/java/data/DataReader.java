/*
 * Reader over a DataInputStream that takes strings as a big-endian int length followed by that
 * many UTF-8 bytes, and longs as eight big-endian bytes.
 */
package data;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads what DataWriter writes. An early end or a length outside 0..16 MB is corrupt data.
 */
public final class DataReader {
    /**
     * 16 << 20 is 16,777,216 bytes, which keeps a corrupt length from allocating a huge array.
     */
    private static final int MAX_LENGTH = 16 << 20;
    private final DataInputStream in;

    private DataReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public static DataReader create(InputStream in) {
        return new DataReader(in);
    }

    public String readString() throws IOException {
        try {
            int length = in.readInt();
            // A negative length fails here, before new byte[] would throw
            // NegativeArraySizeException.
            if (length < 0 || length > MAX_LENGTH) {
                throw new CorruptDataException("bad string length " + length);
            }
            byte[] bytes = new byte[length];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (EOFException e) {
            // EOF from readInt or readFully becomes CorruptDataException, and other IOExceptions
            // pass through unchanged.
            throw new CorruptDataException("unexpected end of data");
        }
    }

    public long readLong() throws IOException {
        try {
            return in.readLong();
        } catch (EOFException e) {
            throw new CorruptDataException("unexpected end of data");
        }
    }
}
