/*
 * Runs whole queries through InfoCube.GetXolapData and checks both the written Row elements and
 * the cell set. The cube helper writes the sales data to a temporary file and wraps the given axis
 * dimensions and measures in a Definition element. It passes a FileStream to the cube and reads
 * the result document back through a wrapper, while xcs receives the cell set. Tests cover a
 * rows-by-columns query, nested row dimensions, definition rules and refusals, and the stream
 * check.
 */
package DalveTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import DalveTia.Cube.Utility;
import DalveTia.Cube.XolapCellSet;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import system.IO.FileStream;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNodeList;

class InfoCubeTest {
	/**
	 * Five sales totalling 720.76. East has 510.75 (Boston 120.50 in 2013 and 80.00 in 2014, New
	 * York 310.25 in 2014). West has 210.01 (Seattle 150.00 in 2013, Portland 60.01 in 2014). The
	 * first Units value is beyond Int32 range.
	 */
	static final String DATA = "<Sales>"
		+ "<Sale Region='East' Manager='Ann' City='Boston' Year='2013' OrderDate='2013-02-11' Paid='True' Amount='120.50' Quantity='3' Units='5000000000' />"
		+ "<Sale Region='East' Manager='Ann' City='Boston' Year='2014' OrderDate='2014-05-02' Paid='False' Amount='80.00' Quantity='2' Units='1' />"
		+ "<Sale Region='East' Manager='Ann' City='New York' Year='2014' OrderDate='2014-01-08' Paid='True' Amount='310.25' Quantity='7' Units='1' />"
		+ "<Sale Region='West' Manager='Bob' City='Seattle' Year='2013' OrderDate='2013-03-14' Paid='True' Amount='150.00' Quantity='4' Units='1' />"
		+ "<Sale Region='West' Manager='Bob' City='Portland' Year='2014' OrderDate='2014-11-05' Paid='False' Amount='60.01' Quantity='6' Units='1' />"
		+ "</Sales>";
	/**
	 * Region rows, with City below them and Manager as a property of the Region level. Only All
	 * Region and East are expanded, so West's cities are not written.
	 */
	static final String ROWS = "<XolapQueryAxisDimension Axis='Rows' Name='Region'>"
		+ "<XolapQueryLevel DataColumn='Region' LevelName='Region' Caption='Region' Format=''>"
		+ "<XolapQueryMemberProperty DataColumn='Manager' Caption='Manager' UniqueName='[Region].[Manager]' Format='' /></XolapQueryLevel>"
		+ "<XolapQueryLevel DataColumn='City' LevelName='City' Caption='City' Format='' />"
		+ "<XolapQueryExpandedMember UniqueName='[Region].[All Region]' /><XolapQueryExpandedMember UniqueName='[Region].[All Region].[East]' />"
		+ "</XolapQueryAxisDimension>";
	static final String COLUMNS = "<XolapQueryAxisDimension Axis='Columns' Name='Year'><XolapQueryLevel DataColumn='Year' LevelName='Year' Caption='Year' Format='' />"
		+ "<XolapQueryExpandedMember UniqueName='[Year].[All Year]' /></XolapQueryAxisDimension>";
	static final String MEASURES = "<XolapQueryMeasure Name='Sales' DataColumn='Amount' Aggregation='Sum' />"
		+ "<XolapQueryMeasure Name='Average' DataColumn='Amount' Aggregation='Average' />"
		+ "<XolapQueryMeasure Name='Orders' DataColumn='Amount' Aggregation='Count' />"
		+ "<XolapQueryMeasure Name='Smallest' DataColumn='Amount' Aggregation='Min' />"
		+ "<XolapQueryMeasure Name='Share' DataColumn='Amount' Aggregation='PercentOfTotal' />"
		+ "<XolapQueryMeasure Name='Most' DataColumn='Quantity' Aggregation='Max' />"
		+ "<XolapQueryMeasure Name='Median' DataColumn='Quantity' Aggregation='Median' Emit='False' />"
		+ "<XolapQueryMeasure Name='Per Order' Aggregation='Calculated' Formula='@Measure.Sales~ / @Measure.Orders~' />";

