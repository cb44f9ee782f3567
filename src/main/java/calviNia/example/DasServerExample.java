/*
 * Serves the dasServer operations from memory: a device map keyed by id, a set of polled ids, one
 * meter record and two text logs. Each state-changing operation ends in done or refused, which log
 * the message, place it in msg and return 0 or -1, so the logs record outcomes in call order.
 * copyFile alone touches the file system, and main publishes the servant through an ORB.
 */
package calviNia.example;

import calviNia.*;
import java.nio.file.*;
import java.util.*;
import org.omg.CORBA.StringHolder;

public class DasServerExample extends _dasServerImplBase
{
	// deviceType, product-number label, product number, connection protocol
	private static final String[][] TYPES = {
		{"ION8650", "Serial number", "8650-A0B", "Modbus TCP"},
		{"SEL735", "Part number", "0735-X1", "DNP3"}};

	/**
	 * 0 after construction or shutdown, 1 after startup or restart.
	 */
	private int status = 0;
	private final List<String> events = new ArrayList<> (), exceptions = new ArrayList<> ();
	private MeterInfo meterInfo = new MeterInfo ("", "");
	/**
	 * Sorted by id, so getAllDevicesInfo returns devices in ascending id order.
	 */
	private final TreeMap<String, DeviceInfo> devices = new TreeMap<> ();
	/**
	 * Ids being polled; always a subset of the device ids, since polling starts only for a known
	 * id and deletion removes the id here too.
	 */
	private final Set<String> polled = new HashSet<> ();
	// copyFile stays inside the folder the server was started in.
	private static final Path FILES = Paths.get ("").toAbsolutePath ();

	/**
	 * Success path: stores text in msg and in the event log in one step, then returns 0.
	 */
	private int done (StringHolder msg, String text)
	{
		events.add (msg.value = text);
		return 0;
	}

	/**
	 * Refusal path: same, but writes to the exception log and returns -1.
	 */
	private int refused (StringHolder msg, String text)
	{
		exceptions.add (msg.value = text);
		return -1;
	}

	/**
	 * Sets today's date as yyyy-MM-dd and the lines joined by newlines; an empty log gives an
	 * empty string.
	 */
	private static int log (List<String> lines, StringHolder logfileDate, StringHolder logfileContent)
	{
		logfileDate.value = java.time.LocalDate.now ().toString ();
		logfileContent.value = String.join ("\n", lines);
		return 0;
	}

	/**
	 * Finds the row whose column 0 matches; column 1 is the label, 2 the product number, 3 the
	 * protocol. Unknown types give an empty string.
	 */
	private static String type (String deviceType, int column)
	{
		for (String[] type : TYPES)
			if (type[0].equals (deviceType))
				return type[column];
		return "";
	}

	public String ping () { return "pong"; }
	public int status () { return status; }
	public String version () { return "1.0"; }

	public int startup (StringHolder msg) { status = 1; return done (msg, "server started"); }
	public int shutdown (StringHolder msg) { status = 0; return done (msg, "server shut down"); }
	public int restart (StringHolder msg) { status = 1; return done (msg, "server restarted"); }

	public int getEventLog (StringHolder logfileDate, StringHolder logfileContent)
	{
		return log (events, logfileDate, logfileContent);
	}

	public int getExceptionLog (StringHolder logfileDate, StringHolder logfileContent)
	{
		return log (exceptions, logfileDate, logfileContent);
	}

	public int getMeterInfo (MeterInfoHolder meterInfo, StringHolder msg)
	{
		// Hands back the stored record; before any setMeterInfo both its fields are empty strings.
		meterInfo.value = this.meterInfo;
		msg.value = "meter " + this.meterInfo.meterId;
		return 0;
	}

	public int setMeterInfo (MeterInfo meterInfo, StringHolder msg)
	{
		this.meterInfo = meterInfo;
		return done (msg, "meter " + meterInfo.meterId + " set, over " + meterInfo.connectionProtocol);
	}

	public int addDevice (DeviceInfo deviceInfo, StringHolder msg)
	{
		// Empty and duplicate ids are refused; a duplicate leaves the first record unchanged.
		if (deviceInfo.deviceId.isEmpty () || devices.containsKey (deviceInfo.deviceId))
			return refused (msg, "device id '" + deviceInfo.deviceId + "' is empty or taken");
		devices.put (deviceInfo.deviceId, deviceInfo);
		return done (msg, "device " + deviceInfo.deviceId + " added");
	}

	public int updateDevice (DeviceInfo deviceInfo, StringHolder msg)
	{
		if (!devices.containsKey (deviceInfo.deviceId))
			return refused (msg, "no device " + deviceInfo.deviceId + " to update");
		devices.put (deviceInfo.deviceId, deviceInfo);
		return done (msg, "device " + deviceInfo.deviceId + " updated");
	}

