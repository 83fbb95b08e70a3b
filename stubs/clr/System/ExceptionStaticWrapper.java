// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.System;

/** .NET System.Exception members on java.lang.Throwable. */
public class ExceptionStaticWrapper {
	public static Throwable ExceptionCtor(String sMessage) {
		return new RuntimeException(sMessage);
	}

	public static RuntimeException SetThrowed(Throwable thrown) {
		return thrown instanceof RuntimeException ? (RuntimeException)thrown : new RuntimeException(thrown);
	}

	public static String getMessage(Throwable thrown) {
		return thrown.getMessage();
	}
}
