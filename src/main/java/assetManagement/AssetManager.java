/*
 * AssetManager answers queries about network devices and returns every answer as a String table.
 * It loads the device list once, in the constructor, through a synchronous GetAllDevicesEvent sent
 * via EventManager, and then keeps it in allDevices. The listing methods filter that cache and
 * build one row per device with getDeviceInfo. The MAC, ARP and interface queries first check the
 * IP address, then find the device in the cache and require a "good" status before they ask the
 * device for data with another synchronous event. deleteDevice sends an asynchronous
 * DeleteDeviceEvent instead.
 */
package assetManagement;

import ae.sphere.arena.common.event.ArenaEvent;
import ae.sphere.arena.common.util.IPUtil;
import ae.sphere.arena.configurationManager.enterprise.standard.StandardARPEntriesInfo;
import ae.sphere.arena.configurationManager.enterprise.standard.StandardMacEntriesInfo;
import ae.sphere.arena.networkManager.common.event.configurationManager.GetConfiguredDetailsEvent;
import ae.sphere.arena.networkManager.common.event.dde.GetDevicePortDataEvent;
import ae.sphere.arena.networkManager.common.event.discovery.DeleteDeviceEvent;
import ae.sphere.arena.networkManager.common.event.discovery.GetAllDevicesEvent;
import ae.sphere.arena.networkManager.db.model.Device;
import ae.sphere.arena.networkManager.db.model.DeviceType;
import ae.sphere.arena.networkManager.db.model.ISnmpInterface;
import ae.sphere.arena.networkManager.db.model.StackingSettings;

import eventManager.ANMRemoteLazyManager;
import eventManager.EventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utility.AcctonInterfaceModel;

/**
 * Every public table method returns either a header row followed by one data row per item, or a
 * single row holding a single message cell, so a caller can tell the two apart by the shape of the
 * array.
 */
public class AssetManager {
	
	/**
	 * This is the only device source for every query here. It is assigned only in
	 * getAllDevicesHandler, which runs only from the constructor, so the list is never reloaded
	 * during the life of an instance.
	 */
	private List<Device> allDevices = new ArrayList<Device>();
	
	/**
	 * The ANMRemoteLazyManager singleton is obtained before the device request is sent, and the
	 * constructor then reads that request's response straight away.
	 */
	public AssetManager(){
		ANMRemoteLazyManager.getInstance();
		getAllDevicesHandler();
	}
	
	/*
	 * Provide Toplogy-Discovered Device Information
	 * 		
	 * */
	
	public  String[][] getAllDevices(){
		// The 16 headings match index for index the cells that getDeviceInfo fills, so the
		// headings and that method must be changed together.
		String[] title = {"System Description", "System Name", "System Location", "System Contact", "Host Name", "IP Address", "Subnet","MAC Address", "Model", "Vendor", "Type","SW Version", "Serial Number", "Status", "System OID", "System Up Time"};
		String[][] deviceData = null;
		
		if(allDevices.size()==0){
			String[][] msg = {{"No device in the the server."}};
			return msg;
		}
		else {
			// Row 0 is the heading row and device k goes into row k+1; for example, 3 cached
			// devices give a 4 by 16 array.
			deviceData = new String[allDevices.size()+1][title.length];
			deviceData[0] = title;
			
			int ptr = 0;
			for(Device device: allDevices){
				String[] deviceInfo= getDeviceInfo(device, title.length);
				deviceData[ptr+1] = deviceInfo;
				ptr++;
			}
			return deviceData;
		}	
	}
	
