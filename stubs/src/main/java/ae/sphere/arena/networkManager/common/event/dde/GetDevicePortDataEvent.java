// Stands in for the server's class of this name: asks for the given devices with their interfaces.
package ae.sphere.arena.networkManager.common.event.dde;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Device;

import java.util.List;
import java.util.Map;

public class GetDevicePortDataEvent extends ArenaEvent {

    private List<Device> devices;

    public GetDevicePortDataEvent(List<Device> devices) {
        this.devices = devices;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /** No port here is a DSL port, so there is no shutdown map. */
    public Map<Integer, Boolean> getDslShutdownStatusMap() {
        return null;
    }
}
