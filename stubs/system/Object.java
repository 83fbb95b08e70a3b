// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import clr.compiler.ITypeable;

/** .NET System.Object: base of every converted class. */
public class Object implements java.io.Serializable {
	public Object() {
	}

	public Object(ITypeable typeable) {
	}

	public Type _GetType() throws ClassNotFoundException {
		// Gives null here, where .NET GetType never does.
		return null;
	}

	protected void InitStructFields() {
	}

	protected void CloneStructFields() {
	}
}
