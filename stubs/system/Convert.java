// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

public class Convert {
	public static double ToDouble(Decimal d) {
		return Double.parseDouble(d.toString());
	}
}
