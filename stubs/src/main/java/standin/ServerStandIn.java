// Stand-in for the network manager server: not the real server, which commands the devices of a
// network. It serves a small network read from a data file (stubs/network.json) and answers each
// event the managers send from that data, one event at a time, in the order they arrive.
package standin;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceModelCountByVendorEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceStatusCountEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceTypeCountEvent;
import ae.sphere.arena.common.event.eventViewer.GetAllEventsEvent;
import ae.sphere.arena.common.event.eventViewer.GetStatisticsOfEventsEvent;
import ae.sphere.arena.configurationManager.db.model.DataSourceResult;
import ae.sphere.arena.configurationManager.enterprise.standard.StandardARPEntriesInfo;
import ae.sphere.arena.configurationManager.enterprise.standard.StandardMacEntriesInfo;
import ae.sphere.arena.db.model.ArenaAlertSeverityLevel;
import ae.sphere.arena.db.model.Event;
import ae.sphere.arena.db.model.alerts.ArenaAlert;
import ae.sphere.arena.networkManager.common.event.activeMonitor.GetSystemMonitorsResultEvent;
import ae.sphere.arena.networkManager.common.event.configurationManager.ConfigureDeviceEvent;
import ae.sphere.arena.networkManager.common.event.configurationManager.GetConfiguredDetailsEvent;
import ae.sphere.arena.networkManager.common.event.dde.GetDevicePortDataEvent;
import ae.sphere.arena.networkManager.common.event.discovery.DeleteDeviceEvent;
import ae.sphere.arena.networkManager.common.event.discovery.GetAllDevicesEvent;
import ae.sphere.arena.networkManager.common.event.discovery.GetAllEdgesEvent;
import ae.sphere.arena.networkManager.common.event.discovery.GetEntireNetworkOfGroupViewEvent;
import ae.sphere.arena.networkManager.common.event.discovery.RefreshNodesEvent;
import ae.sphere.arena.networkManager.common.event.mapping.GetAllSubnetEntitiesEvent;
import ae.sphere.arena.networkManager.common.event.syslog.GetAllSyslogsEvent;
import ae.sphere.arena.networkManager.db.model.Device;
import ae.sphere.arena.networkManager.db.model.Edge;
import ae.sphere.arena.networkManager.db.model.Subnet;
import ae.sphere.arena.networkManager.db.model.Syslog;

import com.google.gson.GsonBuilder;

