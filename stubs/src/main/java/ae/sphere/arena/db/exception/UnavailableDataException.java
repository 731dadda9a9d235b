// Stands in for the server's class of this name.
package ae.sphere.arena.db.exception;

public class UnavailableDataException extends RuntimeException {

    public UnavailableDataException(Exception cause) {
        super(cause);
    }
}
