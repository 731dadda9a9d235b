package quateZa;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceModelCountByVendorEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceStatusCountEvent;
import ae.sphere.arena.common.event.dashboard.GetAllDeviceTypeCountEvent;
import ae.sphere.arena.common.event.eventViewer.GetStatisticsOfEventsEvent;
import ae.sphere.arena.common.exception.TimeoutArenaEventException;
import ae.sphere.arena.configurationManager.db.model.DataSourceResult;
import ae.sphere.arena.db.exception.UnavailableDataException;
import ae.sphere.arena.db.model.ArenaAlertSeverityLevel;
import ae.sphere.arena.networkManager.common.event.activeMonitor.GetSystemMonitorsResultEvent;

import eventManager.EventManager;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds dashboard tables from data returned by the arena server
 *
 */
public class DashboardManager {

    /**
     * A SimpleDateFormat is not thread safe, so one manager should not format dates from several
     * threads at once.
     */
    private DateFormat dateformat = new SimpleDateFormat("EEE MMM d, hh:mm a yyyy");

    /**
     * Returns network device inventory on the arena server
     *
     * @return String[][] A two dimensional array of device types, counts and percentages
     */
    public String[][] getNetworkInventory() {
        // If the handler returns null, size() throws.
        Map<String, Number> dataMap = getAllDeviceTypesCountHandler();

        // A single one-cell row stands for the whole table when there is no data, so callers must
        // handle a 1x1 result.
        if (dataMap.size() == 0) {
            String[][] msg = {{"No data available in the server."}};
            return msg;
        }
        String[] title = {"Device Type", "Count", "Percentage"};
        String[][] networkData = new String[dataMap.size() + 1][title.length];

        networkData[0] = title;

        // Find total number of devices and fill the rows
        Set<String> set = dataMap.keySet();
        Iterator<String> it = set.iterator();
        int total = 0;
        int ptr = 1;
        while (it.hasNext()) {
            String key = it.next();
            // The cast assumes the server sends Long values. Any other Number type throws
            // ClassCastException.
            long count = (Long) dataMap.get(key);
            networkData[ptr][0] = key.toString();
            networkData[ptr][1] = String.valueOf(count);
            // The long count is added into an int total, so very large totals can overflow.
            total += count;
            ptr++;
        }

        // Calculate the percentages by comparing device type count with total
        for (int i = 1; i < networkData.length; i++) {
            networkData[i][2] = calculatePercentage(networkData[i][1], total);
        }
        return networkData;
    }

    /**
     * Returns status statistics of devices on the arena server
     *
     * @return String[][] A two dimensional array of device state and counts
     */
    public String[][] getDeviceStateStatistics() {
        // Same shape and casts as getNetworkInventory, but reads device status counts.
        Map<String, Number> dataMap = getAllDeviceStatusCountHandler();

        if (dataMap.size() == 0) {
            String[][] msg = {{"No data available in the server."}};
            return msg;
        }
        String[] title = {"State", "Count", "Percentage"};
        String[][] statisticsData = new String[dataMap.size() + 1][title.length];

        statisticsData[0] = title;

        // Find total number of devices and fill the rows
        Set<String> set = dataMap.keySet();
        Iterator<String> it = set.iterator();
        int total = 0;
        int ptr = 1;
        while (it.hasNext()) {
            String key = it.next();
            long count = (Long) dataMap.get(key);
            statisticsData[ptr][0] = key.toString();
            statisticsData[ptr][1] = String.valueOf(count);
            total += count;
            ptr++;
        }

        // Calculate the percentages by comparing device state count with total
        for (int i = 1; i < statisticsData.length; i++) {
            statisticsData[i][2] = calculatePercentage(statisticsData[i][1], total);
        }
        return statisticsData;
    }

