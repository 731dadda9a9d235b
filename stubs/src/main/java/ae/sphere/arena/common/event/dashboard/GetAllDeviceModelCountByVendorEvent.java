// Stands in for the server's class of this name: asks for the number of devices of each model
// among the given vendors, separated by "$$$".
package ae.sphere.arena.common.event.dashboard;

import ae.sphere.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetAllDeviceModelCountByVendorEvent extends ArenaEvent {

    private final boolean accessPoint;
    private final String vendors;
    private Map<String, Number> models;

    public GetAllDeviceModelCountByVendorEvent(boolean isAccessPoint, String vendors) {
        this.accessPoint = isAccessPoint;
        this.vendors = vendors;
    }

    public boolean isAccessPoint() {
        return accessPoint;
    }

    public String getVendors() {
        return vendors;
    }

    public Map<String, Number> getModels() {
        return models;
    }

    public void setModels(Map<String, Number> models) {
        this.models = models;
    }
}
