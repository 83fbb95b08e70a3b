// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Int64: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrInt64 extends ValueType implements IClrLong {
	private long _value;

	public ClrInt64(long value) {
		_value = value;
	}

	public long getValue() {
		return _value;
	}

	public void setValue(long value) {
		_value = value;
	}

	/** .NET integer parsing (NumberStyles.Integer): surrounding white space and a leading sign, then digits only. */
	static long ParseInteger(String s, long min, long max) {
		java.math.BigInteger value = ParseBigInteger(s);
		if (value.compareTo(java.math.BigInteger.valueOf(min)) < 0 || value.compareTo(java.math.BigInteger.valueOf(max)) > 0)
			throw new ArithmeticException("Value was either too large or too small.");
		return value.longValue();
	}

	static java.math.BigInteger ParseBigInteger(String s) {
		String t = s.strip();
		if (!t.matches("[+-]?[0-9]+"))
			throw new NumberFormatException("Input string was not in a correct format.");
		return new java.math.BigInteger(t.startsWith("+") ? t.substring(1) : t);
	}

	public static long Parse(String s) {
		return ParseInteger(s, Long.MIN_VALUE, Long.MAX_VALUE);
	}

	public static boolean TryParse(String s, ClrInt64 result) {
		try {
			result.setValue(Parse(s));
			return true;
		}
		catch (RuntimeException e) {
			return false;
		}
	}

	public static String Static$$$toString(long v) {
		return Long.toString(v);
	}

	public String toString() {
		long v = _value;
		return Long.toString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrInt64 && ((ClrInt64)o)._value == _value;
	}

	public int hashCode() {
		return Long.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrInt64)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrInt64(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
