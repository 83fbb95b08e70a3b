// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET UInt16: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrUInt16 extends ValueType implements IClrShort {
	private short _value;

	public ClrUInt16(short value) {
		_value = value;
	}

	public short getValue() {
		return _value;
	}

	public void setValue(short value) {
		_value = value;
	}

	public static short Parse(String s) {
		return (short)ClrInt64.ParseInteger(s, 0, 65535);
	}

	public static String Static$$$toString(short v) {
		return Integer.toString(v & 0xffff);
	}

	public String toString() {
		short v = _value;
		return Integer.toString(v & 0xffff);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrUInt16 && ((ClrUInt16)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrUInt16)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrUInt16(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
