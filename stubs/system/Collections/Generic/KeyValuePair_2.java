// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections.Generic;

import system.Type;

/** A key and its value (a .NET struct; the Type constructor gives the empty default). */
public class KeyValuePair_2 extends system.Object {
	private Object _key;
	private Object _value;

	public KeyValuePair_2(Type type) {
	}

	KeyValuePair_2(Object key, Object value) {
		_key = key;
		_value = value;
	}

	public Object get_Key() {
		return _key;
	}

	public Object get_Value() {
		return _value;
	}
}
