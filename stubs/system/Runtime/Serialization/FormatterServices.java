// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Runtime.Serialization;

/** Serialization callbacks: the converted classes declare no [OnSerialized] handlers, so there is nothing to run. */
public class FormatterServices {
	public static void EndSerializationEvent(Object obj, java.io.ObjectOutputStream stream, Class<?> cls) {
	}

	public static Object writeObject(Object oDelegate) {
		return oDelegate;
	}
}
