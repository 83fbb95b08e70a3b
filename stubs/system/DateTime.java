// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** .NET DateTime as a mutable struct: ticks of 100 ns since 0001-01-01T00:00:00 (no Kind); equal and hashed by ticks. */
public class DateTime extends ValueType {
	private static final long TICKS_PER_DAY = 864_000_000_000L;
	private static final long MAX_TICKS = 3_155_378_975_999_999_999L;
	private static final long EPOCH_DAY_OF_0001 = LocalDate.of(1, 1, 1).toEpochDay();
	private static final String WS = "[ \\t\\n\\x0B\\f\\r]*";
	private static final String TIME = "(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,7}))?)?";
	/** yyyy-MM-dd or yyyy/MM/dd, then optionally 'T' or a space and a 24-hour time, then optionally Z or +hh:mm. */
	private static final Pattern ISO = Pattern.compile(WS + "(\\d{4})([-/])(\\d{1,2})\\2(\\d{1,2})(?:[T ]" + TIME + "(Z|[+-]\\d{2}:\\d{2})?)?" + WS);
	/** US short date M/d/yyyy, then optionally a time with or without AM/PM. */
	private static final Pattern US = Pattern.compile(WS + "(\\d{1,2})/(\\d{1,2})/(\\d{4})(?: +" + TIME + "(?: *([AaPp][Mm]))?)?" + WS);

	public static final DateTime MinValue = new DateTime(0);
	public static final DateTime MaxValue = new DateTime(MAX_TICKS);

	private long _ticks;

	public DateTime() {
	}

	private DateTime(long ticks) {
		_ticks = ticks;
	}