    /**
     * Returns the statistics of the number of events per severity on the arena
     * server
     *
     * @return String[][] A two dimensional array of severity and counts
     */
    public String[][] getEventStatistics() {
        Map<ArenaAlertSeverityLevel, Integer> dataMap = getEventStatisticsHandler();

        // This table checks for null rather than size. An empty map yields a title-only table,
        // since the handler drops zero counts.
        if (dataMap == null) {
            String[][] msg = {{"No data available in the server."}};
            return msg;
        }

        String[] title = {"Severity", "Count", "Percentage"};
        String[][] statisticsData = new String[dataMap.size() + 1][title.length];

        statisticsData[0] = title;

        // Find total number of events and fill the rows
        Set<ArenaAlertSeverityLevel> set = dataMap.keySet();
        Iterator<ArenaAlertSeverityLevel> it = set.iterator();
        int total = 0;
        int ptr = 1;
        while (it.hasNext()) {
            ArenaAlertSeverityLevel key = it.next();
            int count = dataMap.get(key);
            statisticsData[ptr][0] = key.toString();
            statisticsData[ptr][1] = String.valueOf(count);
            total += count;
            ptr++;
        }

        // Calculate the percentages by comparing severity count with total
        for (int i = 1; i < statisticsData.length; i++) {
            statisticsData[i][2] = calculatePercentage(statisticsData[i][1], total);
        }
        return statisticsData;
    }

    /**
     * Returns the top CPU utilization rate of devices on the arena server
     *
     * @return String[][] A two dimensional array of IP address, percentage and
     *         date
     */
    public String[][] getTopFiveCpuUtilization() {
        // interval -1 and topX 5 are passed to the monitor request as given.
        String dataSourceName = "cpuUtilization";
        int interval = -1;
        int topX = 5;
        List<DataSourceResult> dataList = getSystemMonitorValuesHandler(dataSourceName, interval, topX);

        if (dataList.size() == 0) {
            String[][] msg = {{"No data available in the server."}};
            return msg;
        }

        String[] title = {"IP", "Percentage", "Date"};
        String[][] dataSourceData = new String[dataList.size() + 1][title.length];

        dataSourceData[0] = title;

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        int ptr = 0;
        for (DataSourceResult ds : dataList) {
            String[] dsValue = new String[title.length];
            dsValue[0] = ds.getIp();
            dsValue[1] = nf.format(ds.getValue()) + "%";
            dsValue[2] = dateformat.format(ds.getDate());
            // Rows are offset by one to leave the title in row 0.
            dataSourceData[ptr + 1] = dsValue;
            ptr++;
        }
        return dataSourceData;
    }


    /**
     * Returns the model inventory of devices from the different vendors on the
     * arena server
     *
     * @return String[][] A two dimensional array of model and counts
     */
    public String[][] getModelInventory() {
        // Vendors are joined with "$$$", which is the separator the handler documents.
        String vendor = "Edge-Core" + "$$$" + "SMC Networks Inc." + "$$$" + "Hewlett Packard" + "$$$" + "Cisco Systems, " +
                "Inc" + "$$$" + "Broadcom";
        Map<String, Number> dataMap = getAllDeviceModelBasedInventoryHandler(false, vendor);

        if (dataMap.size() == 0) {
            String[][] msg = {{"No data available in the server."}};
            return msg;
        }

        String[] title = {"Model Name", "Count", "Percentage"};
        String[][] modelData = new String[dataMap.size() + 1][title.length];

        modelData[0] = title;

        // Find total number of device models and fill the rows
        Set<String> set = dataMap.keySet();
        Iterator<String> it = set.iterator();
        int total = 0;
        int ptr = 1;
        while (it.hasNext()) {
            String key = it.next();
            // Uses a boxed Long. A null value here would throw while unboxing.
            Long count = (Long) dataMap.get(key);
            modelData[ptr][0] = key.toString();
            modelData[ptr][1] = String.valueOf(count);
            total += count;
            ptr++;
        }

        // Calculate the percentages by comparing model count with total
        for (int i = 1; i < modelData.length; i++) {
            modelData[i][2] = calculatePercentage(modelData[i][1], total);
        }
        return modelData;
    }

