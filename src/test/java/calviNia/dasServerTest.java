/*
 * Exercises the example servant through raw requests: connect starts a server ORB and a client ORB
 * once, call sends an operation by name, and the helpers read each reply in arrival order. All
 * tests share one servant, so each uses its own device ids and asserts only on its own entries,
 * whatever order the tests run in.
 */
package calviNia;

import static org.junit.Assert.*;

import calviNia.dasServerPackage.stringSeqHelper;
import calviNia.example.DasServerExample;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.*;

// Each job over IIOP on this machine: a client ORB calls the example servant in a server ORB.
public class dasServerTest
{
	private static ORB serverOrb, clientOrb;
	private static ObjectImpl das;

	/**
	 * Kept under target in the working folder, which lies inside the folder copyFile allows
	 * because the server runs in this same process.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder (new java.io.File ("target"));

	@BeforeClass
	public static void connect ()
	{
		serverOrb = ORB.init (new String[0], null);
		DasServerExample servant = new DasServerExample ();
		serverOrb.connect (servant);
		clientOrb = ORB.init (new String[0], null);
		// Round-tripping the reference through its string form gives the client ORB its own
		// reference.
		das = (ObjectImpl) clientOrb.string_to_object (serverOrb.object_to_string (servant));
	}

	@AfterClass
	public static void shutdown ()
	{
		// true waits for pending requests before each ORB closes.
		clientOrb.shutdown (true);
		serverOrb.shutdown (true);
	}

	// Sends operation with its in-arguments and hands back the reply.
	private static InputStream call (String operation, Object... args) throws Exception
	{
		// true asks for a reply; arguments go out in the operation's parameter order.
		OutputStream out = das._request (operation, true);
		// Anything that is not a String, Boolean or MeterInfo is cast to DeviceInfo, so only these
		// four kinds can be sent.
		for (Object arg : args)
			if (arg instanceof String)
				out.write_string ((String) arg);
			else if (arg instanceof Boolean)
				out.write_boolean ((Boolean) arg);
			else if (arg instanceof MeterInfo)
				MeterInfoHelper.write (out, (MeterInfo) arg);
			else
				DeviceInfoHelper.write (out, (DeviceInfo) arg);
		// The reply holds the return value first, then the out-parameters in declaration order.
		return das._invoke (out);
	}

	// Calls an operation that answers a long and msg: checks the long and hands back msg.
	private static String expect (int result, String operation, Object... args) throws Exception
	{
		InputStream in = call (operation, args);
		assertEquals (result, in.read_long ());
		return in.read_string ();
	}

	private static List<String> log (String operation) throws Exception
	{
		InputStream in = call (operation);
		assertEquals (0, in.read_long ());
		assertEquals (java.time.LocalDate.now ().toString (), in.read_string ());
		// An empty log splits into a one-element list holding an empty string.
		return Arrays.asList (in.read_string ().split ("\n"));
	}

	private static String readings (InputStream in)
	{
		// For example, a passed test with empty readings reads '0||' followed by the status.
		return in.read_long () + "|" + in.read_string () + "|" + in.read_string ();
	}

	private static String text (DeviceInfo device)
	{
		return device.deviceId + "," + device.deviceType + "," + device.productNum + "," + device.connectionProtocol;
	}

	private static String device (int result, String deviceId) throws Exception
	{
		InputStream in = call ("getDeviceInfo", deviceId);
		assertEquals (result, in.read_long ());
		// The struct sits between result and msg; msg is read and dropped.
		String device = text (DeviceInfoHelper.read (in));
		in.read_string ();
		return device;
	}

	@Test
	public void serverControl () throws Exception
	{
		assertEquals ("pong", call ("ping").read_string ());
		assertEquals ("1.0", call ("version").read_string ());
		// status is read back after each control call: 1 after startup and restart, 0 after
		// shutdown.
		assertEquals ("server started", expect (0, "startup"));
		assertEquals (1, call ("status").read_long ());
		assertEquals ("server shut down", expect (0, "shutdown"));
		assertEquals (0, call ("status").read_long ());
		assertEquals ("server restarted", expect (0, "restart"));
		assertEquals (1, call ("status").read_long ());
	}

	/**
	 * An operation the servant does not know must raise BAD_OPERATION.
	 */
	@Test (expected = BAD_OPERATION.class)
	public void unknownOperation () throws Exception
	{
		call ("formatDisk");
	}

	@Test
	public void isA ()
	{
		assertTrue (das._is_a ("IDL:dasPackage/dasServer:1.0"));
		assertFalse (das._is_a ("IDL:dasPackage/meterServer:1.0"));
	}

	@Test
	public void logs () throws Exception
	{
		String added = expect (0, "addDevice", new DeviceInfo ("log-1", "ION8650", "8650-A0B", "Modbus TCP"));
		String refused = expect (-1, "deleteDevice", "log-2");
		// Each msg must appear as a whole line of the matching log, with success and refusal kept
		// apart.
		assertTrue (log ("getEventLog").contains (added));
		assertTrue (log ("getExceptionLog").contains (refused));
	}

