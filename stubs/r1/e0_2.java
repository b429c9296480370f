// Stand-in for protobuf-lite 3.0.x (ExtensionRegistryLite), the runtime that R8 renamed to r1.
package r1;

/** No extensions are used; the registry is only passed along. */
public final class e0_2 {
    static final e0_2 EMPTY = new e0_2();
}
