// Stands in for the server's class of this name: a link between two devices.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;

public class Edge implements Serializable {

    private Device deviceBySource;
    private String sourceport;
    private Device deviceByTarget;
    private String targetport;
    private Long linkSpeed;
    /** 1 = up. */
    private Integer linkStatus;
    private String linkType;

    public Device getDeviceBySource() {
        return deviceBySource;
    }

    public String getSourceport() {
        return sourceport;
    }

    public Device getDeviceByTarget() {
        return deviceByTarget;
    }

    public String getTargetport() {
        return targetport;
    }

    public Long getLinkSpeed() {
        return linkSpeed;
    }

    public Integer getLinkStatus() {
        return linkStatus;
    }

    public String getLinkType() {
        return linkType;
    }
}
