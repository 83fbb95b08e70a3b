// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import system.IDisposable;

/** .NET System.Xml.XmlReader: a forward-only pull reader (streaming, over javax.xml.stream). */
public abstract class XmlReader extends system.Object implements IDisposable {
	static final int NONE = 0;
	static final int ELEMENT = 1;
	static final int ATTRIBUTE = 2;
	static final int TEXT = 3;
	static final int CDATA = 4;
	static final int PROCESSING_INSTRUCTION = 7;
	static final int COMMENT = 8;
	static final int WHITESPACE = 13;
	static final int END_ELEMENT = 15;
	static final int XML_DECLARATION = 17;

	XmlReader() {
	}

	/** A reader over the file at path (.NET XmlReaderSettings defaults: whitespace reported, no DTD processing). */
	public static XmlReader Create(String path) {
		FileInputStream in;
		try {
			in = new FileInputStream(path);
		}
		catch (FileNotFoundException e) {
			throw new UncheckedIOException("Could not find file '" + path + "'.", e);
		}
		try {
			XMLStreamReader sr = newFactory().createXMLStreamReader(new java.io.File(path).toURI().toString(), new BufferedInputStream(in, 65536));
			return new StaxReader(sr, in);
		}
		catch (XMLStreamException | RuntimeException e) {
			try {
				in.close();
			}
			catch (IOException ignored) {
			}
			throw e instanceof RuntimeException ? (RuntimeException)e : xmlError((XMLStreamException)e);
		}
	}

	/** A reader over an XML string (for XmlDocument.LoadXml). */
	static XmlReader createFromString(String xml) {
		StringReader in = new StringReader(xml);
		try {
			return new StaxReader(newFactory().createXMLStreamReader(in), in);
		}
		catch (XMLStreamException e) {
			throw xmlError(e);
		}
	}

	public abstract boolean Read();

	public abstract boolean get_EOF();

	public abstract int get_NodeType();

	public abstract int get_Depth();

	public abstract boolean get_HasAttributes();

	public abstract boolean MoveToFirstAttribute();

	public abstract boolean MoveToNextAttribute();

	public abstract String get_Name();

	public abstract String get_Value();

	public abstract void Close();

	public void Dispose() {
		Close();
	}

	/**
	 * XmlDocument.ReadNode: builds the current node (an element with its whole subtree) in doc and moves past it.
	 * keepWhitespace: whitespace-only text is kept (ReadNode) or dropped (Load, PreserveWhitespace false).
	 */
	abstract Node readNode(Document doc, boolean keepWhitespace);

	private static XMLInputFactory newFactory() {
		XMLInputFactory f = XMLInputFactory.newDefaultFactory();
		f.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		f.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
		f.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
		try {
			// The JDK reader reports CDATA sections as CHARACTERS unless asked.
			f.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
		}
		catch (IllegalArgumentException ignored) {
		}
		return f;
	}

	static RuntimeException xmlError(XMLStreamException e) {
		return new IllegalStateException("XmlException: " + e.getMessage(), e);
	}

