/*
 * Turns subnet, device and edge data from the server into string tables. In each table the first
 * row holds the column titles and each later row holds one record. When there is nothing to show,
 * the result is instead a one-cell table holding a message. The public methods get their data from
 * three private handlers, each of which sends one synchronous event: the subnet list, every edge,
 * or the devices and edges of one subnet's group view. Handler failures become an empty list or
 * null, so callers only check size or null. Nothing is cached, so every public call asks the
 * server again.
 */
package evteNia;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.common.util.IPUtil;
import ae.sphere.arena.common.util.SPair;
import ae.sphere.arena.networkManager.common.event.discovery.GetAllEdgesEvent;
import ae.sphere.arena.networkManager.common.event.discovery.GetEntireNetworkOfGroupViewEvent;
import ae.sphere.arena.networkManager.common.event.mapping.GetAllSubnetEntitiesEvent;
import ae.sphere.arena.networkManager.db.model.Device;
import ae.sphere.arena.networkManager.db.model.DeviceGroupView;
import ae.sphere.arena.networkManager.db.model.Edge;
import ae.sphere.arena.networkManager.db.model.Subnet;

import eventManager.ANMRemoteLazyManager;
import eventManager.EventManager;

import java.util.ArrayList;
import java.util.List;

public class MappingManager {

	public MappingManager(){
		
		// Only the side effect of getInstance is wanted here; the returned instance is discarded.
		ANMRemoteLazyManager.getInstance();
	}

	/**
	 * Each subnet row costs one extra server request, because its device count comes from that
	 * subnet's group view. For example, three subnets give a 4 by 8 array, with titles in row 0.
	 */
	public String[][] getAllSubnetEntities() {
		List<Subnet> subnetList = getAllSubnetEntitiesHandler();
		
		if(subnetList.size() == 0){
			String msg[][] = {{"No data available in the server."}};
			return msg;
		}
		
		String title[] = {"Name", "Comments", "Description", "Devices Count", "Label", "Subnet Address", "Subnet Mask", "Range"};
		String subnetData[][] = new String[subnetList.size() + 1][title.length];
		subnetData[0] = title;
				
		// Rows are written at ptr + 1 so that row 0 keeps the title row.
		int ptr = 0;
		for (Subnet subnet : subnetList) {
			
			String[] subnetValue = new String[title.length];
			subnetValue[0] = subnet.getName();
			// Only a null comment is replaced, with an empty string; the other text fields are
			// copied as they come and may be null.
			subnetValue[1] = subnet.getComments() == null ? "" : subnet.getComments();
			subnetValue[2] = subnet.getDescription();
			
			SPair<List<Device>, List<Edge>>  groupData = getEntireNetworkOfGroup(subnet.getDeviceGroupView());
			// "N/A" marks a subnet whose group lookup failed, which differs from a real count of
			// 0.
			subnetValue[3] = groupData == null ? "N/A" : String.valueOf(groupData.first.size());
			
			subnetValue[4] = subnet.getLabel();
			subnetValue[5] = subnet.getIpAddress();
			subnetValue[6] = subnet.getSubnetMask();
			subnetValue[7] = subnet.getRange();
				
			subnetData[ptr + 1] = subnetValue;
			ptr ++;
		}
		return subnetData;
	}
	
