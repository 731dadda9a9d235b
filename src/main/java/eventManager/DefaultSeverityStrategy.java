/*
 * Supplies the server's eight severity levels, most severe first, as the levels statistics count
 * under.
 */
package eventManager;

import ae.sphere.arena.db.model.ArenaAlertSeverityLevel;
import ae.sphere.arena.db.model.ISeverityLevel;

/**
 * The server's own severity levels.
 */
public class DefaultSeverityStrategy implements ISeverityStrategy {

    public ISeverityLevel[] getValues() {
        return ArenaAlertSeverityLevel.values();
    }
}
