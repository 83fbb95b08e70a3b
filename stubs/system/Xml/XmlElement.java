// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.Xml;

import org.w3c.dom.Element;

/** .NET System.Xml.XmlElement over an org.w3c.dom.Element. */
public class XmlElement extends XmlNode {
	XmlElement(Element element) {
		super(element);
	}

	/** The attribute's value, or "" when there is none. */
	public String GetAttribute(String name) {
		return ((Element)node).getAttribute(name);
	}

	public void SetAttribute(String name, String value) {
		((Element)node).setAttribute(name, value == null ? "" : value);
	}

	public boolean HasAttribute(String name) {
		return ((Element)node).hasAttribute(name);
	}
}
