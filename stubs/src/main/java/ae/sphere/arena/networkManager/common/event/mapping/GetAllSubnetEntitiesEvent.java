// Stands in for the server's class of this name: asks for every subnet.
package ae.sphere.arena.networkManager.common.event.mapping;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Subnet;

import java.util.List;

public class GetAllSubnetEntitiesEvent extends ArenaEvent {

    private List<Subnet> result;

    public List<Subnet> getResult() {
        return result;
    }

    public void setResult(List<Subnet> result) {
        this.result = result;
    }
}
