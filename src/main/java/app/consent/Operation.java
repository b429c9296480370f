package app.consent;

/** A store operation the server asks for: type 2 writes (key: a JSON object), 3 clears the key. */
final class Operation {

    final int type;
    final String key;

    Operation(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
