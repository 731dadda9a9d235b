package evteNia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class MappingManagerTest {

    private static MappingManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        TestNetwork.start();
        manager = new MappingManager();
    }

    @Test
    public void listsSubnetsWithDeviceCounts() {
        String[][] table = manager.getAllSubnetEntities();
        assertArrayEquals(new String[] {"Office", "Main floor", "Office network", "5", "office", "192.168.1.0",
                "255.255.255.0", "192.168.1.1-192.168.1.254"}, table[1]);
        assertArrayEquals(new String[] {"Lab", "", "Test lab", "3", "lab", "10.0.0.0", "255.255.255.0",
                "10.0.0.1-10.0.0.254"}, table[2]);
    }

    @Test
    public void listsGroupMembers() {
        String[][] table = manager.getGroupMembers("Lab");
        // An unmanaged member has no MAC or status, so both cells read "Unmanaged".
        assertArrayEquals(new String[][] {{"IP Address", "MAC Address", "Device Type", "Status"},
                {"10.0.0.1", "00:1b:54:00:00:01", "Router", "Good"}, {"10.0.0.2", "00:1f:12:00:00:02", "Switch", "Unreachable"},
                {"10.0.0.50", "Unmanaged", "Node", "Unmanaged"}}, table);
    }

    @Test
    public void listsGroupEdges() {
        String[][] table = manager.getGroupEdges("Office");
        assertEquals(5, table.length);
        // A Down link shows N/A for speed. A link to an unmanaged device keeps its own port and
        // speed but leaves the far port empty.
        assertArrayEquals(new String[] {"192.168.1.1 -> 192.168.1.3", "192.168.1.1", "2", "192.168.1.3", "1", "N/A",
                "Down", "Ethernet"}, table[2]);
        assertArrayEquals(new String[] {"192.168.1.1 -> Unmanaged", "192.168.1.1", "5", "Unmanaged", "", "100000000",
                "Up", "Ethernet"}, table[4]);
    }

    @Test
    public void listsNeighborsBothWays() {
        // Neighbors are found in both directions: "->" when the device is the edge's source and
        // "<-" when it is the target, with each row describing the other end.
        String[][] table = manager.getNeighborDevices("Office", "192.168.1.1");
        assertEquals(5, table.length);
        assertArrayEquals(new String[] {"192.168.1.1 -> 192.168.1.3", "192.168.1.3", "00:12:cf:00:00:03",
                "Access Controller", "Warning"}, table[2]);
        assertArrayEquals(new String[] {"192.168.1.1 <- 192.168.1.4", "192.168.1.4", "00:12:cf:00:00:04", "Switch",
                "Good"}, table[3]);
        assertArrayEquals(new String[] {"192.168.1.1 -> Unmanaged", "Unmanaged", "Unmanaged", "Unmanaged",
                "Unmanaged"}, table[4]);
        String[] noStatus = manager.getNeighborDevices("Lab", "10.0.0.1")[2];
        assertEquals("10.0.0.1 -> 10.0.0.50", noStatus[0]);
        assertEquals("Unmanaged", noStatus[4]);
    }

    @Test
    public void listsAllEdges() {
        String[][] table = manager.getAllEdges();
        assertEquals(7, table.length);
        // Ports can appear as interface names such as Gi0/0 rather than index numbers.
        assertArrayEquals(new String[] {"10.0.0.1 -> 10.0.0.2", "10.0.0.1", "Gi0/0", "10.0.0.2", "ge-0/0/0",
                "1000000000", "Up", "Ethernet"}, table[5]);
    }

    @Test
    public void refusesUnknownSubnetsAndDevices() {
        assertEquals("No subnet entity was named with \"Lobby\" in the server.", manager.getGroupMembers("Lobby")[0][0]);
        assertEquals("No subnet entity was named with \"Lobby\" in the server.", manager.getGroupEdges("Lobby")[0][0]);
        // "Unmanaged" isn't a valid IP, so asking for its neighbors gets the invalid-address
        // message.
        assertEquals("IP Address of device is invalid.", manager.getNeighborDevices("Office", "Unmanaged")[0][0]);
        // A device from another subnet and a member with no links each get their own message,
        // which names the address.
        assertEquals("\"10.0.0.1\" is not a member of the subnet.", manager.getNeighborDevices("Office", "10.0.0.1")[0][0]);
        assertEquals("No neighbor device with the device \"192.168.1.10\".",
                manager.getNeighborDevices("Office", "192.168.1.10")[0][0]);
    }
}
