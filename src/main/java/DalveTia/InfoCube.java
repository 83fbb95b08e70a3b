/*
 * Converts an XML data file into a binary .dat file beside it, then answers an OLAP definition by
 * running Olap over that binary file. The result document goes back through a by-reference
 * wrapper. GetXolapData is the entry point: it requires a FileStream, closes it and works only
 * from its file name, and converts only when no .dat file exists yet. It records a row count that
 * get_RowCount reports afterwards. The nested __Attrib class supplies the type description that
 * _GetType returns.
 */
package DalveTia;

import DalveTia.Utilities.XmlToDataFile;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.IO.File;
import system.IO.FileStream;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Reflection.MemberInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

public class InfoCube extends system.Object implements Cloneable, ITypeableImplementable
{
    /**
     * Cached Class object for InfoCube, resolved by name on first use and reused by _GetType and
     * writeObject.
     */
    private static Class infoCubeClass;
    
    public Type _GetType() throws ClassNotFoundException {
        // Returns the __Attrib description only when the runtime class is exactly InfoCube; a
        // subclass instance gets null.
        return ((((InfoCube.infoCubeClass == null) ? (InfoCube.infoCubeClass = Class.forName("DalveTia.InfoCube")) : InfoCube.infoCubeClass) != this.getClass()) ? 0 : 1) != 0 ? InfoCube.__Attrib._INSTANCE : null;
    }
    
    /**
     * Set either by the XML-to-binary conversion or by the Olap query, whichever ran last in
     * GetXolapData.
     */
    protected int _iRowCount;
    
    public InfoCube() {
        super();
        this._iRowCount = 0;
    }
    
    public final int get_RowCount() {
        return this._iRowCount;
    }
    
    public final String GetXolapData(final XmlElement eleOlapDefinition, final ObjectRefWrapper xcs, final Stream XmlDataStream, final ObjectRefWrapper CubeDataXml, final XmlDocument xmlSettings) {
        try {
            Olap olap = null;
            if (XmlDataStream == null) {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("XML input data stream is undefined."));
            }
            // Only a stream whose runtime type name is FileStream is accepted, because the code
            // needs a file path rather than the stream's bytes.
            if (!StringStaticWrapper.Equals(((MemberInfo)ObjectStaticWrapper.GetType(XmlDataStream)).get_Name(), "FileStream")) {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("Incomming stream is ", ((MemberInfo)ObjectStaticWrapper.GetType(XmlDataStream)).get_Name(), " it must be saved to a file before processing. Code update required.")));
            }
            // The stream is closed here and only its Name is used from now on; the data is read
            // again from that path.
            if (XmlDataStream.get_CanRead()) {
                XmlDataStream.Close();
            }
            final String sInputFilename = ((FileStream)XmlDataStream).get_Name();
            // The binary file sits next to the input, with its 4-character extension replaced by ".dat"
            final String sBinaryFilename = StringStaticWrapper.Concat(StringStaticWrapper.Substring(sInputFilename, 0, StringStaticWrapper.get_Length(sInputFilename) - 4), ".dat");
            // An existing .dat file is reused as is; the conversion is skipped and _iRowCount
            // keeps its previous value.
            if (!File.Exists(sBinaryFilename)) {
                final XmlToDataFile oConvert = new XmlToDataFile(sInputFilename, false);
                this._iRowCount = oConvert.WriteBinaryFile(sBinaryFilename);
            }
            // Selects the XolapQueryAxisDimension children of each DataLayer whose Type attribute
            // is XolapQuery.
            final XmlNodeList axisNodes = ((XmlNode)eleOlapDefinition).SelectNodes("DataLayer[@Type='XolapQuery']/XolapQueryAxisDimension");
            if (axisNodes.get_Count() == 0) {
                // With no axis dimensions, the caller gets an empty rdData document instead of
                // query results.
                CubeDataXml.setValue(new XmlDocument());
                ((XmlDocument)CubeDataXml.getValue()).LoadXml("<rdData rdDataLayerFormatted=\"True\" />");
            }
            else {
                // Olap reads the binary file and fills the xcs wrapper through GetData. Its row
                // count then replaces any count taken from the conversion.
                olap = new Olap(sBinaryFilename);
                CubeDataXml.setValue(olap.GetData(eleOlapDefinition, xcs));
                this._iRowCount = olap.get_RowCount();
            }
            // Success always yields an empty string; every failure is thrown.
            return "";
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Java serialization hook: fields are written by default, then the serialization end event is
     * raised for this object.
     */
    private void writeObject(final ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (InfoCube.infoCubeClass == null) ? (InfoCube.infoCubeClass = Class.forName("DalveTia.InfoCube")) : InfoCube.infoCubeClass);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    public InfoCube(final ITypeable _proxy_) {
        super(_proxy_);
    }
    
    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes unwrapped. The
     * RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
   
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData() {
            this.addTypeData("DalveTia.InfoCube", "DalveTia", 1048577, (Type)null, (Type)null, (Object[])null);
            this.addBaseType("System.Object");
        }
        
        public void createConstructorData() {
            this.addConstructorData(".ctor", 6278, 0, (Type)null, (Type)null, new ParameterInfo[] { null }, (Object[])null);
        }
        
        public void createPropertyData() {
            this.addPropertyData("RowCount", "System.Int32", 0, "get_RowCount", (String)null, (Type)null, (Object[])null);
        }
        
        public void createFieldData() {
            this.addFieldData("_iRowCount", "_iRowCount", "System.Int32", 4, (Object)null);
        }
        
        protected String[] GetNonPrivateMethodsNames() {
            return new String[] { "get_RowCount", "GetXolapData" };
        }
        
        /**
         * Looks up method metadata by lowercased name and returns null for any other name. In each
         * parameter list, the unnamed first entry describes the return type. The two entries
         * flagged 32768 are xcs and CubeDataXml, which GetXolapData takes as ObjectRefWrapper.
         */
        protected MethodData[] createMethodData(final String lowerAlias) {
            if (lowerAlias.equals("get_rowcount")) {
                final MethodData[] methodData = new MethodData[1];
                methodData[0] = TypeInfo.CreateMethodData("get_RowCount", "get_RowCount", 2182, 0, (Type)null, (Type)null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.Int32", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0);
                return methodData;
            }
            if (lowerAlias.equals("getxolapdata")) {
                final MethodData[] methodData = new MethodData[1];
                methodData[0] = TypeInfo.CreateMethodData("GetXolapData", "GetXolapData", 134, 0, (Type)null, (Type)null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.String", 0, 0, (GenericParameterType[])null), this.createParameterInfo("eleOlapDefinition", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null), this.createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 2, 32768, (GenericParameterType[])null), this.createParameterInfo("XmlDataStream", "System.IO.Stream", 3, 0, (GenericParameterType[])null), this.createParameterInfo("CubeDataXml", "System.Xml.XmlDocument", 4, 32768, (GenericParameterType[])null), this.createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 5, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 1);
                return methodData;
            }
            return null;
        }
        
        public static final __Attrib _INSTANCE;
        
        static {
            // Built once when the class initializes; _GetType hands out this instance.
            _INSTANCE = new __Attrib();
        }
    }
}
