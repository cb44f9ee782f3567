/*
 * Moves a MeterInfo to and from a CORBA stream as two strings, meter id then protocol; read and
 * write must keep this same order.
 */
package calviNia;

abstract public class MeterInfoHelper
{

	public static calviNia.MeterInfo read (org.omg.CORBA.portable.InputStream istream)
	{
		calviNia.MeterInfo value = new calviNia.MeterInfo ();
		value.meterId = istream.read_string ();
		value.connectionProtocol = istream.read_string ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, calviNia.MeterInfo value)
	{
		ostream.write_string (value.meterId);
		ostream.write_string (value.connectionProtocol);
	}

}
