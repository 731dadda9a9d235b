// Stands in for the server's class of this name: an alert (a trap, or an Event) with its
// occurrences.
package ae.sphere.arena.db.model.alerts;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ArenaAlert implements Serializable {

    private Long alertId;
    private String source;
    private String severityName;
    private boolean acknowledged;
    private Date dateReceived;
    private String description;
    private Statistics statistics;
    /** A trap's varbindings, one block of the same names per occurrence. */
    private List<TrapVarbinding> trap_varbindings;
    /** One log per occurrence. */
    private List<ArenaAlertAuditLog> historyLogs;

    public Long getAlertId() {
        return alertId;
    }

    public String getSource() {
        return source;
    }

    public String getSeverityName() {
        return severityName;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public Date getDateReceived() {
        return dateReceived;
    }

    public String getDescription() {
        return description;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<TrapVarbinding> getTrap_varbindings() {
        return trap_varbindings;
    }

    public List<ArenaAlertAuditLog> getHistoryLogs() {
        return historyLogs;
    }

    public static class Statistics implements Serializable {

        private int count;
        private Date lastDateReceived;

        public int getCount() {
            return count;
        }

        public Date getLastDateReceived() {
            return lastDateReceived;
        }
    }
}
