// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

import system.ClrUInt8Array;

public class ArraysOps {
	public static ClrUInt8Array CreateUInt8Array(int iLength) {
		return new ClrUInt8Array(iLength);
	}
}
