// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Runtime.CompilerServices;

public class RuntimeCompatibilityAttribute extends system.Object {
	private boolean _bWrapNonExceptionThrows;

	public void set_WrapNonExceptionThrows(boolean value) {
		_bWrapNonExceptionThrows = value;
	}
}
