/*
 * EvaluateToString runs a JavaScript expression and returns its result as text; a script that
 * fails gives "".
 */
package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ScriptEvaluatorTest {
	@Test
	void evaluateToStringRunsJavascript() {
		assertEquals("3", ScriptEvaluator.EvaluateToString("javascript", "1+2", null));
		assertEquals("", ScriptEvaluator.EvaluateToString("javascript", "1+", null));
	}
}
