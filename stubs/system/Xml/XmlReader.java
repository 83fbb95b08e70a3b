// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import static javax.xml.stream.XMLStreamConstants.*;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import system.IDisposable;

/**
 * .NET System.Xml.XmlReader streaming a file: elements (1), text (3), whitespace (13) and end tags (15), nothing else.
 * <a/> is one Element node, <a></a> an Element and an EndElement (StAX ends <a/> at the offset it starts at).
 */
public class XmlReader extends system.Object implements IDisposable {
	private final FileInputStream in;
	private final XMLStreamReader sr;
	private int nodeType;
	private int depth;
	/** Index of the current attribute, -1 when on the node itself. */
	private int attr = -1;
	private boolean eof;

	private XmlReader(String path) throws IOException, XMLStreamException {
		XMLInputFactory f = XMLInputFactory.newDefaultFactory();
		f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, false); // names as written, xmlns as attributes
		in = new FileInputStream(path);
		sr = f.createXMLStreamReader(in);
	}

	public static XmlReader Create(String path) {
		try {
			return new XmlReader(path);
		}
		catch (IOException e) {
			// A missing file comes out unchecked here; .NET throws FileNotFoundException.
			throw new UncheckedIOException(e);
		}
		catch (XMLStreamException e) {
			throw new IllegalStateException("XmlException: " + e.getMessage(), e);
		}
	}

	public boolean Read() {
		if (eof) {
			return false;
		}
		attr = -1;
		long at = sr.getLocation().getCharacterOffset();
		int ev = next();
		if (nodeType == 1) {
			if (ev == END_ELEMENT && sr.getLocation().getCharacterOffset() == at) {
				ev = next();
			}
			else {
				depth++;
			}
		}
		for (;; ev = next()) {
			switch (ev) {
				case START_ELEMENT:
					nodeType = 1;
					return true;
				case END_ELEMENT:
					depth--;
					nodeType = 15;
					return true;
				case CHARACTERS:
				case CDATA:
				case SPACE:
					nodeType = sr.isWhiteSpace() ? 13 : 3;
					return true;
				case END_DOCUMENT:
					eof = true;
					nodeType = 0;
					return false;
				default:
					break;
			}
		}
	}

	private int next() {
		try {
			return sr.next();
		}
		catch (XMLStreamException e) {
			// Malformed XML: .NET throws XmlException; here an IllegalStateException carries that
			// name.
			throw new IllegalStateException("XmlException: " + e.getMessage(), e);
		}
	}

	public boolean get_EOF() {
		return eof;
	}

	public int get_NodeType() {
		return attr >= 0 ? 2 : nodeType;
	}

	public int get_Depth() {
		return attr >= 0 ? depth + 1 : depth;
	}

	public boolean get_HasAttributes() {
		return nodeType == 1 && sr.getAttributeCount() > 0;
	}

	public boolean MoveToFirstAttribute() {
		if (!get_HasAttributes()) {
			return false;
		}
		attr = 0;
		return true;
	}

	public boolean MoveToNextAttribute() {
		if (!get_HasAttributes() || attr + 1 == sr.getAttributeCount()) {
			return false;
		}
		attr++;
		return true;
	}

	public String get_Name() {
		// Elements give the local name without prefix, unlike .NET, whose Name keeps it.
		return attr >= 0 ? attributeName(attr) : nodeType == 1 || nodeType == 15 ? sr.getLocalName() : "";
	}

	public String get_Value() {
		return attr >= 0 ? sr.getAttributeValue(attr) : nodeType == 3 || nodeType == 13 ? sr.getText() : "";
	}

	private String attributeName(int i) {
		String prefix = sr.getAttributePrefix(i);
		return prefix == null || prefix.isEmpty() ? sr.getAttributeLocalName(i) : prefix + ":" + sr.getAttributeLocalName(i);
	}

	public void Close() {
		nodeType = 0;
		attr = -1;
		try {
			sr.close();
			in.close();
		}
		catch (XMLStreamException | IOException ignored) {
		}
	}

	public void Dispose() {
		Close();
	}

	/** XmlDocument.ReadNode: the element the reader is on, with its subtree, built in doc; the reader moves past it. */
	Element readNode(Document doc) {
		Element root = element(doc);
		Node parent = root;
		for (int ev = next(); ev != END_ELEMENT || parent != root; ev = next()) {
			if (ev == START_ELEMENT) {
				parent = parent.appendChild(element(doc));
			}
			else if (ev == END_ELEMENT) {
				parent = parent.getParentNode();
			}
			else if (ev == CHARACTERS || ev == CDATA || ev == SPACE) {
				parent.appendChild(doc.createTextNode(sr.getText()));
			}
		}
		nodeType = 15; // on the element's end: Read moves to the node after it
		Read();
		return root;
	}

	private Element element(Document doc) {
		// Element prefixes are dropped here too.
		Element e = doc.createElement(sr.getLocalName());
		for (int i = 0; i < sr.getAttributeCount(); i++) {
			e.setAttribute(attributeName(i), sr.getAttributeValue(i));
		}
		return e;
	}
}
