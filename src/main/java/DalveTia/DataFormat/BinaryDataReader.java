package DalveTia.DataFormat;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import system.DateTime;
import system.Decimal;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Type;

/**
 * Reads a file written by BinaryDataWriter: the header when opened, then one row per
 * GetRowValues while EOF is false.
 */
@SuppressWarnings( { "unchecked", "rawtypes" })
public class BinaryDataReader extends system.Object implements Cloneable, ITypeableImplementable, IDisposable {

  private static Class binaryDataReaderClass;

  public Type _GetType() throws ClassNotFoundException {
    // The class is looked up once and cached. Type info is returned only for this exact class; a
    // subclass gets null.
    return (binaryDataReaderClass == null ? (binaryDataReaderClass = Class.forName("DalveTia.DataFormat.BinaryDataReader")) : binaryDataReaderClass) == getClass() ? __Attrib._INSTANCE : null;
  }

  private DataInputStream _oIn = null;
  private String[] _aColumnNames = null;
  private int[] _aDataTypes = null;
  private boolean _bEOF = true;

  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

  public BinaryDataReader(ITypeable cls) { super(cls); }

  /**
   * Opens the file and reads its columns and the marker of the first row, so EOF is already true
   * for a file without rows.
   */
  public BinaryDataReader(String sFilename) {
    super();
    try {
      // The 64 KB buffer keeps the many small reads of each row from each reaching the file.
      _oIn = new DataInputStream(new BufferedInputStream(new FileInputStream(sFilename), 65536));
      // The header layout must match SetupDataColumns: the count, then for each column its readUTF
      // name and its int DataType code.
      int iColumns = _oIn.readInt();
      _aColumnNames = new String[iColumns];
      _aDataTypes = new int[iColumns];
      for (int i = 0; i < iColumns; i++) {
        _aColumnNames[i] = _oIn.readUTF();
        _aDataTypes[i] = _oIn.readInt();
      }
      // Each row is preceded by a true marker, and the false marker written by Close ends the
      // file. A file without that end marker throws EOFException instead of reporting EOF.
      _bEOF = !_oIn.readBoolean();
    }
    catch (Throwable ex) {
      // Rethrows the original exception, a checked IOException included, unchanged and without
      // declaring it.
      throw sneakyThrow(ex);
    }
  }

  public final String[] get_ColumnNames() {
    return _aColumnNames;
  }

  /** DataType code of each column, parallel to ColumnNames. */
  public final int[] get_DataTypes() {
    return _aDataTypes;
  }

  /** True when no row is left to read. */
  public final boolean get_EOF() {
    return _bEOF;
  }

