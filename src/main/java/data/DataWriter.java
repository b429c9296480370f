/*
 * Writer over a DataOutputStream producing the format that DataReader reads back.
 */
package data;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes strings as a 4-byte length and UTF-8 bytes, and longs as 8 bytes, both big-endian.
 */
public final class DataWriter {
    private final DataOutputStream out;

    private DataWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public static DataWriter create(OutputStream out) {
        return new DataWriter(out);
    }

    public void writeString(String s) throws IOException {
        // The length written is the UTF-8 byte count, not the char count: "é" is one char but two
        // bytes.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    public void writeLong(long v) throws IOException {
        out.writeLong(v);
    }

    /**
     * Flushes the DataOutputStream and the stream beneath it.
     */
    public void flush() throws IOException {
        out.flush();
    }
}
