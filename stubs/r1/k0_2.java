// Stand-in for protobuf-lite 3.0.x (DefaultInstanceBasedParser), the runtime that R8 renamed to r1.
package r1;

public final class k0_2 implements i1_2 {
    private final t0_2 defaultInstance;

    public k0_2(t0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(y_2 input, e0_2 registry) throws a1_2 {
        t0_2 message = (t0_2) defaultInstance.k(r0_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.k(r0_2.MERGE_FROM_STREAM, input, registry);
            message.x();
        } catch (RuntimeException e) {
            // The messages wrap parse failures so that k() throws nothing checked.
            if (e.getCause() instanceof a1_2) {
                throw (a1_2) e.getCause();
            }
            throw e;
        }
        return message;
    }
}
