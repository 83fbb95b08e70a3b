// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed float in place. */
public interface IClrFloat {
	float getValue();

	void setValue(float value);
}
