/*
 * Holds a set of public static dictionaries, which live at class level and are shared by every
 * user of the class. The class also carries the same serialization hook, rethrow helper and
 * typeable constructor as the other runtime-typed classes.
 */
package torderia;

import clr.compiler.ITypeableImplementable;

public class PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A extends system.Object implements Cloneable,
		ITypeableImplementable {

	/**
	 * Public static reference fields start as null and hold one shared dictionary each once
	 * assigned.
	 */
	public static system.Collections.Generic.Dictionary_2 dataTypeToEnumSwitchMap;
	public static system.Collections.Generic.Dictionary_2 stringToObjectSwitchMap;
	public static system.Collections.Generic.Dictionary_2 $$method0x6000174_1;
	public static system.Collections.Generic.Dictionary_2 $$method0x60001ce_1;
	public static system.Collections.Generic.Dictionary_2 $$method0x60001cf_1;
	public static system.Collections.Generic.Dictionary_2 $$method0x60001d0_1;
	public static system.Collections.Generic.Dictionary_2 $$method0x60001d1_1;
	public static system.Collections.Generic.Dictionary_2 $$method0x60001d2_1;
	public static final long serialVersionUID = 13303790;
	public static final long versionSignature = 1355918497;

	/**
	 * defaultWriteObject writes instance state only, so the static dictionaries are never part of
	 * the serialized stream.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, stream, ((typeCache == null) ? (typeCache = java.lang.Class.forName("torderia.PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A")) : typeCache));
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A(clr.compiler.ITypeable typeable) {
		super(typeable);
	}

	/**
	 * Throws any Throwable unchecked; writeObject writes "throw rethrow(ex)" so the compiler sees
	 * the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T)throwable;
	}

	/**
	 * Filled by writeObject on first serialization and reused afterwards.
	 */
	private static java.lang.Class typeCache = null;
}
