/*
 * Carries the parsed status and mode codes, plus form resources that are null when the response
 * had no body.
 */
package app.consent;

final class Result {

    final int status;
    final int mode;
    final ConsentFormResources payload;

    Result(final int status, final int mode, final ConsentFormResources payload) {

        this.status = status;
        this.mode = mode;
        this.payload = payload;
    }
}
