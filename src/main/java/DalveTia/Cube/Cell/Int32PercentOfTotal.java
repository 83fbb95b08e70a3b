/*
 * Int32PercentOfTotal adds an integer field from each row into a Decimal running sum and shows
 * that sum as a fraction of a total that the caller passes in. Update is called once per row: it
 * adds the value at _iFieldIndex and counts only the non-null rows. GetValue hands out the raw
 * sum. GetString(oTotal) divides this cell's sum by the given total, and the no-argument GetString
 * shows the cell as its own whole. The nested __Attrib describes the type, constructor, field and
 * methods to the runtime's type system.
 */
package DalveTia.Cube.Cell;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Decimal;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class Int32PercentOfTotal extends Measure implements Cloneable , ITypeableImplementable
{
  /**
   * Cached class object, filled by forName on first use in _GetType or writeObject.
   */
  private static Class thisClass;

  public static final long serialVersionUID = 13303790L;
  /**
   * Running sum of the field's non-null values, kept as a Decimal so that a long run of int values
   * does not overflow.
   */
  private Decimal _dCellTotal;
  public static final long versionSignature = 1355918497L;

  public Type _GetType()
    throws java.lang.ClassNotFoundException
  {
    // Returns the shared __Attrib descriptor only when the runtime class is exactly
    // Int32PercentOfTotal. A subclass instance gets null.
    return (((thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32PercentOfTotal")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null);
  }

  public Int32PercentOfTotal(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);
    this._dCellTotal = new Decimal();
    this._bIsPercentOfTotal = true;
  }

  public void Update(Object[] oValues)
  {
    // Null cells are skipped and not counted, so _iCount is the number of non-null values seen.
    if (oValues[this._iFieldIndex] == null)
    {
      return;
    }
    // The cell is cast to IClrInt, so a value of any other type throws ClassCastException. For
    // example, a sum of 10 and a row value of 5 give 15, which is then stored back into
    // _dCellTotal.
    Decimal newTotal = Decimal.op_Addition((Decimal) this._dCellTotal.__Clone__(), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(((IClrInt) oValues[this._iFieldIndex]).getValue()));
    this._dCellTotal.__Copy__(newTotal);
    this._iCount += 1;
  }

  public String GetString(Object oTotal)
  {
    Decimal result = new Decimal();
    // Gives an empty string when no non-null value was seen or when no total was supplied.
    if (this._iCount == 0 || oTotal == null)
    {
      return "";
    }

    // oTotal is a parent cell's GetValue(): its raw sum, a Decimal.
    Decimal dTotal = (Decimal) ((ValueType) oTotal).__Clone__();
    Decimal zero = new Decimal();
    zero.__Ctor__(0, null);
    // Guards the division below: a zero total gives an empty string instead of a divide error.
    if (Decimal.op_Equality((Decimal) dTotal.__Clone__(), zero)) // == 0
    {
      return "";
    }
    // The result is a fraction and is not scaled to percent. For example, a cell sum of 25 over a
    // total of 200 gives 0.125.
    result = Decimal.op_Division((Decimal) this._dCellTotal.__Clone__(), (Decimal) dTotal.__Clone__());
    return result.toString();
  }

  public String GetString()
  {
    // With no values there is nothing to show. Otherwise the cell is its own total, so the share
    // is always one.
    if (this._iCount == 0)
    {
      return "";
    }
    return "1.0"; // 1 = 100%
  }

  public Object GetValue()
  {
    // Returns a __Clone__ of the sum rather than the field itself. This is the raw total that
    // another cell's GetString(oTotal) divides by.
    return (Decimal) this._dCellTotal.__Clone__();
  }

  public DalveTia.Cube.Cell.Measure Clone()
  {
    DalveTia.Cube.Cell.Measure oMeasure = null;
    // The copy keeps the name, field index, format and emit flag, but it starts with an empty sum
    // and a zero count.
    oMeasure = new DalveTia.Cube.Cell.Int32PercentOfTotal(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }

  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // Writes the fields by default serialization, then raises the end-of-serialization event for
      // this class. Any throwable, including the checked ClassNotFoundException from forName, is
      // rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32PercentOfTotal")) : thisClass);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  public Int32PercentOfTotal(ITypeable typeable)
  {
    // This constructor leaves _dCellTotal unset; InitStructFields is the one that gives it a
    // Decimal.
    super(typeable);
  }

  protected void InitStructFields()
  {
    super.InitStructFields();
    this._dCellTotal = new Decimal();
  }

  protected void CloneStructFields()
  {
    super.CloneStructFields();
    // Replaces the shared reference with a clone, so the copy and its source do not update the
    // same Decimal.
    this._dCellTotal = (Decimal) this._dCellTotal.__Clone__();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T lets a checked throwable leave a method that does not declare it.
    // The RuntimeException return type lets callers write "throw rethrow(t)".
    throw (T) thrown;
  }

  public static class __Attrib extends TypeInfo implements Cloneable
  {
    /**
     * Single descriptor that _GetType returns.
     */
    public static final DalveTia.Cube.Cell.Int32PercentOfTotal.__Attrib _INSTANCE = new DalveTia.Cube.Cell.Int32PercentOfTotal.__Attrib();
    public static final long versionSignature = 1355918497L;


    public void createTypeData()
    {
      addTypeData("DalveTia.Cube.Cell.Int32PercentOfTotal", "DalveTia", 1048576, null, null, null);
      addBaseType("DalveTia.Cube.Cell.Measure");
    }


    public void createConstructorData()
    {
      int attributes = 6278;
      GenericParameterType[] args = null;
      // Slot 0 of the parameter array is null, and the three constructor parameters take positions
      // 1 to 3.
      addConstructorData(".ctor", attributes, 0, null, null, new ParameterInfo[]{null, createParameterInfo("sName", "System.String", 1, 0, args), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, args), createParameterInfo("sFormat", "System.String", 3, 0, args)}, null);
    }


    public void createFieldData()
    {
      addFieldData("_dCellTotal", "_dCellTotal", "System.Decimal", 1, null);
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
        array[0] = TypeInfo.CreateMethodData("Clone", "Clone", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, args)}, args, 0, 0, 4);
        return array;
      }
      if (sMethodName.equals("getstring"))
      {
        // GetString has two overloads, so two entries are returned: the one taking oTotal and the
        // one with no arguments.
        MethodData[] array = new MethodData[2];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("GetString", "GetString", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, args), createParameterInfo("oTotal", "System.Object", 1, 0, args)}, args, 0, 0, 1);
        args = null;
        attributes = 198;
        array[1] = TypeInfo.CreateMethodData("GetString", "GetString", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, args)}, args, 0, 0, 2);
        return array;
      }
      if (sMethodName.equals("getvalue"))
      {
        MethodData[] array = new MethodData[1];
        GenericParameterType[] args = null;
        int attributes = 198;
        array[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", attributes, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, args)}, args, 0, 0, 3);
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
      // No method matches the name.
      return null;
    }
  }
}
