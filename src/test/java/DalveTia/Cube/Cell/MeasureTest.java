/*
 * Tests the measure classes by feeding values through Update as field 1 of a two-field row and
 * comparing the GetString text and the GetValue result. The tests cover each aggregation per data
 * type, percent of total against a parent, cloning, constructors that refuse a type, and
 * calculated formulas. Null values in the shared arrays are skipped, as the counts and averages
 * show.
 */
package DalveTia.Cube.Cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clr.compiler.Boxer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import system.DateTime;
import system.Decimal;

class MeasureTest {
	/** Feeds each value as field 1 of a row, then checks GetString() and GetValue(). */
	private static Measure check(String sText, Object oValue, Measure m, Object... values) {
		for (Object v : values)
			m.Update(new Object[]{"other field", v});
		assertEquals(sText, m.GetString());
		assertEquals(oValue, m.GetValue());
		return m;
	}

	private static Decimal dec(String s) {
		return Decimal.Parse(s);
	}

	private static DateTime dt(String s) {
		return DateTime.Parse(s);
	}

	/** The "yyyy-MM-ddTHH:mm:sszzzzzz" text of a local time in January 2014. */
	private static String iso(String s) {
		// Appends the default zone's offset in January 2014; the UTC offset's id is "Z", so it is
		// rewritten to "+00:00" to match the text the measures print.
		return s + ZoneId.systemDefault().getRules().getOffset(LocalDateTime.of(2014, 1, 1, 0, 0)).getId().replace("Z", "+00:00");
	}

	@Test
	void int32Measures() {
		// Four numbers and a null: the sum 2+8+2+6 = 18 and the count is 4, so the null is skipped
		// rather than counted.
		Object[] v = {Boxer.Box(2), Boxer.Box(8), null, Boxer.Box(2), Boxer.Box(6)};
		check("18", Boxer.Box(18L), new Int32Sum("m", 1, ""), v);
		// 18 over 4 is 4.5; the Int32 average reports 4 as a long, while the Int64 average keeps
		// 4500000000.
		check("4", Boxer.Box(4L), new Int32Average("m", 1, ""), v);
		check("2", Boxer.Box(2), new Int32Min("m", 1, ""), v);
		check("8", Boxer.Box(8), new Int32Max("m", 1, ""), v);
		// Sorted 2, 2, 6, 8: the two middle values 2 and 6 average to 4; adding 9 makes five
		// values with 6 in the middle.
		Measure median = check("4", Boxer.Box(4), new Int32Median("m", 1, ""), v);
		check("6", Boxer.Box(6), median, Boxer.Box(9));
		check("2", Boxer.Box(2), new Int32Mode("m", 1, ""), v);
		// A tie, 1 and 3 once each, gives the text ??? and the value 0.
		check("???", Boxer.Box(0), new Int32Mode("m", 1, ""), Boxer.Box(1), Boxer.Box(3));
		// Sample deviation: mean 4.5, squared deviations 6.25+12.25+6.25+2.25 = 27, then 27/3 = 9,
		// whose root is 3.
		check("3", Boxer.Box(3.0), new Int32Stdev("m", 1, ""), v);
		check("4", Boxer.Box(4), new CountValue("m", 1, ""), v);
	}

	@Test
	void int64Measures() {
		Object[] v = {Boxer.Box(2000000000L), Boxer.Box(8000000000L), null, Boxer.Box(2000000000L), Boxer.Box(6000000000L)};
		check("18000000000", Boxer.Box(18000000000L), new Int64Sum("m", 1, ""), v);
		check("4500000000", Boxer.Box(4500000000L), new Int64Average("m", 1, ""), v);
		check("2000000000", Boxer.Box(2000000000L), new Int64Min("m", 1, ""), v);
		check("8000000000", Boxer.Box(8000000000L), new Int64Max("m", 1, ""), v);
		Measure median = check("4000000000", Boxer.Box(4000000000L), new Int64Median("m", 1, ""), v);
		check("6000000000", Boxer.Box(6000000000L), median, Boxer.Box(9000000000L));
		check("3000000000", Boxer.Box(3e9), new Int64Stdev("m", 1, ""), v);
	}

