// Stands in for the server's class of this name: changes a device's settings; under key 1 the map
// holds the properties 1 = name, 2 = location, 3 = contact.
package ae.sphere.arena.networkManager.common.event.configurationManager;

import ae.sphere.arena.common.event.ArenaEvent;

import java.util.Map;

public class ConfigureDeviceEvent extends ArenaEvent {

    private final String ip;
    private final Map<Integer, Object> changes;

    public ConfigureDeviceEvent(String ip, Map<Integer, Object> changes) {
        this.ip = ip;
        this.changes = changes;
    }

    public String getIp() {
        return ip;
    }

    public Map<Integer, Object> getChanges() {
        return changes;
    }
}
