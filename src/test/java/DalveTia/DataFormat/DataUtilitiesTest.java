/*
 * DataTypeToEnum accepts both enum names and aliases, and maps any unknown name to StringData.
 * StringToObject parses text according to the named type. A DateTime of 0001-01-01 becomes null.
 * Empty text stays an empty string even for Int32. An unknown type or NCLOB returns the text
 * unchanged. EncryptDecrypt is its own inverse, so applying it twice gives back the input.
 */
package DalveTia.DataFormat;

import static org.junit.jupiter.api.Assertions.*;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;
import system.DateTime;

class DataUtilitiesTest {
	@Test
	void dataTypeToEnumTakesEnumNamesAndAliases() {
		assertEquals(DataType.Int32Data, DataUtilities.DataTypeToEnum("Int32Data"));
		assertEquals(DataType.ByteArrayData, DataUtilities.DataTypeToEnum("ByteArrayData"));
		assertEquals(DataType.Int32Data, DataUtilities.DataTypeToEnum("Integer"));
		assertEquals(DataType.Int64Data, DataUtilities.DataTypeToEnum("Long"));
		assertEquals(DataType.Int16Data, DataUtilities.DataTypeToEnum("Short"));
		assertEquals(DataType.SingleData, DataUtilities.DataTypeToEnum("Float"));
		assertEquals(DataType.ByteArrayData, DataUtilities.DataTypeToEnum("Byte[]"));
		assertEquals(DataType.StringData, DataUtilities.DataTypeToEnum("Whatever"));
	}

	@Test
	void stringToObjectParsesPerType() {
		assertEquals(Boxer.Box(true), DataUtilities.StringToObject("Boolean", "true"));
		assertEquals(Boxer.BoxU((byte)200), DataUtilities.StringToObject("Byte", "200"));
		assertEquals(Boxer.Box(42), DataUtilities.StringToObject("Int32", "42"));
		assertEquals(Boxer.Box(5000000000L), DataUtilities.StringToObject("Long", "5000000000"));
		assertEquals(Boxer.Box(2.5), DataUtilities.StringToObject("Double", "2.5"));
		// Decimal keeps its scale, so "12.50" prints with two places.
		assertEquals("12.50", DataUtilities.StringToObject("Decimal", "12.50").toString());
		assertEquals("01:30:00", DataUtilities.StringToObject("TimeSpan", "01:30:00").toString());
		assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e",
			DataUtilities.StringToObject("Guid", "{0F8FAD5B-D9CB-469F-A165-70867728950E}").toString());
		assertEquals(DateTime.Parse("2014-03-15"), DataUtilities.StringToObject("DateTime", "2014-03-15"));
		assertNull(DataUtilities.StringToObject("DateTime", "0001-01-01"));
		assertEquals("", DataUtilities.StringToObject("Int32", ""));
		assertEquals("x", DataUtilities.StringToObject("Other", "x"));
		assertEquals("long text", DataUtilities.StringToObject("NCLOB", "long text"));
	}

	@Test
	void encryptDecryptTwiceGivesInputBack() {
		String sCoded = DataUtilities.EncryptDecrypt("Sales 2014");
		assertNotEquals("Sales 2014", sCoded);
		assertEquals("Sales 2014", DataUtilities.EncryptDecrypt(sCoded));
	}
}
