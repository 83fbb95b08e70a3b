// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Char: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrChar extends ValueType implements IClrShort {
	private short _value;

	public ClrChar(short value) {
		_value = value;
	}

	public short getValue() {
		return _value;
	}

	public void setValue(short value) {
		_value = value;
	}

	public static char Parse(String s) {
		if (s.length() != 1)
			throw new IllegalArgumentException("String must be exactly one character long.");
		return s.charAt(0);
	}

	public static String Static$$$toString(char v) {
		return String.valueOf(v);
	}

	public String toString() {
		short v = _value;
		return String.valueOf((char)v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrChar && ((ClrChar)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrChar)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrChar(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
