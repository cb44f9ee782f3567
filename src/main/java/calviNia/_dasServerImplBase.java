/*
 * Receives remote calls for the dasServer interface on the server side and routes each one to an
 * abstract operation that a subclass must implement. A static table, filled once when the class
 * loads, maps each operation name to a case number. _invoke looks up that number, reads any
 * in-arguments from the request stream, calls the operation, and then writes the returned status
 * and any holder out-values into the reply. Argument and reply fields are read and written in a
 * fixed order that must match the client side.
 */
package calviNia;

import calviNia.dasServerPackage.stringSeqHelper;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Concrete servants extend this class and supply the dasServer operations. The ORB reaches them
 * only through _invoke.
 */
public abstract class _dasServerImplBase extends ObjectImpl implements dasServer, InvokeHandler
{

	// Constructor
	public _dasServerImplBase ()
	{
	}

	/**
	 * Keys are operation names exactly as they arrive on the wire. Each Integer value must equal a
	 * case label in _invoke. Adding an operation means adding both an entry here and a matching
	 * case.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable ();
	/**
	 * Runs once at class load, so the table is complete before any _invoke call can read it.
	 */
	static
	{
		_methods.put ("ping", new java.lang.Integer (0));
		_methods.put ("status", new java.lang.Integer (1));
		_methods.put ("version", new java.lang.Integer (2));
		_methods.put ("startup", new java.lang.Integer (3));
		_methods.put ("shutdown", new java.lang.Integer (4));
		_methods.put ("restart", new java.lang.Integer (5));
		_methods.put ("getEventLog", new java.lang.Integer (6));
		_methods.put ("getExceptionLog", new java.lang.Integer (7));
		_methods.put ("getMeterInfo", new java.lang.Integer (8));
		_methods.put ("setMeterInfo", new java.lang.Integer (9));
		_methods.put ("addDevice", new java.lang.Integer (10));
		_methods.put ("updateDevice", new java.lang.Integer (11));
		_methods.put ("deleteDevice", new java.lang.Integer (12));
		_methods.put ("getDeviceInfo", new java.lang.Integer (13));
		_methods.put ("getAllDevicesInfo", new java.lang.Integer (14));
		_methods.put ("startDevicePolling", new java.lang.Integer (15));
		_methods.put ("stopDevicePolling", new java.lang.Integer (16));
		_methods.put ("performDeviceTesting", new java.lang.Integer (17));
		_methods.put ("performMeterConnectionTest", new java.lang.Integer (18));
		_methods.put ("uploadDiagnosticFiles", new java.lang.Integer (19));
		_methods.put ("copyFile", new java.lang.Integer (20));
		_methods.put ("copyMeterConfigFile", new java.lang.Integer (21));
		_methods.put ("isActiveDevice", new java.lang.Integer (22));
		_methods.put ("getDeviceTypes", new java.lang.Integer (23));
		_methods.put ("getDeviceProductNumLabel", new java.lang.Integer (24));
		_methods.put ("getDeviceProductNum", new java.lang.Integer (25));
		_methods.put ("getConnectionProtocol", new java.lang.Integer (26));
	}

	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// A name missing from the table gives null here. That raises BAD_OPERATION with
		// COMPLETED_MAYBE before any argument is read. For example, "deleteDevice" yields 12 and
		// goes to the case that reads one string.
		java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{

		// No in-arguments are read. The reply carries only the returned string.
		case 0:  // dasPackage/dasServer/ping
		{
			String $result = null;
			$result = this.ping ();
			// The reply is created only after the operation returns, so an exception thrown by the
			// implementation leaves this method before any reply stream exists.
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}

		case 1:  // dasPackage/dasServer/status
		{
			int $result = (int)0;
			$result = this.status ();
			out = $rh.createReply();
			out.write_long ($result);
			break;
		}

		case 2:  // dasPackage/dasServer/version
		{
			String $result = null;
			$result = this.version ();
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}

		// The StringHolder collects the out-parameter set by the implementation. The int status
		// goes first and msg second, and the client must read them in that same order because the
		// stream has no field tags.
		case 3:  // dasPackage/dasServer/startup
		{
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.startup (msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 4:  // dasPackage/dasServer/shutdown
		{
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.shutdown (msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 5:  // dasPackage/dasServer/restart
		{
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.restart (msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 6:  // dasPackage/dasServer/getEventLog
		{
			// Two out-values follow the status in fixed order: the date holder and then the
			// content holder.
			StringHolder logfileDate = new StringHolder ();
			StringHolder logfileContent = new StringHolder ();
			int $result = (int)0;
			$result = this.getEventLog (logfileDate, logfileContent);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (logfileDate.value);
			out.write_string (logfileContent.value);
			break;
		}

		case 7:  // dasPackage/dasServer/getExceptionLog
		{
			StringHolder logfileDate = new StringHolder ();
			StringHolder logfileContent = new StringHolder ();
			int $result = (int)0;
			$result = this.getExceptionLog (logfileDate, logfileContent);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (logfileDate.value);
			out.write_string (logfileContent.value);
			break;
		}

		case 8:  // dasPackage/dasServer/getMeterInfo
		{
			// The holder starts empty and the implementation fills it. MeterInfoHelper then
			// marshals the struct between the status and the message.
			MeterInfoHolder meterInfo = new MeterInfoHolder ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.getMeterInfo (meterInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			MeterInfoHelper.write (out, meterInfo.value);
			out.write_string (msg.value);
			break;
		}

		case 9:  // dasPackage/dasServer/setMeterInfo
		{
			// The in-struct is read from the request with MeterInfoHelper before the call, so the
			// implementation gets a fully built MeterInfo.
			MeterInfo meterInfo = MeterInfoHelper.read (in);
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.setMeterInfo (meterInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 10:  // dasPackage/dasServer/addDevice
		{
			// addDevice and updateDevice both unmarshal a full DeviceInfo first, and both reply
			// with the same status-plus-message shape.
			DeviceInfo deviceInfo = DeviceInfoHelper.read (in);
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.addDevice (deviceInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 11:  // dasPackage/dasServer/updateDevice
		{
			DeviceInfo deviceInfo = DeviceInfoHelper.read (in);
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.updateDevice (deviceInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 12:  // dasPackage/dasServer/deleteDevice
		{
			// The single in-argument is the device id. The reply repeats the status-then-message
			// layout.
			String deviceId = in.read_string ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.deleteDevice (deviceId, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 13:  // dasPackage/dasServer/getDeviceInfo
		{
			// The id is read before the holders are built. The reply order is status, then the
			// DeviceInfo struct, then the message.
			String deviceId = in.read_string ();
			DeviceInfoHolder deviceInfo = new DeviceInfoHolder ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.getDeviceInfo (deviceId, deviceInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			DeviceInfoHelper.write (out, deviceInfo.value);
			out.write_string (msg.value);
			break;
		}

		case 14:  // dasPackage/dasServer/getAllDevicesInfo
		{
			DeviceInfoSequenceHolder allDevicesInfo = new DeviceInfoSequenceHolder ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.getAllDevicesInfo (allDevicesInfo, msg);
			out = $rh.createReply();
			out.write_long ($result);
			// The whole array in the sequence holder is marshalled in one helper call between the
			// status and the message.
			DeviceInfoSequenceHelper.write (out, allDevicesInfo.value);
			out.write_string (msg.value);
			break;
		}

		case 15:  // dasPackage/dasServer/startDevicePolling
		{
			// Two strings are read in declared order, deviceId and then fromDate. Swapping these
			// reads would silently give each parameter the other's value.
			String deviceId = in.read_string ();
			String fromDate = in.read_string ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.startDevicePolling (deviceId, fromDate, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 16:  // dasPackage/dasServer/stopDevicePolling
		{
			String deviceId = in.read_string ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.stopDevicePolling (deviceId, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 17:  // dasPackage/dasServer/performDeviceTesting
		{
			// dataLogger is read before deviceId. The reply carries the status followed by the
			// readings and status strings.
			String dataLogger = in.read_string ();
			String deviceId = in.read_string ();
			StringHolder deviceReadings = new StringHolder ();
			StringHolder statusString = new StringHolder ();
			int $result = (int)0;
			$result = this.performDeviceTesting (dataLogger, deviceId, deviceReadings, statusString);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (deviceReadings.value);
			out.write_string (statusString.value);
			break;
		}

		case 18:  // dasPackage/dasServer/performMeterConnectionTest
		{
			// No in-arguments are read. Both out-strings are filled by the implementation and
			// written after the int status.
			StringHolder meterReadings = new StringHolder ();
			StringHolder statusString = new StringHolder ();
			int $result = (int)0;
			$result = this.performMeterConnectionTest (meterReadings, statusString);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (meterReadings.value);
			out.write_string (statusString.value);
			break;
		}

		case 19:  // dasPackage/dasServer/uploadDiagnosticFiles
		{
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.uploadDiagnosticFiles (msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 20:  // dasPackage/dasServer/copyFile
		{
			// The reads run two strings and then one boolean, matching the order backupPath,
			// sourceFile, fileToOverwrite in the operation's signature.
			String backupPath = in.read_string ();
			String sourceFile = in.read_string ();
			boolean fileToOverwrite = in.read_boolean ();
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.copyFile (backupPath, sourceFile, fileToOverwrite, msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 21:  // dasPackage/dasServer/copyMeterConfigFile
		{
			StringHolder msg = new StringHolder ();
			int $result = (int)0;
			$result = this.copyMeterConfigFile (msg);
			out = $rh.createReply();
			out.write_long ($result);
			out.write_string (msg.value);
			break;
		}

		case 22:  // dasPackage/dasServer/isActiveDevice
		{
			String deviceId = in.read_string ();
			// Unlike most operations here, the reply holds only the boolean result, with no int
			// status or message.
			boolean $result = false;
			$result = this.isActiveDevice (deviceId);
			out = $rh.createReply();
			out.write_boolean ($result);
			break;
		}

		case 23:  // dasPackage/dasServer/getDeviceTypes
		{
			String[] $result = null;
			$result = this.getDeviceTypes ();
			out = $rh.createReply();
			// The returned String array is written as a sequence by stringSeqHelper, which makes
			// up the entire reply.
			stringSeqHelper.write (out, $result);
			break;
		}

		case 24:  // dasPackage/dasServer/getDeviceProductNumLabel
		{
			// Cases 24 to 26 share one shape: they read a deviceType string and reply with a
			// single returned string.
			String deviceType = in.read_string ();
			String $result = null;
			$result = this.getDeviceProductNumLabel (deviceType);
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}

		case 25:  // dasPackage/dasServer/getDeviceProductNum
		{
			String deviceType = in.read_string ();
			String $result = null;
			$result = this.getDeviceProductNum (deviceType);
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}

		case 26:  // dasPackage/dasServer/getConnectionProtocol
		{
			String deviceType = in.read_string ();
			String $result = null;
			$result = this.getConnectionProtocol (deviceType);
			out = $rh.createReply();
			out.write_string ($result);
			break;
		}

		// Every value in the table, 0 through 26, has its own case, so only an index outside that
		// range would arrive here.
		default:
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case that breaks has set out from createReply, so the returned stream is the
		// finished reply.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:dasPackage/dasServer:1.0"};

	/**
	 * Returns a clone so callers cannot change the shared static repository-id array.
	 */
	public String[] _ids ()
	{
		return (String[])__ids.clone ();
	}

} // class _dasServerImplBase
