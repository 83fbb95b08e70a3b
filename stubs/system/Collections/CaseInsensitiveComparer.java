// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections;

import java.text.Collator;
import java.util.Locale;

/** Compares strings by culture, ignoring case. */
public class CaseInsensitiveComparer extends system.Object implements IComparer {
	/**
	 * en-US here; .NET uses the current culture.
	 */
	private final Collator _collator = Collator.getInstance(Locale.US);

	public CaseInsensitiveComparer() {
		_collator.setStrength(Collator.SECONDARY);
	}

	public int Compare(Object x, Object y) {
		return _collator.compare(x, y);
	}
}
