// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/** .NET decimal as a mutable struct on BigDecimal: |mantissa| < 2^96, scale 0..28; equal and hashed by value, not scale. */
public class Decimal extends ValueType {
	private static final int MAX_SCALE = 28;
	private static final java.util.regex.Pattern NUMBER = java.util.regex.Pattern.compile(
		"[ \\t\\n\\x0B\\f\\r]*([+-]?)([0-9][0-9,]*)?(?:\\.([0-9]*))?[ \\t\\n\\x0B\\f\\r]*(?:([+-])[ \\t\\n\\x0B\\f\\r]*)?");

	private BigDecimal _value = BigDecimal.ZERO;

	public Decimal() {
	}

	private Decimal(BigDecimal value) {
		_value = value;
	}

	/** In-place {@code new decimal(int)}; the second argument is an always-null overload marker. */
	public void __Ctor__(int value, java.lang.Object unused) {
		_value = BigDecimal.valueOf(value);
	}

	/** In-place {@code new decimal(lo, mid, hi, isNegative, scale)}: the three ints are the unsigned 96-bit mantissa. */
	public void __Ctor__(int lo, int mid, int hi, boolean isNegative, byte scale) {
		if (scale < 0 || scale > MAX_SCALE)
			throw new IllegalArgumentException("Decimal's scale value must be between 0 and 28, inclusive.");
		BigInteger mantissa = BigInteger.valueOf(Integer.toUnsignedLong(hi)).shiftLeft(64)
			.or(BigInteger.valueOf(Integer.toUnsignedLong(mid)).shiftLeft(32))
			.or(BigInteger.valueOf(Integer.toUnsignedLong(lo)));
		_value = new BigDecimal(isNegative ? mantissa.negate() : mantissa, scale);
	}

	/** .NET Decimal.Parse, NumberStyles.Number, invariant culture: white space, one sign, ',' groups, '.' fraction. */
	public static Decimal Parse(String s) {
		if (s == null)
			throw new NullPointerException("Value cannot be null.");
		java.util.regex.Matcher m = NUMBER.matcher(s);
		// Culture fixed to invariant; .NET uses the current culture.
		String sInt = m.matches() ? m.group(2) : null;
		String sFrac = m.matches() ? m.group(3) : null;
		if (!m.matches() || (sInt == null && (sFrac == null || sFrac.isEmpty())) || (!m.group(1).isEmpty() && m.group(4) != null))
			throw new NumberFormatException("Input string was not in a correct format.");
		String sDigits = (sInt == null ? "" : sInt.replace(",", "")) + (sFrac == null ? "" : sFrac);
		int iScale = sFrac == null ? 0 : sFrac.length();
		BigInteger mantissa = new BigInteger(sDigits.isEmpty() ? "0" : sDigits);
		if ("-".equals(m.group(1)) || "-".equals(m.group(4)))
			mantissa = mantissa.negate();
		return new Decimal(Fit(new BigDecimal(mantissa, iScale)));
	}

	public static boolean TryParse(String s, Decimal result) {
		try {
			result._value = Parse(s)._value;
			return true;
		}
		catch (RuntimeException e) {
			result._value = BigDecimal.ZERO;
			return false;
		}
	}

	public static Decimal op_Addition(Decimal a, Decimal b) {
		return new Decimal(Fit(a._value.add(b._value)));
	}

	public static Decimal op_Subtraction(Decimal a, Decimal b) {
		return new Decimal(Fit(a._value.subtract(b._value)));
	}

	public static Decimal op_Multiply(Decimal a, Decimal b) {
		return new Decimal(Fit(a._value.multiply(b._value)));
	}

	/** Exact quotients keep BigDecimal's preferred scale (25/200 = 0.125); others get as many decimals as fit (max 28). */
	public static Decimal op_Division(Decimal a, Decimal b) {
		if (b._value.signum() == 0)
			throw new ArithmeticException("Attempted to divide by zero.");
		BigDecimal exact;
		try {
			exact = a._value.divide(b._value);
		}
		catch (ArithmeticException e) {
			exact = null;
		}
		if (exact != null)
			return new Decimal(Fit(exact));
		for (int iScale = MAX_SCALE; iScale >= 0; iScale--) {
			BigDecimal q = a._value.divide(b._value, iScale, RoundingMode.HALF_EVEN);
			if (Fits(q))
				return new Decimal(q);
		}
		throw Overflow();
	}

	public static boolean op_Equality(Decimal a, Decimal b) {
		return a._value.compareTo(b._value) == 0;
	}

	public static boolean op_GreaterThan(Decimal a, Decimal b) {
		return a._value.compareTo(b._value) > 0;
	}

	public static Decimal op_Implicit$LSystem_Decimal$$$Decimal$I$(int value) {
		return new Decimal(BigDecimal.valueOf(value));
	}

	public static Decimal op_Implicit$LSystem_Decimal$$$Decimal$J$(long value) {
		return new Decimal(BigDecimal.valueOf(value));
	}

	/** Explicit decimal to long: truncates toward zero, overflow past the long range. */
	public static long op_Explicit$J$Decimal$LSystem_Decimal$$$(Decimal value) {
		try {
			return value._value.setScale(0, RoundingMode.DOWN).longValueExact();
		}
		catch (ArithmeticException e) {
			throw new ArithmeticException("Value was either too large or too small for an Int64.");
		}
	}

	/** Brings an exact value into the .NET range: scale 0..28 and |mantissa| < 2^96, rounding half-even once. */
	private static BigDecimal Fit(BigDecimal exact) {
		if (exact.scale() < 0)
			exact = exact.setScale(0);
		if (Fits(exact))
			return exact;
		for (int iScale = java.lang.Math.min(exact.scale(), MAX_SCALE); iScale >= 0; iScale--) {
			BigDecimal r = exact.setScale(iScale, RoundingMode.HALF_EVEN);
			if (Fits(r))
				return r;
		}
		throw Overflow();
	}

	private static boolean Fits(BigDecimal v) {
		return v.scale() >= 0 && v.scale() <= MAX_SCALE && v.unscaledValue().abs().bitLength() <= 96;
	}

	private static ArithmeticException Overflow() {
		return new ArithmeticException("Value was either too large or too small for a Decimal.");
	}

	/** .NET Decimal.ToString(): plain digits, the scale's trailing zeros kept. */
	public String toString() {
		// Always '.' here; .NET uses the current culture's separator.
		return _value.toPlainString();
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof Decimal && ((Decimal)o)._value.compareTo(_value) == 0;
	}

	public int hashCode() {
		return _value.stripTrailingZeros().hashCode();
	}

	public void __Copy__(java.lang.Object src) {
		_value = ((Decimal)src)._value;
	}

	public java.lang.Object __Clone__() {
		return new Decimal(_value);
	}

	public void __ZeroInit__() {
		_value = BigDecimal.ZERO;
	}
}
