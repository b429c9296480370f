package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RecordMessageBuilder extends GeneratedMessageLite.Builder<RecordMessage, RecordMessageBuilder> {
    RecordMessageBuilder() {
        super(RecordMessage.defaultInstance);
    }

    /** An app alert as the ad server sends it: its number, text, link and look (level). */
    public static RecordMessage alert(int count, String title, String description, int level) {
        RecordMessageBuilder builder = new RecordMessageBuilder();
        RecordMessage alert = builder.instance;
        alert.count = count;
        alert.title = title;
        alert.description = description;
        alert.level = level;
        alert.presenceBits = 1 | 2 | 16 | 64;
        return builder.build();
    }
}
