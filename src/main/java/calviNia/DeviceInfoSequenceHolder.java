/*
 * Box whose value field carries a DeviceInfo array back as an out-parameter.
 */
package calviNia;

public final class DeviceInfoSequenceHolder
{
	public calviNia.DeviceInfo value[] = null;

	public DeviceInfoSequenceHolder ()
	{
	}

} // class DeviceInfoSequenceHolder
