// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.util.BitSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** .NET System.Xml.XmlConvert. */
public class XmlConvert extends system.Object {
	/** An "_xHHHH_" / "_xHHHHHHHH_" escape after a '_' (whose '_' EncodeName must itself escape). */
	private static final Pattern ESCAPE = Pattern.compile("(?<=_)[Xx]([0-9a-fA-F]{4}|[0-9a-fA-F]{8})_");

	/**
	 * Makes name a valid XML name the .NET way: each invalid character becomes _xHHHH_ (a surrogate pair _xHHHHHHHH_),
	 * a '_' starting an escape-like sequence becomes _x005F_, ':' is kept.
	 */
	public static String EncodeName(String name) {
		if (name == null || name.isEmpty()) {
			return name;
		}
		BitSet escaped = new BitSet();
		for (Matcher m = ESCAPE.matcher(name); m.find();) {
			escaped.set(m.start() - 1);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i += Character.charCount(name.codePointAt(i))) {
			int c = name.codePointAt(i);
			sb.append(isNameChar(c, i == 0) && !escaped.get(i) ? Character.toString(c) : String.format(c > 0xFFFF ? "_x%08X_" : "_x%04X_", c));
		}
		return sb.toString();
	}

	/** XML 1.0 (4th edition, Appendix B) name characters, approximated from the Unicode categories. */
	private static boolean isNameChar(int c, boolean first) {
		if (c == '_' || c == ':') {
			return true;
		}
		if (c >= 0xF900) { // compatibility area and beyond
			return false;
		}
		int type = Character.getType(c);
		boolean other = type == Character.MODIFIER_LETTER || (type >= Character.NON_SPACING_MARK && type <= Character.DECIMAL_DIGIT_NUMBER);
		boolean letter = !other && type >= Character.UPPERCASE_LETTER && type <= Character.LETTER_NUMBER;
		return letter || (c >= 0x02BB && c <= 0x02C1) || c == 0x0559 || c == 0x06E5 || c == 0x06E6
				|| (!first && (other || c == '.' || c == '-' || c == 0x00B7 || c == 0x0387));
	}
}
