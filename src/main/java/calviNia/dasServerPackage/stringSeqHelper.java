/*
 * Marshals a string array as its length as a long, then each string in index order. Read sizes the
 * array from that length and reads the same number of strings back.
 */
package calviNia.dasServerPackage;

// IDL typedef sequence<string> stringSeq, inside interface dasServer
abstract public class stringSeqHelper
{

	public static String[] read (org.omg.CORBA.portable.InputStream istream)
	{
		String value[] = new String[istream.read_long ()];
		for (int _o0 = 0;_o0 < value.length; ++_o0)
			value[_o0] = istream.read_string ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
	{
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			ostream.write_string (value[_i0]);
	}

}
