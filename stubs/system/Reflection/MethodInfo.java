// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

import system.Type;

/** A method handle given to a delegate: the method's name and the type that declares it. */
public class MethodInfo extends MemberInfo {
	private final Type _oDeclaringType;

	private MethodInfo(String sName, Type oDeclaringType) {
		_sName = sName;
		_oDeclaringType = oDeclaringType;
	}

	/** sSignature looks like "ToInt32(System.String;)". */
	public static MethodInfo CreateMethodInfo(String sSignature, Type oDeclaringType) {
		int iParen = sSignature.indexOf('(');
		return new MethodInfo(iParen < 0 ? sSignature : sSignature.substring(0, iParen), oDeclaringType);
	}

	public Type get_DeclaringType() {
		return _oDeclaringType;
	}
}
