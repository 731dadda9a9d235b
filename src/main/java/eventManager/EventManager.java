package eventManager;

import ae.sphere.arena.common.event.ArenaEvent;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Sends events to the network manager server, one connection per event, and reads its reply.
 */
public class EventManager {

    private static EventManager instance;

    private EventManager() {
    }

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    /**
     * Returns the event as the server answered it.
     */
    public ArenaEvent sendSynchronousEvent(ArenaEvent event) throws Exception {
        Socket socket = send(event);
        try {
            // The reply is read on the same connection, after the event was written. A reply that
            // is not an ArenaEvent fails the cast.
            return (ArenaEvent) new ObjectInputStream(socket.getInputStream()).readObject();
        } finally {
            // Closes the connection whether or not the reply could be read.
            socket.close();
        }
    }

    /**
     * Hands the event to the server and returns without waiting for its outcome.
     */
    public void sendAsynchronousEvent(ArenaEvent event) throws Exception {
        // Closes right after the write, so no reply is ever read.
        send(event).close();
    }

    /** Opens a connection to the server and writes the event to it. */
    private Socket send(ArenaEvent event) throws Exception {
        Socket socket = ANMRemoteLazyManager.getInstance().connect();
        try {
            // Writes the stream header as soon as it is built.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(event);
            // Flushes so the event has left before a reply is awaited.
            out.flush();
            return socket;
        } catch (Exception e) {
            // On failure the socket is closed here; on success the caller owns it and must close
            // it.
            socket.close();
            throw e;
        }
    }
}
