// Stands in for the server's class of this name: a row of a device's MAC address table, or,
// through getInstances(), the whole table.
package ae.sphere.arena.configurationManager.enterprise.standard;

import java.io.Serializable;
import java.util.List;

public class StandardMacEntriesInfo implements Serializable {

    private String vlan;
    private String dot1qTpFdbPort;
    private String dot1qTpFdbAddress;
    /** dot1qTpFdbStatus code: 1 other, 2 invalid, 3 learned, 4 self, 5 mgmt. */
    private String dot1qTpFdbStatus;
    private List<StandardMacEntriesInfo> instances;

    public String getVlan() {
        return vlan;
    }

    public String getDot1qTpFdbPort() {
        return dot1qTpFdbPort;
    }

    public String getDot1qTpFdbAddress() {
        return dot1qTpFdbAddress;
    }

    public String getDot1qTpFdbStatus() {
        return dot1qTpFdbStatus;
    }

    public List<StandardMacEntriesInfo> getInstances() {
        return instances;
    }

    public void setInstances(List<StandardMacEntriesInfo> instances) {
        this.instances = instances;
    }
}
