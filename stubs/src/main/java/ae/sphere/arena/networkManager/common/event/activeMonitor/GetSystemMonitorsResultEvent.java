// Stands in for the server's class of this name: asks for the top results of a system monitor's
// data source.
package ae.sphere.arena.networkManager.common.event.activeMonitor;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.configurationManager.db.model.DataSourceResult;

import java.util.List;

public class GetSystemMonitorsResultEvent extends ArenaEvent {

    private int interval;
    private int topX;
    private String dataSourceName;
    private List<DataSourceResult> result;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getTopX() {
        return topX;
    }

    public void setTopX(int topX) {
        this.topX = topX;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public List<DataSourceResult> getResult() {
        return result;
    }

    public void setResult(List<DataSourceResult> result) {
        this.result = result;
    }
}
