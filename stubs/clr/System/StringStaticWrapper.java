// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.System;

import java.text.Collator;
import java.util.Locale;

/** .NET System.String members on java.lang.String; the receiver comes first. */
public class StringStaticWrapper {
	/** Culture-sensitive comparison as .NET's String.Compare does it (case matters only as a tie-break). */
	public static final Collator CULTURE = Collator.getInstance(Locale.US);

	public static String Concat(String a, String b) {
		return (a == null ? "" : a) + (b == null ? "" : b);
	}

	public static String Concat(String a, String b, String c) {
		return Concat(Concat(a, b), c);
	}

	public static String Concat(String a, String b, String c, String d) {
		return Concat(Concat(a, b, c), d);
	}

	public static int Compare(String a, String b) {
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		return Integer.signum(CULTURE.compare(a, b));
	}

	public static boolean op_Equality(String a, String b) {
		return Equals(a, b);
	}

	public static boolean Equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean Contains(String s, String value) {
		return s.contains(value);
	}

	/** Composite formatting: {n} takes argument n's .NET text (null gives ""), {{ and }} are braces. */
	public static String Format(String sFormat, Object arg0) {
		return FormatArgs(sFormat, arg0);
	}

	public static String Format(String sFormat, Object arg0, Object arg1) {
		return FormatArgs(sFormat, arg0, arg1);
	}

	private static String FormatArgs(String sFormat, Object... args) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sFormat.length(); i++) {
			char c = sFormat.charAt(i);
			if ((c == '{' || c == '}') && i + 1 < sFormat.length() && sFormat.charAt(i + 1) == c) {
				sb.append(c);
				i++;
			}
			else if (c == '{') {
				int iEnd = sFormat.indexOf('}', i);
				// The whole text between the braces must be a number, so unlike .NET, {0,5} or
				// {0:X} throws NumberFormatException here instead of applying alignment or a
				// format string.
				Object arg = args[Integer.parseInt(sFormat.substring(i + 1, iEnd).trim())];
				sb.append(arg == null ? "" : ObjectStaticWrapper.toString(arg));
				i = iEnd;
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}

	public static int IndexOf(String s, String value) {
		return s.indexOf(value);
	}

	public static int IndexOf(String s, char value) {
		return s.indexOf(value);
	}

	public static int IndexOf$I$String$LSystem_String$$I$(String s, String value, int iStartIndex) {
		return s.indexOf(value, iStartIndex);
	}

	public static boolean IsNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static String Replace(String s, String oldValue, String newValue) {
		// An empty oldValue inserts newValue between every character here, whereas .NET throws
		// ArgumentException.
		return s.replace(oldValue, newValue == null ? "" : newValue);
	}

	/** Options 1 (RemoveEmptyEntries) drops empty parts; 0 keeps them. */
	public static String[] Split(String s, String[] separators, int iOptions) {
		java.util.List<String> parts = new java.util.ArrayList<>();
		int iStart = 0;
		for (int i = 0; i <= s.length(); i++) {
			String sMatch = null;
			// With no non-empty separators nothing splits here, whereas .NET then splits on white
			// space.
			for (String sSeparator : separators)
				if (i < s.length() && !sSeparator.isEmpty() && s.startsWith(sSeparator, i)) {
					sMatch = sSeparator;
					break;
				}
			if (sMatch != null || i == s.length()) {
				if (iOptions != 1 || i > iStart)
					parts.add(s.substring(iStart, i));
				if (sMatch != null) {
					i += sMatch.length() - 1;
					iStart = i + 1;
				}
			}
		}
		return parts.toArray(new String[0]);
	}

	public static String StringCastClass(Object o) {
		return (String)o;
	}

	public static String StringIsInstOf(Object o) {
		return o instanceof String ? (String)o : null;
	}

	public static String StringCtor(char[] chars) {
		return new String(chars);
	}

	/** .NET Substring(startIndex, length). */
	public static String Substring(String s, int iStart, int iLength) {
		return s.substring(iStart, iStart + iLength);
	}

	public static char[] ToCharArray(String s) {
		return s.toCharArray();
	}

	public static String ToLower(String s) {
		return s.toLowerCase(Locale.US);
	}

	public static String TrimStart(String s, char[] trimChars) {
		int i = 0;
		// Empty trimChars trims nothing here (TrimEnd likewise), whereas .NET then trims white
		// space.
		while (i < s.length() && new String(trimChars).indexOf(s.charAt(i)) >= 0)
			i++;
		return s.substring(i);
	}

	public static String TrimEnd(String s, char[] trimChars) {
		int i = s.length();
		while (i > 0 && new String(trimChars).indexOf(s.charAt(i - 1)) >= 0)
			i--;
		return s.substring(0, i);
	}

	public static int get_Length(String s) {
		return s.length();
	}
}
