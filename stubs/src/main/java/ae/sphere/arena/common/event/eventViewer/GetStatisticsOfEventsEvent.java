// Stands in for the server's class of this name: asks for the occurrences of alerts per severity.
package ae.sphere.arena.common.event.eventViewer;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.db.model.ArenaAlertSeverityLevel;

import java.util.Map;

public class GetStatisticsOfEventsEvent extends ArenaEvent {

    private Map<ArenaAlertSeverityLevel, Integer> statistics;

    public Map<ArenaAlertSeverityLevel, Integer> getStatistics() {
        return statistics;
    }

    public void setStatistics(Map<ArenaAlertSeverityLevel, Integer> statistics) {
        this.statistics = statistics;
    }
}
