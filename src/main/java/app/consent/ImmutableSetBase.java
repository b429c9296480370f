/*
 * Base for immutable sets; subclasses must supply an UnmodifiableListIterator.
 */
package app.consent;

import java.util.Set;

abstract class ImmutableSetBase extends ImmutableCollection implements Set {

    abstract UnmodifiableListIterator listIterator();
}
