// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** .NET Guid as a mutable struct: the 32 hex digits in text order, held as two longs; equal and hashed by value. */
public class Guid extends ValueType {
	private static final java.util.regex.Pattern TEXT = java.util.regex.Pattern.compile(
		"[0-9a-fA-F]{32}|([{(]?)[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}([})]?)");

	public static final Guid Empty = new Guid();

	private long _high;
	private long _low;

	public Guid() {
	}

	private Guid(long high, long low) {
		_high = high;
		_low = low;
	}

	/** In-place {@code new Guid(String)}: 32 hex digits, or the 8-4-4-4-12 form, optionally in braces or parentheses. */
	public void __Ctor__(String s) {
		if (s == null)
			throw new NullPointerException("Value cannot be null.");
		String t = s.strip();
		// The {0x…} hex-list form fails here; .NET accepts it.
		java.util.regex.Matcher m = TEXT.matcher(t);
		boolean bOk = m.matches();
		if (bOk && m.group(1) != null) {
			String sPair = m.group(1) + m.group(2);
			bOk = sPair.isEmpty() || sPair.equals("{}") || sPair.equals("()");
		}
		if (!bOk)
			throw new IllegalArgumentException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
		String sHex = t.replaceAll("[^0-9a-fA-F]", "");
		_high = Long.parseUnsignedLong(sHex.substring(0, 16), 16);
		_low = Long.parseUnsignedLong(sHex.substring(16), 16);
	}

	/** .NET "D" format, lower case: xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx. */
	public String toString() {
		String sHex = String.format("%016x%016x", _high, _low);
		return sHex.substring(0, 8) + "-" + sHex.substring(8, 12) + "-" + sHex.substring(12, 16) + "-" + sHex.substring(16, 20) + "-" + sHex.substring(20);
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof Guid && ((Guid)o)._high == _high && ((Guid)o)._low == _low;
	}

	public int hashCode() {
		return Long.hashCode(_high) * 31 + Long.hashCode(_low);
	}

	public void __Copy__(java.lang.Object src) {
		_high = ((Guid)src)._high;
		_low = ((Guid)src)._low;
	}

	public java.lang.Object __Clone__() {
		return new Guid(_high, _low);
	}

	public void __ZeroInit__() {
		_low = 0;
		_high = 0;
	}
}