	/**
	 * Keys are the lowercase forms a caller may pass, and values are the exact type names compared
	 * with device.getType(). For example, "AP" is lowered to "ap", which looks up "Access Point".
	 */
	public String[][] getDeviceByType(String type){
		Map<String, String> typeMap = new HashMap<String,String>(){{
			put("all","All");
			put("switch","Switch");
			put("router","Router");
			put("ap","Access Point");
			put("ac","Access Controller");
			put("computer","Computer");
			put("node","Node");
		}};
		
		String[] title = {"System Description", "System Name", "System Location", "System Contact", "Host Name", "IP Address", "Subnet","MAC Address", "Model", "Vendor", "Type","SW Version", "Serial Number", "Status", "System OID", "System Up Time"};
		String[][] deviceData = null;
		List<Device> devices= new ArrayList<Device>();
		
		// The empty-cache check runs before the type check, so an unknown type on an empty server
		// reports that there is no device.
		if(allDevices.size()==0){
			String[][] msg = {{"No device in the the server."}};
			return  msg;
		}
		
		// type must not be null, because it is lowercased before the lookup.
		if(typeMap.get(type.toLowerCase())==null){
			String[][] msg = {{"No such type in server."}};
			return  msg;
		}
		else{
			for(Device device : allDevices){
				// "all" bypasses the type comparison and takes every cached device.
				if(type.toLowerCase().equals("all")) { devices.add(device); continue;}
				// The comparison is exact and case-sensitive against the mapped display name.
				if(device.getType().equals(typeMap.get(type.toLowerCase()))) devices.add(device);
			}
			if(devices.size()==0){
				String[][] msg = {{"No device with type: "+ typeMap.get(type.toLowerCase())+"."}};
				return  msg;
			}
			else{
				deviceData = new String[devices.size()+1][title.length];
				deviceData[0] = title;
				
				int ptr = 0;
				for(Device device: devices){
					String[] deviceInfo= getDeviceInfo(device, title.length);
					deviceData[ptr+1] = deviceInfo;
					ptr++;
				}
				return deviceData;
			}
		}	
	}

	/**
	 * The status is matched without regard to case, so "WARNING" selects devices whose status
	 * prints as "Warning"; the filter reads getStatus(), while the Status column comes from
	 * getDeviceStatus().
	 */
	public String[][] getDeviceByStatus(String status){
		String[] title = {"System Description", "System Name", "System Location", "System Contact", "Host Name", "IP Address", "Subnet","MAC Address", "Model", "Vendor", "Type","SW Version", "Serial Number", "Status", "System OID", "System Up Time"};
		String[][] deviceData = null;
		List<Device> devices= new ArrayList<Device>();
		
		if(allDevices.size()==0){
			String[][] msg = {{"No device in the server."}};
			return  msg;
		}
		// These three names are the only accepted inputs; any other string returns the "No such
		// status" message.
		String[] statusList = {"Good", "Warning","Unreachable"};
		boolean exist = false;
		for(String st : statusList){
			if(status.toLowerCase().equals(st.toLowerCase())) {
				exist = true;
				break;
			}
		}
		if(!exist){
			String[][] msg = {{"No such status in the server."}};
			return  msg;
		}
		else{
			for(Device device : allDevices){
				// Devices whose status is null are skipped, not treated as a match.
				if(device.getStatus()!=null)
					if(device.getStatus().toString().toLowerCase().equals(status.toLowerCase())) devices.add(device);
			}
			if(devices.size()==0){
				String[][] msg = {{"No device with status: "+ status+"."}};
				return  msg;
			}	
			else{
				deviceData = new String[devices.size()+1][title.length];
				deviceData[0] = title;
				
				int ptr = 0;
				for(Device device: devices){
					String[] deviceInfo= getDeviceInfo(device, title.length);
					deviceData[ptr+1] = deviceInfo;
					ptr++;
				}
				return deviceData;
			}
		}
	}
	
