package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The client and device details sent with each request: 60 optional slots set through
 * DetailBuilder. Slot N is DetailBuilder's xxxSlotN and travels as field N + 1; its type is
 * TYPES[N]: i int32, s string, l int64, f float, b bool (only cleared), - no slot. hasBooleanSlot
 * and getIntSlot read slots 13 and 0.
 */
public final class Detail extends GeneratedMessageLite<Detail, DetailBuilder> implements MessageLiteOrBuilder {
    private static final String TYPES = "isiifsiilissibsibifiiilisiibilsbilsbisils-ilsilsilsisisisisis";
    static final Detail defaultInstance;
    private static volatile DefaultInstanceBasedParser<Detail> parser;

    /** Presence bit 1L << N for slot N. */
    private long bits;
    private final Object[] values = new Object[TYPES.length()];

    static {
        defaultInstance = new Detail();
        defaultInstance.makeImmutable();
    }

    private Detail() {
    }

    public static Detail getDefaultInstance() {
        return defaultInstance;
    }

    public static DetailBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static Parser<Detail> parser() {
        return defaultInstance.getParserForType();
    }

    private boolean has(int slot) {
        return (bits & (1L << slot)) != 0;
    }

    private Object get(int slot) {
        Object value = values[slot];
        if (value != null) {
            return value;
        }
        switch (TYPES.charAt(slot)) {
            case 's':
                return "";
            case 'l':
                return 0L;
            case 'f':
                return 0f;
            case 'b':
                return false;
            default:
                return 0;
        }
    }

    private void set(int slot, Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bits |= 1L << slot;
        values[slot] = value;
    }

    private void clear(int slot) {
        bits &= ~(1L << slot);
        values[slot] = null;
    }

    public final boolean hasBooleanSlot() {
        return has(13);
    }

    public final int getIntSlot() {
        return (Integer) get(0);
    }

    static void setSlot0(Detail d, int v) {
        d.set(0, v);
    }

    static void setSlot1(Detail d, String v) {
        d.set(1, v);
    }

    static void setSlot2(Detail d, int v) {
        d.set(2, v);
    }

    static void setSlot3(Detail d, int v) {
        d.set(3, v);
    }

    static void setSlot4(Detail d, float v) {
        d.set(4, v);
    }

    static void setSlot5(Detail d, String v) {
        d.set(5, v);
    }

    static void setSlot6(Detail d, int v) {
        d.set(6, v);
    }

    static void setSlot7(Detail d, int v) {
        d.set(7, v);
    }

    static void setSlot8(Detail d, long v) {
        d.set(8, v);
    }

    static void setSlot9(Detail d, int v) {
        d.set(9, v);
    }

    static void setSlot10(Detail d, String v) {
        d.set(10, v);
    }

    static void setSlot11(Detail d, String v) {
        d.set(11, v);
    }

    static void setSlot12(Detail d, int v) {
        d.set(12, v);
    }

    static void clearSlot13(Detail d) {
        d.clear(13);
    }

    static void setSlot14(Detail d, String v) {
        d.set(14, v);
    }

    static void setSlot15(Detail d, int v) {
        d.set(15, v);
    }

    static void clearSlot16(Detail d) {
        d.clear(16);
    }

    static void setSlot17(Detail d, int v) {
        d.set(17, v);
    }

    static void setSlot18(Detail d, float v) {
        d.set(18, v);
    }

    static void setSlot19(Detail d, int v) {
        d.set(19, v);
    }

    static void setSlot20(Detail d, int v) {
        d.set(20, v);
    }

    static void setSlot21(Detail d, int v) {
        d.set(21, v);
    }

    static void setSlot22(Detail d, long v) {
        d.set(22, v);
    }

    static void setSlot23(Detail d, int v) {
        d.set(23, v);
    }

    static void setSlot24(Detail d, String v) {
        d.set(24, v);
    }

    static void setSlot25(Detail d, int v) {
        d.set(25, v);
    }

    static void setSlot26(Detail d, int v) {
        d.set(26, v);
    }

    static void clearSlot27(Detail d) {
        d.clear(27);
    }

    static void setSlot28(Detail d, int v) {
        d.set(28, v);
    }

    static void setSlot29(Detail d, long v) {
        d.set(29, v);
    }

    static void setSlot30(Detail d, String v) {
        d.set(30, v);
    }

    static void clearSlot31(Detail d) {
        d.clear(31);
    }

    static void setSlot32(Detail d, int v) {
        d.set(32, v);
    }

    static void setSlot33(Detail d, long v) {
        d.set(33, v);
    }

    static void setSlot34(Detail d, String v) {
        d.set(34, v);
    }

    static void clearSlot35(Detail d) {
        d.clear(35);
    }

    static void setSlot36(Detail d, int v) {
        d.set(36, v);
    }

    static void setSlot37(Detail d, String v) {
        d.set(37, v);
    }

    static void setSlot38(Detail d, int v) {
        d.set(38, v);
    }

    static void setSlot39(Detail d, long v) {
        d.set(39, v);
    }

