/*
 * Record of the single meter: its id and connection protocol as public strings, null until a
 * constructor or reader assigns them.
 */
package calviNia;

// IDL struct dasPackage::MeterInfo
public final class MeterInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String meterId = null;
	public String connectionProtocol = null;

	public MeterInfo ()
	{
	}

	public MeterInfo (String _meterId, String _connectionProtocol)
	{
		meterId = _meterId;
		connectionProtocol = _connectionProtocol;
	}

} // class MeterInfo
