// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Single: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrSingle extends ValueType implements IClrFloat {
	private float _value;

	public ClrSingle(float value) {
		_value = value;
	}

	public float getValue() {
		return _value;
	}

	public void setValue(float value) {
		_value = value;
	}

	public static float Parse(String s) {
		return (float)ClrDouble.Parse(s);
	}

	public static String Static$$$toString(float v) {
		return ClrDouble.Format(v, 7);
	}

	public String toString() {
		float v = _value;
		return ClrDouble.Format(v, 7);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrSingle && ((ClrSingle)o)._value == _value;
	}

	public int hashCode() {
		return Float.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrSingle)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrSingle(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
