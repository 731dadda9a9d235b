// Stands in for the server's class of this name: a discovered device.
package ae.sphere.arena.networkManager.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Device implements Serializable {

    private String ipaddress;
    private String name;
    private String location;
    private String contactperson;
    private String osdescription;
    private Subnet subnet;
    private String macaddress;
    private String model;
    private String vendor;
    /** The type's text, e.g. "Access Point". */
    private String type;
    private String swVersion;
    private String serialNumber;
    private List<StackingSettings> stackingSettings;
    private DeviceStatus status;
    private String sysoid;
    private String sysUpTime;
    private List<SnmpInterface> snmpInterfaces = new ArrayList<SnmpInterface>();

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContactperson() {
        return contactperson;
    }

    public void setContactperson(String contactperson) {
        this.contactperson = contactperson;
    }

    public String getOsdescription() {
        return osdescription;
    }

    public Subnet getSubnet() {
        return subnet;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public String getModel() {
        return model;
    }

    public String getVendor() {
        return vendor;
    }

    public String getType() {
        return type;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public List<StackingSettings> getStackingSettings() {
        return stackingSettings;
    }

    public DeviceStatus getStatus() {
        return status;
    }

    public DeviceStatus getDeviceStatus() {
        return status;
    }

    public String getSysoid() {
        return sysoid;
    }

    public String getSysUpTime() {
        return sysUpTime;
    }

    public List<SnmpInterface> getSnmpInterfaces() {
        return snmpInterfaces;
    }
}
