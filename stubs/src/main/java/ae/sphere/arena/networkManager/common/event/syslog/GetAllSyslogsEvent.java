// Stands in for the server's class of this name: asks for every syslog received.
package ae.sphere.arena.networkManager.common.event.syslog;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.networkManager.db.model.Syslog;

import java.util.List;

public class GetAllSyslogsEvent extends ArenaEvent {

    private List<Syslog> allSyslogs;

    public List<Syslog> getAllSyslogs() {
        return allSyslogs;
    }

    public void setAllSyslogs(List<Syslog> allSyslogs) {
        this.allSyslogs = allSyslogs;
    }
}
