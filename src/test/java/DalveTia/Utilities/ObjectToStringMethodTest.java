/*
 * Wraps General.UnBoxValueToString, found by reflection, as a callable method object. Invoke calls
 * it directly. BeginInvoke runs the call and later passes the same IAsyncResult to the callback,
 * carrying the given state. EndInvoke returns the result, and it rethrows any exception the target
 * threw, rather than BeginInvoke doing so.
 */
package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import clr.compiler.Boxer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import system.AsyncCallback;
import system.IAsyncResult;
import system.Reflection.MethodInfo;
import system.Type;

class ObjectToStringMethodTest {
	final ObjectToStringMethod method = new ObjectToStringMethod(null, MethodInfo.CreateMethodInfo(
		"UnBoxValueToString(System.Object;)", Type.GetType("DalveTia.Utilities.General", true)));

	@Test
	void invokeCallsItsTarget() {
		assertEquals("7", method.Invoke(Boxer.Box(7)));
	}

	@Test
	void beginInvokeRunsTheCallAndEndInvokeEndsIt() throws Exception {
		assertEquals("5", method.EndInvoke(method.BeginInvoke(Boxer.Box(5), null, null)));

		CompletableFuture<IAsyncResult> called = new CompletableFuture<>();
		Object state = new Object();
		IAsyncResult result = method.BeginInvoke(Boxer.Box(6), new AsyncCallback(null) {
			public void Invoke(IAsyncResult ended) {
				called.complete(ended);
			}
		}, state);
		// The wait is capped at 10 seconds, so a callback that is never called fails the test
		// instead of hanging it.
		assertSame(result, called.get(10, TimeUnit.SECONDS));
		assertSame(state, result.get_AsyncState());
		assertEquals("6", method.EndInvoke(result));

		IAsyncResult failed = method.BeginInvoke(new StringBuilder(), null, null);
		assertEquals("Data type StringBuilder conversion to string is not currently supported.", assertThrows(RuntimeException.class, () -> method.EndInvoke(failed)).getMessage());
	}
}
