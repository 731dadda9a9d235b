package eventManager;

import ae.sphere.arena.db.model.ISeverityLevel;

/**
 * The severity levels that statistics are counted under, in their order.
 */
public interface ISeverityStrategy {

    /**
     * DefaultSeverityStrategy gives the server's enum values in declaration order.
     */
    ISeverityLevel[] getValues();
}
