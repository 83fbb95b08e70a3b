// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** .NET System.Xml.XmlDocument over an org.w3c.dom.Document (PreserveWhitespace false: Load drops whitespace-only text). */
public class XmlDocument extends XmlNode {
	private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

	static {
		FACTORY.setNamespaceAware(true);
	}

	public XmlDocument() {
		this(newDocument());
	}

	private XmlDocument(Document document) {
		super(document);
		document.setUserData(DOCUMENT_KEY, this, null);
	}

	/** The XmlDocument of a DOM document (the same one every time). */
	static XmlDocument wrapDocument(Document document) {
		if (document == null) {
			return null;
		}
		java.lang.Object known = document.getUserData(DOCUMENT_KEY);
		return known instanceof XmlDocument ? (XmlDocument)known : new XmlDocument(document);
	}

	private static Document newDocument() {
		try {
			synchronized (FACTORY) {
				return FACTORY.newDocumentBuilder().newDocument();
			}
		}
		catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void LoadXml(String xml) {
		load(XmlReader.createFromString(xml));
	}

	public void Load(String path) {
		load(XmlReader.Create(path));
	}

	/** Parses everything first, then replaces the content (a parse error leaves the document as it was). */
	private void load(XmlReader reader) {
		Document doc = (Document)node;
		DocumentFragment content = doc.createDocumentFragment();
		try {
			reader.Read();
			while (!reader.get_EOF()) {
				int type = reader.get_NodeType();
				if (type == XmlReader.ELEMENT || type == XmlReader.COMMENT || type == XmlReader.PROCESSING_INSTRUCTION) {
					content.appendChild(reader.readNode(doc, false));
				}
				else {
					reader.Read();
				}
			}
		}
		finally {
			reader.Close();
		}
		while (doc.getFirstChild() != null) {
			doc.removeChild(doc.getFirstChild());
		}
		doc.appendChild(content);
	}

	public XmlElement get_DocumentElement() {
		Element e = ((Document)node).getDocumentElement();
		return e == null ? null : new XmlElement(e);
	}

	public XmlElement CreateElement(String name) {
		Document doc = (Document)node;
		// A prefixed name without a namespace is not a valid DOM level 2 name: make a level 1 element.
		return new XmlElement(name.indexOf(':') < 0 ? doc.createElementNS(null, name) : doc.createElement(name));
	}

	/** The node at the reader (an element with its subtree), created in this document but not appended; the reader ends after it. */
	public XmlNode ReadNode(XmlReader reader) {
		Node n = reader.readNode((Document)node, true);
		return wrap(n);
	}
}
