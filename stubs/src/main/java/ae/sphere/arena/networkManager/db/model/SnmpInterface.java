// Stands in for the server's class of this name: the one kind of ISnmpInterface.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;

public class SnmpInterface implements ISnmpInterface, Serializable {

    private int index;
    private int operationalStatus;
    private int adminStatus;
    private String description;
    private long speed;
    private String physicalAddress;

    public int getIndex() {
        return index;
    }

    public int getOperationalStatus() {
        return operationalStatus;
    }

    public int getAdminStatus() {
        return adminStatus;
    }

    public String getDescription() {
        return description;
    }

    public long getSpeed() {
        return speed;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }
}
