// Stand-in for protobuf-lite 3.0.x (GeneratedMessageLite.MethodToInvoke), the runtime that R8 renamed to r1.
package r1;

/** What t0_2.k is asked to do; the messages' switch tables depend on this order. */
public enum r0_2 {
    IS_INITIALIZED,
    VISIT,
    MERGE_FROM_STREAM,
    MAKE_IMMUTABLE,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
