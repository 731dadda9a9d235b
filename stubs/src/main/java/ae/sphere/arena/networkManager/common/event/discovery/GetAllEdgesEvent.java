// Stands in for the server's class of this name: asks for every link.
package ae.sphere.arena.networkManager.common.event.discovery;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Edge;

import java.util.List;

public class GetAllEdgesEvent extends ArenaEvent {

    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }
}
