// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections.Generic;

import system.Type;
import system.ValueTypeRefWrapper;

/** .NET Dictionary<TKey,TValue>, erased: keys compare by value and enumerate in insertion order. */
public class Dictionary_2 extends system.Object {
	final java.util.LinkedHashMap<Object, Object> _map = new java.util.LinkedHashMap<>();

	public Dictionary_2(Type type) {
	}

	/**
	 * Negative capacity accepted; .NET throws.
	 */
	public Dictionary_2(int iCapacity, Type type) {
	}

	public void Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value) {
		if (ContainsKey(key))
			throw new IllegalArgumentException("An item with the same key has already been added.");
		_map.put(key, value);
	}

	public void set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value) {
		ContainsKey(key);
		_map.put(key, value);
	}

	public Object get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Object key) {
		if (!ContainsKey(key))
			throw new java.util.NoSuchElementException("The given key was not present in the dictionary.");
		return _map.get(key);
	}

	public boolean ContainsKey(Object key) {
		if (key == null)
			throw new NullPointerException("Value cannot be null. Parameter name: key");
		return _map.containsKey(key);
	}

	/** On a hit the value is copied into the caller's struct behind the by-ref wrapper. */
	public boolean TryGetValue(Object key, ValueTypeRefWrapper value) {
		// A miss leaves value as is; .NET sets default.
		if (!ContainsKey(key))
			return false;
		value.setValue(_map.get(key));
		return true;
	}

	public int get_Count() {
		return _map.size();
	}

	public Dictionary_2$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$() {
		return new Dictionary_2$Enumerator(_map.entrySet().iterator());
	}
}
