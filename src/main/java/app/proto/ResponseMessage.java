package app.proto;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal.ProtobufList;

/**
 * The impression data that the offer wall page hands in: a status (field 1) and the offered
 * packages (field 2), each with its data string (field 3, same index).
 */
public final class ResponseMessage extends GeneratedMessageLite<ResponseMessage, ResponseMessageBuilder> implements MessageLiteOrBuilder {
    static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    private static volatile DefaultInstanceBasedParser<ResponseMessage> PARSER;
    int bits;
    String status = "";
    ProtobufList<String> packageNames = emptyProtobufList();
    ProtobufList<String> packageData = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private ResponseMessage() {
    }

    void ensurePackageNamesIsMutable() {
        if (!packageNames.isModifiable()) {
            packageNames = mutableCopy(packageNames);
        }
    }

    void ensurePackageDataIsMutable() {
        if (!packageData.isModifiable()) {
            packageData = mutableCopy(packageData);
        }
    }

    public static ResponseMessage parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static ResponseMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final String getStatus() {
        return status;
    }

    public final int getPackageCount() {
        return packageNames.size();
    }

    public final String getPackageName(int index) {
        return packageNames.get(index);
    }

    public final String getPackageData(int index) {
        return packageData.get(index);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new ResponseMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                packageNames.makeImmutable();
                packageData.makeImmutable();
                return null;
            case 4:
                return new ResponseMessageBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                ResponseMessage other = (ResponseMessage) arg1;
                status = visitor.visitString((bits & 1) == 1, status, (other.bits & 1) == 1, other.status);
                packageNames = visitor.visitList(packageNames, other.packageNames);
                packageData = visitor.visitList(packageData, other.packageData);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag; (tag = input.readTag()) != 0; ) {
                        if (tag == 10) {
                            bits |= 1;
                            status = input.readString();
                        } else if (tag == 18) {
                            if (!packageNames.isModifiable()) {
                                packageNames = mutableCopy(packageNames);
                            }
                            packageNames.add(input.readString());
                        } else if (tag == 26) {
                            if (!packageData.isModifiable()) {
                                packageData = mutableCopy(packageData);
                            }
                            packageData.add(input.readString());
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
                if (PARSER == null) {
                    synchronized (ResponseMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = (bits & 1) == 1 ? CodedOutputStream.computeStringSize(1, status) : 0;
        for (int i = 0; i < packageNames.size(); i++) {
            size += CodedOutputStream.computeStringSize(2, packageNames.get(i));
        }
        for (int i = 0; i < packageData.size(); i++) {
            size += CodedOutputStream.computeStringSize(3, packageData.get(i));
        }
        return this.memoizedSerializedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) {
            output.writeString(1, status);
        }
        for (int i = 0; i < packageNames.size(); i++) {
            output.writeString(2, packageNames.get(i));
        }
        for (int i = 0; i < packageData.size(); i++) {
            output.writeString(3, packageData.get(i));
        }
        unknownFields.writeTo(output);
    }
}