	/**
	 * Finds the first subnet whose name equals subnetName exactly, case included, and lists the
	 * devices of its group view. The three possible messages separate an empty server, a subnet
	 * with no devices or a failed lookup, and a name that matches nothing.
	 */
	public String[][] getGroupMembers(String subnetName) {
		List<Subnet> subnetList = this.getAllSubnetEntitiesHandler();
		
		if(subnetList.size() == 0){
			String msg[][] = {{"No subnet entity in the server."}};
			return msg;
		}
		
		for (Subnet subnet : subnetList) {
			if(subnet.getName().equals(subnetName)){
				
				SPair<List<Device>, List<Edge>>  groupData = getEntireNetworkOfGroup(subnet.getDeviceGroupView());
				
				if(groupData == null || groupData.first.size() == 0){
					String msg[][] = {{"No member with the subnet \"" + subnetName + "\"."}};
					return msg;
				}
				
				String title[] = {"IP Address", "MAC Address", "Device Type", "Status"};
				String membersData[][] = new String[groupData.first.size() + 1][title.length];
				membersData[0] = title;
						
				int ptr = 0;
				for (Device device : groupData.first) {
					
					String[] deviceValue = new String[title.length];
					
					// getIpaddress is called directly, so the address must be non-null; an empty
					// string marks an unmanaged device.
					deviceValue[0] = device.getIpaddress().equals("") ? "Unmanaged" : device.getIpaddress();
					deviceValue[1] = device.getMacaddress() == null ? "Unmanaged" : device.getMacaddress();
					deviceValue[2] = device.getType();
					deviceValue[3] = device.getStatus() == null ? "Unmanaged" : device.getStatus().toString();
							
					membersData[ptr + 1] = deviceValue;
					ptr ++;
				}
				return membersData;
			}
		}
		String msg[][] = {{"No subnet entity was named with \""+subnetName+"\" in the server."}};
		return msg;
	}
	
	/**
	 * Uses the same subnet lookup as getGroupMembers, but builds the edge table in the same layout
	 * as getAllEdges, limited to the subnet's group.
	 */
	public String[][] getGroupEdges(String subnetName) {
		List<Subnet> subnetList = this.getAllSubnetEntitiesHandler();
		
		if(subnetList.size() == 0){
			String msg[][] = {{"No subnet entity in the server."}};
			return msg;
		}
		
		for (Subnet subnet : subnetList) {
			if(subnet.getName().equals(subnetName)){
				
				SPair<List<Device>, List<Edge>>  groupData = this.getEntireNetworkOfGroup(subnet.getDeviceGroupView());
				
				if(groupData == null || groupData.second.size() == 0){
					String msg[][] = {{"No edge with the subnet \"" + subnetName + "\"."}};
					return msg;
				}
				
				String title[] = {"Link", "Source Device", "Source Port", "Targer Device", "Targer Port", "Speed(bps)", "Status", "Type"};
				String edgeData[][] = new String[groupData.second.size() + 1][title.length];
				edgeData[0] = title;
						
				int ptr = 0;
				for (Edge edge : groupData.second) {
					
					String[] edgeValue = new String[title.length];
					
					String sourceIp = edge.getDeviceBySource().getIpaddress();
					edgeValue[1] = sourceIp.equals("") ? "Unmanaged" : sourceIp;
					
					String targetIp = edge.getDeviceByTarget().getIpaddress();
					edgeValue[3] = targetIp.equals("") ? "Unmanaged" : targetIp;
					
					edgeValue[0] = edgeValue[1] + " -> " + edgeValue[3];
					
					edgeValue[2] = edge.getSourceport();
					edgeValue[4] = edge.getTargetport();
					edgeValue[5] = edge.getLinkSpeed() == null ? "N/A" : edge.getLinkSpeed().toString();
					// A status of 1 reads "Up", any other non-null value reads "Down", and null
					// reads "Unmanaged".
					edgeValue[6] = edge.getLinkStatus() == null ? "Unmanaged" : (edge.getLinkStatus()==1 ? "Up" : "Down");
					edgeValue[7] = edge.getLinkType() == null ? "" : edge.getLinkType().toString();
							
					edgeData[ptr + 1] = edgeValue;
					ptr ++;
				}
				return edgeData;
			}
		}
		String msg[][] = {{"No subnet entity was named with \""+subnetName+"\" in the server."}};
		return msg;
	}
	
