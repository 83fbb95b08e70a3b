// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed long in place. */
public interface IClrLong {
	long getValue();

	void setValue(long value);
}
