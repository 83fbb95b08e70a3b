// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

public class Math {
	public static double Sqrt(double d) {
		return java.lang.Math.sqrt(d);
	}
}
