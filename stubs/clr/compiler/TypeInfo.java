// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

import system.Reflection.ParameterInfo;
import system.Type;

/**
 * Reflection metadata of a converted type (its __Attrib). Nothing in this project reflects over it, so the
 * registration calls record nothing; the optional slots, null in every call, are typed Object.
 */
public abstract class TypeInfo extends Type {
	public void createTypeData() {
	}

	public void createFieldData() {
	}

	public void createConstructorData() {
	}

	public void createPropertyData() {
	}

	public void createReflectionCache() {
	}

	protected String[] GetNonPrivateMethodsNames() {
		return new String[0];
	}

	protected MethodData[] createMethodData(String sMethodName) {
		return null;
	}

	public void addTypeData(String sFullName, String sAssembly, int iAttributes, Object oCustomAttribs, Object oDeclaringType, Object oNestedTypes) {
	}

	public void addBaseType(String sBaseType) {
	}

	public void addInterfaces(String[] aInterfaces) {
	}

	public void addFieldData(String sName, String sJavaName, String sTypeName, int iAttributes, Object oOptional) {
	}

	public void addPropertyData(String sName, String sTypeName, int iAttributes, String sGetter, String sSetter, Object oOptional1, Object oOptional2) {
	}

	public void addConstructorData(String sName, int iAttributes, int iImplAttributes, Object oOptional1, Object oOptional2, ParameterInfo[] aParameters, Object oGenericTypes) {
	}

	public ParameterInfo createParameterInfo(String sName, String sTypeName, int iPosition, int iAttributes, Object oGenericTypes) {
		return new ParameterInfo();
	}

	public void InitReflectionCache(int iSlots, int iUnused) {
	}

	public static MethodData CreateMethodData(String sName, String sJavaName, int iAttributes, int iImplAttributes, Object oOptional1, Object oOptional2, String sDeclaringType, ParameterInfo[] aParameters, Object oGenericTypes, int iUnused1, int iUnused2, int iOrdinal) {
		return new MethodData();
	}
}
