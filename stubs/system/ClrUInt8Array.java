// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** A .NET byte[] handed out by the assembly metadata. */
public class ClrUInt8Array {
	public final byte[] _array;

	public ClrUInt8Array(int iLength) {
		_array = new byte[iLength];
	}
}
