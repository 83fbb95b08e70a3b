/*
 * Converts an XML file into a binary data file, taking each direct child of the root element as a
 * row and its attributes as columns. The constructor reads the file once through XmlSchemaScan,
 * which gives every attribute name a column type by narrowing a per-column level over the sampled
 * values. The scan then fills three parallel arrays: column names, DataType codes, and one
 * ConvertString delegate per column. WriteBinaryFile reads the file a second time, turns each
 * row's attributes into typed values through those delegates, writes each row through a
 * BinaryDataWriter and returns the row count. The nested __Attrib classes describe the members to
 * the runtime's reflection layer, and the To*Conversion subclasses route delegate calls to the
 * matching private To* methods.
 */
package DalveTia.Utilities;

import DalveTia.DataFormat.BinaryDataWriter;
import DalveTia.DataFormat.DataType;

import clr.System.ArrayStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.AsyncCallback;
import system.ClrBoolean;
import system.ClrInt32;
import system.ClrInt64;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.DateTime;
import system.Decimal;
import system.GenericParameterType;
import system.IAsyncResult;
import system.IClrInt;
import system.IDisposable;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlReader;

/**
 * Utility to read XML Attribute data files and write them to a binary file
 * 
 */
public class XmlToDataFile extends system.Object implements Cloneable, ITypeableImplementable {
  /**
   * Returns the type metadata only when the runtime class is exactly XmlToDataFile; an instance of
   * a subclass gets null. The Class object is looked up by name once and then kept in the static
   * __class field.
   */
  public Type _GetType() throws ClassNotFoundException {
    return (getClass() == (__class == null ? (__class = Class.forName("DalveTia.Utilities.XmlToDataFile")) : __class) ? __Attrib._INSTANCE : null);
  }
  
