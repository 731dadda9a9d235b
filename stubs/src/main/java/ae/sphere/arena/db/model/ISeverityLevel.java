// Stands in for the server's interface of this name: a severity level of alerts and syslogs.
package ae.sphere.arena.db.model;

public interface ISeverityLevel {

    String getTextualRepresentation();
}
