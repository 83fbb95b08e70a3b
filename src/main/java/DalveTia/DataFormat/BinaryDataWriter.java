package DalveTia.DataFormat;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import system.DateTime;
import system.Decimal;
import system.IClrByte;
import system.IClrInt;
import system.IClrLong;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Type;

/**
 * Writes a binary data file: the column count, each column's name and DataType code, then each
 * row as a true marker followed by its values, and a false marker at the end (written by Close).
 * Each value is a null flag and, when not null, its encoding: Boolean a byte, Int32 an int,
 * Int64 a long, Decimal its text, DateTime its ticks, String its UTF-8 length and bytes.
 * BinaryDataReader reads it back.
 */
@SuppressWarnings( { "unchecked", "rawtypes" })
public class BinaryDataWriter extends system.Object implements Cloneable, ITypeableImplementable, IDisposable {

  private static Class binaryDataWriterClass;

  public Type _GetType() throws ClassNotFoundException {
    // The class is looked up once and cached. Type info is returned only for this exact class; a
    // subclass gets null.
    return (binaryDataWriterClass == null ? (binaryDataWriterClass = Class.forName("DalveTia.DataFormat.BinaryDataWriter")) : binaryDataWriterClass) == getClass() ? __Attrib._INSTANCE : null;
  }

  private DataOutputStream _oOut = null;
  private int[] _aDataTypes = null;

  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

  public BinaryDataWriter(ITypeable cls) { super(cls); }

  /**
   * Creates (or overwrites) the file.
   * @param iOption both callers pass 0; the writer has no options, so the value is not used.
   */
  public BinaryDataWriter(String sFilename, int iOption) {
    super();
    try {
      // FileOutputStream truncates an existing file. Nothing is written until SetupDataColumns.
      _oOut = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(sFilename), 65536));
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes the header; aDataTypes holds the DataType code of each column, parallel to aColumnNames.
   */
  public final void SetupDataColumns(String[] aColumnNames, int[] aDataTypes) {
    try {
      // The caller's array is kept, not copied, and every later WriteDataRow reads it. It must be
      // set before the first row and not be changed afterwards.
      _aDataTypes = aDataTypes;
      _oOut.writeInt(aColumnNames.length);
      for (int i = 0; i < aColumnNames.length; i++) {
        // writeUTF throws UTFDataFormatException for a name over 65535 encoded bytes.
        _oOut.writeUTF(aColumnNames[i]);
        _oOut.writeInt(aDataTypes[i]);
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes one row at once, so the caller may reuse the array. A null value is kept as null.
   */
  public final void WriteDataRow(Object[] aValues) {
    try {
      // The true marker comes before the values; the reader keeps reading rows while it sees one.
      _oOut.writeBoolean(true);
      // aValues needs at least one entry per column; entries beyond that are ignored.
      for (int i = 0; i < _aDataTypes.length; i++) {
        Object oValue = aValues[i];
        _oOut.writeBoolean(oValue != null);
        if (oValue == null) {
          continue;
        }
        switch (_aDataTypes[i]) {
          case DataType.BooleanData:
            // Stored as one byte; any nonzero value reads back as true.
            _oOut.writeBoolean(((IClrByte)oValue).getValue() != 0);
            break;
          case DataType.Int32Data:
            _oOut.writeInt(((IClrInt)oValue).getValue());
            break;
          case DataType.Int64Data:
            _oOut.writeLong(((IClrLong)oValue).getValue());
            break;
          case DataType.DecimalData: // its text keeps the scale
            _oOut.writeUTF(((Decimal)oValue).toString());
            break;
          case DataType.DateTimeData:
            _oOut.writeLong(((DateTime)oValue).get_Ticks());
            break;
          case DataType.StringData: // writeUTF would stop at 64 KB
            byte[] aBytes = ((String)oValue).getBytes(StandardCharsets.UTF_8);
            // The length written is in bytes, not chars: "é" gives 2.
            _oOut.writeInt(aBytes.length);
            _oOut.write(aBytes);
            break;
          default:
            // The marker and earlier values are already written, so the row is left half written
            // in the file.
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("{0} is not currently supported by the data file writer.",
              ObjectStaticWrapper.toString(DataType.Box(_aDataTypes[i])))));
        }
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Writes the end marker and closes the file; later calls do nothing.
   */
  public final void Close() {
    try {
      if (_oOut != null) {
        // The end marker is written only while the stream is open, so a second Close adds nothing.
        _oOut.writeBoolean(false);
        Dispose();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Closes the file. Without a Close first the end marker is missing, so a file left by a failed
   * conversion fails to read instead of passing for a complete one.
   */
  public void Dispose() {
    try {
      if (_oOut != null) {
        DataOutputStream oOut = _oOut;
        // The field is cleared before closing, so later Close or Dispose calls do nothing, even if
        // close throws.
        _oOut = null;
        oOut.close();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  // Rethrows the original exception, a checked IOException included, unchanged and without
  // declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  { throw (T)t; }

  public static class __Attrib extends TypeInfo implements Cloneable {

    public static final long versionSignature = 1355918497L;

    /** Singleton */
    public static final __Attrib _INSTANCE = new __Attrib();

    public void createTypeData() {
      this.addTypeData("DalveTia.DataFormat.BinaryDataWriter", "DalveTia", 1048576, null, null, null);
      this.addBaseType("System.Object");
      this.addInterfaces(new String[] { "System.IDisposable" });
    }

    public void createConstructorData() {
      this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {
        null,
        this.createParameterInfo("sFilename", "System.String", 1, 0, null),
        this.createParameterInfo("iOption", "System.Int32", 2, 0, null) }, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
      return new String[] { "SetupDataColumns", "WriteDataRow", "Close", "Dispose" };
    }

    /**
     * The last argument of each entry is its position in GetNonPrivateMethodsNames, so the two
     * lists must stay in the same order.
     */
    protected MethodData[] createMethodData(String sLower) {
      if (sLower.equals("setupdatacolumns")) return new MethodData[] {
        TypeInfo.CreateMethodData("SetupDataColumns", "SetupDataColumns", 134, 0, null, null, "", new ParameterInfo[] {
          null,
          this.createParameterInfo("aColumnNames", "System.String[]", 1, 0, null),
          this.createParameterInfo("aDataTypes", "DalveTia.DataFormat.DataType[]", 2, 0, null) }, null, 0, 0, 0) };
      if (sLower.equals("writedatarow")) return new MethodData[] {
        TypeInfo.CreateMethodData("WriteDataRow", "WriteDataRow", 134, 0, null, null, "", new ParameterInfo[] {
          null, this.createParameterInfo("aValues", "System.Object[]", 1, 0, null) }, null, 0, 0, 1) };
      if (sLower.equals("close")) return new MethodData[] {
        TypeInfo.CreateMethodData("Close", "Close", 134, 0, null, null, "", new ParameterInfo[] { null }, null, 0, 0, 2) };
      if (sLower.equals("dispose")) return new MethodData[] {
        TypeInfo.CreateMethodData("Dispose", "Dispose", 486, 0, null, null, "", new ParameterInfo[] { null }, null, 0, 0, 3) };
      return null;
    }
  }
}
