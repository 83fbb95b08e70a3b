/*
 * Checks that asking DalveTiaAttrib for AssemblyProductAttribute, without inheritance, gives an
 * array whose only non-null entry is that attribute at index 1.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Objects;
import org.junit.jupiter.api.Test;
import system.Reflection.AssemblyProductAttribute;
import system.Type;

class DalveTiaAttribTest {
	@Test
	void getCustomAttribsGivesTheAskedAttribute() {
		Object[] aAttribs = new DalveTiaAttrib().GetCustomAttribs(Type.GetType("System.Reflection.AssemblyProductAttribute", true), false);
		assertInstanceOf(AssemblyProductAttribute.class, aAttribs[1]);
		assertEquals(1, Arrays.stream(aAttribs).filter(Objects::nonNull).count());
	}
}
