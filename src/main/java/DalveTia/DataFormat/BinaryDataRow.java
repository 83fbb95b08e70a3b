/*
 * Holds one row of a column-oriented table as parallel arrays indexed by column: name, column
 * kind, data-type code, a type slot and the value. The int constructor sizes every array to the
 * column count and tags the two int arrays with their enum types. The DefineColumn overloads then
 * fill one index at a time, turning a data-type name into a code through DataUtilities when a name
 * is given. AsString reads a value back as text by switching on that column's code. The nested
 * __Attrib describes the class, its constructor, fields and public methods as runtime type
 * metadata, and _GetType returns it only for exact instances.
 */
package DalveTia.DataFormat;

import clr.System.ArrayStaticWrapper;
import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.ClrByte;
import system.ClrChar;
import system.ClrDouble;
import system.ClrInt16;
import system.ClrInt32;
import system.ClrInt64;
import system.ClrSByte;
import system.ClrSingle;
import system.ClrUInt16;
import system.ClrUInt32;
import system.ClrUInt64;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.IClrByte;
import system.IClrDouble;
import system.IClrFloat;
import system.IClrInt;
import system.IClrLong;
import system.IClrShort;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.TimeSpan;
import system.Type;

@SuppressWarnings( { "unchecked", "rawtypes", "unused" })
public class BinaryDataRow extends system.Object implements Cloneable, ITypeableImplementable
{

	// Lazily filled cache of this type's Class object, shared by _GetType and writeObject so the
	// lookup by name runs once.
	private static Class binaryDataRowClass;

	// Returns the shared __Attrib metadata only when the runtime class is exactly BinaryDataRow.
	// For a subclass instance the classes differ, the expression yields 0 and the result is null.
	public  Type _GetType() throws ClassNotFoundException {
		return ( 
(binaryDataRowClass == null ? 
   (binaryDataRowClass = Class.forName("DalveTia.DataFormat.BinaryDataRow")) : binaryDataRowClass)
!= 
	         this.getClass() ? 0 : 1) != 0 ? ((__Attrib._INSTANCE)) : null;
  }

	/**
	 * Column Names 
	 */
	public String[] aColumnNames = null;
	// One entry per column holding a ColumnTypes code, DataValue or GlobalValue.
	public int[] aColumnTypes = null;
	// DataType codes per column; AsString switches on the code at an index to decide how to cast
	// and format aValues at that same index.
	public int[] aDataTypes = null;
	public system.Type[] aRealTypes = null;
  // Column values; DefineColumn stores its oGlobalValue argument here, so a column defined through
  // the short overloads holds null.
  public Object[] aValues = null;

  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

	// Every array gets length nNumberOfColumns, so each later column index must lie in
	// 0..nNumberOfColumns-1; a negative count throws NegativeArraySizeException.
	public BinaryDataRow(int nNumberOfColumns)
	{
    aColumnNames = new String [nNumberOfColumns];
   
    aColumnTypes = new int[nNumberOfColumns];
    // Tags the int array with the ColumnTypes enum type, resolved once and kept in the static
    // columnTypesType so later rows skip the lookup.
    clr.System.ArrayStaticWrapper.associateEnumArray(aColumnTypes,
      columnTypesType == null ? (columnTypesType = system.Type.GetType("DalveTia.DataFormat.ColumnTypes", true)) : columnTypesType);
  
   aDataTypes = new int[nNumberOfColumns];
   clr.System.ArrayStaticWrapper.associateEnumArray(aDataTypes,
      dataTypeType == null ? (dataTypeType = system.Type.GetType("DalveTia.DataFormat.DataType", true)) : dataTypeType);
    aRealTypes = new Type [nNumberOfColumns];
    aValues = new Object [nNumberOfColumns];
	}

  // Lazily resolved enum types used by the constructor; static, so each is looked up at most once
  // across all rows.
  private static Type columnTypesType;
  private static Type dataTypeType;

