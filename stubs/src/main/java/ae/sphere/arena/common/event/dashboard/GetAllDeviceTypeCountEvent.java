// Stands in for the server's class of this name: asks for the number of devices of each type.
package ae.sphere.arena.common.event.dashboard;

import ae.sphere.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetAllDeviceTypeCountEvent extends ArenaEvent {

    private Map<String, Number> types;

    public Map<String, Number> getTypes() {
        return types;
    }

    public void setTypes(Map<String, Number> types) {
        this.types = types;
    }
}
