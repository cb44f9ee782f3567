/*
 * Box whose value field carries a MeterInfo back as an out-parameter.
 */
package calviNia;

public final class MeterInfoHolder
{
	public calviNia.MeterInfo value = null;

	public MeterInfoHolder ()
	{
	}

} // class MeterInfoHolder
