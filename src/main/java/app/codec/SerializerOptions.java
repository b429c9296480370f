package app.codec;

/**
 * Options of a RequestSerializer; the SDK uses the defaults, which have none.
 */
public final class SerializerOptions {
}