  /**
   * Reads the next row into a new array: Boolean as ClrBoolean, Int32 as ClrInt32, Int64 as
   * ClrInt64, Decimal, DateTime and String as themselves, a null value as null.
   */
  public final Object[] GetRowValues() {
    try {
      // A new array on each call, so a row already returned is never overwritten by the next read.
      Object[] aValues = new Object[_aDataTypes.length];
      for (int i = 0; i < _aDataTypes.length; i++) {
        // A false null flag means the writer wrote no value bytes, so the slot stays null.
        if (!_oIn.readBoolean()) {
          continue;
        }
        // Each case must read exactly what WriteDataRow writes for that code. One byte too many or
        // too few misaligns every later value and row.
        switch (_aDataTypes[i]) {
          case DataType.BooleanData:
            aValues[i] = Boxer.Box(_oIn.readBoolean());
            break;
          case DataType.Int32Data:
            aValues[i] = Boxer.Box(_oIn.readInt());
            break;
          case DataType.Int64Data:
            aValues[i] = Boxer.Box(_oIn.readLong());
            break;
          case DataType.DecimalData:
            aValues[i] = Decimal.Parse(_oIn.readUTF());
            break;
          case DataType.DateTimeData:
            DateTime dt = new DateTime();
            dt.__Ctor__(_oIn.readLong(), null);
            aValues[i] = dt;
            break;
          case DataType.StringData:
            // The prefix is the length in bytes, not chars: "é" is stored as 2 and then 2 bytes.
            // readFully throws EOFException if the file ends before all of them.
            byte[] aBytes = new byte[_oIn.readInt()];
            _oIn.readFully(aBytes);
            aValues[i] = new String(aBytes, StandardCharsets.UTF_8);
            break;
          default:
            // After an unknown code the position of the next value cannot be known, so the row is
            // abandoned.
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("{0} is not currently supported by the data file reader.",
              ObjectStaticWrapper.toString(DataType.Box(_aDataTypes[i])))));
        }
      }
      // Reads the next row's marker ahead so EOF is known before the caller asks. Calling
      // GetRowValues once EOF is true reads past the end marker and throws.
      _bEOF = !_oIn.readBoolean();
      return aValues;
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /** Closes the file, also before EOF; later calls do nothing. */
  public final void Close() {
    try {
      // The field is cleared before closing, so a second call, or one after a failed close, does
      // nothing.
      if (_oIn != null) {
        DataInputStream oIn = _oIn;
        _oIn = null;
        oIn.close();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  public void Dispose() {
    Close();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  { throw (T)t; }

  public static class __Attrib extends TypeInfo implements Cloneable {

    public static final long versionSignature = 1355918497L;

    /** Singleton */
    public static final __Attrib _INSTANCE = new __Attrib();

    public void createTypeData() {
      this.addTypeData("DalveTia.DataFormat.BinaryDataReader", "DalveTia", 1048576, null, null, null);
      this.addBaseType("System.Object");
      this.addInterfaces(new String[] { "System.IDisposable" });
    }

    public void createConstructorData() {
      this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {
        null, this.createParameterInfo("sFilename", "System.String", 1, 0, null) }, null);
    }

    public void createPropertyData() {
      this.addPropertyData("ColumnNames", "System.String[]", 0, "get_ColumnNames", null, null, null);
      this.addPropertyData("DataTypes", "DalveTia.DataFormat.DataType[]", 0, "get_DataTypes", null, null, null);
      this.addPropertyData("EOF", "System.Boolean", 0, "get_EOF", null, null, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
      return new String[] { "get_ColumnNames", "get_DataTypes", "get_EOF", "GetRowValues", "Close", "Dispose" };
    }

    /**
     * The last argument of each entry is its position in GetNonPrivateMethodsNames, so the two
     * lists must stay in the same order.
     */
    protected MethodData[] createMethodData(String sLower) {
      if (sLower.equals("get_columnnames")) return new MethodData[] {
        TypeInfo.CreateMethodData("get_ColumnNames", "get_ColumnNames", 2182, 0, null, null, "", new ParameterInfo[] {
          this.createParameterInfo(null, "System.String[]", 0, 0, null) }, null, 0, 0, 0) };
      if (sLower.equals("get_datatypes")) return new MethodData[] {
        TypeInfo.CreateMethodData("get_DataTypes", "get_DataTypes", 2182, 0, null, null, "", new ParameterInfo[] {
          this.createParameterInfo(null, "DalveTia.DataFormat.DataType[]", 0, 0, null) }, null, 0, 0, 1) };
      if (sLower.equals("get_eof")) return new MethodData[] {
        TypeInfo.CreateMethodData("get_EOF", "get_EOF", 2182, 0, null, null, "", new ParameterInfo[] {
          this.createParameterInfo(null, "System.Boolean", 0, 0, null) }, null, 0, 0, 2) };
      if (sLower.equals("getrowvalues")) return new MethodData[] {
        TypeInfo.CreateMethodData("GetRowValues", "GetRowValues", 134, 0, null, null, "", new ParameterInfo[] {
          this.createParameterInfo(null, "System.Object[]", 0, 0, null) }, null, 0, 0, 3) };
      if (sLower.equals("close")) return new MethodData[] {
        TypeInfo.CreateMethodData("Close", "Close", 134, 0, null, null, "", new ParameterInfo[] { null }, null, 0, 0, 4) };
      if (sLower.equals("dispose")) return new MethodData[] {
        TypeInfo.CreateMethodData("Dispose", "Dispose", 486, 0, null, null, "", new ParameterInfo[] { null }, null, 0, 0, 5) };
      return null;
    }
  }
}
