// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Int32: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrInt32 extends ValueType implements IClrInt {
	private int _value;

	public ClrInt32(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	public void setValue(int value) {
		_value = value;
	}

	public static int Parse(String s) {
		return (int)ClrInt64.ParseInteger(s, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public static boolean TryParse(String s, ClrInt32 result) {
		try {
			result.setValue(Parse(s));
			return true;
		}
		catch (RuntimeException e) {
			return false;
		}
	}

	public static String Static$$$toString(int v) {
		return Integer.toString(v);
	}

	public String toString() {
		int v = _value;
		return Integer.toString(v);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrInt32 && ((ClrInt32)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrInt32)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrInt32(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
