// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET UInt32: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrUInt32 extends ValueType implements IClrInt {
	private int _value;

	public ClrUInt32(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public void setValue(int value) {
		_value = value;
	}

	public static int Parse(String s) {
		return (int)ClrInt64.ParseInteger(s, 0, 4294967295L);
	}

	public static String Static$$$toString(int v) {
		return Integer.toUnsignedString(v);
	}

	public String toString() {
		int v = _value;
		return Integer.toUnsignedString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrUInt32 && ((ClrUInt32)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrUInt32)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrUInt32(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
