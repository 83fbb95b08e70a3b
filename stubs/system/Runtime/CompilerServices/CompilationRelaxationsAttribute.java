// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Runtime.CompilerServices;

public class CompilationRelaxationsAttribute extends system.Object {
	private final int _iRelaxations;

	public CompilationRelaxationsAttribute(int iRelaxations, Object oMarker) {
		_iRelaxations = iRelaxations;
	}
}
