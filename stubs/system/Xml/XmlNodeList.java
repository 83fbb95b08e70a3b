// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.util.List;

import org.w3c.dom.Node;

/** .NET System.Xml.XmlNodeList: a snapshot of the nodes a query found. */
public class XmlNodeList extends system.Object {
	private final List<Node> nodes;

	XmlNodeList(List<Node> nodes) {
		this.nodes = nodes;
	}

	public int get_Count() {
		return nodes.size();
	}

	/** The i-th node (an element as XmlElement), or null when i is out of range, as in .NET. */
	public XmlNode get_Item(int i) {
		if (i < 0 || i >= nodes.size()) {
			return null;
		}
		return XmlNode.wrap(nodes.get(i));
	}
}
