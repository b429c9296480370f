/*
 * Pins the wire bytes of the app's protobuf-lite messages against CodedOutputStream and
 * CodedInputStream. Builder output is read back field by field with known tags, and server replies
 * are hand-written with real() and then parsed. roundTrip checks that parsing and re-serialising
 * give identical bytes. Further tests cover file and gzip streams, copy-on-write builders and
 * merging, keeping unknown fields, and rejecting broken input.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

/**
 * The messages' wire bytes; CodedOutputStream and CodedInputStream write and read them directly on
 * the other side.
 */
public class MessagesTest {
    /**
     * Lets each test describe a message as a lambda of CodedOutputStream write calls.
     */
    interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /** Bytes written directly with CodedOutputStream. */
    private static byte[] real(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        // CodedOutputStream buffers its writes, so without flush the returned array could be short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    /** Parses the message's bytes with its own parser; the bytes must come out the same. */
    @SuppressWarnings("unchecked")
    private static <T extends GeneratedMessageLite> T roundTrip(GeneratedMessageLite message)
            throws InvalidProtocolBufferException {
        // Byte-for-byte equality means any field the parser drops, reorders or re-encodes fails
        // here.
        byte[] bytes = message.toByteArray();
        // getParserForType yields the message's own concrete type, which is what lets the
        // unchecked cast to T hold when the caller assigns to that type.
        GeneratedMessageLite parsed = (GeneratedMessageLite) message.getParserForType().parseFrom(bytes);
        assertArrayEquals(bytes, parsed.toByteArray());
        return (T) parsed;
    }

    /**
     * Fills four slots of different wire types, each written as field slot+1: int 1, string 2,
     * float 5 and long 9, as the tags in the first test show.
     */
    private static Detail detail() {
        DetailBuilder detail = Detail.newBuilder();
        detail.setIntSlot0(-7);
        detail.setStringSlot1("pl_PL");
        detail.setFloatSlot4(2.5f);
        detail.setLongSlot8(1L << 40);
        return detail.build();
    }

    @Test
    public void clientMessagesUseTheRealWireFormat() throws IOException {
        AppEventBuilder event = AppEvent.newBuilder();
        event.setDetail(detail());
        event.setTitle("zażółć");
        event.setKind(2);
        event.setTimestampMillis(1700000000123L);
        event.activate();
        event.setOffset(-1);
        // Tags follow the standard layout of field number shifted left by 3 OR wire type: 10 is
        // field 1 length-delimited, the nested Detail, and 18, 32, 40, 72 and 88 are fields 2, 4,
        // 5, 9 and 11.
        CodedInputStream in = CodedInputStream.newInstance(roundTrip(event.build()).toByteArray());
        assertEquals(10, in.readTag());
        // The nested Detail's length-delimited bytes are read as a stream of their own, which must
        // end after its four fields.
        CodedInputStream detail = CodedInputStream.newInstance(in.readBytes().toByteArray());
        assertEquals(8, detail.readTag());
        assertEquals(-7, detail.readInt32());
        assertEquals(18, detail.readTag());
        assertEquals("pl_PL", detail.readString());
        // 45 is (5 << 3) | 5, field 5 as a fixed 32-bit value, which is how floats are written.
        assertEquals(45, detail.readTag());
        assertEquals(2.5f, detail.readFloat(), 0f);
        assertEquals(72, detail.readTag());
        assertEquals(1L << 40, detail.readInt64());
        assertTrue(detail.isAtEnd());
        assertEquals(18, in.readTag());
        assertEquals("zażółć", in.readString());
        assertEquals(32, in.readTag());
        // setKind(2) comes out as enum value 4, so the builder writes a different number from the
        // one it was given.
        assertEquals(4, in.readEnum());
        assertEquals(40, in.readTag());
        assertEquals(1700000000123L, in.readInt64());
        // activate() shows up only as field 9 set to true.
        assertEquals(72, in.readTag());
        assertTrue(in.readBool());
        assertEquals(88, in.readTag());
        assertEquals(-1L, in.readInt64());
        assertTrue(in.isAtEnd());

        ItemBuilder item = Item.newBuilder();
        item.setKind(AdSource.UNKNOWN_SOURCE);
        item.setTitle("full");
        in = CodedInputStream.newInstance(roundTrip(item.build()).toByteArray());
        // 48 is field 6 as a varint; UNKNOWN_SOURCE is written as -1 rather than left out.
        assertEquals(48, in.readTag());
        assertEquals(-1, in.readEnum());

        MeasurementBuilder measurement = Measurement.newBuilder();
        measurement.setValue(300000);
        measurement.setRatio(0.25);
        Measurement parsed = roundTrip(measurement.build());
        assertEquals(0.25, parsed.getRatio(), 0);
        in = CodedInputStream.newInstance(parsed.toByteArray());
        // skipField consumes the first field, the value 300000, whatever its wire type, so the
        // ratio is next.
        in.skipField(in.readTag());
        // 17 is (2 << 3) | 1, field 2 as a fixed 64-bit double.
        assertEquals(17, in.readTag());
        assertEquals(0.25, in.readDouble(), 0);

        RequestBuilder request = Request.newBuilder();
        request.setTarget(detail());
        request.addAllTags(new java.util.ArrayList<>(Arrays.asList("a", "b")));
        request.setLabel("ok");
        request.setOffset(-1);
        Request impression = roundTrip(request.build());
        // Only the label is checked by value; roundTrip already compared every other byte.
        assertEquals("ok", impression.getLabel());
    }

    @Test
    public void statsSnapshotRoundTripsThroughAFile() throws IOException {
        SnapshotBuilder snapshot = Snapshot.newBuilder();
        snapshot.setDetail(detail());
        RangeBuilder range = Range.newBuilder();
        range.setName("interstitial");
        range.setCount(3);
        snapshot.addSection(range);
        SampleBuilder sample = Sample.newBuilder();
        sample.setLevel(4);
        sample.setMessage("boom");
        snapshot.addTag(sample.build());
        snapshot.setReady();
        byte[] bytes = snapshot.build().toByteArray();
        File file = File.createTempFile("snapshot", ".pb");
        try {
            Files.write(file.toPath(), bytes);
            Snapshot parsed;
            try (FileInputStream in = new FileInputStream(file)) {
                // parseFrom(InputStream) reads up to the end of the stream, so the file holds
                // exactly one message.
                parsed = Snapshot.parseFrom(in);
            }
            // The flag set by the argument-less setReady() must survive the trip through the file.
            assertTrue(parsed.getReady());
            assertArrayEquals(bytes, parsed.toByteArray());
        } finally {
            // The finally block removes the temp file even when an assertion fails.
            file.delete();
        }
    }

    @Test
    public void serverRepliesParse() throws IOException {
        // Strings in fields 1 and 2 and a bool in field 4; field 3 is never written.
        byte[] label = real(out -> {
            out.writeString(1, "k");
            out.writeString(2, "v");
            out.writeBool(4, true);
        });
        // Field 1 written twice gives two entries and field 2 once gives one name, as the counts
        // below check; field 3 carries the flag.
        byte[] batch = real(out -> {
            out.writeBytes(1, ByteString.copyFrom(label));
            out.writeBytes(1, ByteString.copyFrom(label));
            out.writeBytes(2, ByteString.copyFrom(label));
            out.writeBool(3, true);
        });
        byte[] reply = real(out -> out.writeBytes(1, ByteString.copyFrom(batch)));
        EventContainer container = EventContainer.parseFrom(reply);
        // Re-serialising must reproduce the hand-written bytes exactly, which pins field order and
        // encoding.
        assertArrayEquals(reply, container.toByteArray());
        Batch payload = container.getPayload();
        assertEquals(2, payload.getEntriesCount());
        assertEquals(1, payload.getNamesCount());
        // The second entry is the label message: its value comes from field 2 and enabled from
        // field 4.
        Setting entry = payload.getEntriesList().get(1);
        assertEquals("v", entry.getValue());
        assertTrue(entry.getEnabled());
        assertTrue(payload.getFlag());
        // No active field was written, so hasActive separates absent from default.
        assertFalse(payload.hasActive());

        AdResponseBuilder ads = AdResponse.newBuilder();
        // addAd takes six values per ad, read back by index through getPackageName, getWeight and
        // getClickUrl.
        ads.addAd("com.a", 2, "A", "first", "http://img/a", "http://go/a");
        ads.addAd("com.b", 3, "B", "second", "http://img/b", "http://go/b");
        ads.setAdUnit("unit");
        ads.setValid(true);
        AdResponse response = roundTrip(ads.build());
        assertEquals(2, response.getAdCount());
        assertEquals("com.b", response.getPackageName(1));
        assertEquals(3, response.getWeight(1));
        assertEquals("http://go/a", response.getClickUrl(0));
        assertTrue(response.getValid());

        ResponseMessageBuilder impressions = ResponseMessage.newBuilder();
        impressions.setStatus("ok");
        impressions.addPackage("com.a", "{\"i\":1}");
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream so its trailer is written before zipped is
        // read; the reply is then parsed straight from a GZIPInputStream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(impressions.build().toByteArray());
        }
        ResponseMessage data = ResponseMessage.parseFrom(
                new java.util.zip.GZIPInputStream(new ByteArrayInputStream(zipped.toByteArray())));
        assertEquals("ok", data.getStatus());
        assertEquals("{\"i\":1}", data.getPackageData(0));
    }

