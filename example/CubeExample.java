import DalveTia.InfoCube;

import system.IO.FileStream;
import system.ObjectRefWrapper;
import system.Xml.XmlDocument;

/**
 * Does the reporting host's part: opens the data file, asks InfoCube for the cube that the
 * definition describes, and prints the resulting XML and the row count.
 * Usage: CubeExample definition.xml data.xml
 */
public class CubeExample {
	public static void main(String[] args) {
		XmlDocument xDefinition = new XmlDocument();
		xDefinition.Load(args[0]);
		ObjectRefWrapper xcs = new ObjectRefWrapper(null);
		ObjectRefWrapper cubeDataXml = new ObjectRefWrapper(null);
		InfoCube oCube = new InfoCube();
		// xcs and cubeDataXml start empty and are filled by the call; cubeDataXml is read back as
		// an XmlDocument, and args[0] and args[1] must both be given.
		oCube.GetXolapData(xDefinition.get_DocumentElement(), xcs, new FileStream(args[1]), cubeDataXml, null);
		System.out.println(((XmlDocument)cubeDataXml.getValue()).get_OuterXml());
		System.out.println("Rows: " + oCube.get_RowCount());
	}
}
