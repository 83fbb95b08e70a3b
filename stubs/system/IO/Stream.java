// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.IO;

import system.IDisposable;

/** .NET System.IO.Stream. */
public abstract class Stream extends system.Object implements IDisposable {
	public abstract boolean get_CanRead();

	public void Close() {
	}

	public void Dispose() {
		Close();
	}
}
