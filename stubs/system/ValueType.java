// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

/** .NET struct base: value semantics are emulated by copying in place and cloning on read. */
public abstract class ValueType extends Object {
	public abstract void __Copy__(java.lang.Object src);

	public abstract java.lang.Object __Clone__();

	public abstract void __ZeroInit__();
}