	/*
	 * get device information according to the header given
	 * */
	private String[] getDeviceInfo(Device device, int lenOfHeader){
		// Every cell starts as "", so a column that a branch does not set shows an empty string
		// rather than null.
		String[] deviceValue = new String[lenOfHeader];

		String deviceType = device.getType();
		
		DeviceType type = DeviceType.getType(deviceType);
		
		for(int i = 0; i<deviceValue.length; i++){
			deviceValue[i] = "";
		}
		
		// Each device type fills a different set of columns: network equipment fills all 16,
		// computers and nodes fill 5, and any other type fills only the names and the type.
		switch(type){
			case Switch: case AccessController: case AccessPoint:{
				/*if device is switch, access controller or AP*/
				deviceValue[0] = device.getOsdescription();
				deviceValue[1] = device.getName();
				deviceValue[2] = device.getLocation();
				deviceValue[3] = device.getContactperson();
				deviceValue[4] = device.getName();
				deviceValue[5] = device.getIpaddress();
				// The Subnet column shows the subnet object's IP address.
				deviceValue[6] = (device.getSubnet()==null)? "" : device.getSubnet().getIpAddress();
				deviceValue[7] = (device.getMacaddress() == null)?"" : device.getMacaddress();
				deviceValue[8] = device.getModel();
				deviceValue[9] = device.getVendor();
				deviceValue[10] = device.getType();
				deviceValue[11] = (device.getSwVersion() == null) ? "" : device.getSwVersion();
				StringBuilder serialString = new StringBuilder();
				serialString.append((device.getSerialNumber() == null) ? "" : device.getSerialNumber());			
				// The serial cell is the device serial followed by ";" and each stack member's
				// serial in ascending index order. For example, device "A1" with members at index
				// 2 "S2" and index 1 "S1" gives "A1;S1;S2".
				if (device.getStackingSettings() != null) {
					// The members are sorted in a new list, so the order of the device's own
					// collection is left unchanged.
					List<StackingSettings> stackList = new ArrayList<StackingSettings>(device.getStackingSettings());
					Collections.sort(stackList, new Comparator<StackingSettings>() {
						@Override
							public int compare(StackingSettings o1, StackingSettings o2) {
								return o1.getIndex().shortValue() - o2.getIndex().shortValue();
							}
						});
					// If reading a member fails partway through, the serials already appended are
					// kept and the exception is dropped.
					try {
						for (StackingSettings stack : stackList) {
							serialString.append(";").append(stack.getSerialNumber());
						}
					} catch (Exception e) {
					}
				}
				deviceValue[12] = serialString.toString();
				deviceValue[13] = (device.getDeviceStatus() == null) ? "" : device.getDeviceStatus().toString();
				deviceValue[14] = device.getSysoid();
				// Uptime is shown only when the status text is exactly "Good"; any other status,
				// including an empty one, gives "0 seconds".
				deviceValue[15] = (deviceValue[13].equals("Good")) ? device.getSysUpTime(): "0 seconds";
				break;
			}
			case Computer: case Node:{
				/*if device is computer or node*/
				deviceValue[5] = device.getIpaddress();
				deviceValue[6] = (device.getSubnet()==null)? "" : device.getSubnet().getIpAddress();
				deviceValue[7] = (device.getMacaddress() == null)?"" : device.getMacaddress();
				deviceValue[10] = device.getType();
				deviceValue[13] = (device.getDeviceStatus() == null) ? "" : device.getDeviceStatus().toString();
				break;
			}
			default: {
				deviceValue[1] = device.getName();
				deviceValue[4] = device.getName();
				deviceValue[10] = device.getType();
				break;
			}
		}
		return deviceValue;
	}
	
	/*
	 * Retrieve Mac Entries information from acton device, return corresponding vlan id-port-mac-type
	 * 		
	 * */
	
