/*
 * Converts a three-row XML file to a data file and lets DuplicateRecords repeat its rows up to 10.
 * The output keeps the source columns and type codes, and an empty value reads back as null. An
 * empty source gives an output with no rows.
 */
package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import DalveTia.DataFormat.BinaryDataReader;

class SizeDataFileTest {
  @TempDir Path dir;

  @Test
  void duplicateRecordsRepeatsTheSourceRows() throws Exception {
    Path xml = Files.writeString(dir.resolve("in.xml"), "<rows><r n=\"a\" v=\"1\"/><r n=\"b\" v=\"\"/><r n=\"c\" v=\"3\"/></rows>");
    String src = dir.resolve("in.dat").toString(), out = dir.resolve("out.dat").toString();
    new XmlToDataFile(xml.toString(), false).WriteBinaryFile(src);
    SizeDataFile.DuplicateRecords(src, out, 10);
    BinaryDataReader r = new BinaryDataReader(out);
    assertArrayEquals(new String[]{"n", "v"}, r.get_ColumnNames());
    assertArrayEquals(new int[]{15, 10}, r.get_DataTypes());
    StringBuilder seen = new StringBuilder();
    while (!r.get_EOF()) {
      Object[] row = r.GetRowValues();
      seen.append(row[0]).append(row[1] == null ? "-" : row[1]);
    }
    r.Close();
    // Rows repeat in source order: 3 full passes give 9 rows, and the first row again makes 10.
    assertEquals("a1b-c3".repeat(3) + "a1", seen.toString());

    // an empty source stops after one pass instead of looping forever
    Files.writeString(xml, "<rows/>");
    new XmlToDataFile(xml.toString(), false).WriteBinaryFile(src);
    SizeDataFile.DuplicateRecords(src, out, 10);
    r = new BinaryDataReader(out);
    assertTrue(r.get_EOF());
    r.Close();
  }
}
