// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections.Generic;

import java.util.Iterator;

import system.IDisposable;
import system.Type;

/** Enumerator over a List_1 in index order (a .NET struct; the Type constructor gives the empty default). */
public class List_1$Enumerator extends system.Object implements IDisposable {
	private Iterator<Object> _iterator;
	private Object _current;

	public List_1$Enumerator(Type type) {
	}

	List_1$Enumerator(Iterator<Object> iterator) {
		_iterator = iterator;
	}

	/**
	 * Unlike .NET, Current keeps last item at end.
	 */
	public boolean MoveNext() {
		if (!_iterator.hasNext())
			return false;
		_current = _iterator.next();
		return true;
	}

	public Object get_Current$LSystem_Object$$$T$$Enumerator$$() {
		return _current;
	}

	public void Dispose() {
	}
}
