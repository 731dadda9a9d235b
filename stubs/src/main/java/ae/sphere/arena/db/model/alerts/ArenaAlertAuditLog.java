// Stands in for the server's class of this name: the log of one occurrence of an alert.
package ae.sphere.arena.db.model.alerts;

import java.io.Serializable;
import java.util.Date;

public class ArenaAlertAuditLog implements Serializable {

    private Date lastActivityDate;

    public Date getLastActivityDate() {
        return lastActivityDate;
    }
}
