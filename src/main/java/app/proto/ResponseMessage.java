package app.proto;

import java.io.IOException;
import java.io.InputStream;

import r1.a1_2;
import r1.c0;
import r1.g1_2;
import r1.k0_2;
import r1.q0_2;
import r1.r0_2;
import r1.s0_2;
import r1.t0_2;
import r1.y0_2;
import r1.y_2;

/**
 * The impression data that the offer wall page hands in: a status (field 1) and the offered
 * packages (field 2), each with its data string (field 3, same index).
 */
public final class ResponseMessage extends t0_2 implements g1_2 {
    static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    private static volatile k0_2 PARSER;
    int bits;
    String status = "";
    y0_2 packageNames = t0_2.B();
    y0_2 packageData = t0_2.B();

    static {
        DEFAULT_INSTANCE.x();
    }

    private ResponseMessage() {
    }

    public static ResponseMessage parseFrom(InputStream stream) throws a1_2 {
        return (ResponseMessage) t0_2.m(DEFAULT_INSTANCE, stream);
    }

    public static ResponseMessageBuilder newBuilder() {
        return (ResponseMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public final String getStatus() {
        return status;
    }

    public final int getPackageCount() {
        return packageNames.size();
    }

    public final String getPackageName(int index) {
        return (String) packageNames.get(index);
    }

    public final String getPackageData(int index) {
        return (String) packageData.get(index);
    }

    @Override
    protected final Object k(r0_2 method, Object arg0, Object arg1) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new ResponseMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                packageNames.h();
                packageData.h();
                return null;
            case 4:
                return new ResponseMessageBuilder(0);
            case 5:
                s0_2 visitor = (s0_2) arg0;
                ResponseMessage other = (ResponseMessage) arg1;
                status = visitor.m((bits & 1) == 1, status, (other.bits & 1) == 1, other.status);
                packageNames = visitor.d(packageNames, other.packageNames);
                packageData = visitor.d(packageData, other.packageData);
                if (visitor == q0_2.a) {
                    bits |= other.bits;
                }
                return this;
            case 6:
                y_2 input = (y_2) arg0;
                try {
                    for (int tag; (tag = input.a()) != 0; ) {
                        if (tag == 10) {
                            bits |= 1;
                            status = input.s();
                        } else if (tag == 18) {
                            if (!packageNames.e()) {
                                packageNames = t0_2.r(packageNames);
                            }
                            packageNames.add(input.s());
                        } else if (tag == 26) {
                            if (!packageData.e()) {
                                packageData = t0_2.r(packageData);
                            }
                            packageData.add(input.s());
                        } else if (!u(tag, input)) {
                            break;
                        }
                    }
                } catch (a1_2 e) {
                    e.b(this);
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    a1_2 wrapped = new a1_2(e.getMessage());
                    wrapped.b(this);
                    throw new RuntimeException(wrapped);
                }
                break;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (ResponseMessage.class) {
                        if (PARSER == null) {
                            PARSER = new k0_2(DEFAULT_INSTANCE);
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
    public final int a() {
        int size = this.m;
        if (size != -1) {
            return size;
        }
        size = (bits & 1) == 1 ? c0.r(status, 1) : 0;
        for (int i = 0; i < packageNames.size(); i++) {
            size += c0.r((String) packageNames.get(i), 2);
        }
        for (int i = 0; i < packageData.size(); i++) {
            size += c0.r((String) packageData.get(i), 3);
        }
        return this.m = size + l.j();
    }

    @Override
    public final void b(c0 output) throws IOException {
        if ((bits & 1) == 1) {
            output.m(status, 1);
        }
        for (int i = 0; i < packageNames.size(); i++) {
            output.m((String) packageNames.get(i), 2);
        }
        for (int i = 0; i < packageData.size(); i++) {
            output.m((String) packageData.get(i), 3);
        }
        l.f(output);
    }
}
