package norleZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class SyslogManagerTest {

    private static SyslogManager manager;

    @BeforeClass
    public static void startServer() throws Exception {
        TestNetwork.start();
        manager = new SyslogManager();
    }

    @Test
    public void listsSyslogs() {
        String[][] table = manager.getSyslog();
        assertEquals(6, table.length);
        assertArrayEquals(new String[] {"Warning", "192.168.1.3", "Tue Dec 1, 09:40 PM 2026", "daemon", "High CPU load"},
                table[2]);
    }

    @Test
    public void countsSyslogsPerLevelAndNoneUnderUnknownSeverity() {
        // The columns follow the eight ArenaAlertSeverityLevel values in order. The counts add up
        // to 4 while listsSyslogs expects 6 rows, header included, so a syslog with an unknown
        // severity falls in no column.
        assertArrayEquals(new String[][] {
                {"Emergency", "Alert", "Critical", "Error", "Warning", "Notice", "Informational", "Debug"},
                {"0", "0", "0", "1", "1", "0", "2", "0"}}, manager.getStatistics());
    }
}
