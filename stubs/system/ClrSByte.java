// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET SByte: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrSByte extends ValueType implements IClrByte {
	private byte _value;

	public ClrSByte(byte value) {
		_value = value;
	}

	public byte getValue() {
		return _value;
	}

	public void setValue(byte value) {
		_value = value;
	}

	public static byte Parse(String s) {
		return (byte)ClrInt64.ParseInteger(s, Byte.MIN_VALUE, Byte.MAX_VALUE);
	}

	public static String Static$$$toString(byte v) {
		return Byte.toString(v);
	}

	public String toString() {
		byte v = _value;
		return Byte.toString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrSByte && ((ClrSByte)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrSByte)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrSByte(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
