/*
 * Int32Sum adds an integer field from each row into a long total and counts the non-null rows.
 * Update is the only method shown that changes the state. GetString shows the total, or an empty
 * string when no value was counted. GetValue returns the boxed total. Clone gives a fresh, empty
 * measure with the same settings. The nested __Attrib describes the type, its one field and its
 * methods to the runtime.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt64;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int32Sum extends Measure implements Cloneable , ITypeableImplementable
{
  private static Class thisClass;
  /**
   * Kept as a long so that a sum of many int values can go past the int range. For example, two
   * values of 2,000,000,000 give 4,000,000,000.
   */
  private long _iTotal;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

  public Type _GetType()
    throws java.lang.ClassNotFoundException
  {
    // Returns the shared descriptor only when the runtime class is exactly Int32Sum; otherwise it
    // returns null.
    return (((thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32Sum")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null);
  }

  public Int32Sum(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);
    this._iTotal = 0L;
  }

  public void Update(Object[] oValues)
  {
    // Null cells are skipped and not counted.
    if (oValues[this._iFieldIndex] == null)
    {
      return;
    }
    // The cell must be an IClrInt; any other type throws ClassCastException.
    this._iTotal += ((IClrInt) oValues[this._iFieldIndex]).getValue();
    this._iCount += 1;
  }

  public String GetString()
  {
    // An empty string separates "no data" from a real total of zero.
    if (this._iCount == 0)
    {
      return "";
    }
    return ClrInt64.Static$$$toString(this._iTotal);
  }

  public Object GetValue()
  {
    // Unlike GetString, this returns a boxed 0 when no rows were counted.
    return Boxer.Box(this._iTotal);
  }

  public DalveTia.Cube.Cell.Measure Clone()
  {
    DalveTia.Cube.Cell.Measure oMeasure = null;
    // The copy keeps the name, field index, format and emit flag, but it starts with a zero total
    // and count.
    oMeasure = new DalveTia.Cube.Cell.Int32Sum(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }

  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // Writes the fields by default serialization, then raises the end-of-serialization event for
      // this class. Any throwable is rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32Sum")) : thisClass);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  public Int32Sum(ITypeable typeable)
  {
    // _iTotal is a primitive long, so it starts at zero here without an InitStructFields step.
    super(typeable);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T lets checked throwables pass undeclared. The return type lets
    // callers write "throw rethrow(t)".
    throw (T) thrown;
  }

  public static class __Attrib extends TypeInfo implements Cloneable
  {
    public static final DalveTia.Cube.Cell.Int32Sum.__Attrib _INSTANCE = new DalveTia.Cube.Cell.Int32Sum.__Attrib();
    public static final long versionSignature = 1355918497L;


    public void createTypeData()
    {
      addTypeData("DalveTia.Cube.Cell.Int32Sum", "DalveTia", 1048576, null, null, null);
      addBaseType("DalveTia.Cube.Cell.Measure");
    }


    public void createConstructorData()
    {
      int attributes = 6278;
      GenericParameterType[] args = null;
      addConstructorData(".ctor", attributes, 0, null, null, new ParameterInfo[]{null, createParameterInfo("sName", "System.String", 1, 0, args), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, args), createParameterInfo("sFormat", "System.String", 3, 0, args)}, null);
    }


    public void createFieldData()
    {
      // Registers the running total as an Int64 field.
      addFieldData("_iTotal", "_iTotal", "System.Int64", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames()
    {
      String[] arrayOfString = new String[4];
      arrayOfString[0] = "Update";
      arrayOfString[1] = "GetString";
      arrayOfString[2] = "GetValue";
      arrayOfString[3] = "Clone";
      return arrayOfString;
    }

    /**
     * Looks up a method by its lowercased name and returns null for any name not listed.
     */
    protected MethodData[] createMethodData(String sMethodName)
    {
      if (sMethodName.equals("clone"))
      {
        MethodData[] array = new MethodData[1];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("Clone", "Clone", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, args)}, args, 0, 0, 3);
        return array;
      }
      if (sMethodName.equals("getstring"))
      {
        MethodData[] array = new MethodData[1];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("GetString", "GetString", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, args)}, args, 0, 0, 1);
        return array;
      }
      if (sMethodName.equals("getvalue"))
      {
        MethodData[] array = new MethodData[1];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, args)}, args, 0, 0, 2);
        return array;
      }
      if (sMethodName.equals("update"))
      {
        MethodData[] array = new MethodData[1];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("Update", "Update", attributes, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("oValues", "System.Object[]", 1, 0, args)}, args, 0, 0, 0);
        return array;
      }
      return null;
    }
  }
}
