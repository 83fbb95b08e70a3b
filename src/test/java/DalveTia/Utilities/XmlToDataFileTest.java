package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import DalveTia.DataFormat.BinaryDataReader;
import clr.compiler.Boxer;
import system.DateTime;

class XmlToDataFileTest {
  @TempDir Path dir;

  /** Converts root-wrapped rows to a .dat file and opens a reader on it. */
  BinaryDataReader convert(String rows, boolean full, int expectedRows) throws Exception {
    Path xml = Files.writeString(dir.resolve("in.xml"), "<?xml version=\"1.0\"?>\n<rows>\n" + rows + "</rows>");
    String dat = dir.resolve("in.dat").toString();
    // WriteBinaryFile returns the number of rows written.
    assertEquals(expectedRows, new XmlToDataFile(xml.toString(), full).WriteBinaryFile(dat));
    return new BinaryDataReader(dat);
  }

  @Test
  void convertsRowsAndReadsThemBack() throws Exception {
    // Longer than 65535 characters; the text must still read back whole.
    String longText = "x".repeat(70000);
    BinaryDataReader r = convert(
        "<row name=\"Ann\" qty=\"5\" big=\"3000000000\" price=\"12.50\" day=\"2020-01-15T10:30:00\" ok=\"true\"/>\n"
        + "<row qty=\"\" ok=\"\"/>\n"
        + "<row name=\"" + longText + "\" qty=\"-2\" big=\"7\" price=\"0.1\" day=\"2021-12-31\" ok=\"False\"><sub qty=\"9\"/></row>\n", false, 3);
    assertArrayEquals(new String[]{"name", "qty", "big", "price", "day", "ok"}, r.get_ColumnNames());
    // Columns keep first-seen order; big needs Int64 because 3000000000 is past the Int32 range.
    assertArrayEquals(new int[]{15, 10, 11, 6, 5, 0}, r.get_DataTypes());
    assertEquals(Arrays.asList("Ann", Boxer.Box(5), Boxer.Box(3000000000L), "12.50", DateTime.Parse("2020-01-15T10:30:00"), Boxer.Box(true)),
        Arrays.asList(asText(r.GetRowValues())));
    // The second row has only empty values: each reads back null except ok, which reads false.
    assertEquals(Arrays.asList(null, null, null, null, null, Boxer.Box(false)), Arrays.asList(r.GetRowValues()));
    // Values follow the column type: big=7 comes back as a long.
    assertEquals(Arrays.asList(longText, Boxer.Box(-2), Boxer.Box(7L), "0.1", DateTime.Parse("2021-12-31"), Boxer.Box(false)),
        Arrays.asList(asText(r.GetRowValues())));
    assertTrue(r.get_EOF());
    r.Close();
  }

  /** The Decimal column (index 3) as its text, which shows the scale. */
  static Object[] asText(Object[] row) {
    row[3] = row[3].toString();
    return row;
  }

  @Test
  void fileWithoutRowsIsEmptyAtOnce() throws Exception {
    BinaryDataReader r = convert("<!-- none -->\n", false, 0);
    // No rows means no columns either, and the reader is at its end at once.
    assertEquals(0, r.get_ColumnNames().length);
    assertTrue(r.get_EOF());
    r.Dispose();
  }

  @Test
  void columnTypesFollowTheScanRules() throws Exception {
    BinaryDataReader r = convert(
        "<r d=\"2020-01-01\" b=\"TRUE\" i=\"12\" l=\"12\" m=\"12\" t=\"12\" e=\"\" f=\"\" bi=\"true\" db=\"2020-01-01\"/>\n"
        + "<r d=\"1/2/2020 3:04 PM\" b=\"false\" i=\"-3\" l=\"3000000000\" m=\"1.5\" t=\"abc\" e=\"\" f=\"7\" bi=\"12\" db=\"true\"/>\n"
        + "<r d=\"\" b=\"\" i=\"\" l=\"1\" m=\"12\" t=\"5\" f=\"\" g=\"2.5\"/>\n", true, 3);
    // levels only go down: an int after a decimal or a text keeps the column decimal or text;
    // an empty value decides nothing, so an all-empty column stays text; a true/false or a date
    // column that meets another kind of value becomes text
    assertArrayEquals(new String[]{"d", "b", "i", "l", "m", "t", "e", "f", "bi", "db", "g"}, r.get_ColumnNames());
    // Per column: d holds dates only, 5; b has TRUE and false, 0; l meets 3000000000, 11; m has 12
    // then 1.5, 6; t meets abc, 15; e is all empty, 15; bi has true then 12, 15; g, first seen on
    // row 3, is still kept as 6.
    assertArrayEquals(new int[]{5, 0, 10, 11, 6, 15, 15, 10, 15, 15, 6}, r.get_DataTypes());
    r.Close();

    // the sampled scan stops after 20000 rows: a column first seen later is left out
    String rows = "<r a=\"1\"/>\n".repeat(20000) + "<r a=\"2\" late=\"x\"/>\n";
    // Without the full scan the late column is left out of the header, though all 20001 rows are
    // still written.
    r = convert(rows, false, 20001);
    assertArrayEquals(new String[]{"a"}, r.get_ColumnNames());
    r.Close();
    r = convert(rows, true, 20001);
    assertArrayEquals(new String[]{"a", "late"}, r.get_ColumnNames());
    r.Close();
  }
}
