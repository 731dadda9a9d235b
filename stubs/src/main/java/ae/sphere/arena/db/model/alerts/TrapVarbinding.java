// Stands in for the server's class of this name: one name and value that a trap carried.
package ae.sphere.arena.db.model.alerts;

import java.io.Serializable;

public class TrapVarbinding implements Serializable {

    private String varbinding;
    private String value;

    public String getVarbinding() {
        return varbinding;
    }

    public String getValue() {
        return value;
    }
}
