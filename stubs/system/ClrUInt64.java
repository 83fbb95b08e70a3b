// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET UInt64: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrUInt64 extends ValueType implements IClrLong {
	private long _value;

	public ClrUInt64(long value) {
		_value = value;
	}

	public long getValue() {
		return _value;
	}

	public void setValue(long value) {
		_value = value;
	}

	public static long Parse(String s) {
		java.math.BigInteger value = ClrInt64.ParseBigInteger(s);
		if (value.signum() < 0 || value.bitLength() > 64)
			throw new ArithmeticException("Value was either too large or too small for a UInt64.");
		return value.longValue();
	}

	public static String Static$$$toString(long v) {
		return Long.toUnsignedString(v);
	}

	public String toString() {
		long v = _value;
		return Long.toUnsignedString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrUInt64 && ((ClrUInt64)o)._value == _value;
	}

	public int hashCode() {
		return Long.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrUInt64)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrUInt64(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