    static void setSlot40(Detail d, String v) {
        d.set(40, v);
    }

    static void setSlot42(Detail d, int v) {
        d.set(42, v);
    }

    static void setSlot43(Detail d, long v) {
        d.set(43, v);
    }

    static void setSlot44(Detail d, String v) {
        d.set(44, v);
    }

    static void setSlot45(Detail d, int v) {
        d.set(45, v);
    }

    static void setSlot46(Detail d, long v) {
        d.set(46, v);
    }

    static void setSlot47(Detail d, String v) {
        d.set(47, v);
    }

    static void setSlot48(Detail d, int v) {
        d.set(48, v);
    }

    static void setSlot49(Detail d, long v) {
        d.set(49, v);
    }

    static void setSlot50(Detail d, String v) {
        d.set(50, v);
    }

    static void setSlot51(Detail d, int v) {
        d.set(51, v);
    }

    static void setSlot52(Detail d, String v) {
        d.set(52, v);
    }

    static void setSlot53(Detail d, int v) {
        d.set(53, v);
    }

    static void setSlot54(Detail d, String v) {
        d.set(54, v);
    }

    static void setSlot55(Detail d, int v) {
        d.set(55, v);
    }

    static void setSlot56(Detail d, String v) {
        d.set(56, v);
    }

    static void setSlot57(Detail d, int v) {
        d.set(57, v);
    }

    static void setSlot58(Detail d, String v) {
        d.set(58, v);
    }

    static void setSlot59(Detail d, int v) {
        d.set(59, v);
    }

    static void setSlot60(Detail d, String v) {
        d.set(60, v);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Detail();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new DetailBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Detail other = (Detail) arg1;
                for (int slot = 0; slot < TYPES.length(); slot++) {
                    boolean mine = has(slot);
                    boolean theirs = other.has(slot);
                    Object a = get(slot);
                    Object b = other.get(slot);
                    switch (TYPES.charAt(slot)) {
                        case 'i':
                            a = visitor.visitInt(mine, (Integer) a, theirs, (Integer) b);
                            break;
                        case 's':
                            a = visitor.visitString(mine, (String) a, theirs, (String) b);
                            break;
                        case 'l':
                            a = visitor.visitLong(mine, (Long) a, theirs, (Long) b);
                            break;
                        case 'f':
                            a = visitor.visitFloat(mine, (Float) a, theirs, (Float) b);
                            break;
                        case 'b':
                            a = visitor.visitBoolean(mine, (Boolean) a, theirs, (Boolean) b);
                            break;
                        default:
                            continue;
                    }
                    if (mine || theirs) {
                        values[slot] = a;
                    }
                }
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        int slot = (tag >>> 3) - 1;
                        char type = slot >= 0 && slot < TYPES.length() ? TYPES.charAt(slot) : '-';
                        if (type == 'i' && tag == (slot + 1) << 3) {
                            set(slot, input.readInt32());
                        } else if (type == 'l' && tag == (slot + 1) << 3) {
                            set(slot, input.readInt64());
                        } else if (type == 'b' && tag == (slot + 1) << 3) {
                            set(slot, input.readBool());
                        } else if (type == 's' && tag == ((slot + 1) << 3 | 2)) {
                            set(slot, input.readString());
                        } else if (type == 'f' && tag == ((slot + 1) << 3 | 5)) {
                            set(slot, input.readFloat());
                        } else if (!parseUnknownField(tag, input)) {
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.setUnfinishedMessage(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            case 7:
                break;
            case 8:
                if (parser == null) {
                    synchronized (Detail.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int slot = 0; slot < TYPES.length(); slot++) {
            if (!has(slot)) {
                continue;
            }
            Object value = values[slot];
            switch (TYPES.charAt(slot)) {
                case 'i':
                    size += CodedOutputStream.computeInt32Size(slot + 1, (Integer) value);
                    break;
                case 's':
                    size += CodedOutputStream.computeStringSize(slot + 1, (String) value);
                    break;
                case 'l':
                    size += CodedOutputStream.computeInt64Size(slot + 1, (Long) value);
                    break;
                case 'f':
                    size += CodedOutputStream.computeFloatSize(slot + 1, (Float) value);
                    break;
                default:
                    size += CodedOutputStream.computeBoolSize(slot + 1, (Boolean) value);
            }
        }
        this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (int slot = 0; slot < TYPES.length(); slot++) {
            if (!has(slot)) {
                continue;
            }
            Object value = values[slot];
            switch (TYPES.charAt(slot)) {
                case 'i':
                    output.writeInt32(slot + 1, (Integer) value);
                    break;
                case 's':
                    output.writeString(slot + 1, (String) value);
                    break;
                case 'l':
                    output.writeInt64(slot + 1, (Long) value);
                    break;
                case 'f':
                    output.writeFloat(slot + 1, (Float) value);
                    break;
                default:
                    output.writeBool(slot + 1, (Boolean) value);
            }
        }
        unknownFields.writeTo(output);
    }
}
