// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed double in place. */
public interface IClrDouble {
	double getValue();

	void setValue(double value);
}
