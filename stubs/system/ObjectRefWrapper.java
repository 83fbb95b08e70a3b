// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** A ref/out parameter cell for a reference value. */
public class ObjectRefWrapper {
	private java.lang.Object _value;

	public ObjectRefWrapper() {
	}

	public ObjectRefWrapper(java.lang.Object value) {
		_value = value;
	}

	public java.lang.Object getValue() {
		return _value;
	}

	public void setValue(java.lang.Object value) {
		_value = value;
	}
}
