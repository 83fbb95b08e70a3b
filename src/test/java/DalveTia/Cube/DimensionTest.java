/*
 * Builds cube dimensions by hand from six fixed rows and checks what they write to an XML document
 * and to the cell set. The dimension helper fills the shared details and fields maps, and root
 * turns them into a dimension, marking members as expanded. The write helper feeds every row to
 * the dimension, then asks it to write itself from its All member. Tests cover plain rows, year
 * columns, a parent dimension, nested subdimensions, date and boolean keys, and clones.
 */
package DalveTia.Cube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import DalveTia.Cube.Cell.CountValue;
import DalveTia.Cube.Cell.DecimalPercentOfTotal;
import DalveTia.Cube.Cell.DecimalSum;
import DalveTia.Cube.Cell.Measure;
import DalveTia.OlapUtilities.DimensionDetail;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.DateTime;
import system.Decimal;
import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNodeList;

class DimensionTest {
	// Region, City, Year, Amount, Paid, Date
	static final String[] NAMES = {"Region", "City", "Year", "Amount", "Paid", "Date"};
	/**
	 * Type code for each column, in NAMES order. Each DimensionDetail gets the code of its own
	 * column.
	 */
	static final int[] TYPES = {15, 15, 10, 6, 0, 5};
	/**
	 * The amounts total 155: East has 60 (Boston 30 over two rows, NYC 30) and West has 90. The
	 * last row has no region, city or date, so only the totals see it.
	 */
	static final Object[][] ROWS = {
		row("East", "Boston", 2013, "10", true, "2013-01-05"),
		row("East", "Boston", 2014, "20", false, "2014-02-01"),
		row("East", "NYC", 2014, "30", true, "2014-02-01"),
		row("West", "LA", 2013, "40", true, "2013-01-05"),
		row("West", "SF", 2014, "50", false, "2014-02-01"),
		row(null, null, 2014, "5", false, null),
	};

	/**
	 * Maps each dimension name to its level map, which is keyed by column name. The dimension
	 * helper fills it and CreateDimensionInstance reads it.
	 */
	final Dictionary_2 details = new Dictionary_2(null);
	/**
	 * Maps each dimension name to its list of column names, in the layout the level arithmetic
	 * reads.
	 */
	final Dictionary_2 fields = new Dictionary_2(null);
	/**
	 * Three measures over column 3 (Amount). JUnit builds a new test instance for each test, so a
	 * test that changes a measure, such as turning off Emit, does not affect the others.
	 */
	final Measure[] measures = {new DecimalSum("Sum", 3, ""), new CountValue("Count", 3, ""), new DecimalPercentOfTotal("Share", 3, "")};
	/**
	 * Receives the axes, positions and cells that GetDataInfoVersion writes.
	 */
	final ObjectRefWrapper xcs = new ObjectRefWrapper(new XolapCellSet());
	final XmlDocument doc = new XmlDocument();

	/**
	 * Boxes each value into the type its column expects. A missing date stays null.
	 */
	static Object[] row(String region, String city, int year, String amount, boolean paid, String date) {
		return new Object[] {region, city, Boxer.Box(year), Decimal.Parse(amount), Boxer.Box(paid), date == null ? null : DateTime.Parse(date)};
	}

	/** A dimension over the given columns, laid out as the level arithmetic reads it: [F1, F1, F2, ...]. */
	void dimension(String name, int... columns) {
		Dictionary_2 levels = new Dictionary_2(null);
		List_1 list = new List_1(null);
		// The first column's name is added here and again in the loop, which gives the leading
		// repeat.
		list.Add$V$List_1$LSystem_Object$$$T$$(NAMES[columns[0]]);
		for (int i = 0; i < columns.length; i++) {
			int c = columns[i];
			// Levels are numbered from 1 in column order.
			levels.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(NAMES[c], new DimensionDetail(NAMES[c], NAMES[c], NAMES[c], "", c, TYPES[c], i + 1));
			list.Add$V$List_1$LSystem_Object$$$T$$(NAMES[c]);
		}
		details.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(name, levels);
		fields.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(name, list);
	}

	/**
	 * Members that are not expanded are still written, but their children are not. For example,
	 * West appears without its cities.
	 */
	Dimension root(String name, String... expanded) {
		Dimension root = Utility.CreateDimensionInstance(name, 0, details, fields, measures);
		root.set_DataRowElement("Row");
		for (String path : expanded)
			root.AddExpandedChild(path);
		return root;
	}

