/*
 * Adding a second member property for column 3 keeps the first one, Population, and drops the
 * other. The emit flag for that column reads false.
 */
package DalveTia.OlapUtilities;

import static org.junit.jupiter.api.Assertions.*;

import DalveTia.Cube.XolapCellSet;
import clr.compiler.Boxer;
import org.junit.jupiter.api.Test;

class DimensionDetailTest {
	@Test
	void addMemberPropertyKeepsTheFirstOfAColumn() {
		DimensionDetail detail = new DimensionDetail("City", "City", "City", "", 2, 15, 1);
		detail.AddMemberProperty("Geo", 3, "Pop", "Population", "[Geo].[Population]", "#", 1);
		detail.AddMemberProperty("Geo", 3, "Area", "Area", "[Geo].[Area]", "", 1);
		assertEquals(1, detail.MemberProperties.get_Count());
		XolapCellSet.XolapMemberProperty prop = (XolapCellSet.XolapMemberProperty)detail.MemberProperties
			.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(3));
		assertEquals("Population", prop.Name);
		assertEquals("[Geo].[Population]", prop.UniqueName);
		assertEquals(Boxer.Box(false), detail.aEmitMemberProperty
			.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(3)));
	}
}
