/*
 * Concrete AbstractTask subclass that declares no members of its own.
 */
package unnamed;

public final class NoOpTask extends AbstractTask {}
