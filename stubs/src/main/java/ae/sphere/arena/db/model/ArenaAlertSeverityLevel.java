// Stands in for the server's class of this name: the eight syslog severities, most severe first.
package ae.sphere.arena.db.model;

public enum ArenaAlertSeverityLevel implements ISeverityLevel {
    Emergency, Alert, Critical, Error, Warning, Notice, Informational, Debug;

    public String getTextualRepresentation() {
        return name();
    }
}
