// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections;

/** .NET ArrayList. */
public class ArrayList extends system.Object {
	private final java.util.ArrayList<Object> _items = new java.util.ArrayList<>();

	public ArrayList() {
	}

	public int get_Count() {
		return _items.size();
	}

	public Object get_Item(int iIndex) {
		return _items.get(iIndex);
	}

	public void Insert(int iIndex, Object value) {
		_items.add(iIndex, value);
	}

	/** The index of the value in this sorted list, or the complement of where it would go. */
	public int BinarySearch(Object value, IComparer comparer) {
		// Null comparer throws; .NET uses the default.
		return java.util.Collections.binarySearch(_items, value, comparer::Compare);
	}
}
