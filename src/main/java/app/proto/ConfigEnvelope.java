package app.proto;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Wrapper with one optional nested Detail under field 1. Bit 1 of bitField is its presence flag,
 * so a null config alone does not mean unset.
 */
public final class ConfigEnvelope extends GeneratedMessageLite<ConfigEnvelope, ConfigEnvelopeBuilder> implements MessageLiteOrBuilder {
    static final ConfigEnvelope DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser<ConfigEnvelope> PARSER;
    int bitField;
    Detail config;

    @Override
    public final int getSerializedSize() {
        // this.memoizedSerializedSize caches the computed size. -1 means not yet computed, and any
        // other value is returned without recounting.
        int size = this.memoizedSerializedSize;
        int i = 0;
        if (size != -1) {
            return size;
        }
        // Field 1 counts only when bit 1 is set. A null config then counts as Detail's default
        // instance, which matches what writeTo writes.
        if ((this.bitField & 1) == 1) {
            Detail detail = this.config;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            i = CodedOutputStream.computeMessageSize(1, detail);
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + i;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            Detail detail = this.config;
            if (detail == null) {
                detail = Detail.getDefaultInstance();
            }
            output.writeMessage(1, detail);
        }
        unknownFields.writeTo(output);
    }

    private ConfigEnvelope() {
    }

    /**
     * Sets the value and the presence bit together, because without bit 1 getSerializedSize and
     * writeTo skip field 1. A null config is kept and later read as the default Detail.
     */
    static void setConfig(ConfigEnvelope envelope, Detail config) {
        envelope.config = config;
        envelope.bitField |= 1;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new ConfigEnvelope();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ConfigEnvelopeBuilder();
            case 5: {
                Visitor visitor = (Visitor) arg0;
                ConfigEnvelope configEnvelope = (ConfigEnvelope) arg1;
                this.config = visitor.visitMessage(this.config, configEnvelope.config);
                // Presence bits from the other message are combined only for the MergeFromVisitor.
                // Other visitors leave bitField as it was.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= configEnvelope.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited: (1 << 3) | 2. If field 1 was
                            // already read, the new value is applied to a DetailBuilder from the
                            // old one rather than simply replacing it.
                            if (tag == 10) {
                                DetailBuilder detailBuilder;
                                if ((this.bitField & 1) == 1) {
                                    detailBuilder = this.config.toBuilder();
                                } else {
                                    detailBuilder = null;
                                }
                                Detail detail = input.readMessage(Detail.parser(), registry);
                                this.config = detail;
                                if (detailBuilder != null) {
                                    detailBuilder.mergeFrom(detail);
                                    this.config = detailBuilder.buildPartial();
                                }
                                this.bitField = 1 | this.bitField;
                                continue;
                            }
                            // Other tags go to parseUnknownField. A false result ends the loop, as
                            // tag 0 does.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked creation: the volatile field plus the second check under the
                // class lock yield one shared parser that other threads see fully built.
                if (PARSER == null) {
                    synchronized (ConfigEnvelope.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 end here and return DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigEnvelope defaultInstance = new ConfigEnvelope();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
