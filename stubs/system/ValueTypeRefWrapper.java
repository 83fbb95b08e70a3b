// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** A ref/out parameter bound to an existing struct: a write copies into it. */
public class ValueTypeRefWrapper {
	private final ValueType _target;

	private ValueTypeRefWrapper(ValueType target) {
		_target = target;
	}

	public static ValueTypeRefWrapper Box(ValueType target) {
		return new ValueTypeRefWrapper(target);
	}

	public java.lang.Object getValue() {
		return _target;
	}

	public void setValue(java.lang.Object value) {
		_target.__Copy__(value);
	}
}