	@Test
	void decimalMeasures() {
		Object[] v = {dec("2.50"), dec("8.5"), null, dec("2.50"), dec("6.50")};
		// The text keeps the inputs' two decimal places (20.00), while the value compares equal to
		// 20.
		check("20.00", dec("20"), new DecimalSum("m", 1, ""), v);
		check("5.00", dec("5"), new DecimalAverage("m", 1, ""), v);
		check("2.50", dec("2.5"), new DecimalMin("m", 1, ""), v);
		Measure median = check("4.50", dec("4.5"), new DecimalMedian("m", 1, ""), v);
		check("6.50", dec("6.5"), median, dec("9.5"));
		// The spread around the mean of 5 matches the integer case, so the deviation is again 3,
		// returned as a double.
		check("3", Boxer.Box(3.0), new DecimalStdev("m", 1, ""), v);
	}

	@Test
	void dateTimeMeasures() {
		Object[] v = {dt("2014-01-02"), dt("2014-01-08"), null, dt("2014-01-02"), dt("2014-01-06")};
		// The mean of days 2, 8, 2 and 6 is 4.5, so the average lands at noon on January 4; Min
		// prints a short date form, the others ISO form with an offset.
		check(iso("2014-01-04T12:00:00"), dt("2014-01-04 12:00"), new DateTimeAverage("m", 1, ""), v);
		check("1/2/2014 12:00:00 AM", dt("2014-01-02"), new DateTimeMin("m", 1, ""), v);
		check(iso("2014-01-08T00:00:00"), dt("2014-01-08"), new DateTimeMax("m", 1, ""), v);
		Measure median = check(iso("2014-01-04T00:00:00"), dt("2014-01-04"), new DateTimeMedian("m", 1, ""), v);
		check(iso("2014-01-06T00:00:00"), dt("2014-01-06"), median, dt("2014-01-09"));
		check(iso("2014-01-02T00:00:00"), dt("2014-01-02"), new DateTimeMode("m", 1, ""), v);
	}

	@Test
	void stringMeasures() {
		// Min is apple even though "Fig" sorts first by character code, so the comparison is not
		// by raw code. Sorted apple, Fig, pear, pear, the median is Fig, the lower of the two
		// middle values.
		Object[] v = {"pear", "Fig", null, "pear", "apple"};
		check("apple", "apple", new StringMin("m", 1, ""), v);
		check("pear", "pear", new StringMax("m", 1, ""), v);
		Measure median = check("Fig", "Fig", new StringMedian("m", 1, ""), v);
		check("kiwi", "kiwi", median, "kiwi");
		check("pear", "pear", new StringMode("m", 1, ""), v);
		// A tie gives ??? as the text and an empty string as the value.
		check("???", "", new StringMode("m", 1, ""), "a", "b");
	}

	@Test
	void percentOfTotalDividesByTheParentsSum() {
		// The parent sums 25+175 = 200 and prints 1.0 for itself; a clone fed 25 is printed
		// against the parent's value, 25/200 = 0.125.
		Measure parent = check("1.0", dec("200"), new Int32PercentOfTotal("m", 1, ""), Boxer.Box(25), Boxer.Box(175));
		assertEquals("0.125", check("1.0", dec("25"), parent.Clone(), Boxer.Box(25)).GetString(parent.GetValue()));
		parent = check("1.0", dec("200"), new Int64PercentOfTotal("m", 1, ""), Boxer.Box(25L), Boxer.Box(175L));
		assertEquals("0.125", check("1.0", dec("25"), parent.Clone(), Boxer.Box(25L)).GetString(parent.GetValue()));
		parent = check("1.0", dec("10.00"), new DecimalPercentOfTotal("m", 1, ""), dec("2.50"), dec("7.50"));
		assertEquals("0.25", check("1.0", dec("2.5"), parent.Clone(), dec("2.50")).GetString(parent.GetValue()));
		// A zero parent total prints empty text.
		assertEquals("", parent.GetString(dec("0.00")));
	}

	@Test
	void cloneIsEmptyWithTheSameConfiguration() {
		assertClones(Boxer.Box(5), new Int32Sum("Qty", 1, "#"), new Int32Average("Qty", 1, "#"), new Int32Min("Qty", 1, "#"),
			new Int32Max("Qty", 1, "#"), new Int32Median("Qty", 1, "#"), new Int32Mode("Qty", 1, "#"), new Int32Stdev("Qty", 1, "#"),
			new Int32PercentOfTotal("Qty", 1, "#"), new CountValue("Qty", 1, "#"));
		assertClones(Boxer.Box(5L), new Int64Sum("Qty", 1, "#"), new Int64Average("Qty", 1, "#"), new Int64Min("Qty", 1, "#"),
			new Int64Max("Qty", 1, "#"), new Int64Median("Qty", 1, "#"), new Int64Stdev("Qty", 1, "#"), new Int64PercentOfTotal("Qty", 1, "#"));
		assertClones(dec("5"), new DecimalSum("Qty", 1, "#"), new DecimalAverage("Qty", 1, "#"), new DecimalMin("Qty", 1, "#"),
			new DecimalMedian("Qty", 1, "#"), new DecimalStdev("Qty", 1, "#"), new DecimalPercentOfTotal("Qty", 1, "#"));
		assertClones(dt("2014-01-02"), new DateTimeAverage("Qty", 1, "#"), new DateTimeMin("Qty", 1, "#"), new DateTimeMax("Qty", 1, "#"),
			new DateTimeMedian("Qty", 1, "#"), new DateTimeMode("Qty", 1, "#"));
		assertClones("x", new StringMin("Qty", 1, "#"), new StringMax("Qty", 1, "#"), new StringMedian("Qty", 1, "#"), new StringMode("Qty", 1, "#"));
	}

