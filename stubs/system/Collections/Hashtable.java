// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections;

/** .NET Hashtable: here only the type of a field that nothing fills. */
public class Hashtable extends system.Object {
}
