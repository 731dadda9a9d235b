// Stands in for the server's class of this name: the group of devices a subnet is shown as.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;

public class DeviceGroupView implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }
}
