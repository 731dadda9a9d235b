// Stands in for the server's class of this name.
package ae.sphere.arena.common.exception;

public class TimeoutArenaEventException extends Exception {

    public TimeoutArenaEventException(String message) {
        super(message);
    }
}
