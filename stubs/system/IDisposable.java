// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

public interface IDisposable {
	void Dispose();
}
