/*
 * Declares the remote server's operations: start, stop and status, log retrieval, the one meter
 * record, device records and polling, device and meter tests, file copies and device-type lookups.
 * Most return an int result and hand text back through StringHolder out-parameters, which the
 * implementation fills before returning. In the example implementation 0 means done and -1 means
 * refused.
 */
package calviNia;

import org.omg.CORBA.StringHolder;

// IDL interface dasPackage::dasServer
public interface dasServer extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
	String ping ();
	int status ();
	String version ();
	int startup (StringHolder msg);
	int shutdown (StringHolder msg);
	int restart (StringHolder msg);
	int getEventLog (StringHolder logfileDate, StringHolder logfileContent);
	int getExceptionLog (StringHolder logfileDate, StringHolder logfileContent);
	int getMeterInfo (calviNia.MeterInfoHolder meterInfo, StringHolder msg);
	int setMeterInfo (calviNia.MeterInfo meterInfo, StringHolder msg);
	int addDevice (calviNia.DeviceInfo deviceInfo, StringHolder msg);
	int updateDevice (calviNia.DeviceInfo deviceInfo, StringHolder msg);
	int deleteDevice (String deviceId, StringHolder msg);
	/**
	 * Returns the device through the holder and a message through msg; the example fills the
	 * holder even for an unknown id.
	 */
	int getDeviceInfo (String deviceId, calviNia.DeviceInfoHolder deviceInfo, StringHolder msg);
	int getAllDevicesInfo (calviNia.DeviceInfoSequenceHolder allDevicesInfo, StringHolder msg);
	int startDevicePolling (String deviceId, String fromDate, StringHolder msg);
	int stopDevicePolling (String deviceId, StringHolder msg);
	int performDeviceTesting (String dataLogger, String deviceId, StringHolder deviceReadings, StringHolder statusString);
	int performMeterConnectionTest (StringHolder meterReadings, StringHolder statusString);
	int uploadDiagnosticFiles (StringHolder msg);
	int copyFile (String backupPath, String sourceFile, boolean fileToOverwrite, StringHolder msg);
	int copyMeterConfigFile (StringHolder msg);
	boolean isActiveDevice (String deviceId);
	/**
	 * Gives the type names that the next three operations take as their lookup key.
	 */
	String[] getDeviceTypes ();
	String getDeviceProductNumLabel (String deviceType);
	String getDeviceProductNum (String deviceType);
	String getConnectionProtocol (String deviceType);
} // interface dasServer
