// Stand-in for protobuf-lite 3.0.x (InvalidProtocolBufferException), the runtime that R8 renamed to r1.
package r1;

import java.io.IOException;

public class a1_2 extends IOException {
    private f1_2 unfinished;

    public a1_2(String message) {
        super(message);
    }

    /** Records the partly parsed message. */
    public final a1_2 b(f1_2 message) {
        this.unfinished = message;
        return this;
    }

    public final f1_2 getUnfinishedMessage() {
        return unfinished;
    }
}
