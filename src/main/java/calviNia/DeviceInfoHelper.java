/*
 * Moves a DeviceInfo to and from a CORBA stream as four strings in the fixed order id, type,
 * product number, protocol. Read must take them in exactly the order write produces, or every
 * later field in the reply shifts.
 */
package calviNia;

abstract public class DeviceInfoHelper
{

	public static calviNia.DeviceInfo read (org.omg.CORBA.portable.InputStream istream)
	{
		calviNia.DeviceInfo value = new calviNia.DeviceInfo ();
		value.deviceId = istream.read_string ();
		value.deviceType = istream.read_string ();
		value.productNum = istream.read_string ();
		value.connectionProtocol = istream.read_string ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, calviNia.DeviceInfo value)
	{
		ostream.write_string (value.deviceId);
		ostream.write_string (value.deviceType);
		ostream.write_string (value.productNum);
		ostream.write_string (value.connectionProtocol);
	}

}
