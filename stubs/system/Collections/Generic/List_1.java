// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections.Generic;

import clr.System.StringStaticWrapper;
import system.DateTime;
import system.Decimal;
import system.IClrByte;
import system.IClrInt;
import system.IClrLong;
import system.Type;

/** .NET List<T>, erased. */
public class List_1 extends system.Object {
	private final java.util.ArrayList<Object> _items = new java.util.ArrayList<>();

	public List_1(Type type) {
	}

	public void Add$V$List_1$LSystem_Object$$$T$$(Object item) {
		_items.add(item);
	}

	public Object get_Item$LSystem_Object$$$T$$List_1$I$(int iIndex) {
		return _items.get(iIndex);
	}

	public int get_Count() {
		return _items.size();
	}

	/** Sorts with the default comparer: strings by culture, numbers, dates and booleans by value. */
	public void Sort() {
		// Java's sort is stable, so equal elements keep their order; .NET's List.Sort is unstable.
		_items.sort(List_1::CompareDefault);
	}

	private static int CompareDefault(Object a, Object b) {
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		if (a instanceof String)
			return StringStaticWrapper.Compare((String)a, (String)b);
		if (a instanceof IClrInt)
			return Integer.compare(((IClrInt)a).getValue(), ((IClrInt)b).getValue());
		if (a instanceof IClrLong)
			return Long.compare(((IClrLong)a).getValue(), ((IClrLong)b).getValue());
		if (a instanceof IClrByte)
			return Integer.compare(((IClrByte)a).getValue(), ((IClrByte)b).getValue());
		if (a instanceof DateTime)
			return Long.compare(((DateTime)a).get_Ticks(), ((DateTime)b).get_Ticks());
		if (a instanceof Decimal)
			return Decimal.op_GreaterThan((Decimal)a, (Decimal)b) ? 1 : (Decimal.op_Equality((Decimal)a, (Decimal)b) ? 0 : -1);
		// Unlisted types such as double throw here; .NET compares any IComparable element.
		throw new IllegalArgumentException("Failed to compare two elements in the array.");
	}

	public List_1$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$() {
		return new List_1$Enumerator(_items.iterator());
	}
}
