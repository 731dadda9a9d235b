package assetManagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class AssetManagerTest {

    private static AssetManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        // This port only takes effect if nothing in this JVM has called
        // ANMRemoteLazyManager.getInstance() yet, because its constructor reads anm.port once.
        TestNetwork.start();
        manager = new AssetManager();
    }

    @Test
    public void listsEveryDeviceByItsType() {
        String[][] table = manager.getAllDevices();
        // The header plus eight devices, the same count that the type filter "all" gives in
        // filtersByType.
        assertEquals(9, table.length);
        // Each device row has sixteen cells, and a device's several serial numbers share one cell,
        // joined by semicolons.
        assertArrayEquals(new String[] {"Edge-Core L3 Switch", "core-sw", "Server room", "noc@example.com", "core-sw",
                "192.168.1.1", "192.168.1.0", "00:12:cf:00:00:01", "ECS4120-28F", "Edge-Core", "Switch", "1.2.3",
                "EC1001;EC1002;EC1003", "Good", "1.3.6.1.4.1.259.10.1.45", "3 days, 4 hours"}, table[1]);
        // A device with no management data still fills all sixteen cells, leaving them empty where
        // nothing is known.
        assertArrayEquals(new String[] {"", "", "", "", "", "192.168.1.10", "192.168.1.0", "3c:52:82:00:00:10", "", "",
                "Computer", "", "", "Good", "", ""}, table[5]);
    }

    @Test
    public void filtersByType() {
        String[][] table = manager.getDeviceByType("AP");
        assertEquals(2, table.length);
        assertEquals("192.168.1.2", table[1][5]);
        // A type the server doesn't list gives a message in [0][0], which differs from the one for
        // a known type that has no devices (see deletesDeviceOnServer).
        assertEquals(9, manager.getDeviceByType("all").length);
        assertEquals("No such type in server.", manager.getDeviceByType("printer")[0][0]);
    }

    @Test
    public void filtersByStatus() {
        String[][] table = manager.getDeviceByStatus("warning");
        assertEquals(2, table.length);
        assertEquals("192.168.1.3", table[1][5]);
        assertEquals("0 seconds", table[1][15]);
        // "Down" matches no status, so a message replaces the table.
        assertEquals("No such status in the server.", manager.getDeviceByStatus("Down")[0][0]);
    }

    @Test
    public void readsMacEntries() {
        // The Type column spells out the dot1qTpFdbStatus codes listed in StandardMacEntriesInfo,
        // for example 3 becomes learned and 4 becomes self.
        assertArrayEquals(new String[][] {{"Vlan", "Interface", "MAC Address", "Type"},
                {"1", "1", "00:13:f7:00:00:02", "learned"}, {"1", "2", "00:12:cf:00:00:03", "learned"},
                {"10", "24", "00:12:cf:00:00:01", "self"}}, manager.getMacEntries("192.168.1.1"));
    }

    @Test
    public void readsArpEntries() {
        assertArrayEquals(new String[][] {{"IP Address", "MAC Address"}, {"192.168.1.2", "00:13:f7:00:00:02"},
                {"192.168.1.10", "3c:52:82:00:00:10"}}, manager.getArpEntries("192.168.1.1"));
    }

    @Test
    public void readsInterfacesInIndexOrder() {
        // Rows follow ifIndex order. Each row carries two status cells, a lowercase one and a
        // capitalised one, and a port that is down reports speed 0.
        String[][] table = manager.getInterfaceInfo("192.168.1.1");
        assertArrayEquals(new String[] {"1", "up", "Up", "Port 1", "1000000000", "00:12:cf:00:01:01"}, table[1]);
        assertArrayEquals(new String[] {"2", "down", "Down", "Port 2", "0", "00:12:cf:00:01:02"}, table[2]);
        assertArrayEquals(new String[] {"3", "test", "Test", "Port 3", "100000000", "00:12:cf:00:01:03"}, table[3]);
    }

    @Test
    public void deletesDeviceOnServer() {
        // A successful delete answers in lowercase, unlike ConfigurationManager's "Successful
        // action". Afterwards, asking for Node gives the empty-type message.
        assertEquals("successful action", new AssetManager().deleteDevice("10.0.0.50"));
        assertEquals("No device with type: Node.", new AssetManager().getDeviceByType("node")[0][0]);
    }

    @Test
    public void refusesWhatItCannotServe() {
        // A three-part address and an octet above 255 both fail the pattern in IPUtil.isValidIP.
        assertEquals("IP Address of device is invalid.", manager.getMacEntries("192.168.1")[0][0]);
        assertEquals("IP Address of device is invalid.", manager.deleteDevice("300.1.1.1"));
        assertEquals("No such device in the server.", manager.getInterfaceInfo("192.168.1.99")[0][0]);
        assertEquals("The device cannot be reached.", manager.getArpEntries("10.0.0.2")[0][0]);
        assertEquals("The device cannot be reached.", manager.getMacEntries("10.0.0.50")[0][0]);
        assertEquals("The function does not support this device.", manager.getMacEntries("10.0.0.1")[0][0]);
        // The last two lines use the same device: it lacks the ARP function, yet it supports MAC
        // entries and simply has none.
        assertEquals("The function does not support this device.", manager.getArpEntries("192.168.1.4")[0][0]);
        assertEquals("This device has no Mac Entries Information.", manager.getMacEntries("192.168.1.4")[0][0]);
    }
}
