// Stands in for the server's class of this name: one value a system monitor read from a device.
package ae.sphere.arena.configurationManager.db.model;

import java.io.Serializable;
import java.util.Date;

public class DataSourceResult implements Serializable {

    private String ip;
    private Double value;
    private Date date;

    public String getIp() {
        return ip;
    }

    public Double getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }
}
