// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed int in place. */
public interface IClrInt {
	int getValue();

	void setValue(int value);
}
