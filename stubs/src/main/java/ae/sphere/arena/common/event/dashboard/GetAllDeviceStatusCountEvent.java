// Stands in for the server's class of this name: asks for the number of devices of each status.
package ae.sphere.arena.common.event.dashboard;

import ae.sphere.arena.common.event.ArenaEvent;

import java.util.Map;

public class GetAllDeviceStatusCountEvent extends ArenaEvent {

    private Map<String, Number> statuses;

    public Map<String, Number> getStatuses() {
        return statuses;
    }

    public void setStatuses(Map<String, Number> statuses) {
        this.statuses = statuses;
    }
}
