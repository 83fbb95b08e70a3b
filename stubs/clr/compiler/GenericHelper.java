// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

import system.Type;

/** Closed generic types: collections are erased here, so a type is only a named handle. */
public class GenericHelper {
	public static Type GetResolvableType(String sName, TypeInfo oOwner, int iSlot) {
		return new Type(sName);
	}

	public static Object CastClass(Object o, Type type) {
		return o;
	}
}
