package standin;

/**
 * Starts the server stand-in with stubs/network.json for the managers of one test JVM, and finds
 * rows in their tables.
 */
public class TestNetwork {

    public static void start() throws Exception {
        System.setProperty("anm.port", String.valueOf(ServerStandIn.start("stubs/network.json")));
    }

    /** The row whose first cell is given, or null. */
    public static String[] row(String[][] table, String first) {
        for (String[] row : table) {
            // The first match wins. A row with a null first cell throws here.
            if (row[0].equals(first)) {
                return row;
            }
        }
        return null;
    }
}