    /**
     * Return percentage of specified count compared to total
     *
     * @param count count of specified data
     * @param total total number of all data
     * @return String The percentage value compared from total number of data
     */
    private String calculatePercentage(String count, int total) {
        // Calculate the percentage of the count against the total
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        float percent = Float.parseFloat(count) / total * 100;
        return nf.format(percent) + "%";
    }

    /**
     * Exceptions are only printed. If sending fails or the response carries an exception, no types
     * are returned.
     */
    private Map<String, Number> getAllDeviceTypesCountHandler() {
        ArenaEvent response = null;
        try {
            response = EventManager.getInstance().sendSynchronousEvent(new GetAllDeviceTypeCountEvent());

            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<String, Number>();
        }
        return ((GetAllDeviceTypeCountEvent) response).getTypes();
    }

    private Map<String, Number> getAllDeviceStatusCountHandler() {
        ArenaEvent response = null;
        try {
            response = EventManager.getInstance().sendSynchronousEvent(new GetAllDeviceStatusCountEvent());

            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<String, Number>();
        }
        return ((GetAllDeviceStatusCountEvent) response).getStatuses();
    }

    /**
     * Unlike the other handlers, a response exception is rethrown as UnavailableDataException. A
     * null response logs a timeout and returns null.
     */
    private Map<ArenaAlertSeverityLevel, Integer> getEventStatisticsHandler() {

        ArenaEvent response = null;
        try {
            response = EventManager.getInstance().sendSynchronousEvent(new GetStatisticsOfEventsEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response == null) {
            try {
                throw new TimeoutArenaEventException("No response from arena server !!!");
            } catch (TimeoutArenaEventException e) {
                e.printStackTrace();
            }
            return null;
        }

        if (response.getException() != null) {
            throw new UnavailableDataException(response.getException());
        }
        Map<ArenaAlertSeverityLevel, Integer> result = ((GetStatisticsOfEventsEvent) response).getStatistics();


        if (result == null) {
            return null;
        }

        // Drop severities without any events
        List<ArenaAlertSeverityLevel> zeroCountSeverities = new ArrayList<ArenaAlertSeverityLevel>();
        for (Map.Entry<ArenaAlertSeverityLevel, Integer> entry : result.entrySet()) {
            if (entry.getValue().equals(0)) {
                zeroCountSeverities.add(entry.getKey());
            }
        }

        for (ArenaAlertSeverityLevel severity : zeroCountSeverities) {
            result.remove(severity);
        }

        return result;
    }


    /**
     * Returns maximum X results of a system monitor by specifying data source name.
     *
     * @param dataSourceName Name of data source of system monitor
     * @param interval       Interval time of monitor
     * @param topX           Top x results of monitor which will be retuned
     */
    private List<DataSourceResult> getSystemMonitorValuesHandler(String dataSourceName, int interval, int topX) {
        ArenaEvent response = null;
        GetSystemMonitorsResultEvent event = new GetSystemMonitorsResultEvent();
        event.setInterval(interval);
        event.setTopX(topX);
        event.setDataSourceName(dataSourceName);

        try {
            response = EventManager.getInstance().sendSynchronousEvent(event);

            if (response.getException() != null) {
                throw response.getException();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<DataSourceResult>();
        }

        // Returns null if the server gives no result. Callers call size() on the result without a
        // check.
        return ((GetSystemMonitorsResultEvent) response).getResult();
    }

    /**
     * Returns device model information from specified vendors
     *
     * @param isAccessPoint Access point flag passed to the query
     * @param vendor        The specified vendors, separated by "$$$"
     */
    private Map<String, Number> getAllDeviceModelBasedInventoryHandler(boolean isAccessPoint, String vendor) {
        ArenaEvent response = null;
        try {
            response = EventManager.getInstance().
                    sendSynchronousEvent(new GetAllDeviceModelCountByVendorEvent(isAccessPoint, vendor));

            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<String, Number>();
        }
        return ((GetAllDeviceModelCountByVendorEvent) response).getModels();
    }

}
