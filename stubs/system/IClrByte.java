// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Unboxes and overwrites a boxed byte in place. */
public interface IClrByte {
	byte getValue();

	void setValue(byte value);
}
