package DalveTia.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;
import system.Reflection.MethodInfo;
import system.Type;

class ObjectToStringMethodTest {
	@Test
	void invokeCallsItsTarget() {
		ObjectToStringMethod method = new ObjectToStringMethod(null, MethodInfo.CreateMethodInfo(
			"UnBoxValueToString(System.Object;)", Type.GetType("DalveTia.Utilities.General", true)));
		assertEquals("7", method.Invoke(Boxer.Box(7)));
	}
}
