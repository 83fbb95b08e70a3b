// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** .NET System.Xml.XmlDocument over an org.w3c.dom.Document. */
public class XmlDocument extends XmlNode {
	public XmlDocument() {
		super(parse(null));
	}

	XmlDocument(Document document) {
		super(document);
	}

	/** A new document, or the one source holds. */
	private static Document parse(InputSource source) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
			f.setNamespaceAware(true);
			return source == null ? f.newDocumentBuilder().newDocument() : f.newDocumentBuilder().parse(source);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		catch (SAXException | ParserConfigurationException e) {
			// .NET throws XmlException; this stub throws IllegalStateException.
			throw new IllegalStateException("XmlException: " + e.getMessage(), e);
		}
	}

	public void LoadXml(String xml) {
		load(new InputSource(new StringReader(xml)));
	}

	public void Load(String path) {
		load(new InputSource(new File(path).toURI().toString()));
	}

	/** Replaces the content with the parsed document element (parsed first: an error leaves the document as it was). */
	private void load(InputSource source) {
		Document parsed = parse(source);
		Document doc = (Document)node;
		while (doc.hasChildNodes()) {
			doc.removeChild(doc.getFirstChild());
		}
		// Keeps only the document element; .NET also keeps top-level comments and the declaration.
		doc.appendChild(doc.importNode(parsed.getDocumentElement(), true));
	}

	public XmlElement get_DocumentElement() {
		return (XmlElement)wrap(((Document)node).getDocumentElement());
	}

	public XmlElement CreateElement(String name) {
		return new XmlElement(((Document)node).createElement(name));
	}

	/** The element at the reader with its subtree, made in this document but not appended; the reader ends after it. */
	public XmlNode ReadNode(XmlReader reader) {
		return new XmlElement(reader.readNode((Document)node));
	}
}
