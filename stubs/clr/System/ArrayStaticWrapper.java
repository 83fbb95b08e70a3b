// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.System;

import system.Type;

public class ArrayStaticWrapper {
	/** Tags an int[] as an array of an enum type for reflection; the values are untouched. */
	public static void associateEnumArray(int[] array, Type enumType) {
	}
}