	/**
	 * Each measure first gets Emit off and a value, so the clone shows that name, field index,
	 * format and Emit carry over while the accumulated value does not: the clone prints empty
	 * text.
	 */
	private static void assertClones(Object value, Measure... measures) {
		for (Measure m : measures) {
			m.set_Emit(false);
			m.Update(new Object[]{null, value});
			Measure c = m.Clone();
			assertEquals(m.getClass(), c.getClass());
			assertEquals("Qty", c.get_Name());
			assertEquals(1, c._iFieldIndex);
			assertEquals("#", c.get_Format());
			assertFalse(c.get_Emit());
			assertEquals("", c.GetString());
		}
	}

	@Test
	void refusedTypesThrowWhenBuilt() {
		// These type and aggregation pairs have classes, but their constructors throw; each
		// message is compared exactly.
		assertRefuses("Sum is not a valid operation for discrete DateTime data points.", () -> new DateTimeSum("m", 1, ""));
		assertRefuses("Standard deviation is not a valid operation for discrete DateTime data points.", () -> new DateTimeStdev("m", 1, ""));
		assertRefuses("\"Percent of Total\" is not a valid operation for discrete DateTime data points.", () -> new DateTimePercentOfTotal("m", 1, ""));
		assertRefuses("Sum is not a valid operation for string data points.", () -> new StringSum("m", 1, ""));
		assertRefuses("Average is not a valid operation for string data points.", () -> new StringAverage("m", 1, ""));
		assertRefuses("Standard deviation is not a valid operation for string data points.", () -> new StringStdev("m", 1, ""));
		assertRefuses("\"Percent of Total\" is not a valid operation for string data points.", () -> new StringPercentOfTotal("m", 1, ""));
	}

	private static void assertRefuses(String sMessage, Executable build) {
		assertEquals(sMessage, assertThrows(RuntimeException.class, build).getMessage());
	}

	@Test
	void calculatedMeasureEvaluatesItsFormula() {
		Measure[] a = {check("20", Boxer.Box(20L), new Int32Sum("Sales", 1, ""), Boxer.Box(20)),
			check("6.25", dec("6.25"), new DecimalSum("Net Cost", 1, ""), dec("6.25")), null};
		// @Measure.Name~ refers to another measure, with [ ] around a name that holds a space; (20
		// - 6.25) * 2 = 27.5, printed with the format 0.0.
		a[2] = new StringCalculated("Margin", "(@Measure.Sales~ - @Measure.[Net Cost]~) * 2", "0.0", a);
		assertEquals("27.5", a[2].GetString(a));
		a[2].set_Emit(false);
		Measure c = a[2].Clone();
		assertEquals("Margin", c.get_Name());
		assertEquals("0.0", c.get_Format());
		assertFalse(c.get_Emit());
		// The clone keeps the formula and evaluates it against the passed array, giving the same
		// text.
		assertEquals("27.5", c.GetValue(a));
		// An unknown measure name is refused when the formula measure is built, not when it is
		// evaluated.
		assertRefuses("No matching XOLAP measure named Tax found.", () -> new StringCalculated("Bad", "@Measure.Tax~ * 2", "", a));

		// a text value reaches the formula as a value, not as script
		Measure[] b = {check("O'Neil", "O'Neil", new StringMax("Top", 1, ""), "Ann", "O'Neil"), a[0], null};
		// The apostrophe in O'Neil reaches the output unchanged: Max of Ann and O'Neil is O'Neil,
		// joined with Sales 20.
		b[2] = new StringCalculated("Label", "@Measure.Top~ + ': ' + @Measure.Sales~", "", b);
		assertEquals("O'Neil: 20", b[2].GetString(b));
	}
}
