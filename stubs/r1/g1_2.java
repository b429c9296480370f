// Stand-in for protobuf-lite 3.0.x (MessageLiteOrBuilder), the runtime that R8 renamed to r1.
package r1;

public interface g1_2 {
}
