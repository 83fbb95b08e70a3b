/*
 * Checks that each child counter counts distinct non-null keys, for string, Int32, DateTime and
 * Boolean keys.
 */
package DalveTia.Cube.ChildCounter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;
import system.DateTime;

class ChildCounterTest {
	/**
	 * Feeds every key to the counter in order and returns the count it ends with.
	 */
	private static int count(IChildCounter counter, Object... keys) {
		for (Object key : keys)
			counter.UpdateChildCount(key);
		return counter.get_ChildCount();
	}

	@Test
	void countsDistinctNonNullKeys() {
		// Six keys give only 3. The null and the second "a" add nothing, and so does one of the
		// empty key or "A".
		assertEquals(3, count(new ChildCounterString(), "a", "b", null, "", "a", "A"));
		assertEquals(2, count(new ChildCounterInt32(), Boxer.Box(7), null, Boxer.Box(7), Boxer.Box(-1)));
		assertEquals(2, count(new ChildCounterDateTime(), DateTime.Parse("2014-01-02"), null, DateTime.Parse("2014-01-02"), DateTime.Parse("2014-01-03")));
		assertEquals(2, count(new ChildCounterBoolean(), Boxer.Box(true), null, Boxer.Box(true), Boxer.Box(false)));
	}
}