	private static String qname(String prefix, String local) {
		return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static boolean isWhitespace(CharSequence s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	/**
	 * The working reader. The XMLStreamReader stays on the START_ELEMENT while the reader is on an element or one of its
	 * attributes. <a/> and <a></a> both give START_ELEMENT + END_ELEMENT; they are told apart by the character offset,
	 * which does not move between the two events of a self-closing tag.
	 */
	private static final class StaxReader extends XmlReader {
		private final XMLStreamReader sr;
		private final Closeable source;
		/** sr's current event has not been turned into a node yet (start of document, or looked ahead after text). */
		private boolean pending = true;
		private int nodeType = NONE;
		/** Depth of the current node. */
		private int depth;
		/** Number of open elements around the current position. */
		private int level;
		/** Index of the current attribute, -1 when on the node itself. */
		private int attr = -1;
		private String name = "";
		private String value = "";
		/** The XML declaration's pseudo-attributes: name, value, name, value... */
		private String[] declAttrs = new String[0];
		private boolean eof;
		private boolean closed;

		StaxReader(XMLStreamReader sr, Closeable source) {
			this.sr = sr;
			this.source = source;
		}

		@Override
		public boolean Read() {
			if (eof || closed) {
				return false;
			}
			attr = -1;
			try {
				int ev;
				if (nodeType == ELEMENT) {
					long off = offset();
					ev = sr.next();
					if (ev == XMLStreamConstants.END_ELEMENT && offset() == off) {
						ev = nextEvent(); // <a/>: a single Element node, no EndElement
					}
					else {
						level++;
					}
				}
				else {
					ev = nextEvent();
				}
				return produce(ev);
			}
			catch (XMLStreamException e) {
				throw xmlError(e);
			}
		}

		private int nextEvent() throws XMLStreamException {
			if (pending) {
				pending = false;
				return sr.getEventType();
			}
			return sr.hasNext() ? sr.next() : XMLStreamConstants.END_DOCUMENT;
		}

		private long offset() {
			return sr.getLocation().getCharacterOffset();
		}

		/** Turns event ev (and, for text, the text events that follow it) into the current node. */
		private boolean produce(int ev) throws XMLStreamException {
			for (;;) {
				switch (ev) {
					case XMLStreamConstants.START_DOCUMENT:
						if (sr.getVersion() != null) {
							setDeclaration();
							return true;
						}
						break;
					case XMLStreamConstants.START_ELEMENT:
						set(ELEMENT, qname(sr.getPrefix(), sr.getLocalName()), "");
						return true;
					case XMLStreamConstants.END_ELEMENT:
						level--;
						set(END_ELEMENT, qname(sr.getPrefix(), sr.getLocalName()), "");
						return true;
					case XMLStreamConstants.CHARACTERS:
					case XMLStreamConstants.SPACE:
						StringBuilder sb = new StringBuilder(sr.getText());
						ev = sr.next();
						while (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.SPACE) {
							sb.append(sr.getText());
							ev = sr.next();
						}
						pending = true;
						set(isWhitespace(sb) ? WHITESPACE : TEXT, "", sb.toString());
						return true;
					case XMLStreamConstants.CDATA:
						set(CDATA, "", sr.getText());
						return true;
					case XMLStreamConstants.COMMENT:
						set(COMMENT, "", sr.getText());
						return true;
					case XMLStreamConstants.PROCESSING_INSTRUCTION:
						set(PROCESSING_INSTRUCTION, sr.getPITarget(), sr.getPIData() == null ? "" : sr.getPIData());
						return true;
					case XMLStreamConstants.END_DOCUMENT:
						eof = true;
						level = 0;
						set(NONE, "", "");
						return false;
					default: // DTD, entity declarations...: not reported
						break;
				}
				ev = nextEvent();
			}
		}

		private void set(int type, String n, String v) {
			nodeType = type;
			name = n;
			value = v;
			depth = level;
		}

		private void setDeclaration() {
			StringBuilder v = new StringBuilder();
			java.util.List<String> a = new java.util.ArrayList<String>();
			a.add("version");
			a.add(sr.getVersion());
			if (sr.getCharacterEncodingScheme() != null) {
				a.add("encoding");
				a.add(sr.getCharacterEncodingScheme());
			}
			if (sr.standaloneSet()) {
				a.add("standalone");
				a.add(sr.isStandalone() ? "yes" : "no");
			}
			declAttrs = a.toArray(new String[0]);
			for (int i = 0; i < declAttrs.length; i += 2) {
				if (i > 0) {
					v.append(' ');
				}
				v.append(declAttrs[i]).append("=\"").append(declAttrs[i + 1]).append('"');
			}
			set(XML_DECLARATION, "xml", v.toString());
		}

		private int attributeCount() {
			if (nodeType == ELEMENT) {
				return sr.getNamespaceCount() + sr.getAttributeCount();
			}
			if (nodeType == XML_DECLARATION) {
				return declAttrs.length / 2;
			}
			return 0;
		}

		/** Namespace declarations come first, then the attributes (StAX keeps them apart). */
		private String attributeName(int i) {
			if (nodeType == XML_DECLARATION) {
				return declAttrs[2 * i];
			}
			int ns = sr.getNamespaceCount();
			if (i < ns) {
				String p = sr.getNamespacePrefix(i);
				return isEmpty(p) ? "xmlns" : "xmlns:" + p;
			}
			return qname(sr.getAttributePrefix(i - ns), sr.getAttributeLocalName(i - ns));
		}

		private String attributeValue(int i) {
			if (nodeType == XML_DECLARATION) {
				return declAttrs[2 * i + 1];
			}
			int ns = sr.getNamespaceCount();
			if (i < ns) {
				String u = sr.getNamespaceURI(i);
				return u == null ? "" : u;
			}
			return sr.getAttributeValue(i - ns);
		}

		@Override
		public boolean get_EOF() {
			return eof;
		}

		@Override
		public int get_NodeType() {
			return attr >= 0 ? ATTRIBUTE : nodeType;
		}

		@Override
		public int get_Depth() {
			return attr >= 0 ? depth + 1 : depth;
		}

		@Override
		public boolean get_HasAttributes() {
			return !closed && attributeCount() > 0;
		}

		@Override
		public boolean MoveToFirstAttribute() {
			if (closed || attributeCount() == 0) {
				return false;
			}
			attr = 0;
			return true;
		}

		@Override
		public boolean MoveToNextAttribute() {
			if (closed || attr + 1 >= attributeCount()) {
				return false;
			}
			attr++;
			return true;
		}

		@Override
		public String get_Name() {
			return attr >= 0 ? attributeName(attr) : name;
		}

		@Override
		public String get_Value() {
			return attr >= 0 ? attributeValue(attr) : value;
		}

		@Override
		public void Close() {
			if (closed) {
				return;
			}
			closed = true;
			attr = -1;
			set(NONE, "", "");
			try {
				sr.close();
			}
			catch (XMLStreamException ignored) {
			}
			try {
				source.close();
			}
			catch (IOException ignored) {
			}
		}

		@Override
		Node readNode(Document doc, boolean keepWhitespace) {
			if (closed) {
				throw new IllegalStateException("The XmlReader is closed.");
			}
			if (nodeType == NONE && !eof) {
				Read();
			}
			if (eof) {
				return null;
			}
			if (attr >= 0) { // as .NET: an attribute node, the reader does not move
				String n = attributeName(attr);
				Attr a = n.equals("xmlns") || n.startsWith("xmlns:") ? doc.createAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, n)
						: n.indexOf(':') < 0 ? doc.createAttributeNS(null, n) : doc.createAttribute(n);
				a.setValue(attributeValue(attr));
				return a;
			}
			Node result;
			switch (nodeType) {
				case ELEMENT:
					try {
						result = readElement(doc, keepWhitespace);
					}
					catch (XMLStreamException e) {
						throw xmlError(e);
					}
					nodeType = END_ELEMENT; // now on the element's end (level unchanged): Read moves past it
					break;
				case TEXT:
				case WHITESPACE:
					result = doc.createTextNode(value);
					break;
				case CDATA:
					result = doc.createCDATASection(value);
					break;
				case COMMENT:
					result = doc.createComment(value);
					break;
				case PROCESSING_INSTRUCTION:
					result = doc.createProcessingInstruction(name, value);
					break;
				default:
					throw new IllegalStateException("ReadNode cannot read a node of type " + nodeType + " (" + name + ").");
			}
			Read();
			return result;
		}

		/** Builds the element sr is on, with its subtree; sr ends on the element's END_ELEMENT. */
		private Element readElement(Document doc, boolean keepWhitespace) throws XMLStreamException {
			Element root = newElement(doc);
			Node parent = root;
			boolean justStarted = true;
			long startOffset = offset();
			StringBuilder text = null;
			for (;;) {
				int ev = sr.next();
				if (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.SPACE) {
					if (text == null) {
						text = new StringBuilder();
					}
					text.append(sr.getText());
					justStarted = false;
					continue;
				}
				if (text != null) {
					if (keepWhitespace || !isWhitespace(text)) {
						parent.appendChild(doc.createTextNode(text.toString()));
					}
					text = null;
				}
				switch (ev) {
					case XMLStreamConstants.START_ELEMENT:
						Element e = newElement(doc);
						parent.appendChild(e);
						parent = e;
						justStarted = true;
						startOffset = offset();
						continue;
					case XMLStreamConstants.END_ELEMENT:
						if (parent.getFirstChild() == null && !(justStarted && offset() == startOffset)) {
							XmlNode.markFullEnd(parent); // written <a></a>, keep it so
						}
						if (parent == root) {
							return root;
						}
						parent = parent.getParentNode();
						break;
					case XMLStreamConstants.CDATA:
						parent.appendChild(doc.createCDATASection(sr.getText()));
						break;
					case XMLStreamConstants.COMMENT:
						parent.appendChild(doc.createComment(sr.getText()));
						break;
					case XMLStreamConstants.PROCESSING_INSTRUCTION:
						parent.appendChild(doc.createProcessingInstruction(sr.getPITarget(), sr.getPIData() == null ? "" : sr.getPIData()));
						break;
					default:
						break;
				}
				justStarted = false;
			}
		}

		/** The element sr is on, with its namespace declarations and attributes, in document order. */
		private Element newElement(Document doc) {
			String uri = sr.getNamespaceURI();
			Element e = doc.createElementNS(isEmpty(uri) ? null : uri, qname(sr.getPrefix(), sr.getLocalName()));
			int ns = sr.getNamespaceCount();
			for (int i = 0; i < ns; i++) {
				String n = attributeName(i);
				e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, n, attributeValue(i));
				XmlNode.noteNewAttribute(e, n);
			}
			int count = sr.getAttributeCount();
			for (int i = 0; i < count; i++) {
				String au = sr.getAttributeNamespace(i);
				String n = qname(sr.getAttributePrefix(i), sr.getAttributeLocalName(i));
				e.setAttributeNS(isEmpty(au) ? null : au, n, sr.getAttributeValue(i));
				XmlNode.noteNewAttribute(e, n);
			}
			return e;
		}
	}
}
