/*
 * Declares a final Placeholder subclass that adds nothing and inherits all behaviour unchanged.
 */
package app.placeholder;

import app.core.Placeholder;

public final class EmptyPlaceholder extends Placeholder {}