	public  String[][] getMacEntries(String deviceIp){
		/* deviceIp is the IP address of switch,  */
		
		String[][] macEntriesData = null;
		
		// The checks run in a fixed order: a valid IP, then a cached device, then a reachable
		// status, and only then a request to the device. Each failure returns a single message.
		if(!IPUtil.isValidIP(deviceIp)){
			String[][] msg = {{"IP Address of device is invalid."}};
			return msg;
		}
		
		boolean exist = false;
		Device targetDevice = null;
		for(Device device : allDevices){
			// The IP is matched as an exact string and the first match wins.
			if(device.getIpaddress().equals(deviceIp)) {
				exist = true;
				targetDevice = device;
				break;
			}
		}
		
		if(!exist) {
			String[][] msg = {{"No such device in the server."}};
			return msg;
		}
		
		// A null status counts as unreachable; otherwise "good" is matched without regard to case.
		if(targetDevice.getStatus() == null || !targetDevice.getStatus().toString().equalsIgnoreCase("good")){
			String[][] msg = {{"The device cannot be reached."}};
			return msg;
		}

		
		String[] title = {"Vlan", "Interface", "MAC Address","Type"};
		// configuration detail key for the MAC entries table
		int action = 1648;
		
		// The action code is sent as the only key in the request. A null result covers both a
		// device without support and any failure to send or read the request.
		StandardMacEntriesInfo info = (StandardMacEntriesInfo) getConfiguredDetailsHandler(action,deviceIp);
		if(info==null){
			String[][] msg = {{"The function does not support this device."}};
			return msg;
		}
		
		// The array is sized from the instance count. When that count is zero, the ptr check below
		// returns a message instead of a table holding only headings.
		macEntriesData = new String[info.getInstances().size()+1][title.length];
		macEntriesData[0] = title;
		
		int ptr = 0;
		for(StandardMacEntriesInfo macEntriesInfo: info.getInstances()){
			String[] macEntriesValue = new String[title.length];
			macEntriesValue[0] = macEntriesInfo.getVlan();
			macEntriesValue[1] = macEntriesInfo.getDot1qTpFdbPort();
			macEntriesValue[2] = macEntriesInfo.getDot1qTpFdbAddress();
			// The numeric status code becomes its name here, and a code outside the mapped range
			// leaves the cell null.
			macEntriesValue[3] = dot1qTpFdbStatusTransform(macEntriesInfo.getDot1qTpFdbStatus());
			macEntriesData[ptr+1] =  macEntriesValue;
			ptr++;
		}
		
		if(ptr==0){
			String[][] msg = {{"This device has no Mac Entries Information."}};
			return msg;
		}
		
		return macEntriesData;
	} 
	
	/**
	 * The code must not be null. "1" through "5" map by position, so "3" becomes "learned"; any
	 * other value returns null.
	 */
	private String dot1qTpFdbStatusTransform(String dot1qTpFdbStatus){
		String[] statusList = {"other","invalid","learned","self","mgmt"};
		int ptr = 0;
		for(String status:statusList){
			if(dot1qTpFdbStatus.equals(String.valueOf(ptr+1))) return status;
			ptr++;
		}
		return null;
	}
	
	
	
	/*
	 * Retrieve ARP Entries information from acton device, return corresponding IP address - MAC address
	 * 		
	 * */
	
	public  String[][] getArpEntries(String deviceIp){
		/* deviceIp is the IP address of device,  */
		
		String[][] arpEntriesData = null;
		
		if(!IPUtil.isValidIP(deviceIp)){
			String[][] msg = {{"IP Address of device is invalid."}};
			return msg;
		}
		
		boolean exist = false;
		Device targetDevice = null;
		for(Device device : allDevices){
			if(device.getIpaddress().equals(deviceIp)) {
				exist = true;
				targetDevice = device;
				break;
			}
		}
		
		if(!exist) {
			String[][] msg = {{"No such device in the server."}};
			return msg;
		}
		
		if(targetDevice.getStatus() == null || !targetDevice.getStatus().toString().equalsIgnoreCase("good")){
			String[][] msg = {{"The device cannot be reached."}};
			return msg;
		}

		String[] title = {"IP Address", "MAC Address"};
		// configuration detail key for the ARP entries table
		int action = 838;
		
		// This uses the same request path as the MAC table, with a different action code and
		// result type.
		StandardARPEntriesInfo info = (StandardARPEntriesInfo) getConfiguredDetailsHandler(action,deviceIp);
		if(info==null){
			String[][] msg = {{"The function does not support this device."}};
			return msg;
		}
		
		// As with the MAC table, an empty instance list is detected after the loop and reported as
		// a message.
		arpEntriesData = new String[info.getInstances().size()+1][title.length];
		arpEntriesData[0]= title;
		
		int ptr = 0;
		for(StandardARPEntriesInfo arpEntriesInfo : info.getInstances()){
			String[] arpEntriesValue = new String[title.length];
			arpEntriesValue[0] = arpEntriesInfo.getIpNetToMediaNetAddress();
			arpEntriesValue[1] = arpEntriesInfo.getIpNetToMediaPhysAddress();
			arpEntriesData[ptr+1] =  arpEntriesValue;
			ptr++;
		}
		
		if(ptr==0){
			String[][] msg = {{"This device has no ARP Entries Information."}};
			return msg;
		}
		
		return arpEntriesData;
	}
	
	
	

	
	/*
	 * Retrieve Interface information from acton device
	 * 		
	 * */
    
