// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** .NET System.Enum: the project's enums extend it and hold their value in value__. */
public abstract class Enum extends ValueType {
	public Enum() {
	}
}
