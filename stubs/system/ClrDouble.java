// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Double: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrDouble extends ValueType implements IClrDouble {
	private double _value;

	public ClrDouble(double value) {
		_value = value;
	}

	public double getValue() {
		return _value;
	}

	public void setValue(double value) {
		_value = value;
	}

	/** .NET Double.Parse: white space, sign, thousands separators, decimals and an exponent. */
	public static double Parse(String s) {
		// Commas are dropped anywhere here, so "1.5,0" parses as 1.5, where .NET allows them only
		// before the decimal point.
		String t = s.strip().replace(",", "");
		if (!t.matches("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][+-]?[0-9]+)?|[+-]?Infinity|NaN"))
			throw new NumberFormatException("Input string was not in a correct format.");
		return Double.parseDouble(t);
	}

	public static boolean TryParse(String s, ClrDouble result) {
		try {
			result.setValue(Parse(s));
			return true;
		}
		catch (RuntimeException e) {
			return false;
		}
	}

	/** .NET "G" text: the shortest round-trip digits, exponent form "1E+20" past the given precision. */
	static String Format(double v, int iPrecision) {
		if (Double.isNaN(v))
			return "NaN";
		if (Double.isInfinite(v))
			return v > 0 ? "Infinity" : "-Infinity";
		if (v == 0)
			return "0";
		java.math.BigDecimal d = new java.math.BigDecimal(iPrecision > 7 ? Double.toString(v) : Float.toString((float)v)).stripTrailingZeros();
		int iExponent = d.precision() - d.scale() - 1;
		if (iExponent >= -5 && iExponent < iPrecision)
			return d.toPlainString();
		String sDigits = d.unscaledValue().abs().toString();
		String sMantissa = sDigits.length() > 1 ? sDigits.charAt(0) + "." + sDigits.substring(1) : sDigits;
		return (d.signum() < 0 ? "-" : "") + sMantissa + "E" + (iExponent < 0 ? "-" : "+") + String.format("%02d", java.lang.Math.abs(iExponent));
	}

	public static String Static$$$toString(double v) {
		return ClrDouble.Format(v, 15);
	}

	public String toString() {
		double v = _value;
		return ClrDouble.Format(v, 15);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrDouble && ((ClrDouble)o)._value == _value;
	}

	public int hashCode() {
		return Double.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrDouble)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrDouble(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