    @Test
    public void interstitialEventsParseAndTheComebackEventIsBuilt() throws IOException {
        // Messages are built bottom-up: each nested one is written first and embedded in its
        // parent as length-delimited bytes.
        byte[] duration = real(out -> out.writeInt64(1, 60000));
        byte[] measurement = real(out -> {
            out.writeInt64(1, 1000);
            out.writeDouble(2, 0.5);
        });
        byte[] text = real(out -> out.writeString(1, "t"));
        byte[] first = real(out -> {
            out.writeEnum(1, 1);
            out.writeBytes(2, ByteString.copyFrom(duration));
            out.writeBytes(3, ByteString.copyFrom(measurement));
            out.writeDouble(5, 2.0);
            out.writeString(6, "x");
            out.writeInt32(8, 3);
        });
        // The second event writes only its type and field 7, leaving out the nested duration and
        // details.
        byte[] second = real(out -> {
            out.writeEnum(1, 2);
            out.writeBytes(7, ByteString.copyFrom(text));
        });
        byte[] list = real(out -> {
            out.writeBytes(1, ByteString.copyFrom(first));
            out.writeBytes(1, ByteString.copyFrom(second));
        });
        EventList events = EventList.parseFrom(list);
        assertArrayEquals(list, events.toByteArray());
        UserEvent comeback = events.getEventsList().get(0);
        assertEquals(60000, comeback.getDurationConfig().getDuration());
        assertEquals(0.5, comeback.getPrimaryDetails().getRatio(), 0);
        // The first event wrote no secondary details, so has reports false.
        assertFalse(comeback.hasSecondaryDetails());
        assertEquals(3, comeback.getPriority());
        UserEvent started = events.getEventsList().get(1);
        assertEquals(2, started.getType());
        assertEquals("t", started.getLabel().getText());
        // An unset nested message reads as its default instance, so the duration is 0 rather than
        // a null failure.
        assertEquals(0, started.getDurationConfig().getDuration());

        UserEventBuilder event = UserEvent.newBuilder();
        DurationConfigBuilder d = DurationConfig.newBuilder();
        // The set-default calls take no values; the round trip shows what they fill in: type 1,
        // duration 300000, weight 1.0 and name "event_user_comeback".
        d.setDefaultDuration();
        event.setDuration(d);
        event.setComebackType();
        event.setDefaultPriority();
        event.setDefaultName();
        UserEvent built = roundTrip(event.build());
        assertEquals(1, built.getType());
        assertEquals(300000, built.getDurationConfig().getDuration());
        assertEquals(1.0, built.getWeight(), 0);
        assertEquals("event_user_comeback", built.getName());
    }

