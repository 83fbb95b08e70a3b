// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

/** Reflection member: here only its simple .NET name is read. */
public abstract class MemberInfo extends system.Object {
	protected String _sName;

	public String get_Name() {
		return _sName;
	}
}
