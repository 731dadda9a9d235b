// Stands in for the server's class of this name: an event sent to the server and answered by it.
package ae.sphere.arena.common.event;

import java.io.Serializable;

public class ArenaEvent implements Serializable {

    private Exception exception;

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
