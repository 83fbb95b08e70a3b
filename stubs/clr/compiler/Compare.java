// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

public class Compare {
	public static boolean cmp(int a, int b) {
		return a == b;
	}
}
