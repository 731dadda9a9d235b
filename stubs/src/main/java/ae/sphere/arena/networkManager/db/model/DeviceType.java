// Stands in for the server's class of this name: the kinds of device, each with the text a
// device stores for it.
package ae.sphere.arena.networkManager.db.model;

public enum DeviceType {
    Switch("Switch"), Router("Router"), AccessPoint("Access Point"),
    AccessController("Access Controller"), Computer("Computer"), Node("Node");

    private final String text;

    DeviceType(String text) {
        this.text = text;
    }

    /** The constant whose text is given, or null for an unknown text. */
    public static DeviceType getType(String text) {
        for (DeviceType type : values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return null;
    }
}
