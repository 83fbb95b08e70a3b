/*
 * SplitBrackets splits a path such as "[Date].[2014].[Q1]" into its names. First(path, n) keeps
 * the first n parts, or the whole path when n exceeds their count.
 */
package DalveTia.OlapUtilities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SplitBracketsTest {
	@Test
	void splitsAMemberPath() {
		String sPath = "[Date].[2014].[Q1]";
		assertArrayEquals(new String[] { "Date", "2014", "Q1" }, SplitBrackets.Split(sPath));
		assertEquals(3, SplitBrackets.Length(sPath));
		assertEquals("Date", SplitBrackets.First(sPath));
		assertEquals("Q1", SplitBrackets.Last(sPath));
		assertEquals("[Date].[2014]", SplitBrackets.First(sPath, 2));
		assertEquals(sPath, SplitBrackets.First(sPath, 5));
	}
}
