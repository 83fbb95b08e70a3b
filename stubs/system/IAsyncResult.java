// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Result of an asynchronous delegate call; no job calls delegates asynchronously. */
public interface IAsyncResult {
}
