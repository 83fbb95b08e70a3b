// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import clr.compiler.ITypeable;

/** Callback delegate type of BeginInvoke: called with the call's result once the call ends. */
public abstract class AsyncCallback extends MulticastDelegate {
	protected AsyncCallback(ITypeable typeable) {
		super(typeable);
	}

	public abstract void Invoke(IAsyncResult result);
}
