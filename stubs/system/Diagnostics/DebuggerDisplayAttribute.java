// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Diagnostics;

public class DebuggerDisplayAttribute extends system.Object {
	private final String _sValue;

	public DebuggerDisplayAttribute(String sValue) {
		_sValue = sValue;
	}
}
