// Stands in for the server's interface of this name: a device's interface as read from IF-MIB.
package ae.sphere.arena.networkManager.db.model;

public interface ISnmpInterface {

    int getIndex();

    /** ifOperStatus: 1 up, 2 down, 3 testing, 4 unknown, 5 dormant, 6 notPresent, 7 lowerLayerDown. */
    int getOperationalStatus();

    /** ifAdminStatus: 1 up, 2 down, 3 testing. */
    int getAdminStatus();

    String getDescription();

    long getSpeed();

    String getPhysicalAddress();
}
