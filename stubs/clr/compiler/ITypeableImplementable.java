// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

/** Marker implemented by every converted type. */
public interface ITypeableImplementable {
}