	public int deleteDevice (String deviceId, StringHolder msg)
	{
		if (devices.remove (deviceId) == null)
			return refused (msg, "no device " + deviceId + " to delete");
		polled.remove (deviceId);
		return done (msg, "device " + deviceId + " deleted");
	}

	public int getDeviceInfo (String deviceId, DeviceInfoHolder deviceInfo, StringHolder msg)
	{
		// The empty placeholder is assigned before the check, so the reply carries a struct even
		// for an unknown id, and all its fields read empty.
		deviceInfo.value = devices.getOrDefault (deviceId, new DeviceInfo ("", "", "", ""));
		if (!devices.containsKey (deviceId))
			return refused (msg, "no device " + deviceId);
		msg.value = "device " + deviceId;
		return 0;
	}

	public int getAllDevicesInfo (DeviceInfoSequenceHolder allDevicesInfo, StringHolder msg)
	{
		allDevicesInfo.value = devices.values ().toArray (new DeviceInfo[0]);
		msg.value = devices.size () + " devices";
		return 0;
	}

	public int startDevicePolling (String deviceId, String fromDate, StringHolder msg)
	{
		if (!devices.containsKey (deviceId))
			return refused (msg, "no device " + deviceId + " to poll");
		polled.add (deviceId);
		// fromDate is only echoed, never parsed.
		return done (msg, "polling device " + deviceId + " from " + fromDate);
	}

	public int stopDevicePolling (String deviceId, StringHolder msg)
	{
		if (!devices.containsKey (deviceId))
			return refused (msg, "no device " + deviceId + " to stop polling");
		polled.remove (deviceId);
		return done (msg, "stopped polling device " + deviceId);
	}

	public int performDeviceTesting (String dataLogger, String deviceId, StringHolder deviceReadings, StringHolder statusString)
	{
		// Set before the check so the out-parameter has a value on both paths.
		deviceReadings.value = "";
		if (!devices.containsKey (deviceId))
			return refused (statusString, "no device " + deviceId + " to test");
		return done (statusString, "tested device " + deviceId + " on data logger " + dataLogger);
	}

	public int performMeterConnectionTest (StringHolder meterReadings, StringHolder statusString)
	{
		meterReadings.value = "";
		return done (statusString, "tested meter " + meterInfo.meterId + " over " + meterInfo.connectionProtocol);
	}

	public int uploadDiagnosticFiles (StringHolder msg)
	{
		return done (msg, "the example has no diagnostic files to send");
	}

	public int copyFile (String backupPath, String sourceFile, boolean fileToOverwrite, StringHolder msg)
	{
		// Both paths are resolved against FILES and normalized, so '..' segments collapse before
		// the containment check. An absolute argument replaces FILES and fails the check when it
		// lies outside it. The copy keeps the source's file name.
		Path source = FILES.resolve (sourceFile).normalize (), target = FILES.resolve (backupPath).resolve (source.getFileName ()).normalize ();
		if (!source.startsWith (FILES) || !target.startsWith (FILES))
			return refused (msg, "copyFile stays inside " + FILES);
		if (!Files.isRegularFile (source))
			return refused (msg, "no source file " + sourceFile);
		// An existing target is refused unless fileToOverwrite is set; otherwise REPLACE_EXISTING
		// overwrites it.
		if (Files.exists (target) && !fileToOverwrite)
			return refused (msg, target + " exists and is not to be overwritten");
		try
		{
			Files.copy (source, target, StandardCopyOption.REPLACE_EXISTING);
		}
		catch (java.io.IOException e)
		{
			return refused (msg, "copy to " + target + " failed: " + e);
		}
		return done (msg, sourceFile + " copied to " + target);
	}

	public int copyMeterConfigFile (StringHolder msg)
	{
		return done (msg, "the example has no meter config file to send");
	}

	/**
	 * True only between a successful startDevicePolling and the next stopDevicePolling or
	 * deleteDevice for that id.
	 */
	public boolean isActiveDevice (String deviceId) { return polled.contains (deviceId); }

	public String[] getDeviceTypes ()
	{
		// Lists the two table rows by hand; a row added to TYPES must also be added here to be
		// listed.
		return new String[] {TYPES[0][0], TYPES[1][0]};
	}

	public String getDeviceProductNumLabel (String deviceType) { return type (deviceType, 1); }
	public String getDeviceProductNum (String deviceType) { return type (deviceType, 2); }
	public String getConnectionProtocol (String deviceType) { return type (deviceType, 3); }

	public static void main (String[] args)
	{
		// Registers the servant with a new ORB and prints its stringified reference, which a
		// client turns back into an object reference; run then blocks serving requests.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, null);
		DasServerExample servant = new DasServerExample ();
		orb.connect (servant);
		System.out.println (orb.object_to_string (servant));
		orb.run ();
	}

} // class DasServerExample