	@TempDir
	Path dir;
	final ObjectRefWrapper xcs = new ObjectRefWrapper(null);
	final InfoCube cube = new InfoCube();

	XmlDocument cube(String layer) throws Exception {
		Path data = dir.resolve("sales.xml");
		Files.writeString(data, DATA);
		XmlDocument definition = new XmlDocument();
		definition.LoadXml("<Definition><DataLayer Type='XolapQuery' DataRowElement='Row'>" + layer + "</DataLayer></Definition>");
		ObjectRefWrapper result = new ObjectRefWrapper(null);
		// The result document comes back through the wrapper, and the cell set lands in xcs.
		cube.GetXolapData(definition.get_DocumentElement(), xcs, new FileStream(data.toString()), result, null);
		return (XmlDocument)result.getValue();
	}

	static String cell(XmlNodeList rows, int i, String name) {
		// Attribute names are encoded as the writer encodes them. An absent attribute reads as an
		// empty string.
		return ((XmlElement)rows.get_Item(i)).GetAttribute(Utility.XmlEncodeName(name));
	}

	@Test
	void regionRowsByYearColumns() throws Exception {
		XmlNodeList rows = cube(ROWS + COLUMNS + MEASURES).get_DocumentElement().SelectNodes("Row");

		assertEquals(5, cube.get_RowCount());
		String[] captions = {"All Region", "East", "Boston", "New York", "West"};
		for (int i = 0; i < captions.length; i++)
			assertEquals(captions[i], cell(rows, i, "Caption"));
		assertEquals("720.76", cell(rows, 0, "[Year].[All Year].[Sales]"));
		// East 2014: 80.00+310.25=390.25, an average of 195.125 over 2 orders, with 80.00 the
		// smallest.
		assertEquals("390.25", cell(rows, 1, "[Year].[All Year].[2014].[Sales]"));
		assertEquals("195.125", cell(rows, 1, "[Year].[All Year].[2014].[Average]"));
		assertEquals("2", cell(rows, 1, "[Year].[All Year].[2014].[Orders]"));
		assertEquals("80.00", cell(rows, 1, "[Year].[All Year].[2014].[Smallest]"));
		// Boston's 200.50 is a share of East's 510.75, its parent row.
		assertEquals("0.3925599608418991678903573177", cell(rows, 2, "[Year].[All Year].[Share]"));
		assertEquals("7", cell(rows, 3, "[Year].[All Year].[Most]"));
		// West: 210.01 over 2 orders gives 105.005.
		assertEquals("105.005", cell(rows, 4, "[Year].[All Year].[Per Order]"));
		assertEquals("", cell(rows, 0, "[Year].[All Year].[Median]"));
		// West has 2 cities, Seattle and Portland, though neither is written.
		assertEquals("2", cell(rows, 4, "ChildCount"));

		XolapCellSet set = (XolapCellSet)xcs.getValue();
		// Axis 1 is the row axis; position 1 on it is East.
		XolapCellSet.XolapAxis rowAxis = (XolapCellSet.XolapAxis)set.Axes.get_Item$LSystem_Object$$$T$$List_1$I$(1);
		assertEquals("[Region]", ((XolapCellSet.XolapHierarchy)rowAxis.Set.Hierarchies.get_Item$LSystem_Object$$$T$$List_1$I$(0)).UniqueName);
		XolapCellSet.XolapMember east = (XolapCellSet.XolapMember)((XolapCellSet.XolapPosition)rowAxis.Positions.get_Item(1)).Members.get_Item$LSystem_Object$$$T$$List_1$I$(0);
		assertEquals("[Region].[All Region].[East]", east.UniqueName);
		assertEquals("Region", east.LevelName);
		assertEquals("Ann", ((XolapCellSet.XolapMemberProperty)east.MemberProperties.get_Item$LSystem_Object$$$T$$List_1$I$(0)).Value);
		// One cell per written value: 14 column members (New York has no 2013) with 7 emitted measures
		assertEquals(14 * 7, set.Cells.get_Count());
	}

