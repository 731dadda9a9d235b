/*
 * Holds integer request codes and the text labels used as column headers for device, MAC-table and
 * interface views. Each code value is unique within the class: 20 to 25 cover device queries and
 * deletion, 30 to 33 cover overview, update, event-history and time queries, and 51 sets device
 * info. Several labels share the same text, so a label alone does not identify a column. For
 * example, deviceMacAddress and dot1qTpFdbAddress are both "MAC Address", deviceType and
 * dot1qTpFdbStatus are both "Type", and deviceStatus and ifOperationalStatus are both "Status".
 */
package constants;

public class ConfigurationConstants {

    public static final int GET_ALL_DEVICE = 20;
    public static final int GET_DEVICE_INFO = 21;

    /**
     * "All" is at index 0, ahead of the four concrete device types.
     */
    public static final String[] deviceTypeList = {"All", "Switch", "Router", "Access Point", "Windows Machine"};

    public static final String deviceName = "Name";
    public static final String deviceIpAddress = "IP Address";
    public static final String deviceSubnet = "Subnet";
    public static final String deviceMacAddress = "MAC Address";
    public static final String deviceModel = "Model";
    public static final String deviceVendor = "Vendor";
    public static final String deviceType = "Type";
    public static final String deviceLocation = "Location";
    public static final String deviceStatus = "Status";
    public static final String deviceContact = "Contact";
    public static final String deviceSysOid = "System OID";
    public static final String deviceSysUpTime = "System Up Time";

    public static final int GET_MAC_ENTRIES = 22;
    /**
     * The dot1qTpFdb names follow the Q-BRIDGE-MIB forwarding-table objects.
     */
    public static final String vlan = "Vlan";
    public static final String dot1qTpFdbPort = "Interface";
    public static final String dot1qTpFdbAddress = "MAC Address";
    public static final String dot1qTpFdbStatus = "Type";

    public static final int GET_ARP_ENTRIES = 23;

    public static final int GET_DEVICE_INTERFACES = 24;
    /**
     * In IF-MIB ifAdminStatus order (1 up, 2 down, 3 testing), so code that reads this list by
     * index depends on that order.
     */
    public static final String[] adminStatusList = {"Up", "Down", "Test"};

    /**
     * Most of these mirror IF-MIB interface objects; the Speed label says bps because ifSpeed is
     * reported in bits per second.
     */
    public static final String ifIndex = "Index";
    public static final String ifOperationalStatus = "Status";
    public static final String ifAdminStatus = "Admin Status";
    public static final String ifDescription = "Description";
    public static final String ifSpeed = "Speed(bps)";
    public static final String ifPhysicalAddress = "Physical Address";
    public static final String ifFdb = "FDB";

    public static final int DELETE_DEVICE = 25;

    public static final int GET_OVERVIEW_INFO = 30;
    public static final int GET_LAST_UPDATES = 31;
    public static final int GET_HISTORICAL_EVENTS = 32;

    public static final int GET_DEVICE_TIME = 33;

    public static final int SET_DEVICE_INFO = 51;

    /**
     * Unlike the display labels above, these are lowercase and name the four fields that
     * setDeviceInfo takes.
     */
    public static final String ipAddress = "ipAddress";
    public static final String location = "location";
    public static final String name = "name";
    public static final String contact = "contact";

}
