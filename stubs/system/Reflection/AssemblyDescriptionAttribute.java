// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

public class AssemblyDescriptionAttribute extends system.Object {
	private final String _sValue;

	public AssemblyDescriptionAttribute(String sValue) {
		_sValue = sValue;
	}
}
