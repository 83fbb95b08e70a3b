// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import javax.xml.XMLConstants;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/** .NET System.Xml.XmlElement over an org.w3c.dom.Element. */
public class XmlElement extends XmlNode {
	protected XmlElement(Element element) {
		super(element);
	}

	/** The attribute's value, or "" when the element has no attribute of that qualified name. */
	public String GetAttribute(String name) {
		Attr a = ((Element)node).getAttributeNode(name);
		return a == null ? "" : a.getValue();
	}

	public void SetAttribute(String name, String value) {
		Element e = (Element)node;
		if (value == null) {
			value = "";
		}
		Attr a = e.getAttributeNode(name);
		if (a != null) {
			a.setValue(value);
			return;
		}
		if (name.equals("xmlns") || name.startsWith("xmlns:")) {
			e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, name, value);
		}
		else if (name.indexOf(':') < 0) {
			e.setAttributeNS(null, name, value);
		}
		else {
			e.setAttribute(name, value);
		}
		noteNewAttribute(e, name);
	}

	public boolean HasAttribute(String name) {
		return ((Element)node).getAttributeNode(name) != null;
	}
}