	/** In-place {@code new DateTime(long ticks)}; the second argument is an always-null overload marker. */
	public void __Ctor__(long ticks, java.lang.Object unused) {
		if (ticks < 0 || ticks > MAX_TICKS)
			throw new IllegalArgumentException("Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
		_ticks = ticks;
	}

	public long get_Ticks() {
		return _ticks;
	}

	/** .NET DateTime.Parse for the ISO, yyyy/MM/dd and US short forms; a value with an offset becomes local time. */
	public static DateTime Parse(String s) {
		Long ticks = s == null ? null : ParseTicks(s);
		if (ticks == null)
			throw new IllegalArgumentException("String was not recognized as a valid DateTime.");
		return new DateTime(ticks);
	}

	public static boolean TryParse(String s, DateTime result) {
		Long ticks = s == null ? null : ParseTicks(s);
		result._ticks = ticks == null ? 0 : ticks;
		return ticks != null;
	}

	private static Long ParseTicks(String s) {
		try {
			Matcher m = ISO.matcher(s);
			if (m.matches()) {
				LocalDate date = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
				LocalDateTime value = date.atTime(ParseTime(m, 5, Integer.parseInt(m.group(5) == null ? "0" : m.group(5))));
				if (m.group(9) != null) {
					ZoneOffset offset = m.group(9).equals("Z") ? ZoneOffset.UTC : ZoneOffset.of(m.group(9));
					value = value.atOffset(offset).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
				}
				return ToTicks(value);
			}
			// Two-digit years and month names fail here; .NET parses them.
			m = US.matcher(s);
			if (m.matches()) {
				LocalDate date = LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
				int iHour = Integer.parseInt(m.group(4) == null ? "0" : m.group(4));
				if (m.group(8) != null) {
					if (iHour > 12)
						return null;
					iHour = iHour % 12 + (Character.toUpperCase(m.group(8).charAt(0)) == 'P' ? 12 : 0);
				}
				return ToTicks(date.atTime(ParseTime(m, 4, iHour)));
			}
		}
		catch (java.time.DateTimeException e) {
			// invalid field values such as 2014-02-30 or 25:00
		}
		return null;
	}

	/** The time groups start at {@code first}: hour (passed in, already converted), minute, second, fraction. */
	private static java.time.LocalTime ParseTime(Matcher m, int first, int iHour) {
		if (m.group(first) == null)
			return java.time.LocalTime.MIDNIGHT;
		int iMinute = Integer.parseInt(m.group(first + 1));
		int iSecond = m.group(first + 2) == null ? 0 : Integer.parseInt(m.group(first + 2));
		String sFraction = m.group(first + 3) == null ? "" : m.group(first + 3);
		int iNanos = sFraction.isEmpty() ? 0 : Integer.parseInt((sFraction + "000000000").substring(0, 9));
		return java.time.LocalTime.of(iHour, iMinute, iSecond, iNanos);
	}

	private static Long ToTicks(LocalDateTime value) {
		long days = value.toLocalDate().toEpochDay() - EPOCH_DAY_OF_0001;
		long ticks = days * TICKS_PER_DAY + value.toLocalTime().toNanoOfDay() / 100;
		return days < 0 || ticks > MAX_TICKS ? null : ticks;
	}

	private LocalDateTime ToLocalDateTime() {
		return LocalDate.ofEpochDay(EPOCH_DAY_OF_0001 + _ticks / TICKS_PER_DAY)
			.atTime(java.time.LocalTime.ofNanoOfDay(_ticks % TICKS_PER_DAY * 100));
	}

	public static boolean op_Equality(DateTime a, DateTime b) {
		return a._ticks == b._ticks;
	}

	public static boolean op_GreaterThan(DateTime a, DateTime b) {
		return a._ticks > b._ticks;
	}

	public static boolean op_LessThan(DateTime a, DateTime b) {
		return a._ticks < b._ticks;
	}

	/**
	 * .NET custom format, only the tokens this project uses: yyyy, MM, dd, HH, mm, ss, a run of z (z "+h", zz "+hh",
	 * zzz or more "+hh:mm", the machine's local offset at this date-time); other non-letters are literals, as is 'T'.
	 */
	public String ToString(String format) {
		LocalDateTime value = ToLocalDateTime();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < format.length()) {
			char c = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && format.charAt(i + n) == c)
				n++;
			String token = format.substring(i, i + n);
			i += n;
			if (token.equals("yyyy"))
				sb.append(String.format("%04d", value.getYear()));
			else if (token.equals("MM"))
				sb.append(String.format("%02d", value.getMonthValue()));
			else if (token.equals("dd"))
				sb.append(String.format("%02d", value.getDayOfMonth()));
			else if (token.equals("HH"))
				sb.append(String.format("%02d", value.getHour()));
			else if (token.equals("mm"))
				sb.append(String.format("%02d", value.getMinute()));
			else if (token.equals("ss"))
				sb.append(String.format("%02d", value.getSecond()));
			else if (c == 'z') {
				int iSeconds = ZoneId.systemDefault().getRules().getOffset(value).getTotalSeconds();
				int iAbs = java.lang.Math.abs(iSeconds);
				sb.append(iSeconds < 0 ? '-' : '+');
				sb.append(String.format(n == 1 ? "%d" : "%02d", iAbs / 3600));
				if (n >= 3)
					sb.append(String.format(":%02d", iAbs / 60 % 60));
			}
			else if (Character.isLetter(c) && c != 'T')
				throw new UnsupportedOperationException("DateTime format token not supported: " + token);
			else
				sb.append(token);
		}
		return sb.toString();
	}

	/** .NET ToString() in en-US, pattern "G" (M/d/yyyy h:mm:ss tt), e.g. "3/5/2014 1:45:10 PM". */
	public String toString() {
		LocalDateTime value = ToLocalDateTime();
		// Always en-US here; .NET uses the current culture.
		return String.format("%d/%d/%04d %d:%02d:%02d %s", value.getMonthValue(), value.getDayOfMonth(), value.getYear(),
			(value.getHour() + 11) % 12 + 1, value.getMinute(), value.getSecond(), value.getHour() < 12 ? "AM" : "PM");
	}

	public boolean equals(java.lang.Object o) {
		return o instanceof DateTime && ((DateTime)o)._ticks == _ticks;
	}

	public int hashCode() {
		return Long.hashCode(_ticks);
	}

	public void __Copy__(java.lang.Object src) {
		_ticks = ((DateTime)src)._ticks;
	}

	public java.lang.Object __Clone__() {
		return new DateTime(_ticks);
	}

	public void __ZeroInit__() {
		_ticks = 0;
	}
}
