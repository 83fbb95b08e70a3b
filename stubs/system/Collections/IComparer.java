// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections;

public interface IComparer {
	int Compare(Object x, Object y);
}
