// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Reflection;

/** Parameter metadata; the converted code only stores it. */
public class ParameterInfo extends system.Object {
}
