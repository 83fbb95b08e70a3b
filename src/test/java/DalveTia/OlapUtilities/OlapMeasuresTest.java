/*
 * OlapSumDecimal sums one column and skips null cells. OlapDimensionInt32 keys on column 0. It
 * sums every row into its own measures, including a row with a null key. It also keeps one child
 * per non-null key, and the child sums only that key's rows.
 */
package DalveTia.OlapUtilities;

import static org.junit.jupiter.api.Assertions.*;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;
import system.Decimal;

class OlapMeasuresTest {
	/**
	 * Builds a row of [key, amount]; either value may be null.
	 */
	private static Object[] Row(Integer iKey, String sAmount) {
		return new Object[] { iKey == null ? null : Boxer.Box(iKey.intValue()), sAmount == null ? null : Decimal.Parse(sAmount) };
	}

	@Test
	void sumDecimalSkipsNullCells() {
		OlapSumDecimal sum = new OlapSumDecimal(1);
		sum.UpdateMeasure(Row(1, "1.25"));
		sum.UpdateMeasure(Row(1, null));
		sum.UpdateMeasure(Row(1, "2.5"));
		assertEquals("3.75", sum.get_Sum().toString());
	}

	@Test
	void dimensionInt32TotalsAllRowsAndEachKey() {
		OlapDimensionInt32 dim = new OlapDimensionInt32(0, true, new OlapSumDecimal[] { new OlapSumDecimal(1) });
		dim.UpdateMeasures(Row(7, "10"));
		dim.UpdateMeasures(Row(8, "5"));
		dim.UpdateMeasures(Row(7, "2.5"));
		dim.UpdateMeasures(Row(null, "1"));
		// 10+5+2.5+1 = 18.5. The null-key row counts here but makes no child.
		assertEquals("18.5", dim._aMeasures[0].get_Sum().toString());
		assertEquals(2, dim._aColumns.get_Count());
		// Key 7: 10+2.5 = 12.5. Key 8: 5. Children hold no children of their own.
		assertEquals("12.5", Child(dim, 7)._aMeasures[0].get_Sum().toString());
		assertEquals("5", Child(dim, 8)._aMeasures[0].get_Sum().toString());
		assertEquals(0, Child(dim, 7)._aColumns.get_Count());
	}

	private static OlapDimensionInt32 Child(OlapDimensionInt32 dim, int iKey) {
		return (OlapDimensionInt32)dim._aColumns.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(iKey));
	}
}
