// Stands in for the server's class of this name: an alert that is not a trap.
package ae.sphere.arena.db.model;

import ae.sphere.arena.db.model.alerts.ArenaAlert;

public class Event extends ArenaAlert {
}
