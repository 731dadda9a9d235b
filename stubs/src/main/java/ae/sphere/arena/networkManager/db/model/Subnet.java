// Stands in for the server's class of this name.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;

public class Subnet implements Serializable {

    private String name;
    private String comments;
    private String description;
    private DeviceGroupView deviceGroupView;
    private String label;
    private String ipAddress;
    private String subnetMask;
    private String range;

    public String getName() {
        return name;
    }

    public String getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    public DeviceGroupView getDeviceGroupView() {
        return deviceGroupView;
    }

    public String getLabel() {
        return label;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getRange() {
        return range;
    }
}
