package eventManager;

import java.io.IOException;
import java.net.Socket;

/**
 * Holds the link to the remote network manager: its address is read from the settings anm.host
 * and anm.port on first use, and each event opens a connection of its own to it.
 */
public class ANMRemoteLazyManager {

    public static final int DEFAULT_PORT = 7077;

    private static ANMRemoteLazyManager instance;

    private final String host;
    private final int port;

    /**
     * The settings are read once, in the first getInstance(); a later change to anm.host or
     * anm.port has no effect in this JVM.
     */
    private ANMRemoteLazyManager() {
        host = System.getProperty("anm.host", "localhost");
        port = Integer.getInteger("anm.port", DEFAULT_PORT);
    }

    public static synchronized ANMRemoteLazyManager getInstance() {
        if (instance == null) {
            instance = new ANMRemoteLazyManager();
        }
        return instance;
    }

    /**
     * Opens a new connection on every call; closing it is up to the caller.
     */
    Socket connect() throws IOException {
        return new Socket(host, port);
    }
}
