// Stands in for the server's class of this name.
package ae.sphere.arena.common.util;

public class IPUtil {

    /** True for a dotted IPv4 address: four numbers from 0 to 255. */
    public static boolean isValidIP(String ip) {
        return ip != null && ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(?!$)|$)){4}");
    }
}
