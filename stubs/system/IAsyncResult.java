// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Result of an asynchronous delegate call. */
public interface IAsyncResult {
	/** The state object given to BeginInvoke. */
	java.lang.Object get_AsyncState();
}
