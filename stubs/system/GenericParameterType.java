// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** Generic-argument metadata; the converted code only passes null arrays of it. */
public class GenericParameterType extends Object {
}
