/*
 * Fetches at most noOfEvents alerts once, during construction, and keeps them in eventsList. Every
 * public method then formats that cached list without asking the server again, so only a new
 * instance sees newer alerts. getAllEvents gives one row per alert, getTrapDetails expands one
 * alert into one row per occurrence, and getStatistics totals occurrence counts for each severity
 * level.
 */
package zenteZa;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.common.event.eventViewer.GetAllEventsEvent;
import ae.sphere.arena.db.model.Event;
import ae.sphere.arena.db.model.ISeverityLevel;
import ae.sphere.arena.db.model.alerts.ArenaAlert;
import ae.sphere.arena.db.model.alerts.ArenaAlertAuditLog;
import ae.sphere.arena.db.model.alerts.TrapVarbinding;

import eventManager.DefaultSeverityStrategy;
import eventManager.EventManager;
import eventManager.ISeverityStrategy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventViewerManager {

	/**
	 * Pattern: short day name, short month, day, 12-hour time with an AM/PM marker, then the year.
	 * One instance is shared by every formatting call on this object.
	 */
	private DateFormat dateformat = new SimpleDateFormat("EEE MMM d, hh:mm a yyyy"); 
	private List<ArenaAlert> eventsList = new ArrayList<ArenaAlert>();
	
	private int noOfEvents = 500;
	
	public EventViewerManager() {
		
		// The fetch happens here only, so the public methods all read the same snapshot.
		getAllEventsHandler(noOfEvents);
	}

	public String[][] getAllEvents() {
		if(eventsList.size() == 0){
			String msg[][] = {{"No event received in the server."}};
			return msg;
		}
		
		String title[] = {"ID", "Source", "Severity", "Acknowledged", "Start Date", "End Date", "Name/Description", "Count"};
		String eventData[][] = new String[eventsList.size() + 1][title.length];
		eventData[0] = title;
		
		int ptr = 0;
		for (ArenaAlert ev : eventsList) {	
			String[] eventValue = new String[title.length];
			
			eventValue[0]=String.valueOf(ev.getAlertId());
			eventValue[1]=ev.getSource();
			eventValue[2]=ev.getSeverityName();
			eventValue[3]=String.valueOf(ev.isAcknowledged());
			// The start date is when the alert was first received; the end date is the last
			// receipt recorded in its statistics.
			eventValue[4]= dateformat.format(ev.getDateReceived());
			eventValue[5]= dateformat.format(ev.getStatistics().getLastDateReceived());
			eventValue[6]= ev.getDescription();
			eventValue[7]=String.valueOf(ev.getStatistics().getCount());
			
			eventData[ptr + 1] = eventValue;
			ptr ++;
		}
		return eventData;
	}
	
	/**
	 * eventId is widened to long so that equals can match the boxed alert id. For an Event, the
	 * same ID, source and description row is repeated once per occurrence count. For other alerts,
	 * the varbinding list holds count groups of equal size, stored one occurrence after another.
	 */
	public String[][] getTrapDetails(int eventId){
		for (ArenaAlert trap : eventsList) {		
			if(trap.getAlertId().equals(((long)eventId))){
				
				String trapData[][];
				if(trap instanceof Event) {
					
					String title[] = {"ID", "Source", "Trap Description"};
					trapData = new String[trap.getStatistics().getCount() + 1][title.length];
					trapData[0] = title;
					
					for (int i = 0; i < trap.getStatistics().getCount(); i++) {
						String trapValue[] = new String[title.length];
						
						trapValue[0] = String.valueOf(trap.getAlertId());
						trapValue[1] = trap.getSource();
						trapValue[2] = trap.getDescription();
						
						trapData[i+1] = trapValue;
					}
					
				} else {
					List<TrapVarbinding> list =trap.getTrap_varbindings();
					int count = trap.getStatistics().getCount();
					
					// Integer division gives the group size; for example, count 2 and 6
					// varbindings give 3 columns.
					int columns = list.size()/(count);
					
					// The names of the first group's varbindings serve as the column titles for
					// every occurrence.
					String binding[] = new String[columns];
					for (int i = 0; i < columns; i++) {
						binding[i] = list.get(i).getVarbinding();
					}
					    
					String title[] = arrayCombine(new String[]{"ID", "Source", "Date"}, binding); 
					trapData = new String[count + 1][title.length];
					trapData[0] = title;
			
					List<Date> dates= new ArrayList<Date>();
					
					List<ArenaAlertAuditLog> logs = trap.getHistoryLogs();
					for (ArenaAlertAuditLog log : logs) {
						dates.add(log.getLastActivityDate());
					}
					
					// Row i reads varbindings i*columns through i*columns+columns-1. With 3
					// columns, row 1 reads entries 3, 4 and 5, and its date comes from the i-th
					// history log.
					String[][] details = new String[dates.size()][columns + 1];
					for (int i = 0; i < dates.size(); i++) {
						details[i][0] = dateformat.format(dates.get(i));
						for (int j = 0; j < details[i].length-1; j++) {
							String value = list.get(i*(details[i].length-1)+j).getValue();
							details[i][j+1] = value;
						}
					}
					
					String general[] =  {String.valueOf(trap.getAlertId()), trap.getSource()};
								
					// Only count rows are filled, each made of the ID and source followed by that
					// occurrence's date and values.
					for (int i = 0; i < trap.getStatistics().getCount(); i++) {
						trapData[i+1] = arrayCombine(general, details[i]); 
					}
				}
								
				return trapData;
			}
		}
		String msg[][] = {{"No such event in the server."}};
		return msg;
	}
	
	/**
	 * Row 0 holds the severity names in strategy order, and row 1 holds the summed occurrence
	 * counts, matched by name text. For example, two alerts of one level with counts 3 and 4 give
	 * 7.
	 */
	public String[][] getStatistics() {
		
		ISeverityStrategy severityStrategy = new DefaultSeverityStrategy();
		ISeverityLevel[] severityValue = severityStrategy.getValues();
		
		String statisticsData[][] = new String[2][severityValue.length];
	
		int ptr = 0;	
		for (ISeverityLevel severity: severityValue) {
			statisticsData[0][ptr] = severity.getTextualRepresentation();
			ptr++;
		}
		
		int count[] = new int[severityValue.length];
		
		for(ArenaAlert ev: eventsList){
			ptr = 0;
			
			for(ISeverityLevel severity: severityValue) {
				
				if(ev.getSeverityName().equals(severity.getTextualRepresentation())){
					count[ptr] += ev.getStatistics().getCount();
				}
				ptr++;
			}			
		}
		
		for (int i = 0; i < count.length; i++) {
			statisticsData[1][i] = String.valueOf(count[i]);
		}	
		
		return statisticsData;
	}
	
	/**
	 * Returns array1 followed by array2 in a new array of their combined length.
	 */
	private String[] arrayCombine(String[] array1, String[] array2) {
		String[] result = new String[array1.length + array2.length];
		
    	for (int i=0; i < array1.length;i++) {
    		result[i] = array1[i];
    	}
    	for (int i=0; i < array2.length; i++) {
    		result[i + array1.length] = array2[i];
    	}
		
		return result;
	}
	
	private void getAllEventsHandler(int noOfEvents) {
		ArenaEvent response = null;	
		try {
			response = EventManager.getInstance().sendSynchronousEvent(new GetAllEventsEvent(noOfEvents));
			
			if(response.getException() != null){
				throw response.getException();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure eventsList keeps its empty list.
			return;
		}
		eventsList = ((GetAllEventsEvent)response).getEvents();
	}
}
