// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections.Generic;

import java.util.Iterator;
import java.util.Map;

import system.IDisposable;
import system.Type;

/** Enumerator over a Dictionary_2's entries (a .NET struct; the Type constructor gives the empty default). */
public class Dictionary_2$Enumerator extends system.Object implements IDisposable {
	private Iterator<Map.Entry<Object, Object>> _iterator;
	private KeyValuePair_2 _current;

	public Dictionary_2$Enumerator(Type type) {
	}

	Dictionary_2$Enumerator(Iterator<Map.Entry<Object, Object>> iterator) {
		_iterator = iterator;
	}

	public boolean MoveNext() {
		// Past the end Current keeps the last pair; .NET clears it.
		if (!_iterator.hasNext())
			return false;
		Map.Entry<Object, Object> entry = _iterator.next();
		_current = new KeyValuePair_2(entry.getKey(), entry.getValue());
		return true;
	}

	public KeyValuePair_2 get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$() {
		return _current;
	}

	public void Dispose() {
	}
}
