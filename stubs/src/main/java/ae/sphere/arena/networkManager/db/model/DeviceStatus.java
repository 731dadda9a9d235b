// Stands in for the server's class of this name: the state a device was last seen in.
package ae.sphere.arena.networkManager.db.model;

public enum DeviceStatus {
    Good, Warning, Unreachable
}