    @Test
    public void alertsConfigsAndEnvelopesRoundTrip() throws IOException {
        byte[] alert = real(out -> {
            out.writeInt32(1, 2);
            out.writeString(2, "Title");
            out.writeString(5, "market://details?id=com.a");
            out.writeEnum(6, 3);
            // The string in field 5 is read back as the description, enum field 6 as the mode and
            // bool field 10 through isFlagged.
            out.writeBool(10, true);
        });
        RecordMessage record = RecordMessage.parseFrom(alert);
        assertArrayEquals(alert, record.toByteArray());
        assertEquals("market://details?id=com.a", record.getDescription());
        assertEquals(3, record.getMode());
        assertTrue(record.isFlagged());

        ConfigBuilder config = Config.newBuilder();
        config.setMode(2);
        config.setLimit(5);
        assertEquals(2, ((Config) roundTrip(config.build())).getMode());

        PageInfoBuilder page = PageInfo.newBuilder();
        page.setTitle("campaign");
        page.setTimestamp(42);
        PageInfo info = roundTrip(page.build());
        assertEquals("campaign", info.getTitle());

        byte[] inner = info.toByteArray();
        AdRequestMessageBuilder envelope = AdRequestMessage.newBuilder();
        // The PageInfo bytes travel as an opaque bytes field, and the envelope must return them
        // unchanged.
        envelope.setAdInfo(ByteString.copyFrom(inner, 0, inner.length));
        envelope.setType("ow");
        AdRequestMessage sent = roundTrip(envelope.build());
        assertEquals("ow", sent.getType());
        assertArrayEquals(inner, sent.getAdInfo().toByteArray());
    }

