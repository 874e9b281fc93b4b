/*
 * Defines a ClassCastException subtype that carries only a message, passed unchanged to its
 * superclass.
 */
package stdlib;

public final class InvalidCastException extends ClassCastException {

    public InvalidCastException(final String message) {

        super(message);
    }
  
}
