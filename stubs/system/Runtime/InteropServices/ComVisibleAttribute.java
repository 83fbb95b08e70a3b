// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Runtime.InteropServices;

public class ComVisibleAttribute extends system.Object {
	private final boolean _bVisible;

	public ComVisibleAttribute(boolean bVisible) {
		_bVisible = bVisible;
	}
}
