/*
 * Points the managers at a port where nothing listens. Each table call then returns a single
 * message in [0][0]: the syslog and event viewers say nothing was received, and the mapping and
 * dashboard tables say no data is available.
 */
package eventManager;

import static org.junit.Assert.assertEquals;

import evteNia.MappingManager;
import norleZa.SyslogManager;
import quateZa.DashboardManager;
import zenteZa.EventViewerManager;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

/** What the managers show when nothing answers on the server's port. */
public class NoServerTest {

    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        // Binding to port 0 lets the system choose a free loopback port. Closing the socket leaves
        // that port with no listener, so connections to localhost, the anm.host default, are
        // refused.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // This must happen before anything in the JVM calls ANMRemoteLazyManager.getInstance(),
        // which reads anm.port only once.
        System.setProperty("anm.port", String.valueOf(socket.getLocalPort()));
        socket.close();
    }

    @Test
    public void snapshotManagersShowNoData() {
        assertEquals("No syslog received in the server.", new SyslogManager().getSyslog()[0][0]);
        assertEquals("No event received in the server.", new EventViewerManager().getAllEvents()[0][0]);
    }

    @Test
    public void mappingShowsNoData() {
        MappingManager manager = new MappingManager();
        assertEquals("No data available in the server.", manager.getAllSubnetEntities()[0][0]);
        assertEquals("No data available in the server.", manager.getAllEdges()[0][0]);
    }

    @Test
    public void dashboardShowsNoData() {
        DashboardManager manager = new DashboardManager();
        assertEquals("No data available in the server.", manager.getNetworkInventory()[0][0]);
        assertEquals("No data available in the server.", manager.getDeviceStateStatistics()[0][0]);
        assertEquals("No data available in the server.", manager.getEventStatistics()[0][0]);
        assertEquals("No data available in the server.", manager.getTopFiveCpuUtilization()[0][0]);
        assertEquals("No data available in the server.", manager.getModelInventory()[0][0]);
    }
}
