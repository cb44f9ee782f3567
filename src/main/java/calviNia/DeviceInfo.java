/*
 * Plain record of one device as four public strings, set from the four-argument constructor; the
 * no-argument constructor leaves all four null until a reader fills them.
 */
package calviNia;

// IDL struct dasPackage::DeviceInfo
public final class DeviceInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String deviceId = null;
	public String deviceType = null;
	public String productNum = null;
	public String connectionProtocol = null;

	public DeviceInfo ()
	{
	}

	public DeviceInfo (String _deviceId, String _deviceType, String _productNum, String _connectionProtocol)
	{
		deviceId = _deviceId;
		deviceType = _deviceType;
		productNum = _productNum;
		connectionProtocol = _connectionProtocol;
	}

} // class DeviceInfo
