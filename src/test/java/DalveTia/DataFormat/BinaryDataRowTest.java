/*
 * Builds a data row with one column per type family, each value parsed from text by
 * StringToObject, and checks the text AsString gives back. It also checks that a column of an
 * unsupported type throws.
 */
package DalveTia.DataFormat;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BinaryDataRowTest {
	@Test
	void asStringPrintsEachTypeFamily() {
		// Each entry holds the type name, the input text and the expected output. A Guid comes
		// back in lower case. The DateTime output carries the local offset, so it is matched by
		// pattern instead.
		String[][] aColumns = {
			{ "Boolean", "True", "True" },
			{ "Int32", "-7", "-7" },
			{ "Int64", "5000000000", "5000000000" },
			{ "Decimal", "12.50", "12.50" },
			{ "Guid", "0F8FAD5B-D9CB-469F-A165-70867728950E", "0f8fad5b-d9cb-469f-a165-70867728950e" },
			{ "TimeSpan", "1.02:03:04", "1.02:03:04" },
			{ "DateTime", "2014-03-15T10:20:30", null } };
		BinaryDataRow row = new BinaryDataRow(aColumns.length);
		for (int i = 0; i < aColumns.length; i++)
			row.DefineColumn(i, "c" + i, 1, aColumns[i][0], DataUtilities.StringToObject(aColumns[i][0], aColumns[i][1]));
		for (int i = 0; i < aColumns.length - 1; i++)
			assertEquals(aColumns[i][2], row.AsString(i));
		String sDate = row.AsString(aColumns.length - 1);
		assertTrue(sDate.matches("2014-03-15T10:20:30[+-]\\d\\d:\\d\\d"), sDate);
	}

	@Test
	void asStringRejectsUnsupportedType() {
		BinaryDataRow row = new BinaryDataRow(1);
		// The column is defined with a type and no value. The message refers to it as NClobData.
		row.DefineColumn(0, "Notes", "NCLOB");
		RuntimeException ex = assertThrows(RuntimeException.class, () -> row.AsString(0));
		assertEquals("NClobData is not currently supported by the data row reader.", ex.getMessage());
	}
}