	/**
	 * Returns the written Row elements in document order. Each row comes before its children.
	 */
	XmlNodeList write(Dimension rows) {
		for (Object[] row : ROWS)
			rows.UpdateMeasures(row);
		// Reloading the document means each call to write replaces what the previous one wrote.
		doc.LoadXml("<rdData />");
		String name = rows._sDimensionName;
		// The All member's unique name and caption come from the dimension name, as "[Region].[All
		// Region]" and "All Region". The last argument is a parent dimension; it is null here.
		rows.GetDataInfoVersion(doc.get_DocumentElement(), "[" + name + "].[All " + name + "]", "", null, false, false, "All " + name, "", xcs, new ObjectRefWrapper(null), "", new ObjectRefWrapper(null), null);
		return doc.get_DocumentElement().SelectNodes("Row");
	}

	/**
	 * Attribute names are encoded with the same XmlEncodeName the writer uses. GetAttribute reads
	 * an absent attribute as an empty string.
	 */
	static String cell(XmlNodeList rows, int i, String name) {
		return ((XmlElement)rows.get_Item(i)).GetAttribute(Utility.XmlEncodeName(name));
	}

	/**
	 * All Region has Sum 155 and Count 6, with 2 children. The row without a region is counted but
	 * is not a child.
	 */
	@Test
	void stringDimensionWritesARowPerExpandedMemberWithTotalsAndChildCounts() {
		dimension("Region", 0, 1);
		XmlNodeList rows = write(root("Region", "[Region].[All Region]", "[Region].[All Region].[East]"));

		assertEquals(5, rows.get_Count());
		String[][] expected = {{"All Region", "155", "6", "2"}, {"East", "60", "3", "2"}, {"Boston", "30", "2", "0"}, {"NYC", "30", "1", "0"}, {"West", "90", "2", "2"}};
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], cell(rows, i, "Caption"));
			assertEquals(expected[i][1], cell(rows, i, "[Measures].[Sum]"));
			assertEquals(expected[i][2], cell(rows, i, "[Measures].[Count]"));
			assertEquals(expected[i][3], cell(rows, i, "ChildCount"));
		}
		// A child's unique name is its parent's unique name with the child's key appended.
		assertEquals("[Region].[All Region].[East].[NYC]", cell(rows, 3, "UniqueName"));
		// Without columns, percent of total is the share of the parent row
		assertEquals("0.5", cell(rows, 2, "[Measures].[Share]"));
	}

	/**
	 * East 2014 is 20+30=50 out of the year's 105 (20+30+50+5), which gives 0.476…. East 2013 is
	 * 10 out of 50 (10+40), which gives 0.2. With columns set, the plain [Measures] attributes
	 * stay empty.
	 */
	@Test
	void int32ColumnsSplitEachRowPerYearWithTheShareOfTheYearsTotal() {
		dimension("Region", 0);
		dimension("Year", 2);
		Dimension rows = root("Region", "[Region].[All Region]");
		rows.set_Columns(root("Year", "[Year].[All Year]"));
		XmlNodeList out = write(rows);

		assertEquals("155", cell(out, 0, "[Year].[All Year].[Sum]"));
		assertEquals("105", cell(out, 0, "[Year].[All Year].[2014].[Sum]"));
		assertEquals("50", cell(out, 1, "[Year].[All Year].[2014].[Sum]"));
		assertEquals("0.4761904761904761904761904762", cell(out, 1, "[Year].[All Year].[2014].[Share]"));
		assertEquals("0.2", cell(out, 1, "[Year].[All Year].[2013].[Share]"));
		assertEquals("", cell(out, 1, "[Measures].[Sum]"));

		// One position per written member (columns with each measure), one cell per written value
		XolapCellSet set = (XolapCellSet)xcs.getValue();
		// 9 positions = 3 year members (All Year, 2013, 2014) × 3 measures. The row axis has All
		// Region, East and West, so there are 27 cells (9 × 3).
		assertEquals(9, ((XolapCellSet.XolapAxis)set.Axes.get_Item$LSystem_Object$$$T$$List_1$I$(0)).Positions.get_Count());
		assertEquals(3, ((XolapCellSet.XolapAxis)set.Axes.get_Item$LSystem_Object$$$T$$List_1$I$(1)).Positions.get_Count());
		assertEquals(27, set.Cells.get_Count());
		// The formatted text of a share cell is the ratio, 1.0 for the All Region row, while its
		// Value carries the summed amount.
		XolapCellSet.XolapCell share = (XolapCellSet.XolapCell)set.Cells.get_Item$LSystem_Object$$$T$$List_1$I$(5);
		assertEquals("1.0", share.FormattedValue);
		assertEquals("50", share.Value);
	}

	/**
	 * The parent sees only rows 0, 1, 2 and 5. Its one region column is East (60), and its total
	 * is 65 (60+5).
	 */
	@Test
	void aColumnKeyMissingFromTheParentRowTakesTheParentRowsTotal() {
		dimension("Paid", 4);
		dimension("Region", 0);
		Dimension parent = root("Region", "[Region].[All Region]");
		for (int i : new int[] {0, 1, 2, 5})
			parent.UpdateMeasures(ROWS[i]);
		// With no expanded member, only the All Paid row is written.
		Dimension rows = root("Paid");
		rows.set_Columns(root("Region", "[Region].[All Region]"));
		for (Object[] row : ROWS)
			rows.UpdateMeasures(row);
		doc.LoadXml("<rdData />");
		rows.GetDataInfoVersion(doc.get_DocumentElement(), "[Paid].[All Paid]", "", null, false, false, "All Paid", "", xcs, new ObjectRefWrapper(null), "", new ObjectRefWrapper(null), parent);
		XmlNodeList out = doc.get_DocumentElement().SelectNodes("Row");

		// West (90) is not among the parent's columns: its share is of the parent's total (65), not of East's (60)
		assertEquals("1.3846153846153846153846153846", cell(out, 0, "[Region].[All Region].[West].[Share]"));
	}

	/**
	 * Year nests under each of the 3 Region members. Each member writes itself, All Year, 2013 and
	 * 2014, giving 12 rows. Row 3 is All Region's 2014 (105) and row 7 is East's 2014 (50).
	 */
	@Test
	void subDimensionNestsUnderEachRowMember() {
		dimension("Region", 0);
		dimension("Year", 2);
		Dimension rows = root("Region");
		List_1 names = new List_1(null);
		names.Add$V$List_1$LSystem_Object$$$T$$("Region");
		names.Add$V$List_1$LSystem_Object$$$T$$("Year");
		// The name list puts Region before Year, and the Year rows come out under each Region
		// member.
		rows.AddSubdimensions("Region", names, false);
		rows.AddExpandedChild("[Year].[All Year]");
		rows.AddExpandedChild("[Region].[All Region]");
		XmlNodeList out = write(rows);

		assertEquals(12, out.get_Count());
		assertEquals("[Region].[All Region].[East].[Year].[All Year].[2014]", cell(out, 7, "UniqueName"));
		assertEquals("50", cell(out, 7, "[Measures].[Sum]"));
		assertEquals("105", cell(out, 3, "[Measures].[Sum]"));
	}

	/**
	 * Null keys make no member, so each dimension writes 3 rows. 2013-01-05 sums 10+40=50. False
	 * sums 20+50+5=75 and True sums 10+30+40=80.
	 */
	@Test
	void dateTimeAndBooleanDimensionsGroupByTheirKeys() {
		dimension("Date", 5);
		dimension("Paid", 4);
		XmlNodeList out = write(root("Date", "[Date].[All Date]"));
		assertEquals(3, out.get_Count());
		assertEquals(DateTime.Parse("2013-01-05").ToString("yyyy-MM-ddTHH:mm:sszzzzzz"), cell(out, 1, "Caption"));
		assertEquals("50", cell(out, 1, "[Measures].[Sum]"));

		out = write(root("Paid", "[Paid].[All Paid]"));
		assertEquals("False", cell(out, 1, "Caption"));
		assertEquals("75", cell(out, 1, "[Measures].[Sum]"));
		assertEquals("80", cell(out, 2, "[Measures].[Sum]"));
	}

	/**
	 * The measures array is shared by every dimension built in this test. Turning off Count's Emit
	 * therefore removes that attribute from every row.
	 */
	@Test
	void emitOffNullKeysAndCloneIndependence() {
		dimension("Region", 0, 1);
		measures[1].set_Emit(false);
		Dimension template = root("Region", "[Region].[All Region]");
		// Only the clone receives the rows. The template is built and never fed.
		XmlNodeList out = write(template.Clone());

		assertEquals(3, out.get_Count());
		assertFalse(((XmlElement)out.get_Item(0)).HasAttribute(Utility.XmlEncodeName("[Measures].[Count]")));
		// The row without a region counts in the total only
		assertEquals("155", cell(out, 0, "[Measures].[Sum]"));
		assertEquals("60", cell(out, 1, "[Measures].[Sum]"));
		assertEquals("90", cell(out, 2, "[Measures].[Sum]"));
		// The template kept no value of its copy
		assertEquals(0, template.get_ChildCount());
	}
}
