// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

import clr.compiler.ConvertedAssembly;

/** Assembly handle over the converted assembly's metadata. */
public class Assembly extends system.Object {
	private final ConvertedAssembly _oAssembly;

	public Assembly(ConvertedAssembly oAssembly) {
		_oAssembly = oAssembly;
	}
}
