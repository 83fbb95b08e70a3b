/*
 * GetMeasureTokens returns each measure name once, in order of first use. Names may be bracketed
 * or plain, but each token must end with ~; otherwise the call throws. IsGuid accepts braces and
 * fills the output only on success, resetting it to Guid.Empty on failure. UnBoxValueToString
 * prints values as .NET text: null as "", bytes unsigned, Decimal with its scale. An unsupported
 * type throws with its simple class name.
 */
package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;
import system.Decimal;
import system.Guid;

class GeneralTest {
	@Test
	void getMeasureTokensGivesEachMeasureOnce() {
		assertArrayEquals(new String[] { "Sales", "Cost" },
			General.GetMeasureTokens("(@Measure.[Sales]~ - @Measure.Cost~) / @Measure.Sales~"));
		RuntimeException ex = assertThrows(RuntimeException.class, () -> General.GetMeasureTokens("@Measure.Sales * 2"));
		assertEquals("@Measure.Sales * 2 contains invalid tokens.", ex.getMessage());
	}

	@Test
	void isGuidFillsOutputOnlyForAGuid() {
		Guid output = new Guid();
		assertTrue(General.IsGuid("{0F8FAD5B-D9CB-469F-A165-70867728950E}", output));
		assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", output.toString());
		assertFalse(General.IsGuid("0F8FAD5B-D9CB-469F", output));
		assertEquals(Guid.Empty, output);
	}

	@Test
	void unBoxValueToStringPrintsDotNetText() {
		assertEquals("", General.UnBoxValueToString(null));
		assertEquals("True", General.UnBoxValueToString(Boxer.Box(true)));
		// The byte -1 is read unsigned, as 255.
		assertEquals("255", General.UnBoxValueToString(Boxer.BoxU((byte)-1)));
		assertEquals("-42", General.UnBoxValueToString(Boxer.Box(-42)));
		assertEquals("1.50", General.UnBoxValueToString(Decimal.Parse("1.50")));
		assertEquals("abc", General.UnBoxValueToString("abc"));
		RuntimeException ex = assertThrows(RuntimeException.class, () -> General.UnBoxValueToString(new StringBuilder()));
		assertEquals("Data type StringBuilder conversion to string is not currently supported.", ex.getMessage());
	}
}
