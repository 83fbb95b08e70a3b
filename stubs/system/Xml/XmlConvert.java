// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** .NET System.Xml.XmlConvert. */
public class XmlConvert extends system.Object {
	/** An "_xHHHH_" / "_xHHHHHHHH_" escape after a '_' (whose '_' EncodeName must itself escape). */
	private static final Pattern ESCAPE = Pattern.compile("(?<=_)[Xx]([0-9a-fA-F]{4}|[0-9a-fA-F]{8})_");

	/**
	 * Makes name a valid XML name the .NET way: each invalid character becomes _xHHHH_ (a surrogate pair _xHHHHHHHH_),
	 * a '_' starting an escape-like sequence becomes _x005F_, ':' is kept. Name characters are those of XML 1.0
	 * (4th edition, Appendix B) as approximated from the Unicode categories.
	 */
	public static String EncodeName(String name) {
		if (name == null || name.isEmpty()) {
			return name;
		}
		int length = name.length();
		StringBuilder sb = null;
		int copyPosition = 0;
		int position = 0;
		Matcher m = null;
		int matchPos = -1;
		int underscore = name.indexOf('_');
		if (underscore >= 0) {
			m = ESCAPE.matcher(name);
			if (m.find(underscore)) {
				matchPos = m.start() - 1;
			}
		}
		char c0 = name.charAt(0);
		if ((!isStartNameChar(c0) && c0 != ':') || matchPos == 0) {
			sb = new StringBuilder(length + 20);
			sb.append("_x");
			if (length > 1 && Character.isHighSurrogate(c0) && Character.isLowSurrogate(name.charAt(1))) {
				appendHex(sb, Character.toCodePoint(c0, name.charAt(1)), 8);
				position++;
				copyPosition = 2;
			}
			else {
				appendHex(sb, c0, 4);
				copyPosition = 1;
			}
			sb.append('_');
			position++;
			if (matchPos == 0) {
				matchPos = m.find() ? m.start() - 1 : matchPos;
			}
		}
		for (; position < length; position++) {
			char c = name.charAt(position);
			if (!isNameChar(c) || matchPos == position) {
				if (sb == null) {
					sb = new StringBuilder(length + 20);
				}
				if (matchPos == position) {
					matchPos = m.find() ? m.start() - 1 : matchPos;
				}
				sb.append(name, copyPosition, position);
				sb.append("_x");
				if (length > position + 1 && Character.isHighSurrogate(c) && Character.isLowSurrogate(name.charAt(position + 1))) {
					appendHex(sb, Character.toCodePoint(c, name.charAt(position + 1)), 8);
					copyPosition = position + 2;
					position++;
				}
				else {
					appendHex(sb, c, 4);
					copyPosition = position + 1;
				}
				sb.append('_');
			}
		}
		if (copyPosition == 0) {
			return name;
		}
		if (copyPosition < length) {
			sb.append(name, copyPosition, length);
		}
		return sb.toString();
	}

	private static void appendHex(StringBuilder sb, int value, int digits) {
		String hex = Integer.toHexString(value).toUpperCase();
		for (int i = hex.length(); i < digits; i++) {
			sb.append('0');
		}
		sb.append(hex);
	}

	/** Letter or '_' (':' is handled by the caller). */
	private static boolean isStartNameChar(char c) {
		if (c < 0x80) {
			return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || c == '_';
		}
		if (c >= 0xF900) { // compatibility area, excluded by XML 1.0 Appendix B
			return false;
		}
		switch (Character.getType(c)) {
			case Character.UPPERCASE_LETTER:
			case Character.LOWERCASE_LETTER:
			case Character.TITLECASE_LETTER:
			case Character.OTHER_LETTER:
			case Character.LETTER_NUMBER:
				return true;
			default:
				return (c >= 0x02BB && c <= 0x02C1) || c == 0x0559 || c == 0x06E5 || c == 0x06E6;
		}
	}

	/** Name character: start characters, ':', digits, '.', '-', combining characters and extenders. */
	private static boolean isNameChar(char c) {
		if (c < 0x80) {
			return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == ':' || c == '.' || c == '-';
		}
		if (isStartNameChar(c)) {
			return true;
		}
		if (c >= 0xF900) {
			return false;
		}
		switch (Character.getType(c)) {
			case Character.DECIMAL_DIGIT_NUMBER:
			case Character.COMBINING_SPACING_MARK:
			case Character.ENCLOSING_MARK:
			case Character.NON_SPACING_MARK:
			case Character.MODIFIER_LETTER:
				return true;
			default:
				return c == 0x00B7 || c == 0x02D0 || c == 0x02D1 || c == 0x0387 || c == 0x0640 || c == 0x0E46 || c == 0x0EC6
						|| c == 0x3005 || (c >= 0x3031 && c <= 0x3035) || (c >= 0x309D && c <= 0x309E) || (c >= 0x30FC && c <= 0x30FE);
		}
	}
}
