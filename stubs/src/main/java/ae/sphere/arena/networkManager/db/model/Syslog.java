// Stands in for the server's class of this name: a syslog message received by the server.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class Syslog implements Serializable {

    private String severity;
    private String source;
    private Date recievedDate;
    private String facility;
    private String message;

    public String getSeverity() {
        return severity;
    }

    public String getSource() {
        return source;
    }

    public Date getRecievedDate() {
        return recievedDate;
    }

    public String getFacility() {
        return facility;
    }

    public String getMessage() {
        return message;
    }
}
