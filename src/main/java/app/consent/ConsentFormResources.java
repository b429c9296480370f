package app.consent;

/**
 * Wraps the two strings of a consent form.
 */
public final class ConsentFormResources {

    /**
     * Neither string is checked, so either may be null.
     */
    private final String title;
    private final String body;

    public ConsentFormResources(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }
}