	public  String[][] getInterfaceInfo(String deviceIp){
		/* deviceIp is the IP address of device,  */
		
		String[][] intfData = null;
		
		if(!IPUtil.isValidIP(deviceIp)){
			String[][] msg = {{"IP Address of device is invalid."}};
			return msg;
		}
		
		boolean exist = false;
		Device targetDevice=null;
		for(Device device : allDevices){
			if(device.getIpaddress().equals(deviceIp)) {
				exist = true;
				targetDevice = device;
				break;
			}
		}
		
		if(!exist) {
			String[][] msg = {{"No such device in the server."}};
			return msg;
		}
		
		if(targetDevice.getStatus() == null || !targetDevice.getStatus().toString().equalsIgnoreCase("good")){
			String[][] msg = {{"The device cannot be reached."}};
			return msg;
		}

		// This scan finds the same first match as targetDevice above.
		Device device = getDevice(deviceIp);
		
		// Null means the port-data request failed or came back with no usable device.
		List<AcctonInterfaceModel> interfaces = getDevicePortDataHandler(device);
		
		if(interfaces==null){
			String[][] msg = {{"The function does not support this device."}};
			return msg;
		}
		
		String[] title = {"Index", "Status", "Admin Status","Description", "Speed(bps)","Physical Address"};
		
		intfData = new String[interfaces.size()+1][title.length];
		intfData[0] = title;
		
		// The operational status code is used as a 1-based index: 1 gives "up" and 7 gives
		// "lowerLayerDown". Code 8 gives an empty string, and a code outside 1 to 8 throws.
		String[] operationalStatusList = {"up","down","test","unknown","dormant","notPresent","lowerLayerDown",""};
		String[] adminStatusList = {"Up","Down","Test"};
		
		int ptr = 0;
		for(AcctonInterfaceModel intf : interfaces){
			String[] intfValue = new String[title.length];
			intfValue[0] = String.valueOf(intf.getSnmpInterface().getIndex());
			intfValue[1] = operationalStatusList[intf.getSnmpInterface().getOperationalStatus()-1];
			// Admin status is IF-MIB's 1-based ifAdminStatus: 1 Up, 2 Down, 3 Test; a code outside
			// 1..3 throws.
			intfValue[2] = adminStatusList[intf.getSnmpInterface().getAdminStatus()-1];
			intfValue[3] = intf.getSnmpInterface().getDescription();
			// Speed is written as the raw number, in the bps unit named in its heading.
			intfValue[4] = String.valueOf( intf.getSnmpInterface().getSpeed());
			intfValue[5] = intf.getSnmpInterface().getPhysicalAddress();
			intfData[ptr+1] = intfValue;
			ptr++;
		}
		
		return intfData;
		
	}
	
	/**
	 * Returns the first cached device whose IP string equals deviceIp, or null when none matches.
	 */
	private Device getDevice(String deviceIp){
		for(Device device: allDevices){
			if(device.getIpaddress().equals(deviceIp)) return device;
		}
		return null;
	}
	
	/*
	 * delete the device from manager
	 * 		
	 * */
	public String deleteDevice(String deviceIp){
		// "successful action" only means the delete event was handed to EventManager without an
		// exception. The cached allDevices list is not changed, so later lookups in this instance
		// still find the device.
		if(!IPUtil.isValidIP(deviceIp)){
			return "IP Address of device is invalid.";
		}
		
		List<Device> devices = new ArrayList<Device>();
		Device device = getDevice(deviceIp);
		if(device == null) return "No such device in the server.";
			
		devices.add(device);
		
		if(deleteDeviceHandler(devices))
			return "successful action";
		else return "failed action";
	}
	
