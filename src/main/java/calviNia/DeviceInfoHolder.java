/*
 * Box whose value field carries a DeviceInfo back as an out-parameter.
 */
package calviNia;

public final class DeviceInfoHolder
{
	public calviNia.DeviceInfo value = null;

	public DeviceInfoHolder ()
	{
	}

} // class DeviceInfoHolder
