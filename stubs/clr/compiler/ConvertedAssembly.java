// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

import system.ClrUInt8Array;
import system.Type;

/** Assembly-level metadata that a converted assembly supplies. */
public abstract class ConvertedAssembly {
	public abstract Object[] GetCustomAttribs(Type type, boolean inherit);

	public abstract String GetSimpleName();

	public abstract String[] GetRefAsmStr();

	public abstract String GetVersionStr();

	public abstract String GetCultureStr();

	public abstract int GetHashAlgorithm();

	public abstract ClrUInt8Array GetPublicKey();
}