	/**
	 * The checks run in order: no subnets, then an invalid deviceIp, then the name search. In the
	 * matched subnet, each edge with deviceIp at one end adds a row for the device at the other
	 * end. The arrow is "->" when deviceIp is the source and "<-" when it is the target. An edge
	 * with deviceIp at both ends takes only the source branch.
	 */
	public String[][] getNeighborDevices(String subnetName, String deviceIp) {
		List<Subnet> subnetList = this.getAllSubnetEntitiesHandler();
		
		if(subnetList.size() == 0){
			String msg[][] = {{"No subnet entity in the server."}};
			return msg;
		}
		
		if(!IPUtil.isValidIP(deviceIp)){
			String msg[][] = {{"IP Address of device is invalid."}};
			return msg;
		}
		
		for (Subnet subnet : subnetList) {
			if(subnet.getName().equals(subnetName)){
				
				SPair<List<Device>, List<Edge>>  groupData = this.getEntireNetworkOfGroup(subnet.getDeviceGroupView());
				
				if(groupData == null || groupData.second.size() == 0){
					String msg[][] = {{"No edge with the subnet \"" + subnetName + "\"."}};
					return msg;
				}
				
				List<String[]> neighborData = new ArrayList<String[]>();
				
				String title[] = {"Link", "Neighbor Device IP Address", "Neighbor Device MAC Address", "Neighbor Device Device Type", "Neighbor Device Status"};
						
				neighborData.add(title);
				
				for (Edge edge : groupData.second) {
					
					String sourceIp = edge.getDeviceBySource().getIpaddress().equals("") ? "Unmanaged" : edge.getDeviceBySource().getIpaddress();
					String targetIp = edge.getDeviceByTarget().getIpaddress().equals("") ? "Unmanaged" : edge.getDeviceByTarget().getIpaddress();
					
					String[] neighborValue = new String[title.length];
					
					if(sourceIp.equals(deviceIp)){
						neighborValue[0] = deviceIp + " -> " + targetIp;
						
						if(!targetIp.equals("Unmanaged")){
							// Neighbor details come from the first group device with the same
							// address; the search stops at the first match.
							for(Device device : groupData.first) {
								if(device.getIpaddress().equals(targetIp)){
									neighborValue[1] = device.getIpaddress();
									neighborValue[2] = device.getMacaddress();
									neighborValue[3] = device.getType();
									neighborValue[4] = device.getStatus() == null ? "Unmanaged" : device.getStatus().toString();
									
									break;
								}
							}
						} else {
							neighborValue[1] = "Unmanaged";
							neighborValue[2] = "Unmanaged";
							neighborValue[3] = "Unmanaged";
							neighborValue[4] = "Unmanaged";
						}
						
						neighborData.add(neighborValue);
						
					} else if(targetIp.equals(deviceIp)){
						neighborValue[0] = deviceIp + " <- " + sourceIp;
						
						if(!sourceIp.equals("Unmanaged")){
							for(Device device : groupData.first) {
								if(device.getIpaddress().equals(sourceIp)){
									neighborValue[1] = device.getIpaddress();
									neighborValue[2] = device.getMacaddress();
									neighborValue[3] = device.getType();
									neighborValue[4] = device.getStatus() == null ? "Unmanaged" : device.getStatus().toString();
									
									break;
								}
							}
						} else {
							neighborValue[1] = "Unmanaged";
							neighborValue[2] = "Unmanaged";
							neighborValue[3] = "Unmanaged";
							neighborValue[4] = "Unmanaged";
						}

						neighborData.add(neighborValue);
					}
				}
				
				// A list holding only the title row means no edge touched deviceIp. The device
				// scan then tells a member without neighbors apart from an address outside the
				// subnet. For example, a listed device with no edges gets the "No neighbor device"
				// message.
				if(neighborData.size() == 1){
					for (Device device : groupData.first) {
						if(device.getIpaddress().equals(deviceIp)){
							String msg[][] = {{"No neighbor device with the device \"" + deviceIp + "\"."}};
							return msg;
						}
					}					
					
					String msg[][] = {{"\"" + deviceIp + "\" is not a member of the subnet."}};
					return msg;
				}
				
				// Copies the collected rows into the array form that every public method returns,
				// keeping the title row first.
				String result[][] = new String[neighborData.size()][title.length];
				for (int i = 0; i < result.length; i++) {
					result[i] = neighborData.get(i);
				}
				
				return result;
			}
		}
		String msg[][] = {{"No subnet entity was named with \""+subnetName+"\" in the server."}};
		return msg;
	}
	
