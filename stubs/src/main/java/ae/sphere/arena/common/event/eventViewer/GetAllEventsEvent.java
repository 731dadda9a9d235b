// Stands in for the server's class of this name: asks for the newest alerts, at most the given number.
package ae.sphere.arena.common.event.eventViewer;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.db.model.alerts.ArenaAlert;

import java.util.List;

public class GetAllEventsEvent extends ArenaEvent {

    private final int noOfEvents;
    private List<ArenaAlert> events;

    public GetAllEventsEvent(int noOfEvents) {
        this.noOfEvents = noOfEvents;
    }

    public int getNoOfEvents() {
        return noOfEvents;
    }

    public List<ArenaAlert> getEvents() {
        return events;
    }

    public void setEvents(List<ArenaAlert> events) {
        this.events = events;
    }
}
