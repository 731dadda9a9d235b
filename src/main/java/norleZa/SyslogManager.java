/*
 * Loads every syslog record once, when the object is built, by sending a synchronous event, and
 * then turns that list into string tables for display. getSyslog gives a header row plus one row
 * per syslog, and getStatistics gives severity names over per-severity counts. Both read the same
 * list, which nothing in this class reloads after the constructor.
 */
package norleZa;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.db.model.ISeverityLevel;
import ae.sphere.arena.networkManager.common.event.syslog.GetAllSyslogsEvent;
import ae.sphere.arena.networkManager.db.model.Syslog;

import eventManager.DefaultSeverityStrategy;
import eventManager.EventManager;
import eventManager.ISeverityStrategy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SyslogManager
{
    private DateFormat dateformat = new SimpleDateFormat("EEE MMM d, hh:mm a yyyy");
    
   private List<Syslog> syslogList = new ArrayList<Syslog>();

    public SyslogManager() 
    {
        // Loads syslogList; if the event call failed, the list stays empty.
        getAllSyslogsHandler();
    }
   
     /**
      * An empty list yields a 1x1 table holding only a notice, with no header row, so callers
      * cannot assume row 0 is the title.
      */
     public String[][] getSyslog() {
        if (syslogList.size() == 0) {
            String[][]msg = {{"No syslog received in the server."}};
            return msg;
        }
        String[] title = {"Severity", "Source", "Date Received", "Facility","Message"};
        // One extra row for the header, so for 3 syslogs this is 4 rows and syslog k lands at
        // index k+1 through ptr + 1.
        String[][] syslogData = new String[syslogList.size() + 1][title.length];
        syslogData[0] = title;
        int ptr = 0;
        for (Syslog syslog : syslogList) {            
            String[] syslogValue = new String[title.length];
            syslogValue[0] = syslog.getSeverity();
            syslogValue[1] = syslog.getSource();
            // The pattern gives weekday, month, day, 12-hour time with an AM/PM marker, then the
            // year.
            syslogValue[2] = dateformat.format(syslog.getRecievedDate());
            syslogValue[3] = syslog.getFacility();
            syslogValue[4] = syslog.getMessage();
            syslogData[ptr + 1] = syslogValue;
            ptr++;
        }

        return syslogData;
    }
    
    // Row 0 holds the severity names, row 1 the number of syslogs per severity
    public String[][] getStatistics()
    {
        // The strategy's value order fixes the column order of both rows.
        ISeverityStrategy severityStrategy = new DefaultSeverityStrategy();
        ISeverityLevel[] severityValue = severityStrategy.getValues();        
        String[][] syslogData = new String[2][severityValue.length];   
        
        int ptr = 0;
        for(ISeverityLevel severity:severityValue)
        {
            syslogData[0][ptr] = severity.getTextualRepresentation();
            ptr++;
        }
       
        int[] count = new int[severityValue.length];
        for(Syslog syslog:syslogList)
        {
            ptr = 0;
            for(ISeverityLevel severity:severityValue)
            {
                // Matching compares severity text, so a syslog whose text equals no level is not
                // counted; for example, two syslogs with the first level's text leave count[0] at
                // 2.
                if(syslog.getSeverity().equals(severity.getTextualRepresentation()))
                    count[ptr]++;
                ptr++;
            }            
        }
        for(int i=0; i < count.length; i++)
        {
            syslogData[1][i] = String.valueOf(count[i]);
        }               
        return syslogData;
    }
    
    private void getAllSyslogsHandler() 
    {
        ArenaEvent response = null;
        try {
            response = EventManager.getInstance().sendSynchronousEvent(new GetAllSyslogsEvent());
            // An error carried inside the response is rethrown, so the catch treats it the same
            // way as a failed send.
            if (response.getException() != null) {
                throw response.getException();
            }
        } catch (Exception e) {
            // The failure is only printed, and syslogList keeps its empty list.
            e.printStackTrace();
            return;
        }
        syslogList = ((GetAllSyslogsEvent) response).getAllSyslogs();

    }

}
