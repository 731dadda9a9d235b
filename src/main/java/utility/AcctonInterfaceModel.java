/*
 * Bundles an SNMP interface with a DSL shutdown status so the two can be passed around as one
 * value. It only holds them, through plain getters and setters that do no checks.
 */
package utility;

import ae.sphere.arena.networkManager.db.model.ISnmpInterface;

public class AcctonInterfaceModel 
{
    ISnmpInterface snmpInterface;
    /**
     * Being a Boolean wrapper, it can be null as well as true or false.
     */
    Boolean dslShutdownStatus;
    
    public AcctonInterfaceModel(ISnmpInterface snmpInterface, Boolean dslShutdownStatus) 
    {
        this.snmpInterface = snmpInterface;
        this.dslShutdownStatus = dslShutdownStatus;
    }

    public ISnmpInterface getSnmpInterface() 
    {
        return snmpInterface;
    }

    public void setSnmpInterface(ISnmpInterface snmpInterface) 
    {
        this.snmpInterface = snmpInterface;
    }

    public Boolean getDslShutdownStatus() {
        return dslShutdownStatus;
    }

    public void setDslShutdownStatus(Boolean dslShutdownStatus) {
        this.dslShutdownStatus = dslShutdownStatus;
    }       
}
