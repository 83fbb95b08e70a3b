// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed short in place. */
public interface IClrShort {
	short getValue();

	void setValue(short value);
}
