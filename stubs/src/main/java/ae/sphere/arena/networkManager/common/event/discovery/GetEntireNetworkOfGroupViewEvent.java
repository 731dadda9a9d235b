// Stands in for the server's class of this name: asks for the devices of a group view and the
// links touching them.
package ae.sphere.arena.networkManager.common.event.discovery;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Device;
import ae.sphere.arena.networkManager.db.model.Edge;

import java.util.List;

public class GetEntireNetworkOfGroupViewEvent extends ArenaEvent {

    private final Long id;
    private List<Device> devices;
    private List<Edge> edges;

    public GetEntireNetworkOfGroupViewEvent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }
}
