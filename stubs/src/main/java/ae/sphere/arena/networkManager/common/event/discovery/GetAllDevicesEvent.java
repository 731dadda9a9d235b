// Stands in for the server's class of this name: asks for every discovered device.
package ae.sphere.arena.networkManager.common.event.discovery;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Device;

import java.util.List;

public class GetAllDevicesEvent extends ArenaEvent {

    private List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
