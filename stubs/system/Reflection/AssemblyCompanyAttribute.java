// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

public class AssemblyCompanyAttribute extends system.Object {
	private final String _sValue;

	public AssemblyCompanyAttribute(String sValue) {
		_sValue = sValue;
	}
}
