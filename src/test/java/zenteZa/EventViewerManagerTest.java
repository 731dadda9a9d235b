package zenteZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class EventViewerManagerTest {

    private static EventViewerManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        TestNetwork.start();
        manager = new EventViewerManager();
    }

    @Test
    public void listsEventsNewestFirst() {
        String[][] table = manager.getAllEvents();
        assertEquals(5, table.length);
        assertEquals("102", table[1][0]);
        // The columns are ID, source, severity, acknowledged flag, first and last dates,
        // description and occurrence count.
        assertArrayEquals(new String[] {"201", "10.0.0.2", "Error", "false", "Wed Dec 2, 11:00 AM 2026",
                "Fri Dec 4, 06:20 PM 2026", "Device unreachable", "3"}, table[2]);
    }

    @Test
    public void detailsTrapOccurrences() {
        // A trap gives one row per occurrence, with its varbinding values after the date; here
        // there are two occurrences.
        assertArrayEquals(new String[][] {{"ID", "Source", "Date", "ifIndex", "ifAdminStatus", "ifOperStatus"},
                {"101", "192.168.1.1", "Tue Dec 1, 09:05 AM 2026", "2", "1", "2"},
                {"101", "192.168.1.1", "Wed Dec 2, 02:30 PM 2026", "3", "3", "3"}}, manager.getTrapDetails(101));
    }

    @Test
    public void detailsEventOccurrences() {
        String[][] table = manager.getTrapDetails(201);
        // An event without varbindings gives ID, source and description for each occurrence: three
        // rows after the header, matching its count of 3.
        assertEquals(4, table.length);
        assertArrayEquals(new String[] {"201", "10.0.0.2", "Device unreachable"}, table[3]);
    }

    @Test
    public void refusesUnknownEventId() {
        assertEquals("No such event in the server.", manager.getTrapDetails(999)[0][0]);
    }

    @Test
    public void addsOccurrencesPerLevel() {
        assertArrayEquals(new String[] {"0", "0", "1", "3", "2", "0", "1", "0"}, manager.getStatistics()[1]);
    }
}
