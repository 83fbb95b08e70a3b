// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import clr.compiler.ITypeable;

/** Callback delegate type of BeginInvoke; no job calls delegates asynchronously. */
public abstract class AsyncCallback extends MulticastDelegate {
	protected AsyncCallback(ITypeable typeable) {
		super(typeable);
	}
}
