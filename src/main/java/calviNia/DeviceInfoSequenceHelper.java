/*
 * Marshals a DeviceInfo array as a long element count followed by each element through
 * DeviceInfoHelper, in index order.
 */
package calviNia;

// IDL typedef sequence<DeviceInfo> DeviceInfoSequence
abstract public class DeviceInfoSequenceHelper
{

	public static calviNia.DeviceInfo[] read (org.omg.CORBA.portable.InputStream istream)
	{
		// The count read first sizes the array, so a count of zero yields an empty array and no
		// structs are read.
		calviNia.DeviceInfo value[] = new calviNia.DeviceInfo[istream.read_long ()];
		for (int _o0 = 0;_o0 < value.length; ++_o0)
			value[_o0] = calviNia.DeviceInfoHelper.read (istream);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, calviNia.DeviceInfo[] value)
	{
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			calviNia.DeviceInfoHelper.write (ostream, value[_i0]);
	}

}
