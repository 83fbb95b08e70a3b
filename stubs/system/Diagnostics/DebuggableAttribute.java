// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Diagnostics;

public class DebuggableAttribute extends system.Object {
	private final int _iModes;

	public DebuggableAttribute(int iModes) {
		_iModes = iModes;
	}
}
