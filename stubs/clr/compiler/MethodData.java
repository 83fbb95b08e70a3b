// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

/** Method metadata; the converted code only stores it. */
public class MethodData {
}
