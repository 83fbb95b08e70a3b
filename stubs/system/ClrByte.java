// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Byte: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrByte extends ValueType implements IClrByte {
	private byte _value;

	public ClrByte(byte value) {
		_value = value;
	}

	public byte getValue() {
		return _value;
	}

	public void setValue(byte value) {
		_value = value;
	}

	public static byte Parse(String s) {
		return (byte)ClrInt64.ParseInteger(s, 0, 255);
	}

	public static String Static$$$toString(byte v) {
		return Integer.toString(v & 0xff);
	}

	public String toString() {
		byte v = _value;
		return Integer.toString(v & 0xff);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrByte && ((ClrByte)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrByte)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrByte(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
