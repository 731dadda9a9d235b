// Stands in for the server's class of this name: one member of a device's stack.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;

public class StackingSettings implements Serializable {

    private Short index;
    private String serialNumber;

    public Short getIndex() {
        return index;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
