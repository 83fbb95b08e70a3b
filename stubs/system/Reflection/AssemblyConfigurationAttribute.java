// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

public class AssemblyConfigurationAttribute extends system.Object {
	private final String _sValue;

	public AssemblyConfigurationAttribute(String sValue) {
		_sValue = sValue;
	}
}
