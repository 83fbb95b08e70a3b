// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** .NET TimeSpan as a mutable struct: signed ticks of 100 ns; equal and hashed by ticks. */
public class TimeSpan extends ValueType {
	private static final long TICKS_PER_SECOND = 10_000_000L;
	private static final long TICKS_PER_DAY = 86_400L * TICKS_PER_SECOND;
	/** [ws][-]{ d | [d.]hh:mm[:ss[.fffffff]] }[ws] */
	private static final Pattern TEXT = Pattern.compile(
		"[ \\t\\n\\x0B\\f\\r]*(-?)(?:(\\d+)|(?:(\\d+)\\.)?(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,7}))?)?)[ \\t\\n\\x0B\\f\\r]*");

	private long _ticks;

	public TimeSpan() {
	}

	private TimeSpan(long ticks) {
		_ticks = ticks;
	}

	/** .NET TimeSpan.Parse (invariant): "[-]d" or "[-][d.]hh:mm[:ss[.fffffff]]", hours 0-23, minutes and seconds 0-59. */
	public static TimeSpan Parse(String s) {
		// Null throws NullPointerException here, where .NET throws ArgumentNullException.
		if (s == null)
			throw new NullPointerException("Value cannot be null.");
		Matcher m = TEXT.matcher(s);
		// A bad format throws IllegalArgumentException here; .NET throws FormatException.
		if (!m.matches())
			throw new IllegalArgumentException("String was not recognized as a valid TimeSpan.");
		String sDays = m.group(2) != null ? m.group(2) : m.group(3);
		long hours = m.group(4) == null ? 0 : Long.parseLong(m.group(4));
		long minutes = m.group(5) == null ? 0 : Long.parseLong(m.group(5));
		long seconds = m.group(6) == null ? 0 : Long.parseLong(m.group(6));
		String sFraction = m.group(7) == null ? "0" : (m.group(7) + "000000").substring(0, 7);
		// Out of range throws ArithmeticException here; .NET throws OverflowException.
		if (hours > 23 || minutes > 59 || seconds > 59)
			throw new ArithmeticException("The TimeSpan string '" + s + "' could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
		try {
			long sign = m.group(1).isEmpty() ? 1 : -1;
			long days = sDays == null ? 0 : Long.parseLong(sDays);
			long time = ((hours * 60 + minutes) * 60 + seconds) * TICKS_PER_SECOND + Long.parseLong(sFraction);
			return new TimeSpan(java.lang.Math.addExact(java.lang.Math.multiplyExact(sign * days, TICKS_PER_DAY), sign * time));
		}
		catch (ArithmeticException | NumberFormatException e) {
			throw new ArithmeticException("The TimeSpan string '" + s + "' could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
		}
	}

	/** .NET "c" format: [-][d.]hh:mm:ss[.fffffff]. */
	public String toString() {
		long days = _ticks / TICKS_PER_DAY;
		long time = _ticks % TICKS_PER_DAY;
		StringBuilder sb = new StringBuilder();
		if (_ticks < 0) {
			sb.append('-');
			days = -days;
			time = -time;
		}
		if (days != 0)
			sb.append(days).append('.');
		long seconds = time / TICKS_PER_SECOND;
		sb.append(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
		if (time % TICKS_PER_SECOND != 0)
			sb.append(String.format(".%07d", time % TICKS_PER_SECOND));
		return sb.toString();
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof TimeSpan && ((TimeSpan)o)._ticks == _ticks;
	}

	public int hashCode() {
		return Long.hashCode(_ticks);
	}

	public void __Copy__(java.lang.Object src) {
		_ticks = ((TimeSpan)src)._ticks;
	}

	public java.lang.Object __Clone__() {
		return new TimeSpan(_ticks);
	}

	public void __ZeroInit__() {
		_ticks = 0;
	}
}