    @Test
    public void buildersCopyOnWriteAndMergeSetFields() throws IOException {
        PageInfoBuilder builder = PageInfo.newBuilder();
        builder.setCount(1);
        builder.setTitle("t");
        PageInfo first = builder.build();
        // Changing the builder after build() must leave first untouched, so building copies rather
        // than shares state.
        builder.setCount(2);
        PageInfo second = builder.build();
        assertEquals(1, first.getCount());
        assertEquals(2, second.getCount());

        PageInfoBuilder other = PageInfo.newBuilder();
        other.setCount(7);
        // mergeFrom overwrites the count that other set, 1 becoming 7, and keeps the title that
        // other never set.
        PageInfo merged = first.toBuilder().mergeFrom(other.build()).build();
        assertEquals(7, merged.getCount());
        assertEquals("t", merged.getTitle());

        byte[] label = real(out -> out.writeString(1, "k"));
        byte[] batch = real(out -> out.writeBytes(1, ByteString.copyFrom(label)));
        Batch payload = EventContainer.parseFrom(real(out -> out.writeBytes(1, ByteString.copyFrom(batch))))
                .getPayload();
        // Merging a message into a copy of itself appends its repeated entries, 1 becoming 2,
        // while payload itself keeps 1.
        Batch both = payload.toBuilder().mergeFrom(payload).build();
        assertEquals(2, both.getEntriesCount());
        assertEquals(1, payload.getEntriesCount());
        // Lists taken from a built message refuse changes.
        assertThrows(UnsupportedOperationException.class, () -> payload.getEntriesList().add(null));
    }

    @Test
    public void unknownFieldsAreKept() throws IOException {
        // Fields 20 to 24 are not known to Label; they cover varint, fixed32, fixed64,
        // length-delimited and a group, where wire types 3 and 4 open and close it around field 1.
        byte[] bytes = real(out -> {
            out.writeString(1, "a");
            out.writeBool(2, true);
            out.writeInt64(20, -5);
            out.writeFixed32(21, 0xCAFEBABE);
            out.writeFixed64(22, Long.MIN_VALUE);
            out.writeString(23, "extra");
            out.writeTag(24, 3);
            out.writeInt32(1, 9);
            out.writeTag(24, 4);
        });
        Label label = Label.parser().parseFrom(bytes);
        assertEquals("a", label.getText());
        // Exact bytes must come back both from the parsed message and from a builder copy, so
        // unknown fields keep their content and order.
        assertArrayEquals(bytes, label.toByteArray());
        assertArrayEquals(bytes, label.toBuilder().build().toByteArray());

        // An event type the code does not know stays on the wire.
        UserEvent event = UserEvent.parser().parseFrom(real(out -> out.writeEnum(1, 9)));
        // For the unknown value 9 getType gives 1, yet the raw value is kept, so the bytes come
        // back as tag 8 then 9.
        assertEquals(1, event.getType());
        assertArrayEquals(new byte[] {8, 9}, event.toByteArray());
    }

    @Test
    public void malformedInputIsRejected() throws IOException {
        // A container whose payload holds one string in field 2.
        byte[] reply = real(out -> out.writeBytes(1, ByteString.copyFrom(real(o -> o.writeString(2, "names")))));
        byte[][] bad = {
            Arrays.copyOf(reply, reply.length - 1), // truncated
            {10, 3, 18, 9, 'a'}, // inner field longer than its message
        };
        for (byte[] data : bad) {
            // Each malformed input must fail as InvalidProtocolBufferException rather than with
            // some other exception or a partial message.
            assertThrows(InvalidProtocolBufferException.class, () -> EventContainer.parseFrom(data));
        }
        // A failure inside the gzip stream while parsing must also surface as
        // InvalidProtocolBufferException.
        assertThrows(InvalidProtocolBufferException.class, () -> ResponseMessage.parseFrom(new java.util.zip.GZIPInputStream(
                new ByteArrayInputStream(new byte[] {31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 1}))));
    }
}
