// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Runtime.InteropServices;

public class GuidAttribute extends system.Object {
	private final String _sValue;

	public GuidAttribute(String sValue) {
		_sValue = sValue;
	}
}