	/*
	 * helper function, to handle Network Manager related method call
	 * */
	
	private void getAllDevicesHandler(){
		ArenaEvent response = null;
		try {
			// A send failure is printed and swallowed, so construction still completes.
			response = EventManager.getInstance().sendSynchronousEvent(new GetAllDevicesEvent());
		} catch (Exception e) {			
			e.printStackTrace();			
		}
		// On failure allDevices stays empty, and every public method reports no device.
		if (response != null && response.getException() == null) {
			allDevices = ((GetAllDevicesEvent)response).getDevices();
		}
	}	
	
	/**
	 * The request map holds the single action key with a null value. Any exception, including one
	 * raised by the response, makes the method return null.
	 */
	private Object getConfiguredDetailsHandler(int action, String deviceIp){
		Map<Integer,Object> keys = new HashMap<Integer, Object>();
 		keys.put(action, null);
 		GetConfiguredDetailsEvent getConfiguredDetailsEvent = new GetConfiguredDetailsEvent(deviceIp, keys);		
 		Object result = null;
 		try {
 			GetConfiguredDetailsEvent response = (GetConfiguredDetailsEvent)
 				EventManager.getInstance().sendSynchronousEvent(getConfiguredDetailsEvent);
 			if (response.getException()!=null) {
 				throw response.getException();
 			}
 			// The detail object is returned untyped, and each caller casts it to the info class it
 			// expects.
 			result = response.getConfigDetails().getDetails();
 		} catch (Exception e) {
 			return null;
 		}
 		return result;
 	}
	
	/**
	 * Sends a port-data request for the one device and flattens the interfaces of every returned
	 * device into models, each with its shutdown flag. The models are returned in ascending
	 * interface index order, or null when the request fails or returns no usable device.
	 */
	private List<AcctonInterfaceModel> getDevicePortDataHandler(Device device){
		ArenaEvent response = null;	
		List<Device> devices = new ArrayList<Device>();
		devices.add(device);
		GetDevicePortDataEvent event = new GetDevicePortDataEvent(devices);

		try {
			response = EventManager.getInstance().sendSynchronousEvent(event);
		} catch (Exception e) {	
			return null;
		}	
		
		if (response != null && response.getException() == null){
			List<AcctonInterfaceModel> list = new ArrayList<AcctonInterfaceModel>();
			devices = ((GetDevicePortDataEvent)response).getDevices();
			Map<Integer,Boolean> dslShutdownStatusMap = ((GetDevicePortDataEvent)response).getDslShutdownStatusMap();
			
			// An empty device list, or a null first entry, is treated as no data.
			if(devices.size()>0 && devices.get(0)!=null){
				for(Device dev : devices){
	            	for (ISnmpInterface iff : dev.getSnmpInterfaces()) {
	            		// The status stays null when the event carried no shutdown map or the map has
	            		// no entry for this interface index.
	            		Boolean dslShutdownStatus = dslShutdownStatusMap == null ? null : dslShutdownStatusMap.get(iff.getIndex());
	            		AcctonInterfaceModel model = new AcctonInterfaceModel(iff, dslShutdownStatus);
	            		list.add(model);
	            	}
	            }
				// The sort orders the models by SNMP interface index so the interface table lists
				// ports in index order.
				Collections.sort(list, new Comparator<AcctonInterfaceModel>() {		
					@Override
					public int compare(AcctonInterfaceModel o1, AcctonInterfaceModel o2) {
						if (o1.getSnmpInterface().getIndex() > o2.getSnmpInterface().getIndex())
							return 1;
						else return -1;	
					}
				});	
				return list;
			} else return null;
		}else return null;
	}
	
	private boolean deleteDeviceHandler(List<Device> devices){
		try {
			// The event carries the device list together with this manager's toString() value.
			DeleteDeviceEvent ev = new DeleteDeviceEvent(devices, toString());
			EventManager.getInstance().sendAsynchronousEvent(ev);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