	/**
	 * A failure carried in the response is rethrown so that it shares the catch path with a
	 * failure in sending.
	 */
	private List<Subnet> getAllSubnetEntitiesHandler() {
		ArenaEvent response = null;	
		try {
			response = EventManager.getInstance().sendSynchronousEvent(new GetAllSubnetEntitiesEvent());
			if(response.getException() != null){
				throw response.getException();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request reads as no subnet at all.
			return new ArrayList<Subnet>();
		}
		return ((GetAllSubnetEntitiesEvent)response).getResult();
	}

	/**
	 * Same layout and rules as getGroupEdges, but over every edge on the server rather than one
	 * subnet's group.
	 */
	public String[][] getAllEdges() {
		List<Edge> edgeList = this.getAllEdgesHandler();
		
		if(edgeList.size() == 0){
			String msg[][] = {{"No data available in the server."}};
			return msg;
		}
		
		String title[] = {"Link", "Source Device", "Source Port", "Targer Device", "Targer Port", "Speed(bps)", "Status", "Type"};
		String edgeData[][] = new String[edgeList.size() + 1][title.length];
		edgeData[0] = title;
				
		int ptr = 0;
		for (Edge edge : edgeList) {
			
			String[] edgeValue = new String[title.length];
			
			String sourceIp = edge.getDeviceBySource().getIpaddress();
			edgeValue[1] = sourceIp.equals("") ? "Unmanaged" : sourceIp;
			
			String targetIp = edge.getDeviceByTarget().getIpaddress();
			edgeValue[3] = targetIp.equals("") ? "Unmanaged" : targetIp;
			
			edgeValue[0] = edgeValue[1] + " -> " + edgeValue[3];
			
			edgeValue[2] = edge.getSourceport();
			edgeValue[4] = edge.getTargetport();
			edgeValue[5] = edge.getLinkSpeed() == null ? "N/A" : edge.getLinkSpeed().toString();
			edgeValue[6] = edge.getLinkStatus() == null ? "Unmanaged" : (edge.getLinkStatus()==1 ? "Up" : "Down");
			edgeValue[7] = edge.getLinkType() == null ? "" : edge.getLinkType().toString();
					
			edgeData[ptr + 1] = edgeValue;
			ptr ++;
		}
		return edgeData;
	}
	
	private List<Edge> getAllEdgesHandler() {
		ArenaEvent response = null;	
		try {
			response = EventManager.getInstance().sendSynchronousEvent(new GetAllEdgesEvent());
			
			if(response.getException() != null){
				throw response.getException();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request reads as no edge at all.
			return new ArrayList<Edge>();
		}
		return ((GetAllEdgesEvent)response).getEdges();
	}
	
	/**
	 * groupView.getId is evaluated inside the try, so a null groupView also ends in the catch and
	 * yields null.
	 */
	private SPair<List<Device>, List<Edge>> getEntireNetworkOfGroup(DeviceGroupView groupView) {
		GetEntireNetworkOfGroupViewEvent response = null;
		try {
			response = (GetEntireNetworkOfGroupViewEvent) EventManager.getInstance().sendSynchronousEvent(new GetEntireNetworkOfGroupViewEvent(groupView.getId()));
			
			if(response.getException() != null){
				throw response.getException();
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			// Callers read null as a group whose devices and edges are unknown.
			return null;
		}
		// first holds the devices and second the edges, which is the order every caller reads them
		// in.
		return new SPair<List<Device>, List<Edge>> (response.getDevices(), response.getEdges());
	}
}