	@Test
	public void meterInfo () throws Exception
	{
		expect (0, "setMeterInfo", new MeterInfo ("meter-17", "IEC 62056-21"));
		InputStream in = call ("getMeterInfo");
		assertEquals (0, in.read_long ());
		MeterInfo meter = MeterInfoHelper.read (in);
		assertEquals ("meter-17 IEC 62056-21", meter.meterId + " " + meter.connectionProtocol);
		assertEquals ("meter meter-17", in.read_string ());
	}

	@Test
	public void devices () throws Exception
	{
		DeviceInfo first = new DeviceInfo ("dev-1", "ION8650", "8650-A0B", "Modbus TCP");
		DeviceInfo second = new DeviceInfo ("dev-2", "SEL735", "0735-X1", "DNP3");
		expect (0, "addDevice", second);
		expect (0, "addDevice", first);
		// Re-adding dev-2 is refused as a duplicate, and so is an empty id.
		expect (-1, "addDevice", second);
		assertEquals (-1, call ("addDevice", new DeviceInfo ("", "SEL735", "0735-X1", "DNP3")).read_long ());
		second.productNum = "0735-X2";
		expect (0, "updateDevice", second);
		assertEquals (text (second), device (0, "dev-2"));
		InputStream in = call ("getAllDevicesInfo");
		assertEquals (0, in.read_long ());
		List<String> all = new ArrayList<> ();
		for (DeviceInfo device : DeviceInfoSequenceHelper.read (in))
			all.add (text (device));
		// Other tests may have added devices, so containment is checked rather than equality.
		assertTrue (all.containsAll (Arrays.asList (text (first), text (second))));
		// Sorting must change nothing: the server returns devices in ascending order.
		assertEquals (new TreeSet<> (all).toString (), all.toString ());
		assertEquals ("device dev-2 deleted", expect (0, "deleteDevice", "dev-2"));
		// A deleted id still returns a struct, with all fields empty, and -1.
		assertEquals (",,,", device (-1, "dev-2"));
		expect (-1, "updateDevice", second);
	}

	@Test
	public void polling () throws Exception
	{
		expect (0, "addDevice", new DeviceInfo ("poll-1", "SEL735", "0735-X1", "DNP3"));
		// Active only between startDevicePolling and stopDevicePolling; both calls refuse unknown
		// ids.
		assertFalse (call ("isActiveDevice", "poll-1").read_boolean ());
		assertEquals ("polling device poll-1 from 2026-12-01", expect (0, "startDevicePolling", "poll-1", "2026-12-01"));
		assertTrue (call ("isActiveDevice", "poll-1").read_boolean ());
		expect (0, "stopDevicePolling", "poll-1");
		assertFalse (call ("isActiveDevice", "poll-1").read_boolean ());
		expect (-1, "startDevicePolling", "poll-2", "2026-12-01");
		expect (-1, "stopDevicePolling", "poll-2");
	}

	@Test
	public void testing () throws Exception
	{
		expect (0, "addDevice", new DeviceInfo ("test-1", "ION8650", "8650-A0B", "Modbus TCP"));
		assertEquals ("0||tested device test-1 on data logger logger-7", readings (call ("performDeviceTesting", "logger-7", "test-1")));
		assertEquals (-1, call ("performDeviceTesting", "logger-7", "test-2").read_long ());
		expect (0, "setMeterInfo", new MeterInfo ("meter-3", "Modbus RTU"));
		// The meter test reports the meter set just before it.
		assertEquals ("0||tested meter meter-3 over Modbus RTU", readings (call ("performMeterConnectionTest")));
	}

	@Test
	public void files () throws Exception
	{
		assertEquals ("the example has no diagnostic files to send", expect (0, "uploadDiagnosticFiles"));
		assertEquals ("the example has no meter config file to send", expect (0, "copyMeterConfigFile"));
		String backup = folder.newFolder ("backup").toString ();
		Path source = folder.newFile ("das.cfg").toPath (), target = Paths.get (backup, "das.cfg");
		Files.writeString (source, "first");
		// The first copy succeeds; after the source changes, a copy without overwrite is refused
		// and the backup keeps 'first'.
		expect (0, "copyFile", backup, source.toString (), false);
		Files.writeString (source, "second");
		expect (-1, "copyFile", backup, source.toString (), false);
		assertEquals ("first", Files.readString (target));
		expect (0, "copyFile", backup, source.toString (), true);
		assertEquals ("second", Files.readString (target));
		// The last three are refused: a missing source, then a backup folder and a source expected
		// to lie outside the working folder.
		expect (-1, "copyFile", backup, target.resolveSibling ("none.cfg").toString (), true);
		expect (-1, "copyFile", System.getProperty ("java.io.tmpdir"), source.toString (), true);
		expect (-1, "copyFile", backup, System.getProperty ("java.home") + "/release", true);
	}

	@Test
	public void deviceTypes () throws Exception
	{
		assertArrayEquals (new String[] {"ION8650", "SEL735"}, stringSeqHelper.read (call ("getDeviceTypes")));
		assertEquals ("Part number", call ("getDeviceProductNumLabel", "SEL735").read_string ());
		assertEquals ("0735-X1", call ("getDeviceProductNum", "SEL735").read_string ());
		assertEquals ("DNP3", call ("getConnectionProtocol", "SEL735").read_string ());
		// An unlisted type yields an empty string, not an error.
		assertEquals ("", call ("getConnectionProtocol", "ABB").read_string ());
	}

} // class dasServerTest
