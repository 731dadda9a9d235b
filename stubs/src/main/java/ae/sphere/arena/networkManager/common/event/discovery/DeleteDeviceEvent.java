// Stands in for the server's class of this name: removes the given devices from the server.
package ae.sphere.arena.networkManager.common.event.discovery;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Device;

import java.util.List;

public class DeleteDeviceEvent extends ArenaEvent {

    private final List<Device> devices;

    public DeleteDeviceEvent(List<Device> devices, String source) {
        this.devices = devices;
    }

    public List<Device> getDevices() {
        return devices;
    }
}
