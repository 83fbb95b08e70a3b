/*
 * Int32Stdev computes the sample standard deviation of an integer field over rows, using an online
 * update of count, mean and sum of squared deviations in Decimal. Update is called once per
 * non-null row and keeps _dMean and _dTotal current, so the rows are never stored. GetValue turns
 * _dTotal into sqrt(_dTotal / (n - 1)) as a double and caches it in _dblStandrdDev. GetString
 * calls GetValue first and then formats that cached double. The nested __Attrib describes the
 * type, its four fields and its methods to the runtime.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.Convert;
import system.Decimal;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int32Stdev extends Measure implements Cloneable , ITypeableImplementable
{
  private static Class thisClass;
  /**
   * Result of the latest full GetValue calculation, which GetString reads.
   */
  private double _dblStandrdDev;
  /**
   * Sum of squared deviations from the running mean, built up one row at a time.
   */
  private Decimal _dTotal;
  /**
   * Difference between the current row value and the mean as it stood before this row.
   */
  private Decimal _dDelta;
  private Decimal _dMean;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;

  public Type _GetType()
    throws java.lang.ClassNotFoundException
  {
    return (((thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32Stdev")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null);
  }

  public Int32Stdev(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);

    this._dTotal = new Decimal();
    this._dDelta = new Decimal();
    this._dMean = new Decimal();
    this._dblStandrdDev = 0.0;
  }

  public void Update(Object[] oValues)
  {
    Decimal dRowValue = new Decimal();

    // Null cells are skipped, so they affect neither the count nor the statistics.
    if (oValues[this._iFieldIndex] == null)
    {
      return;
    }
    // The count is raised first so that the mean step below divides by the count that includes
    // this row.
    this._iCount += 1;
    dRowValue = Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(((IClrInt) oValues[this._iFieldIndex]).getValue());
    Decimal newDelta = Decimal.op_Subtraction((Decimal) dRowValue.__Clone__(), (Decimal) this._dMean.__Clone__());
    this._dDelta.__Copy__(newDelta);
    // The mean moves by delta / n.
    Decimal newMean = Decimal.op_Addition((Decimal) this._dMean.__Clone__(), Decimal.op_Division((Decimal) this._dDelta.__Clone__(), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(this._iCount)));
    this._dMean.__Copy__(newMean);
    // Adds delta times the distance from the new mean, so the mean must be updated before this
    // line. Trace for 2, 4, 6: the totals are 0, then 2 (mean 3), then 8 (mean 4). GetValue then
    // gives sqrt(8 / 2) = 2.
    Decimal newTotal = Decimal.op_Addition((Decimal) this._dTotal.__Clone__(), Decimal.op_Multiply((Decimal) this._dDelta.__Clone__(), Decimal.op_Subtraction((Decimal) dRowValue.__Clone__(), (Decimal) this._dMean.__Clone__())));
    this._dTotal.__Copy__(newTotal);
  }

  public String GetString()
  {
    if (this._iCount == 0)
    {
      return "";
    }
    // Called for its side effect of refreshing _dblStandrdDev. With exactly one value, GetValue
    // returns early and leaves the field as it was, 0.0 on a fresh instance.
    GetValue();
    return ClrDouble.Static$$$toString(this._dblStandrdDev);
  }

  public Object GetValue()
  {
    // With one value the divisor n - 1 would be zero, so a Decimal zero is returned instead. Note
    // that this branch returns a Decimal, while the normal path returns a boxed double.
    if (this._iCount == 1)
    {
      Decimal zero = new Decimal();
      zero.__Ctor__(0, null);
      return zero;
    }
    // The quotient is converted to double before the square root. With no values, _dTotal is zero
    // and the divisor is -1, which gives 0.
    this._dblStandrdDev = system.Math.Sqrt(Convert.ToDouble(Decimal.op_Division((Decimal) this._dTotal.__Clone__(), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(this._iCount - 1))));
    return Boxer.Box(this._dblStandrdDev);
  }

  public DalveTia.Cube.Cell.Measure Clone()
  {
    DalveTia.Cube.Cell.Measure oMeasure = null;
    // The copy keeps the name, field index, format and emit flag, but it starts with a zero count,
    // mean and total.
    oMeasure = new DalveTia.Cube.Cell.Int32Stdev(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }

  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // Writes the fields by default serialization, then raises the end-of-serialization event.
      // Any throwable is rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = java.lang.Class.forName("DalveTia.Cube.Cell.Int32Stdev")) : thisClass);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  public Int32Stdev(ITypeable typeable)
  {
    // This constructor leaves the Decimal fields unset; InitStructFields creates them.
    super(typeable);
  }

  protected void InitStructFields()
  {
    super.InitStructFields();
    this._dTotal = new Decimal();
    this._dDelta = new Decimal();
    this._dMean = new Decimal();
  }

  protected void CloneStructFields()
  {
    super.CloneStructFields();
    // Gives this instance its own Decimal copies, so it does not share running state with the
    // object it was copied from.
    this._dTotal = (Decimal) this._dTotal.__Clone__();
    this._dDelta = (Decimal) this._dDelta.__Clone__();
    this._dMean = (Decimal) this._dMean.__Clone__();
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
    public static final DalveTia.Cube.Cell.Int32Stdev.__Attrib _INSTANCE = new DalveTia.Cube.Cell.Int32Stdev.__Attrib();
    public static final long versionSignature = 1355918497L;


    public void createTypeData()
    {
      addTypeData("DalveTia.Cube.Cell.Int32Stdev", "DalveTia", 1048576, null, null, null);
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
      // Registers all four instance fields, including the cached double result.
      addFieldData("_dblStandrdDev", "_dblStandrdDev", "System.Double", 1, null);
      addFieldData("_dTotal", "_dTotal", "System.Decimal", 1, null);
      addFieldData("_dDelta", "_dDelta", "System.Decimal", 1, null);
      addFieldData("_dMean", "_dMean", "System.Decimal", 1, null);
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