	@Test
	void nestedRowsSplitByTheColumns() throws Exception {
		// Paid nests under each written Region member.
		String paid = "<XolapQueryAxisDimension Axis='Rows' Name='Paid'><XolapQueryLevel DataColumn='Paid' LevelName='Paid' Caption='Paid' Format='' />"
			+ "<XolapQueryExpandedMember UniqueName='[Paid].[All Paid]' /></XolapQueryAxisDimension>";
		XmlNodeList rows = cube(ROWS + paid + COLUMNS + MEASURES).get_DocumentElement().SelectNodes("Row");

		// East's True rows are Boston 2013 (120.50) and New York 2014 (310.25).
		assertEquals("[Region].[All Region].[East].[Paid].[All Paid].[True]", cell(rows, 7, "UniqueName"));
		assertEquals("310.25", cell(rows, 7, "[Year].[All Year].[2014].[Sales]"));
		// 310.25 out of East's 2014 total of 390.25.
		assertEquals("0.7950032030749519538757206919", cell(rows, 7, "[Year].[All Year].[2014].[Share]"));
		// One 2013 order: 120.50 / 1 gives 120.5.
		assertEquals("120.5", cell(rows, 7, "[Year].[All Year].[2013].[Per Order]"));
		// Column positions: All Year, 2013 and 2014 with the 7 emitted measures, and no [Measures]-only ones
		XolapCellSet set = (XolapCellSet)xcs.getValue();
		assertEquals(3 * 7, ((XolapCellSet.XolapAxis)set.Axes.get_Item$LSystem_Object$$$T$$List_1$I$(0)).Positions.get_Count());
		// One cell per written value: 49 column members over the 20 rows, nested ones included
		assertEquals(49 * 7, set.Cells.get_Count());
	}

	@Test
	void definitionRules() throws Exception {
		// No axis dimension: an empty result
		assertEquals("<rdData rdDataLayerFormatted=\"True\" />", cube(MEASURES).get_OuterXml());
		// Columns only: a single row of totals
		XmlNodeList rows = cube(COLUMNS + MEASURES).get_DocumentElement().SelectNodes("Row");
		assertEquals(1, rows.get_Count());
		// 2013 is Boston's 120.50 plus Seattle's 150.00.
		assertEquals("270.50", cell(rows, 0, "[Year].[All Year].[2013].[Sales]"));

		// Each definition is appended to ROWS and must fail with its message. The cases are Sum on
		// a date column, Max on a decimal column (Max is accepted on Quantity), an absent column,
		// and Units as a dimension column.
		String[][] refused = {
			{"<XolapQueryMeasure Name='S' DataColumn='OrderDate' Aggregation='Sum' />", "Sum is not a valid operation for discrete DateTime data points."},
			{"<XolapQueryMeasure Name='S' DataColumn='Amount' Aggregation='Max' />", "Max is not a valid operation for Decimal data points."},
			{"<XolapQueryMeasure Name='S' DataColumn='Cost' Aggregation='Sum' />", "Data column Cost is not in the data file."},
			{COLUMNS.replace("'Year'", "'Units'") + MEASURES, "Int64 field type is not currently supported by dimensions."},
		};
		for (String[] definition : refused)
			assertEquals(definition[1], assertThrows(RuntimeException.class, () -> cube(ROWS + definition[0])).getMessage());
	}

	@Test
	void theStreamMustBeAFileStream() {
		// An empty Definition is enough, because the stream is refused.
		XmlElement definition = new XmlDocument().CreateElement("Definition");
		assertEquals("XML input data stream is undefined.", assertThrows(RuntimeException.class, () -> cube.GetXolapData(definition, xcs, null, new ObjectRefWrapper(null), null)).getMessage());
		Stream memory = new MemoryStream();
		assertEquals("Incomming stream is MemoryStream it must be saved to a file before processing. Code update required.", assertThrows(RuntimeException.class, () -> cube.GetXolapData(definition, xcs, memory, new ObjectRefWrapper(null), null)).getMessage());
	}

	/**
	 * A readable Stream that is not a FileStream.
	 */
	static class MemoryStream extends Stream {
		public boolean get_CanRead() {
			return true;
		}
	}
}
