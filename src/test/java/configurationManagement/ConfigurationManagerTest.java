package configurationManagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import assetManagement.AssetManager;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TestNetwork;

public class ConfigurationManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestNetwork.start();
    }

    @Test
    public void setsDeviceInfoOnServer() {
        // The arguments run address, location, name, contact, and the null contact reads back as
        // an empty cell.
        assertEquals("Successful action", new ConfigurationManager().setDeviceInfo("192.168.1.4", "Floor 3", "f3-sw", null));
        String[] row = new AssetManager().getDeviceByType("switch")[2];
        assertArrayEquals(new String[] {"f3-sw", "Floor 3", "", "f3-sw", "192.168.1.4"}, Arrays.copyOfRange(row, 1, 6));
    }

    @Test
    public void refusesInvalidIpAndReportsFailedChange() {
        assertEquals("IP Address of device is invalid.", new ConfigurationManager().setDeviceInfo("192.168.1.256", "a", "b", "c"));
        // A well-formed address that belongs to no device gets "Failed action", not the
        // invalid-address text.
        assertEquals("Failed action", new ConfigurationManager().setDeviceInfo("192.168.1.99", "a", "b", "c"));
    }
}
