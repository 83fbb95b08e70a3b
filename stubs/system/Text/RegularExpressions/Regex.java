// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Text.RegularExpressions;

/** .NET Regex on java.util.regex; the options (8 = Compiled) change nothing here. */
public class Regex extends system.Object {
	private final java.util.regex.Pattern _pattern;

	public Regex(String sPattern, int iOptions) {
		_pattern = java.util.regex.Pattern.compile(sPattern);
	}

	public boolean IsMatch(String sInput) {
		return _pattern.matcher(sInput).find();
	}
}
