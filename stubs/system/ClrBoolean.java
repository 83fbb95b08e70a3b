// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Boxed .NET Boolean: mutable (it doubles as an out parameter), equal and hashed by value. */
public class ClrBoolean extends ValueType implements IClrByte {
	private byte _value;

	public ClrBoolean(byte value) {
		_value = value;
	}

	public byte getValue() {
		return _value;
	}

	public void setValue(byte value) {
		_value = value;
	}

	/** .NET Boolean.Parse: "True" or "False" in any case, surrounding white space allowed. */
	public static boolean Parse(String s) {
		// Only white space is stripped here, where .NET also trims null characters.
		String t = s.strip();
		if (t.equalsIgnoreCase("True"))
			return true;
		if (t.equalsIgnoreCase("False"))
			return false;
		throw new IllegalArgumentException("String was not recognized as a valid Boolean.");
	}

	public static boolean TryParse(String s, ClrBoolean result) {
		if (s == null || !(s.strip().equalsIgnoreCase("True") || s.strip().equalsIgnoreCase("False")))
			return false;
		result.setValue((byte)(Parse(s) ? 1 : 0));
		return true;
	}

	public static String Static$$$toString(boolean v) {
		return v ? "True" : "False";
	}

	public String toString() {
		byte v = _value;
		return v != 0 ? "True" : "False";
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof ClrBoolean && ((ClrBoolean)o)._value == _value;
	}

	public int hashCode() {
		return Integer.hashCode(_value);
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((ClrBoolean)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new ClrBoolean(_value);
	}

	public void __ZeroInit__() {
		_value = 0;
	}
}
