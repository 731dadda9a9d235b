package quateZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static standin.TestNetwork.row;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class DashboardManagerTest {

    private static DashboardManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        TestNetwork.start();
        manager = new DashboardManager();
    }

    @Test
    public void countsDevicesPerType() {
        String[][] table = manager.getNetworkInventory();
        assertEquals(7, table.length);
        // 37.5% is 3 of 8 devices, and 12.5% is 1 of 8.
        assertArrayEquals(new String[] {"Switch", "3", "37.5%"}, row(table, "Switch"));
        assertArrayEquals(new String[] {"Access Point", "1", "12.5%"}, row(table, "Access Point"));
    }

    @Test
    public void countsDevicesPerStatus() {
        String[][] table = manager.getDeviceStateStatistics();
        assertEquals(4, table.length);
        // The statuses total 7, one fewer than the types: 5/7 gives 71.43% and 1/7 gives 14.29%.
        assertArrayEquals(new String[] {"Good", "5", "71.43%"}, row(table, "Good"));
        assertArrayEquals(new String[] {"Unreachable", "1", "14.29%"}, row(table, "Unreachable"));
    }

    @Test
    public void countsEventsPerSeverityLeavingOutNone() {
        String[][] table = manager.getEventStatistics();
        assertEquals(5, table.length);
        // 3/7 gives 42.86%. These 7 events match the per-level occurrences that
        // EventViewerManagerTest adds up.
        assertArrayEquals(new String[] {"Error", "3", "42.86%"}, row(table, "Error"));
        assertArrayEquals(new String[] {"Critical", "1", "14.29%"}, row(table, "Critical"));
    }

    @Test
    public void listsTopFiveCpuUtilization() {
        String[][] table = manager.getTopFiveCpuUtilization();
        // The header plus five readings, where the asserted rows fall from 91% to 20%.
        assertEquals(6, table.length);
        assertArrayEquals(new String[] {"192.168.1.3", "91%", "Fri Dec 4, 10:00 AM 2026"}, table[1]);
        assertArrayEquals(new String[] {"192.168.1.4", "66.67%", "Fri Dec 4, 10:00 AM 2026"}, table[3]);
        assertArrayEquals(new String[] {"192.168.1.10", "20%", "Fri Dec 4, 10:00 AM 2026"}, table[5]);
    }

    @Test
    public void countsModelsOfListedVendorsOnly() {
        String[][] table = manager.getModelInventory();
        assertEquals(5, table.length);
        // 40% is 2 of the 5 counted models.
        assertArrayEquals(new String[] {"ECS4120-28F", "2", "40%"}, row(table, "ECS4120-28F"));
        assertArrayEquals(new String[] {"ISR4321", "1", "20%"}, row(table, "ISR4321"));
    }
}
