// Stands in for the server's class of this name: a row of a device's ARP table, or, through
// getInstances(), the whole table.
package ae.sphere.arena.configurationManager.enterprise.standard;

import java.io.Serializable;
import java.util.List;

public class StandardARPEntriesInfo implements Serializable {

    private String ipNetToMediaNetAddress;
    private String ipNetToMediaPhysAddress;
    private List<StandardARPEntriesInfo> instances;

    public String getIpNetToMediaNetAddress() {
        return ipNetToMediaNetAddress;
    }

    public String getIpNetToMediaPhysAddress() {
        return ipNetToMediaPhysAddress;
    }

    public List<StandardARPEntriesInfo> getInstances() {
        return instances;
    }

    public void setInstances(List<StandardARPEntriesInfo> instances) {
        this.instances = instances;
    }
}
