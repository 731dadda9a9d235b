import assetManagement.AssetManager;
import quateZa.DashboardManager;
import zenteZa.EventViewerManager;

/**
 * A caller of the library: builds three managers and prints their tables. Run it with the server
 * stand-in listening (see README.md).
 */
public class Example {

    public static void main(String[] args) {
        print(new AssetManager().getDeviceByType("switch"));
        print(new AssetManager().getInterfaceInfo("192.168.1.1"));
        print(new DashboardManager().getNetworkInventory());
        print(new EventViewerManager().getAllEvents());
    }

    /**
     * Prints one row per line with cells joined by " | ", then a blank line to set the tables
     * apart.
     */
    static void print(String[][] table) {
        for (String[] row : table) {
            System.out.println(String.join(" | ", row));
        }
        System.out.println();
    }
}