  /**
   * Metadata describing this class to the runtime reflection layer: its name, base type, nested
   * ConvertString type, four fields, the two-parameter constructor, seven private methods and two
   * non-private methods. Each create* method registers one kind of member.
   */
  public static class __Attrib extends TypeInfo implements Cloneable {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;
    public void createTypeData() {
      addTypeData("DalveTia.Utilities.XmlToDataFile", "DalveTia",
          1048576, null, null, new String[]{"DalveTia.Utilities.XmlToDataFile+ConvertString"});
      addBaseType("System.Object");
    }
    public void createReflectionCache() {
      InitReflectionCache(4, 0);
    }
    public void createFieldData() {
      addFieldData("_sXmlFilename", "_sXmlFilename", "System.String", 1, null);
      addFieldData("_aColumnNames", "_aColumnNames", "System.String[]", 1, null);
      // The field is registered as DataType[] although the Java field holds int codes;
      // XmlSchemaScan links that int array to the DataType type through associateEnumArray.
      addFieldData("_aColumnTypes", "_aColumnTypes", "DalveTia.DataFormat.DataType[]", 1, null);
      addFieldData("_aConversions", "_aConversions", "DalveTia.Utilities.XmlToDataFile+ConvertString[]", 1, null);
    }
    public void createConstructorData() {
      GenericParameterType[] methodTypes = null;
      // The first ParameterInfo slot is null for the constructor itself, so the two real
      // parameters sit at positions 1 and 2.
      addConstructorData(".ctor", 6278, 0, null, null,
          new ParameterInfo[]{
              null,  // ConstructorParameterInfo
              createParameterInfo("XmlInputFilename", "System.String", 1, 0, methodTypes),
              createParameterInfo("FullSchemaScan", "System.Boolean", 2, 0, methodTypes)
          }
          , null);
    }
    protected String[] GetPrivateMethodsNames() {
      return new String[]{ "GetConversionMethod", "ToBoolean", "ToString", "ToInt32", "ToInt64", "ToDateTime", "ToDecimal"};
    }
    protected String[] GetNonPrivateMethodsNames() {
      return new String[]{ "WriteBinaryFile", "XmlSchemaScan"};
    }
    /**
     * Looks up method metadata by member name compared against lower-case literals, so a
     * mixed-case name such as "GetConversionMethod" finds nothing. In each entry the first
     * ParameterInfo describes the return value, and it is null for the void XmlSchemaScan.
     */
    protected MethodData[] createMethodData(String memberName) {
      if (memberName.equals("getconversionmethod")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("GetConversionMethod", "GetConversionMethod", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "DalveTia.Utilities.XmlToDataFile+ConvertString", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("ColumnDataType", "DalveTia.DataFormat.DataType", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 2
            )
        };
      }
      else if (memberName.equals("toboolean")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToBoolean", "ToBoolean", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 3
            )
        };
      }
      else if (memberName.equals("todatetime")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToDateTime", "ToDateTime", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 7
            )
        };
      }
      else if (memberName.equals("todecimal")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToDecimal", "ToDecimal", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 8
            )
        };
      }
      else if (memberName.equals("toint32")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToInt32", "ToInt32", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 5
            )
        };
      }
      else if (memberName.equals("toint64")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToInt64", "ToInt64", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 6
            )
        };
      }
      else if (memberName.equals("tostring")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("ToString", "ToString", 129, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 4
            )
        };
      }
      else if (memberName.equals("writebinaryfile")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("WriteBinaryFile", "WriteBinaryFile", 134, 0, null, null, "",
                new ParameterInfo[]{
                    createParameterInfo(null, "System.Int32", 0, 0, methodTypes),  // ReturnParameterInfo
                    createParameterInfo("BinaryFilename", "System.String", 1, 0, methodTypes)
                },
                methodTypes, 0, 0, 0
            )
        };
      }
      else if (memberName.equals("xmlschemascan")) {
        GenericParameterType[] methodTypes = null;
        return new MethodData[]{
            CreateMethodData("XmlSchemaScan", "XmlSchemaScan", 132, 0, null, null, "",
                new ParameterInfo[]{
                    null,  // ReturnParameterInfo
                    createParameterInfo("sXmlFilename", "System.String", 1, 0, methodTypes),
                    createParameterInfo("bFullSchemaScan", "System.Boolean", 2, 0, methodTypes)
                },
                methodTypes, 0, 0, 1
            )
        };
      }
      // Reached for any name not listed above, including the delegate methods, which are
      // registered on ConvertString.__Attrib instead.
      return null;
    }
  }
  /**
   * Delegate converting an attribute string to a column value.
   */
  private static class ConvertString extends MulticastDelegate implements Cloneable, ITypeableImplementable {
    public Type _GetType() throws ClassNotFoundException {
      // Unlike the outer _GetType, this one returns the metadata without checking the runtime
      // class.
      return __Attrib._INSTANCE;
    }
    /**
     * Metadata for the delegate: nested in XmlToDataFile, derived from MulticastDelegate, and
     * exposing Invoke, BeginInvoke and EndInvoke.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;
      public void createTypeData() {
        addTypeData("DalveTia.Utilities.XmlToDataFile+ConvertString", "DalveTia",
            259, null, "DalveTia.Utilities.XmlToDataFile", null);
        addBaseType("System.MulticastDelegate");
      }
      protected String[] GetNonPrivateMethodsNames() {
        return new String[]{ "Invoke", "BeginInvoke", "EndInvoke"};
      }
      /**
       * Uses the same lower-case name lookup as the outer class. BeginInvoke's callback and state
       * parameters follow the string at positions 2 and 3.
       */
      protected MethodData[] createMethodData(String memberName) {
        if (memberName.equals("begininvoke")) {
          GenericParameterType[] methodTypes = null;
          return new MethodData[]{
              CreateMethodData("BeginInvoke", "BeginInvoke", 454, 3, null, null, "",
                  new ParameterInfo[]{
                      createParameterInfo(null, "System.IAsyncResult", 0, 0, methodTypes),  // ReturnParameterInfo
                      createParameterInfo("sValue", "System.String", 1, 0, methodTypes),
                      createParameterInfo("callback", "System.AsyncCallback", 2, 0, methodTypes),
                      createParameterInfo("object", "System.Object", 3, 0, methodTypes)
                  },
                  methodTypes, 0, 0, 1
              )
          };
        }
        else if (memberName.equals("endinvoke")) {
          GenericParameterType[] methodTypes = null;
          return new MethodData[]{
              CreateMethodData("EndInvoke", "EndInvoke", 454, 3, null, null, "",
                  new ParameterInfo[]{
                      createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                      createParameterInfo("result", "System.IAsyncResult", 1, 0, methodTypes)
                  },
                  methodTypes, 0, 0, 2
              )
          };
        }
        else if (memberName.equals("invoke")) {
          GenericParameterType[] methodTypes = null;
          return new MethodData[]{
              CreateMethodData("Invoke", "Invoke", 454, 3, null, null, "",
                  new ParameterInfo[]{
                      createParameterInfo(null, "System.Object", 0, 0, methodTypes),  // ReturnParameterInfo
                      createParameterInfo("sValue", "System.String", 1, 0, methodTypes)
                  },
                  methodTypes, 0, 0, 0
              )
          };
        }
        return null;
      }
    }
    public ConvertString(ITypeable target) {
      super(target);
    }
    public ConvertString(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    /**
     * The base Invoke wraps the string in a one-element argument array for TypeSafeInvoke; the
     * subclasses override it and call the target method directly.
     */
    public Object Invoke(String sValue) {
      return TypeSafeInvoke(new Object[]{ sValue});
    }
    /**
     * The asynchronous start passes the same one-element argument array plus the callback and
     * state object. EndInvoke then collects the result from the returned IAsyncResult.
     */
    public IAsyncResult BeginInvoke(String sValue, AsyncCallback callback, Object object) {
      return super.BeginInvoke(new Object[]{ sValue}, callback, object);
    }
    public Object EndInvoke(IAsyncResult result) {
      return AsyncEndInvoke(null, result);
    }
    /**
     * Serialization hook: writes the default fields, then signals the end of serialization to
     * FormatterServices for this class. Any Throwable, checked or not, is passed on unchanged
     * through rethrow.
     */
    private void writeObject(ObjectOutputStream out) {
      try {
        out.defaultWriteObject();
        FormatterServices.EndSerializationEvent(this, out, (__class == null ? __class = java.lang.Class.forName("DalveTia.Utilities.XmlToDataFile$ConvertString") : __class));
      }
      catch (Throwable __t) {
        rethrow(__t);
      }
    }
    /**
     * Serialization writes whatever FormatterServices.writeObject returns in place of this
     * delegate.
     */
    protected Object writeReplace() {
      return FormatterServices.writeObject(this);
    }
    /**
     * Throws any Throwable without the caller declaring it, because T is inferred as an unchecked
     * type at the call site; the return statement is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      if (true) throw (T)t;
      return null;
    }
    /**
     * Class object cached on first use by writeObject.
     */
    private static Class __class;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
  }
  /**
   * This constructor runs no schema scan, so the filename and all three column arrays stay null.
   */
  public XmlToDataFile(ITypeable target) {
    super(target);
  }
  /**
   * Scans the XML file to find the columns and their data types.
   */
  public XmlToDataFile(String XmlInputFilename, boolean FullSchemaScan) {
    super();
    _sXmlFilename = "";
    _aColumnNames = null;
    _aColumnTypes = null;
    _aConversions = null;
    // The name is stored before the scan because WriteBinaryFile later reopens the file through
    // this field; the scan itself receives the name as a parameter.
    _sXmlFilename = XmlInputFilename;
    // Building an instance therefore reads the whole XML file, or its first 20000 sampled rows.
    // Any reader exception propagates out of the constructor.
    XmlSchemaScan(XmlInputFilename, FullSchemaScan);
  }
  /**
   * Writes the rows of the XML file to a binary data file.
   * @return number of rows written
   */
  public final int WriteBinaryFile(String BinaryFilename) {
    int _WriteBinaryFile = 0;
    XmlElement eleRow = null;
    XmlReader xr = null;
    int iRowCount = 0;
    int iCol = 0;
    // Serves only as a node factory: ReadNode builds each row element from the reader's current
    // position.
    XmlDocument xDoc = new XmlDocument();
    // One array is reused for every row. Every index is reassigned for each row, so no value
    // carries over from the previous row.
    Object[] oDataRow = null;
    // The writer is created before the try, so a failure while opening it skips both cleanup
    // blocks.
    BinaryDataWriter bw = new BinaryDataWriter(BinaryFilename, 0);
    try {
      // Precondition: the schema scan has filled the three column arrays with equal lengths in one
      // shared column order, and index iCol ties a name, its type and its converter together. If
      // the scan found no attributes, the arrays are empty and each row is written as an empty
      // array.
      oDataRow = new Object[_aColumnNames.length];
      // The column layout must be set on the writer before the first WriteDataRow.
      bw.SetupDataColumns(_aColumnNames, _aColumnTypes);
      // Reopens the file the constructor scanned; the reader starts before the first node.
      xr = XmlReader.Create(_sXmlFilename);
      try {
        // Each pass either consumes a node with ReadNode or advances with Read, so the loop keeps
        // moving until the reader reports EOF.
        while (xr.get_EOF() == false) {
          switch (xr.get_NodeType()) {
            case 1: // element
              // Depth 1 is a direct child of the root element. Every such element becomes a row
              // even if it has no attributes, whereas the scan only samples rows that carry
              // attributes.
              if (xr.get_Depth() == 1) {
                // ReadNode consumes the whole element and its descendants and leaves the reader on
                // the following node, so this branch must not also call Read; doing so would skip
                // the next row.
                eleRow = (XmlElement)xDoc.ReadNode(xr);
                //convert the attribute of each known column
                for (iCol = 0; iCol < _aColumnNames.length; iCol++) {
                  // GetAttribute returns an empty string for an attribute the row lacks, so the
                  // converter yields null, or false for a boolean column. A non-empty value that
                  // does not parse as the column's type makes Parse throw and ends the method.
                  // This can happen for rows beyond the sample when FullSchemaScan was false.
                  oDataRow[iCol] = _aConversions[iCol].Invoke(eleRow.GetAttribute(_aColumnNames[iCol]));
                }
                //write data
                bw.WriteDataRow(oDataRow);
                // Counts only rows that were written; this becomes the return value.
                iRowCount++;
              }
              else {
                // The root element at depth 0 lands here, and Read steps into its children.
                xr.Read();
              }
              
              break;
            default:
              // Non-element nodes, such as the XML declaration, whitespace, comments and end tags,
              // are skipped one at a time.
              xr.Read();
              
              break;
          }
        }
        // Close runs only on the normal path; the Dispose in the finally block releases the reader
        // even when a conversion or write throws.
        xr.Close();
      }
      finally{
        if (xr != null) ((IDisposable)xr).Dispose();
      }
      // As with the reader, Close is reached only without an exception; otherwise only the Dispose
      // below runs.
      bw.Close();
    }
    finally{
      if (bw != null) ((IDisposable)bw).Dispose();
    }
    _WriteBinaryFile = iRowCount;
    return _WriteBinaryFile;
  }
  /**
   * Determines the columns and their data types from the row attributes.
   */
  protected final void XmlSchemaScan(String sXmlFilename, boolean bFullSchemaScan) {
    // Cap on sampled rows when no full scan is requested. Only depth-1 elements with attributes
    // count toward it.
    int iMaxScan = 20000;
    int iRow = 0;
    // Maps each column name to its chosen DataType. Its keys become the final column list, and its
    // enumeration order becomes the column order.
    Dictionary_2 aColumnsFound = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.DataFormat.DataType]", __Attrib._INSTANCE, 2));
    // Maps each column name to its current level: 100 means only empty values so far, then 5 is
    // datetime, 4 boolean, 3 int32, 2 int64, 1 decimal and 0 text. Once a column leaves 100, its
    // level never rises again.
    Dictionary_2 aColumnLevel = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 3));
    XmlReader xr = null;
    // Read only when bChanged is true, and every branch that sets bChanged to true also sets this.
    int colDataType = DataType.StringData;
    //Determines the current level of 'dataness' of the current value - this allows a column's data type to be defined by lowering the level until every value fits (int32->int64->decimal->text; a datetime or boolean column that meets another kind of value becomes text)
    String sName = null;
    String sValue = null;
    // These are out targets for the TryParse calls below. The parsed values are never used; only
    // whether parsing succeeds matters.
    DateTime dtValue = new DateTime();
    int int32Initial = 0;
    ClrInt32 int32Value = Boxer.Box(int32Initial);
    long int64Initial = 0;
    ClrInt64 int64Value = Boxer.Box(int64Initial);
    Decimal dValue = new Decimal();
    boolean boolInitial = false;
    ClrBoolean boolValue = Boxer.Box(boolInitial);
    boolean bChanged = false;
    // A column seen for the first time starts from 100.
    int iDataTypeLevel = 100;
    KeyValuePair_2 oColumn = new KeyValuePair_2(GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.String,DalveTia.DataFormat.DataType]", __Attrib._INSTANCE, 0));
    Dictionary_2$Enumerator oNextColumn = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.String,DalveTia.DataFormat.DataType]", __Attrib._INSTANCE, 1));
    xr = XmlReader.Create(sXmlFilename);
    try {
      scanLoop:
      while (xr.get_EOF() == false) {
        switch (xr.get_NodeType()) {
          case 1: // element
            // Rows without attributes neither add columns nor count toward iMaxScan.
            if (xr.get_Depth() == 1 && xr.get_HasAttributes() == true) {
              //samples rows to see a mix of possible columns and values
              //Loop the attributes and give each column the lowest data type level that fits its values.
              boolean bOnAttribute = xr.MoveToFirstAttribute();
              while (bOnAttribute == true) {
                sName = xr.get_Name();
                sValue = xr.get_Value();
                bChanged = false;
                if (aColumnLevel.ContainsKey(sName)) {
                  // Continues from the column's stored level; a name not yet seen starts at 100.
                  iDataTypeLevel = ((IClrInt)aColumnLevel.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sName)).getValue();
                }
                else {
                  iDataTypeLevel = 100;
                }
                //is null or Empty
                if (iDataTypeLevel == 100 && StringStaticWrapper.IsNullOrEmpty(sValue)) {
                  bChanged = true;
                  colDataType = DataType.StringData;
                  iDataTypeLevel = 100;
                }
                else if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
                  bChanged = false;
                }
                else {
                  //text type - lowest priority
                  if (iDataTypeLevel == 0) {
                    //No Change - TEXT is lowest priority
                    bOnAttribute = xr.MoveToNextAttribute();
                    continue;
                  }
                  else if (iDataTypeLevel >= 5 && DateTime.TryParse(sValue, dtValue)) {
                    //if the level differs, flag the column for change
                    if (iDataTypeLevel != 5) {
                      bChanged = true;
                    }
                    //Column Data Type: datetime
                    colDataType = DataType.DateTimeData;
                    //set level
                    iDataTypeLevel = 5;
                  }
                  else if ((iDataTypeLevel == 4 || iDataTypeLevel == 100) && ClrBoolean.TryParse(sValue, boolValue)) {
                    if (iDataTypeLevel != 4) {
                      bChanged = true;
                    }
                    colDataType = DataType.BooleanData;
                    iDataTypeLevel = 4;
                  }
                  else if ((iDataTypeLevel == 3 || iDataTypeLevel == 100) && ClrInt32.TryParse(sValue, int32Value)) {
                    if (iDataTypeLevel != 3) {
                      bChanged = true;
                    }
                    colDataType = DataType.Int32Data;
                    iDataTypeLevel = 3;
                  }
                  else if ((iDataTypeLevel >= 2 && iDataTypeLevel <= 3 || iDataTypeLevel == 100) && ClrInt64.TryParse(sValue, int64Value)) {
                    if (iDataTypeLevel != 2) {
                      bChanged = true;
                    }
                    colDataType = DataType.Int64Data;
                    iDataTypeLevel = 2;
                  }
                  else if ((iDataTypeLevel >= 1 && iDataTypeLevel <= 3 || iDataTypeLevel == 100) && Decimal.TryParse(sValue, dValue)) {
                    if (iDataTypeLevel != 1) {
                      bChanged = true;
                    }
                    colDataType = DataType.DecimalData;
                    iDataTypeLevel = 1;
                  }
                  else {
                    if (iDataTypeLevel != 0) {
                      bChanged = true;
                    }
                    colDataType = DataType.StringData;
                    iDataTypeLevel = 0;
                  }
                }
                // Only changed levels are written back, so repeated values of the same type cause
                // no dictionary writes. A new column with a value always counts as changed,
                // because its level moves away from 100.
                if (bChanged) {
                  //add new column
                  if (aColumnsFound.ContainsKey(sName) == false) {
                    aColumnsFound.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sName, DataType.Box(colDataType));
                    aColumnLevel.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sName, Boxer.Box(iDataTypeLevel));
                  } //Existing column, update the level
                  else {
                    aColumnsFound.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sName, DataType.Box(colDataType));
                    aColumnLevel.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sName, Boxer.Box(iDataTypeLevel));
                  }
                }
                bOnAttribute = xr.MoveToNextAttribute();
              }
              iRow++;
              //if not scanning the whole file, stop after max records
              if (bFullSchemaScan == false && iRow >= iMaxScan) {
                break scanLoop;
              }
            }
            else {
              // The root element and elements deeper than depth 1 are stepped into with Read;
              // their attributes are never sampled.
              xr.Read();
            }
            
            break;
          default:
            xr.Read();
            
            break;
        }
      }
      // Close runs on the normal path; the finally block still disposes the reader if the scan
      // throws.
      xr.Close();
    }
    finally{
      if (xr != null) ((IDisposable)xr).Dispose();
    }
    //build the column arrays from the scanned columns
    int iCol = 0;
    // The three arrays are sized from the column count and filled at the same index for each
    // column, which is the alignment WriteBinaryFile depends on.
    _aColumnNames = new String[aColumnsFound.get_Count()];
    _aColumnTypes = new int[aColumnsFound.get_Count()];
    // Marks the int array as holding DataType values. The DataType Type is looked up once and
    // cached in dataTypeType.
    ArrayStaticWrapper.associateEnumArray(_aColumnTypes, (dataTypeType == null ? (dataTypeType = Type.GetType("DalveTia.DataFormat.DataType", true)) : dataTypeType));
    _aConversions = new ConvertString[aColumnsFound.get_Count()];
    if(true) {
      // Walks the name-type pairs; the enumerator is disposed in the finally block.
      oNextColumn = aColumnsFound.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
      try {
        while (oNextColumn.MoveNext()) {
          oColumn = oNextColumn.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
          _aColumnNames[iCol] = StringStaticWrapper.StringCastClass(oColumn.get_Key());
          _aColumnTypes[iCol] = ((IClrInt)oColumn.get_Value()).getValue();
          // Each column gets the converter that matches its final type.
          _aConversions[iCol] = GetConversionMethod(((IClrInt)oColumn.get_Value()).getValue());
          iCol++;
        }
      }
      finally{
        ((IDisposable)oNextColumn).Dispose();
      }
    }
  }
  /**
   * @return boxed boolean, false for a null or empty value
   */
  private Object ToBoolean(String sValue) {
    Object _ToBoolean = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToBoolean = Boxer.Box(false);
    }
    else {
      // Parse throws for text that is not a boolean literal. The scan types a column as boolean
      // only when every sampled non-empty value passed TryParse.
      _ToBoolean = Boxer.Box(ClrBoolean.Parse(sValue));
    }
    
    return _ToBoolean;
  }
  /**
   * @return the value, or null if it is null or empty
   */
  private Object ToString(String sValue) {
    Object _ToString = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToString = null;
    }
    else {
      // The value is returned as is, without trimming.
      _ToString = sValue;
    }
    
    return _ToString;
  }
  /**
   * @return boxed int, or null if the value is null or empty
   */
  private Object ToInt32(String sValue) {
    Object _ToInt32 = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToInt32 = null;
    }
    else {
      // Parse throws on non-numeric or out-of-range text such as 3000000000, which the scan would
      // have typed as Int64 had it sampled it.
      _ToInt32 = Boxer.Box(ClrInt32.Parse(sValue));
    }
    
    return _ToInt32;
  }
  /**
   * @return boxed long, or null if the value is null or empty
   */
  private Object ToInt64(String sValue) {
    Object _ToInt64 = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToInt64 = null;
    }
    else {
      // Throws like ToInt32 for text that does not fit a 64-bit integer.
      _ToInt64 = Boxer.Box(ClrInt64.Parse(sValue));
    }
    
    return _ToInt64;
  }
  /**
   * @return DateTime, or null if the value is null or empty
   */
  private Object ToDateTime(String sValue) {
    Object _ToDateTime = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToDateTime = null;
    }
    else {
      // Uses the same default parsing as the scan's TryParse, so any sampled value that passed
      // there parses here too.
      _ToDateTime = DateTime.Parse(sValue);
    }
    
    return _ToDateTime;
  }
  /**
   * @return Decimal, or null if the value is null or empty
   */
  private Object ToDecimal(String sValue) {
    Object _ToDecimal = null;
    if (StringStaticWrapper.IsNullOrEmpty(sValue)) {
      _ToDecimal = null;
    }
    else {
      // Throws for non-numeric text, which the scan would have turned into a text column had it
      // been sampled.
      _ToDecimal = Decimal.Parse(sValue);
    }
    
    return _ToDecimal;
  }
  /**
   * @param ColumnDataType DataType value of the column
   * @return the conversion for the column's data type
   */
  private ConvertString GetConversionMethod(int ColumnDataType) {
    ConvertString _GetConversionMethod = null;
    // Boolean is handled before the switch, and the switch covers every other type.
    if(ColumnDataType == DataType.BooleanData) {
      // Each delegate is bound to this instance as its target. Its MethodInfo is created on first
      // use and kept in a static field shared by all instances, and the XmlToDataFile Type is
      // cached the same way.
      _GetConversionMethod = ToBooleanConversion.CreateInstance(this, toBooleanMethodInfo == null ? (toBooleanMethodInfo = MethodInfo.CreateMethodInfo("ToBoolean(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toBooleanMethodInfo);
    }
    else {
      switch (ColumnDataType) {
        case DataType.StringData:
          _GetConversionMethod = ToStringConversion.CreateInstance(this, toStringMethodInfo == null ? (toStringMethodInfo = MethodInfo.CreateMethodInfo("ToString(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toStringMethodInfo);
          
          break;
        case DataType.Int32Data:
          _GetConversionMethod = ToInt32Conversion.CreateInstance(this, toInt32MethodInfo == null ? (toInt32MethodInfo = MethodInfo.CreateMethodInfo("ToInt32(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toInt32MethodInfo);
          
          break;
        case DataType.Int64Data:
          _GetConversionMethod = ToInt64Conversion.CreateInstance(this, toInt64MethodInfo == null ? (toInt64MethodInfo = MethodInfo.CreateMethodInfo("ToInt64(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toInt64MethodInfo);
          
          break;
        case DataType.DecimalData:
          _GetConversionMethod = ToDecimalConversion.CreateInstance(this, toDecimalMethodInfo == null ? (toDecimalMethodInfo = MethodInfo.CreateMethodInfo("ToDecimal(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toDecimalMethodInfo);
          
          break;
        case DataType.DateTimeData:
          _GetConversionMethod = ToDateTimeConversion.CreateInstance(this, toDateTimeMethodInfo == null ? (toDateTimeMethodInfo = MethodInfo.CreateMethodInfo("ToDateTime(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toDateTimeMethodInfo);
          
          break;
        // Any unmatched code falls back to ToString, so such a column is written as its raw
        // string.
        default:
          _GetConversionMethod = ToStringConversion.CreateInstance(this, toStringMethodInfo == null ? (toStringMethodInfo = MethodInfo.CreateMethodInfo("ToString(System.String;)", xmlToDataFileType == null ? (xmlToDataFileType = Type.GetType("DalveTia.Utilities.XmlToDataFile", true)) : xmlToDataFileType)) : toStringMethodInfo);
          
          break;
      }
    }
    
    return _GetConversionMethod;
  }
  /**
   * Delegate subclass whose Invoke calls ToBoolean on its XmlToDataFile target directly.
   */
  public static class ToBooleanConversion extends ConvertString implements Cloneable {
    public ToBooleanConversion(ITypeable target) {
      super(target);
    }
    public ToBooleanConversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      // A chained delegate, if present, runs first, but its result is overwritten; the value
      // returned is always this delegate's own.
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      // The target must be an XmlToDataFile, otherwise the cast throws.
      objRet = ((XmlToDataFile)this.get_Target()).ToBoolean(sValue);
      return objRet;
    }
    /**
     * Factory used by GetConversionMethod.
     */
    public static ToBooleanConversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToBooleanConversion(Target, Invocation);
    }
  }
  /**
   * Routes Invoke to ToString, running any chained delegate first and discarding its result.
   */
  public static class ToStringConversion extends ConvertString implements Cloneable {
    public ToStringConversion(ITypeable target) {
      super(target);
    }
    public ToStringConversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      objRet = ((XmlToDataFile)this.get_Target()).ToString(sValue);
      return objRet;
    }
    public static ToStringConversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToStringConversion(Target, Invocation);
    }
  }
  /**
   * Routes Invoke to ToInt32, running any chained delegate first and discarding its result.
   */
  public static class ToInt32Conversion extends ConvertString implements Cloneable {
    public ToInt32Conversion(ITypeable target) {
      super(target);
    }
    public ToInt32Conversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      objRet = ((XmlToDataFile)this.get_Target()).ToInt32(sValue);
      return objRet;
    }
    public static ToInt32Conversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToInt32Conversion(Target, Invocation);
    }
  }
  /**
   * Routes Invoke to ToInt64, running any chained delegate first and discarding its result.
   */
  public static class ToInt64Conversion extends ConvertString implements Cloneable {
    public ToInt64Conversion(ITypeable target) {
      super(target);
    }
    public ToInt64Conversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      objRet = ((XmlToDataFile)this.get_Target()).ToInt64(sValue);
      return objRet;
    }
    public static ToInt64Conversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToInt64Conversion(Target, Invocation);
    }
  }
  /**
   * Routes Invoke to ToDecimal, running any chained delegate first and discarding its result.
   */
  public static class ToDecimalConversion extends ConvertString implements Cloneable {
    public ToDecimalConversion(ITypeable target) {
      super(target);
    }
    public ToDecimalConversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      objRet = ((XmlToDataFile)this.get_Target()).ToDecimal(sValue);
      return objRet;
    }
    public static ToDecimalConversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToDecimalConversion(Target, Invocation);
    }
  }
  /**
   * Routes Invoke to ToDateTime, running any chained delegate first and discarding its result.
   */
  public static class ToDateTimeConversion extends ConvertString implements Cloneable {
    public ToDateTimeConversion(ITypeable target) {
      super(target);
    }
    public ToDateTimeConversion(Object Target, MethodInfo Invocation) {
      super(Target, Invocation);
    }
    public Object Invoke(String sValue) {
      Object objRet = null;
      if(super._next != null) {
        objRet = ((ConvertString)super._next).Invoke(sValue);
      }
      objRet = ((XmlToDataFile)this.get_Target()).ToDateTime(sValue);
      return objRet;
    }
    public static ToDateTimeConversion CreateInstance(Object Target, MethodInfo Invocation) {
      return new ToDateTimeConversion(Target, Invocation);
    }
  }
  /**
   * Works like the delegate's hook: writes the default fields, signals FormatterServices for this
   * class, and rethrows any failure unchanged.
   */
  private void writeObject(ObjectOutputStream out) {
    try {
      out.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, out, (__class == null ? __class = java.lang.Class.forName("DalveTia.Utilities.XmlToDataFile") : __class));
    }
    catch (Throwable __t) {
      rethrow(__t);
    }
  }
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    if (true) throw (T)t;
    return null;
  }
  private static Class __class;
  /**
   * DataType Type cached for associateEnumArray.
   */
  private static Type dataTypeType;
  /**
   * This and the other *MethodInfo fields are static, shared by all instances, and created on
   * first use by GetConversionMethod.
   */
  public static MethodInfo toDateTimeMethodInfo;
  /**
   * XmlToDataFile Type cached for building the MethodInfo objects.
   */
  private static Type xmlToDataFileType;
  public static MethodInfo toBooleanMethodInfo;
  public static MethodInfo toInt32MethodInfo;
  public static MethodInfo toInt64MethodInfo;
  public static MethodInfo toDecimalMethodInfo;
  public static MethodInfo toStringMethodInfo;
  /**
   * Path of the XML source; set by the string constructor and reopened by WriteBinaryFile.
   */
  private String _sXmlFilename;
  /**
   * Column names in column order, filled by the scan.
   */
  private String[] _aColumnNames = null;
  /**
   * DataType codes in the same index order as the names.
   */
  private int[] _aColumnTypes = null;
  /**
   * One converter per column, in the same index order.
   */
  private ConvertString[] _aConversions = null;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
}
