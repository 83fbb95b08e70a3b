// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Int16: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrInt16 extends ValueType implements IClrShort {
	private short _value;

	public ClrInt16(short value) {
		_value = value;
	}

	public short getValue() {
		return _value;
	}

	public void setValue(short value) {
		_value = value;
	}

	public static short Parse(String s) {
		return (short)ClrInt64.ParseInteger(s, Short.MIN_VALUE, Short.MAX_VALUE);
	}

	public static String Static$$$toString(short v) {
		return Short.toString(v);
	}

	public String toString() {
		short v = _value;
		return Short.toString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrInt16 && ((ClrInt16)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrInt16)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrInt16(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
