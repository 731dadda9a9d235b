// Stands in for the server's class of this name: asks a device for the configuration details
// named by the keys of the map.
package ae.sphere.arena.networkManager.common.event.configurationManager;

import ae.sphere.arena.common.event.ArenaEvent;

import java.io.Serializable;
import java.util.Map;

public class GetConfiguredDetailsEvent extends ArenaEvent {

    private final String ip;
    private final Map<Integer, Object> keys;
    private ConfigDetails configDetails;

    public GetConfiguredDetailsEvent(String ip, Map<Integer, Object> keys) {
        this.ip = ip;
        this.keys = keys;
    }

    public String getIp() {
        return ip;
    }

    public Map<Integer, Object> getKeys() {
        return keys;
    }

    public ConfigDetails getConfigDetails() {
        return configDetails;
    }

    public void setConfigDetails(ConfigDetails configDetails) {
        this.configDetails = configDetails;
    }

    public static class ConfigDetails implements Serializable {

        private final Object details;

        public ConfigDetails(Object details) {
            this.details = details;
        }

        public Object getDetails() {
            return details;
        }
    }
}