	// Defines a plain data column from a data-type name, converted to a code by
	// DataUtilities.DataTypeToEnum, with a null value.
	public final void DefineColumn(int nColumnIndex, String sColumnName, String sDataType)
	{
		DefineColumn(nColumnIndex, sColumnName,
				ColumnTypes.DataValue, DataUtilities.DataTypeToEnum(sDataType), null);
	}
	// Same as the name-based overload but takes the DataType code directly, skipping the
	// conversion.
	public final void DefineColumn(int nColumnIndex, String sColumnName, int DataType)
	{
		DefineColumn(nColumnIndex, sColumnName,
				ColumnTypes.DataValue, DataType, null);
	}
	// Lets the caller choose the column kind, for example GlobalValue, and give the value the
	// column starts with.
	public final void DefineColumn(int nColumnIndex, String sColumnName, int ColumnType, String sDataType,
		Object oGlobalValue)
	{
		DefineColumn(nColumnIndex, sColumnName, ColumnType, DataUtilities.DataTypeToEnum(sDataType), oGlobalValue);
	}
	// Every overload ends here; it overwrites any earlier definition at the index. An out-of-range
	// index throws ArrayIndexOutOfBoundsException on the first write, before any array has
	// changed.
	public final void DefineColumn(int nColumnIndex, String sColumnName,
    int ColumnType, int DataType, Object oGlobalValue)
	{
    aColumnNames[nColumnIndex] = sColumnName;
    aColumnTypes[nColumnIndex] = ColumnType;
    aDataTypes[nColumnIndex] = DataType;
    aValues[nColumnIndex] = oGlobalValue;
	}
	// Formats the value at nIndex by its DataType code: numbers go through the matching Clr
	// formatter, DateTime uses the pattern below, and a byte array yields the fixed word
	// ByteArray, not its contents. A code with no case builds an exception naming it. The catch
	// passes every Throwable on unchanged through sneakyThrow, so a failed cast or a null value
	// reaches the caller as is.
	public final String AsString(int nIndex)
	{
    try
    {
    switch (aDataTypes[nIndex])
    {
    case DataType.BooleanData:
      // Booleans are kept in a byte-valued box; any non-zero byte reads as true, for example 2
      // gives true.
      return ClrBoolean.Static$$$toString(((IClrByte)aValues[nIndex]).getValue() != 0);
    case DataType.CharArrayData:
      return ObjectStaticWrapper.toString((char[])aValues[nIndex]);
    case DataType.StringData:
      return StringStaticWrapper.StringIsInstOf(aValues[nIndex]);
    case DataType.DateTimeData:
      DateTime dt = (DateTime)aValues[nIndex];
      return dt.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
    case DataType.ByteData:
      // Byte and SByte values share the IClrByte box; only the case decides whether ClrByte or
      // ClrSByte formats it.
      return ClrByte.Static$$$toString((byte)(((IClrByte)aValues[nIndex]).getValue() & 0xff));
    case DataType.SByteData:
      return ClrSByte.Static$$$toString(((IClrByte)aValues[nIndex]).getValue());
    case DataType.Int16Data:
      return ClrInt16.Static$$$toString(((IClrShort)aValues[nIndex]).getValue());
    case DataType.Int32Data:
      return ClrInt32.Static$$$toString(((IClrInt)aValues[nIndex]).getValue());
    case DataType.Int64Data:
      return ClrInt64.Static$$$toString(((IClrLong)aValues[nIndex]).getValue());
    case DataType.UInt16Data:
      // Unsigned 16-bit values share the IClrShort box with Int16; the case alone selects
      // ClrUInt16 as formatter.
      return ClrUInt16.Static$$$toString(((IClrShort)aValues[nIndex]).getValue());
    case DataType.UInt32Data:
      return ClrUInt32.Static$$$toString(((IClrInt)aValues[nIndex]).getValue());
    case DataType.UInt64Data:
      long ux = ((IClrLong)aValues[nIndex]).getValue();
      return ClrUInt64.Static$$$toString(ux);
    case DataType.DecimalData:
      Decimal dec = (Decimal) aValues[nIndex];
      return dec.toString();
      
      case DataType.SingleData:
      return ClrSingle.Static$$$toString(((IClrFloat)aValues[nIndex]).getValue());
    case DataType.DoubleData:
      double dValue = ((IClrDouble)aValues[nIndex]).getValue();
      return ClrDouble.Static$$$toString(dValue);
      
      case DataType.CharData:
      // Chars are read from a short-valued box and cast to char, so a stored -1 becomes U+FFFF.
      char ch = (char)((IClrShort)aValues[nIndex]).getValue();
      return ClrChar.Static$$$toString(ch);
    case DataType.GuidData:
      return ObjectStaticWrapper.toString((Guid)aValues[nIndex]);
    case DataType.TimeSpanData:
      return ObjectStaticWrapper.toString((TimeSpan)aValues[nIndex]);
    case DataType.ByteArrayData:
      return "ByteArray";
    }
    // Reached only for codes matching no case above; the message shows the code boxed as a
    // DataType and turned into text.
    throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("{0} is not currently supported by the data row reader.", 
      ObjectStaticWrapper.toString(DataType.Box(aDataTypes[nIndex])))));
    }
    catch (Throwable ex)
    {
      throw sneakyThrow(ex);
    }
	}

  // Serialization hook: writes the declared fields by default, then reports the end of
  // serialization to FormatterServices with this class. Any failure, including
  // ClassNotFoundException from the lookup, is rethrown unchecked.
  private void writeObject(ObjectOutputStream stream) 
  {
    try 
    {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, (binaryDataRowClass == null ? (binaryDataRowClass = Class.forName("DalveTia.DataFormat.BinaryDataRow")) : binaryDataRowClass));
    }
    catch (Throwable ex) 
    {
      throw sneakyThrow(ex);
    }
  }

  // Passes the ITypeable straight to system.Object and allocates no column arrays, so every array
  // field stays null until assigned.
  public BinaryDataRow(ITypeable cls) { super(cls); }

  // Rethrows any Throwable without wrapping: the cast to T is erased, so checked exceptions leave
  // methods that declare none. The RuntimeException return type only lets callers write throw.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T  
  { throw (T)t;  }

  // Metadata singleton that registers the type, base type, constructor, fields and public method
  // signatures through TypeInfo's add and create calls.
  public static class __Attrib extends TypeInfo  implements Cloneable{ 

    public static final long versionSignature = 1355918497L;

    /** Singleton */
    public static final __Attrib _INSTANCE = new __Attrib(); 

    public void createTypeData()  { 
      this.addTypeData("DalveTia.DataFormat.BinaryDataRow", "DalveTia", 1048576, null, null, null);
      this.addBaseType("System.Object") ; 
  }

    public void createConstructorData(){ 
      // Slot 0 is null because a constructor has no return value; real parameters are numbered
      // from 1.
      this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { 
        null, this.createParameterInfo("nNumberOfColumns", "System.Int32", 1, 0, null) }, null) ; 
      }

    public void createFieldData(){ 
      this.addFieldData("aColumnNames", "aColumnNames", "System.String[]", 6, null) ; 
      this.addFieldData("aColumnTypes", "aColumnTypes", "DalveTia.DataFormat.ColumnTypes[]", 6, null) ; 
      this.addFieldData("aDataTypes", "aDataTypes", "DalveTia.DataFormat.DataType[]", 6, null) ; 
      this.addFieldData("aRealTypes", "aRealTypes", "System.Type[]", 6, null) ; 
      this.addFieldData("aValues", "aValues", "System.Object[]", 6, null) ; 
      }

    /**
     * These names match the lower-cased keys that createMethodData answers for.
     */
    protected String[] GetNonPrivateMethodsNames()  { 
      return new String[] { 
        "DefineColumn", 
        "AsString" };
    }

    /**
     * Looks up signatures by lower-cased name. definecolumn returns all four overloads, numbered 0
     * to 3 in the last argument, and asstring returns one entry numbered 4. Any other name gives
     * null.
     */
    protected MethodData[] createMethodData(String sLower)  { 
      if (sLower.equals("definecolumn")) return new MethodData[] { 
        TypeInfo.CreateMethodData("DefineColumn", "DefineColumn", 134, 0, null, null, "", new ParameterInfo[] { 
          null, 
          this.createParameterInfo("nColumnIndex", "System.Int32", 1, 0, null), 
          this.createParameterInfo("sColumnName", "System.String", 2, 0, null), 
          this.createParameterInfo("sDataType", "System.String", 3, 0, null) }, null, 0, 0, 0), 
        TypeInfo.CreateMethodData("DefineColumn", "DefineColumn", 134, 0, null, null, "", new ParameterInfo[] { 
          null, 
          this.createParameterInfo("nColumnIndex", "System.Int32", 1, 0, null), 
          this.createParameterInfo("sColumnName", "System.String", 2, 0, null), 
          this.createParameterInfo("DataType", "DalveTia.DataFormat.DataType", 3, 0, null) }, null, 0, 0, 1), 
        TypeInfo.CreateMethodData("DefineColumn", "DefineColumn", 134, 0, null, null, "", new ParameterInfo[] { 
          null, 
          this.createParameterInfo("nColumnIndex", "System.Int32", 1, 0, null), 
          this.createParameterInfo("sColumnName", "System.String", 2, 0, null), 
          this.createParameterInfo("ColumnType", "DalveTia.DataFormat.ColumnTypes", 3, 0, null), 
          this.createParameterInfo("sDataType", "System.String", 4, 0, null), 
          this.createParameterInfo("oGlobalValue", "System.Object", 5, 0, null) }, null, 0, 0, 2), 
        TypeInfo.CreateMethodData("DefineColumn", "DefineColumn", 134, 0, null, null, "", new ParameterInfo[] { 
          null, 
          this.createParameterInfo("nColumnIndex", "System.Int32", 1, 0, null), 
          this.createParameterInfo("sColumnName", "System.String", 2, 0, null), 
          this.createParameterInfo("ColumnType", "DalveTia.DataFormat.ColumnTypes", 3, 0, null), 
          this.createParameterInfo("DataType", "DalveTia.DataFormat.DataType", 4, 0, null), 
          this.createParameterInfo("oGlobalValue", "System.Object", 5, 0, null) }, null, 0, 0, 3) };
      // Unlike the void overloads, slot 0 here describes the String return value.
      if (sLower.equals("asstring")) return new MethodData[] { 
        TypeInfo.CreateMethodData("AsString", "AsString", 134, 0, null, null, "", new ParameterInfo[] { 
          this.createParameterInfo(null, "System.String", 0, 0, null), 
          this.createParameterInfo("nIndex", "System.Int32", 1, 0, null) }, null, 0, 0, 4) };
      return null;
    }
  }

}
