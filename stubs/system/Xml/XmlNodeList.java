// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** .NET System.Xml.XmlNodeList: a snapshot of the nodes a query found. */
public class XmlNodeList extends system.Object {
	private final List<Node> nodes = new ArrayList<Node>();

	XmlNodeList(NodeList found) {
		for (int i = 0; i < found.getLength(); i++) {
			nodes.add(found.item(i));
		}
	}

	public int get_Count() {
		return nodes.size();
	}

	/** The i-th node, or null when i is out of range, as in .NET. */
	public XmlNode get_Item(int i) {
		return i < 0 || i >= nodes.size() ? null : XmlNode.wrap(nodes.get(i));
	}
}
