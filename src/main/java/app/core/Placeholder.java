package app.core;

/**
 * Base of app.placeholder.EmptyPlaceholder; it has no members.
 */
public class Placeholder {
}
