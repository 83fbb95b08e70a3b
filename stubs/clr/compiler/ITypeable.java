// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

/** Marker of the raw-instance constructors X(ITypeable) that the runtime uses to build objects without running .NET code. */
public interface ITypeable {
}
