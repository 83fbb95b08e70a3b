// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/** .NET System.Xml.XmlNode: a view of an org.w3c.dom node (a new view each time: do not compare nodes with ==). */
public class XmlNode extends system.Object {
	final Node node;

	XmlNode(Node node) {
		this.node = node;
	}

	static XmlNode wrap(Node n) {
		return n == null ? null : n instanceof Element ? new XmlElement((Element)n) : new XmlNode(n);
	}

	public XmlNodeList SelectNodes(String xpath) {
		try {
			return new XmlNodeList((NodeList)XPathFactory.newDefaultInstance().newXPath().evaluate(xpath, node, XPathConstants.NODESET));
		}
		catch (XPathExpressionException e) {
			// Bad XPath: .NET throws XPathException, this stub IllegalArgumentException.
			throw new IllegalArgumentException(xpath, e);
		}
	}

	/** Appends child (of the same document, as .NET requires) and returns it. */
	public XmlNode AppendChild(XmlNode child) {
		node.appendChild(child.node);
		return child;
	}

	public XmlDocument get_OwnerDocument() {
		return node.getOwnerDocument() == null ? null : new XmlDocument(node.getOwnerDocument());
	}

	/** The node as .NET writes it: no declaration, no indentation, an empty element as <a b="c" />. */
	public String get_OuterXml() {
		StringBuilder sb = new StringBuilder();
		write(node, sb);
		return sb.toString();
	}

	private static void write(Node n, StringBuilder sb) {
		// CDATA sections are Text too, so they come out escaped, where .NET keeps CDATA markup.
		if (n instanceof Text) {
			sb.append(escape(n.getNodeValue(), false));
			return;
		}
		boolean element = n instanceof Element;
		if (element) {
			sb.append('<').append(n.getNodeName());
			NamedNodeMap attrs = n.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				sb.append(' ').append(attrs.item(i).getNodeName()).append("=\"").append(escape(attrs.item(i).getNodeValue(), true)).append('"');
			}
			if (!n.hasChildNodes()) {
				sb.append(" />");
				return;
			}
			sb.append('>');
		}
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) { // comments and the like print nothing
			write(c, sb);
		}
		if (element) {
			sb.append("</").append(n.getNodeName()).append('>');
		}
	}

	private static String escape(String s, boolean inAttribute) {
		s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return inAttribute ? s.replace("\"", "&quot;").replace("\n", "&#xA;").replace("\r", "&#xD;") : s;
	}
}