import eventManager.ANMRemoteLazyManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ServerStandIn {

    /** The data file's layout. */
    static class Network {
        List<Device> devices;
        List<Subnet> subnets;
        List<Edge> edges;
        List<Syslog> syslogs;
        List<ArenaAlert> traps;
        List<Event> events;
        /** MAC and ARP table rows by device IP. */
        Map<String, List<StandardMacEntriesInfo>> macEntries;
        Map<String, List<StandardARPEntriesInfo>> arpEntries;
        /** System monitor results by data source name. */
        Map<String, List<DataSourceResult>> monitors;
    }

    private static final int MAC_ENTRIES = 1648;
    private static final int ARP_ENTRIES = 838;

    private final Network network;

    public ServerStandIn(String dataFile) throws IOException {
        Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8);
        try {
            network = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(reader, Network.class);
        } finally {
            reader.close();
        }
    }

    /** Serves the data file on anm.port until the process is stopped. */
    public static void main(String[] args) throws IOException {
        ServerSocket listener = listen(Integer.getInteger("anm.port", ANMRemoteLazyManager.DEFAULT_PORT));
        ServerStandIn server = new ServerStandIn(args[0]);
        System.out.println("Server stand-in serving " + args[0] + " on port " + listener.getLocalPort());
        server.serve(listener);
    }

    /** Serves the data file on a free port in the background and returns that port. */
    public static int start(String dataFile) throws IOException {
        final ServerStandIn server = new ServerStandIn(dataFile);
        final ServerSocket listener = listen(0);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                server.serve(listener);
            }
        }, "server-stand-in");
        thread.setDaemon(true);
        thread.start();
        return listener.getLocalPort();
    }

    private static ServerSocket listen(int port) throws IOException {
        return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    private void serve(ServerSocket listener) {
        while (true) {
            try {
                Socket socket = listener.accept();
                try {
                    ArenaEvent event = (ArenaEvent) new ObjectInputStream(socket.getInputStream()).readObject();
                    try {
                        handle(event);
                    } catch (Exception e) {
                        event.setException(e);
                    }
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.writeObject(event);
                    out.flush();
                } finally {
                    socket.close();
                }
            } catch (Exception e) {
                // An asynchronous sender has gone without reading the reply: nothing to answer.
            }
        }
    }

    private void handle(ArenaEvent event) throws Exception {
        if (event instanceof GetAllDevicesEvent) {
            ((GetAllDevicesEvent) event).setDevices(network.devices);
        } else if (event instanceof DeleteDeviceEvent) {
            for (Device device : ((DeleteDeviceEvent) event).getDevices()) {
                network.devices.remove(device(device.getIpaddress()));
            }
        } else if (event instanceof ConfigureDeviceEvent) {
            ConfigureDeviceEvent configure = (ConfigureDeviceEvent) event;
            Device device = device(configure.getIp());
            Map<?, ?> properties = (Map<?, ?>) configure.getChanges().get(1);
            device.setName((String) properties.get(1));
            device.setLocation((String) properties.get(2));
            device.setContactperson((String) properties.get(3));
        } else if (event instanceof RefreshNodesEvent) {
            // Nothing to re-read: the data file is all the stand-in knows.
        } else if (event instanceof GetConfiguredDetailsEvent) {
            configuredDetails((GetConfiguredDetailsEvent) event);
        } else if (event instanceof GetDevicePortDataEvent) {
            List<Device> devices = new ArrayList<Device>();
            for (Device device : ((GetDevicePortDataEvent) event).getDevices()) {
                devices.add(device(device.getIpaddress()));
            }
            ((GetDevicePortDataEvent) event).setDevices(devices);
        } else if (event instanceof GetAllSubnetEntitiesEvent) {
            ((GetAllSubnetEntitiesEvent) event).setResult(network.subnets);
        } else if (event instanceof GetEntireNetworkOfGroupViewEvent) {
            groupView((GetEntireNetworkOfGroupViewEvent) event);
        } else if (event instanceof GetAllEdgesEvent) {
            ((GetAllEdgesEvent) event).setEdges(network.edges);
        } else if (event instanceof GetAllSyslogsEvent) {
            ((GetAllSyslogsEvent) event).setAllSyslogs(network.syslogs);
        } else if (event instanceof GetAllEventsEvent) {
            List<ArenaAlert> alerts = alerts();
            Collections.sort(alerts, new Comparator<ArenaAlert>() {
                public int compare(ArenaAlert a, ArenaAlert b) {
                    return b.getDateReceived().compareTo(a.getDateReceived());
                }
            });
            int size = Math.min(((GetAllEventsEvent) event).getNoOfEvents(), alerts.size());
            ((GetAllEventsEvent) event).setEvents(new ArrayList<ArenaAlert>(alerts.subList(0, size)));
        } else if (event instanceof GetStatisticsOfEventsEvent) {
            Map<ArenaAlertSeverityLevel, Integer> statistics = new HashMap<ArenaAlertSeverityLevel, Integer>();
            for (ArenaAlertSeverityLevel level : ArenaAlertSeverityLevel.values()) {
                statistics.put(level, 0);
                for (ArenaAlert alert : alerts()) {
                    if (level.getTextualRepresentation().equals(alert.getSeverityName())) {
                        statistics.put(level, statistics.get(level) + alert.getStatistics().getCount());
                    }
                }
            }
            ((GetStatisticsOfEventsEvent) event).setStatistics(statistics);
        } else if (event instanceof GetAllDeviceTypeCountEvent) {
            Map<String, Number> types = new HashMap<String, Number>();
            for (Device device : network.devices) {
                count(types, device.getType());
            }
            ((GetAllDeviceTypeCountEvent) event).setTypes(types);
        } else if (event instanceof GetAllDeviceStatusCountEvent) {
            Map<String, Number> statuses = new HashMap<String, Number>();
            for (Device device : network.devices) {
                if (device.getStatus() != null) {
                    count(statuses, device.getStatus().toString());
                }
            }
            ((GetAllDeviceStatusCountEvent) event).setStatuses(statuses);
        } else if (event instanceof GetAllDeviceModelCountByVendorEvent) {
            GetAllDeviceModelCountByVendorEvent byVendor = (GetAllDeviceModelCountByVendorEvent) event;
            List<String> vendors = Arrays.asList(byVendor.getVendors().split(Pattern.quote("$$$")));
            Map<String, Number> models = new HashMap<String, Number>();
            for (Device device : network.devices) {
                if (vendors.contains(device.getVendor())
                        && (!byVendor.isAccessPoint() || "Access Point".equals(device.getType()))) {
                    count(models, device.getModel());
                }
            }
            byVendor.setModels(models);
        } else if (event instanceof GetSystemMonitorsResultEvent) {
            GetSystemMonitorsResultEvent monitor = (GetSystemMonitorsResultEvent) event;
            List<DataSourceResult> results = new ArrayList<DataSourceResult>();
            if (network.monitors.containsKey(monitor.getDataSourceName())) {
                results.addAll(network.monitors.get(monitor.getDataSourceName()));
            }
            Collections.sort(results, new Comparator<DataSourceResult>() {
                public int compare(DataSourceResult a, DataSourceResult b) {
                    return b.getValue().compareTo(a.getValue());
                }
            });
            monitor.setResult(new ArrayList<DataSourceResult>(results.subList(0, Math.min(monitor.getTopX(), results.size()))));
        } else {
            throw new Exception("Event not served: " + event.getClass().getName());
        }
    }

    private void configuredDetails(GetConfiguredDetailsEvent event) throws Exception {
        Object details;
        if (event.getKeys().containsKey(MAC_ENTRIES) && network.macEntries.containsKey(event.getIp())) {
            StandardMacEntriesInfo info = new StandardMacEntriesInfo();
            info.setInstances(network.macEntries.get(event.getIp()));
            details = info;
        } else if (event.getKeys().containsKey(ARP_ENTRIES) && network.arpEntries.containsKey(event.getIp())) {
            StandardARPEntriesInfo info = new StandardARPEntriesInfo();
            info.setInstances(network.arpEntries.get(event.getIp()));
            details = info;
        } else {
            throw new Exception("Device " + event.getIp() + " has no details for " + event.getKeys().keySet());
        }
        event.setConfigDetails(new GetConfiguredDetailsEvent.ConfigDetails(details));
    }

    /** The devices of the subnet shown by the group view, and the links touching them. */
    private void groupView(GetEntireNetworkOfGroupViewEvent event) throws Exception {
        Subnet subnet = null;
        for (Subnet each : network.subnets) {
            if (each.getDeviceGroupView().getId().equals(event.getId())) {
                subnet = each;
            }
        }
        if (subnet == null) {
            throw new Exception("No group view " + event.getId());
        }
        List<Device> devices = new ArrayList<Device>();
        List<String> ips = new ArrayList<String>();
        for (Device device : network.devices) {
            if (device.getSubnet() != null && subnet.getIpAddress().equals(device.getSubnet().getIpAddress())) {
                devices.add(device);
                ips.add(device.getIpaddress());
            }
        }
        List<Edge> edges = new ArrayList<Edge>();
        for (Edge edge : network.edges) {
            if (ips.contains(edge.getDeviceBySource().getIpaddress()) || ips.contains(edge.getDeviceByTarget().getIpaddress())) {
                edges.add(edge);
            }
        }
        event.setDevices(devices);
        event.setEdges(edges);
    }

    private Device device(String ip) throws Exception {
        for (Device device : network.devices) {
            if (device.getIpaddress().equals(ip)) {
                return device;
            }
        }
        throw new Exception("No device " + ip);
    }

    private List<ArenaAlert> alerts() {
        List<ArenaAlert> alerts = new ArrayList<ArenaAlert>(network.traps);
        alerts.addAll(network.events);
        return alerts;
    }

    private static void count(Map<String, Number> counts, String key) {
        Long count = (Long) counts.get(key);
        counts.put(key, count == null ? 1L : count + 1);
    }
}
