package data;

import java.io.IOException;

/**
 * Thrown by DataReader when the data ends early or holds an impossible length.
 */
public final class CorruptDataException extends IOException {
    public CorruptDataException(String message) {
        super(message);
    }
}
