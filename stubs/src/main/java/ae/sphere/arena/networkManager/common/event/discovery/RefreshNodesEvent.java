// Stands in for the server's class of this name: asks the server to re-read the given devices.
package ae.sphere.arena.networkManager.common.event.discovery;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Device;

import java.util.List;

public class RefreshNodesEvent extends ArenaEvent {

    public RefreshNodesEvent(List<Device> devices) {
    }
}
