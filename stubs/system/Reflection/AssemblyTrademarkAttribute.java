// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

public class AssemblyTrademarkAttribute extends system.Object {
	private final String _sValue;

	public AssemblyTrademarkAttribute(String sValue) {
		_sValue = sValue;
	}
}
