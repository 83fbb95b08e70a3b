// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Collections;

/** .NET ArrayList. */
public class ArrayList extends system.Object {
	private final java.util.ArrayList<Object> _items = new java.util.ArrayList<>();

	public ArrayList() {
	}
}
