package app.proto;

import r1.j0_2;

public final class RecordMessageBuilder extends j0_2 {
    private RecordMessageBuilder() {
        super(RecordMessage.defaultInstance);
    }

    RecordMessageBuilder(int i) {
        this();
    }
}
