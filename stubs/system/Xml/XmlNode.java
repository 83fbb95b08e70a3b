// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** .NET System.Xml.XmlNode: a view of an org.w3c.dom node (views are not unique: compare nodes by content, not by ==). */
public abstract class XmlNode extends system.Object {
	/** User-data key on a Document: its XmlDocument view. */
	static final String DOCUMENT_KEY = "system.Xml.XmlDocument";
	/**
	 * Per element, its attribute names in insertion order (the DOM keeps them sorted by name); only for elements where
	 * the two orders differ. Weak keys: DOM user data would keep every element of a document alive (ReadNode rows).
	 */
	private static final Map<Node, List<String>> ORDERS = Collections.synchronizedMap(new WeakHashMap<Node, List<String>>());
	/** Childless elements written <a></a> rather than <a /> (.NET IsEmpty == false). */
	private static final Set<Node> FULL_END = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Node, Boolean>()));

	private static final XPathFactory XPATH_FACTORY = XPathFactory.newInstance();

	final Node node;

	protected XmlNode(Node node) {
		this.node = node;
	}

	/** Wraps a DOM node: an element as XmlElement, a document as its XmlDocument, anything else as a plain XmlNode. */
	static XmlNode wrap(Node n) {
		if (n == null) {
			return null;
		}
		switch (n.getNodeType()) {
			case Node.ELEMENT_NODE:
				return new XmlElement((Element)n);
			case Node.DOCUMENT_NODE:
				return XmlDocument.wrapDocument((Document)n);
			default:
				return new Other(n);
		}
	}

	public XmlNodeList SelectNodes(String xpath) {
		NodeList found;
		try {
			javax.xml.xpath.XPath xp;
			synchronized (XPATH_FACTORY) {
				xp = XPATH_FACTORY.newXPath();
			}
			found = (NodeList)xp.evaluate(xpath, node, XPathConstants.NODESET);
		}
		catch (XPathExpressionException e) {
			throw new IllegalArgumentException("'" + xpath + "' is not a valid XPath node-set expression: " + e.getMessage(), e);
		}
		List<Node> nodes = new ArrayList<Node>();
		if (found != null) {
			for (int i = 0; i < found.getLength(); i++) {
				nodes.add(found.item(i));
			}
		}
		return new XmlNodeList(nodes);
	}

	/** Appends child; a node of another document is imported (deep copy) first, and the imported node is returned. */
	public XmlNode AppendChild(XmlNode child) {
		Document doc = node.getNodeType() == Node.DOCUMENT_NODE ? (Document)node : node.getOwnerDocument();
		Node n = child.node;
		if (n.getOwnerDocument() != doc) {
			Node imported = doc.importNode(n, true);
			copyExtras(n, imported);
			node.appendChild(imported);
			return wrap(imported);
		}
		node.appendChild(n);
		return child;
	}

	public XmlDocument get_OwnerDocument() {
		if (node.getNodeType() == Node.DOCUMENT_NODE) {
			return null;
		}
		return XmlDocument.wrapDocument(node.getOwnerDocument());
	}

	public String get_OuterXml() {
		StringBuilder sb = new StringBuilder();
		write(node, sb);
		return sb.toString();
	}

	public String get_Name() {
		return node.getNodeName();
	}

	/** Records that the new attribute qname was just added to e, keeping the .NET insertion order for get_OuterXml. */
	static void noteNewAttribute(Element e, String qname) {
		List<String> list = ORDERS.get(e);
		if (list != null) {
			list.add(qname);
			return;
		}
		// No list yet: the DOM order (sorted by name) is the insertion order so far.
		NamedNodeMap attrs = e.getAttributes();
		int n = attrs.getLength();
		if (n < 2 || attrs.item(n - 1).getNodeName().equals(qname)) {
			return;
		}
		List<String> order = new ArrayList<String>(n);
		for (int i = 0; i < n; i++) {
			String name = attrs.item(i).getNodeName();
			if (!name.equals(qname)) {
				order.add(name);
			}
		}
		order.add(qname);
		ORDERS.put(e, order);
	}

	/** Marks a childless element read as <a></a>. */
	static void markFullEnd(Node e) {
		FULL_END.add(e);
	}

	/** Carries the attribute order and the full-end mark over to a copied (imported) tree. */
	private static void copyExtras(Node from, Node to) {
		if (from.getNodeType() != Node.ELEMENT_NODE) {
			return;
		}
		List<String> order = ORDERS.get(from);
		if (order != null) {
			ORDERS.put(to, new ArrayList<String>(order));
		}
		if (FULL_END.contains(from)) {
			FULL_END.add(to);
		}
		Node a = from.getFirstChild();
		Node b = to.getFirstChild();
		while (a != null && b != null) {
			copyExtras(a, b);
			a = a.getNextSibling();
			b = b.getNextSibling();
		}
	}

	/** Serializes like .NET OuterXml (XmlTextWriter escaping, no declaration, no indentation). */
	private static void write(Node n, StringBuilder sb) {
		switch (n.getNodeType()) {
			case Node.ELEMENT_NODE:
				writeElement((Element)n, sb);
				break;
			case Node.TEXT_NODE:
				escape(n.getNodeValue(), false, sb);
				break;
			case Node.CDATA_SECTION_NODE:
				sb.append("<![CDATA[").append(n.getNodeValue()).append("]]>");
				break;
			case Node.COMMENT_NODE:
				sb.append("<!--").append(n.getNodeValue()).append("-->");
				break;
			case Node.PROCESSING_INSTRUCTION_NODE:
				sb.append("<?").append(n.getNodeName());
				String data = n.getNodeValue();
				if (data != null && data.length() > 0) {
					sb.append(' ').append(data);
				}
				sb.append("?>");
				break;
			case Node.ATTRIBUTE_NODE:
				writeAttribute((Attr)n, sb);
				break;
			case Node.DOCUMENT_TYPE_NODE:
				break;
			default: // document, fragment, entity reference: the children
				for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
					write(c, sb);
				}
				break;
		}
	}

	private static void writeElement(Element e, StringBuilder sb) {
		sb.append('<').append(e.getNodeName());
		NamedNodeMap attrs = e.getAttributes();
		List<String> names = ORDERS.get(e);
		if (names == null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				sb.append(' ');
				writeAttribute((Attr)attrs.item(i), sb);
			}
		}
		else {
			for (String name : names) {
				Attr a = e.getAttributeNode(name);
				if (a != null) {
					sb.append(' ');
					writeAttribute(a, sb);
				}
			}
			for (int i = 0; i < attrs.getLength(); i++) {
				if (!names.contains(attrs.item(i).getNodeName())) {
					sb.append(' ');
					writeAttribute((Attr)attrs.item(i), sb);
				}
			}
		}
		if (e.getFirstChild() == null) {
			if (FULL_END.contains(e)) {
				sb.append("></").append(e.getNodeName()).append('>');
			}
			else {
				sb.append(" />");
			}
			return;
		}
		sb.append('>');
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			write(c, sb);
		}
		sb.append("</").append(e.getNodeName()).append('>');
	}

	private static void writeAttribute(Attr a, StringBuilder sb) {
		sb.append(a.getNodeName()).append("=\"");
		escape(a.getValue(), true, sb);
		sb.append('"');
	}

	private static void escape(String s, boolean inAttribute, StringBuilder sb) {
		if (s == null) {
			return;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '&':
					sb.append("&amp;");
					break;
				case '"':
					sb.append(inAttribute ? "&quot;" : "\"");
					break;
				case '\n':
					sb.append(inAttribute ? "&#xA;" : "\n");
					break;
				case '\r':
					sb.append(inAttribute ? "&#xD;" : "\r");
					break;
				default:
					sb.append(c);
					break;
			}
		}
	}

	/** Any node that is neither an element nor a document (text, comment, ...). */
	private static final class Other extends XmlNode {
		Other(Node n) {
			super(n);
		}
	}
}
