/*
 * Applies a name, location and contact to one device, chosen by IP, then asks for that device's
 * node data to be refreshed, and reports the outcome as a status string. setDeviceInfo rejects an
 * invalid IP and turns null fields into empty strings. It then sends a synchronous configure
 * event, followed by an asynchronous refresh event for the same IP. Both events go through the
 * shared EventManager instance, and errors are only printed.
 */
package configurationManagement;

import ae.sphere.arena.common.util.IPUtil;
import ae.sphere.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.sphere.arena.networkManager.common.event.discovery.RefreshNodesEvent;
import ae.sphere.arena.networkManager.db.model.Device;

import eventManager.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationManager {

    public String setDeviceInfo(String deviceIp, String location, String name, String contact) {
        if (!IPUtil.isValidIP(deviceIp)) {
            return "IP Address of device is invalid.";
        }
        // Null fields become empty strings, so the property map built below holds no null values.
        if (location == null) {
            location = "";
        }
        if (name == null) {
            name = "";
        }
        if (contact == null) {
            contact = "";
        }

        // The Device carries only the IP, which is all the refresh event is given.
        final Device device = new Device();
        device.setIpaddress(deviceIp);
        final boolean result = applyDeviceInfoHandler(deviceIp, location, name, contact);
        // The refresh goes out before the result is checked, so it is sent even when configuring
        // failed.
        refreshDeviceHandler(device);
        if (result) {
            return "Successful action";
        }
        return "Failed action";

    }

    /**
     * Sends the new properties synchronously under outer key 1. Returns false if sending throws or
     * the response carries an exception.
     */
    private boolean applyDeviceInfoHandler(String ip, String location, String name, String contact) {
        Map<Integer, Object> changedMap = new HashMap<Integer, Object>();
        // Property keys: 1 = name, 2 = location, 3 = contact
        Map<Integer, String> properties = new HashMap<Integer, String>();
        properties.put(1, name);
        properties.put(2, location);
        properties.put(3, contact);

        // The name, location and contact map is nested under outer key 1 of the change map.
        changedMap.put(1, properties);
        ConfigureDeviceEvent event = new ConfigureDeviceEvent(ip, changedMap);
        try {
            // If the response is null, calling getException throws, the catch below handles it,
            // and the result is false.
            return EventManager.getInstance().sendSynchronousEvent(event).getException() == null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private void refreshDeviceHandler(Device device) {
        List<Device> devices = new ArrayList<Device>();
        devices.add(device);
        try {
            RefreshNodesEvent node = new RefreshNodesEvent(devices);
            // Send failures here are only printed and do not change what setDeviceInfo returns.
            EventManager.getInstance().sendAsynchronousEvent(node);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


}
