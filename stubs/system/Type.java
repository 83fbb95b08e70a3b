// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import system.Reflection.MemberInfo;

/** A .NET type handle, known by its full .NET name. */
public class Type extends MemberInfo {
	protected String _sFullName;

	public Type() {
	}

	public Type(String sFullName) {
		_sFullName = sFullName;
		_sName = sFullName.substring(java.lang.Math.max(sFullName.lastIndexOf('.'), sFullName.lastIndexOf('+')) + 1);
	}

	/** Resolves any name: the converted code asks only for its own types and the attribute types. */
	public static Type GetType(String sName, boolean bThrowOnError) {
		return new Type(sName);
	}

	public String get_FullName() {
		return _sFullName;
	}

	public boolean IsAssignableFrom(Type type) {
		return type != null && _sFullName != null && _sFullName.equals(type._sFullName);
	}

	/**
	 * Always false here, even for value types, unlike .NET.
	 */
	protected boolean IsValueTypeImpl() {
		return false;
	}

	protected boolean IsEnumImpl() {
		return false;
	}
}
