/*
 * Averages the non-null Decimal values of one field across rows. Update adds each value into the
 * running total _dTotal and raises the inherited _iCount. GetString and GetValue divide that total
 * by the count on each call, so no average is stored. InitStructFields puts a new Decimal in
 * _dTotal, and CloneStructFields replaces it with the result of __Clone__, each after the base
 * class handles its own fields. The nested __Attrib describes the type, constructor, _dTotal and
 * four public methods for reflection.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Decimal;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class DecimalAverage extends Measure implements Cloneable, ITypeableImplementable
{
  public static final long serialVersionUID = 13303790L;
  /**
   * Gives the metadata only for an exact DecimalAverage instance and null for a subclass; the
   * Class lookup is cached in the static cachedClass.
   */
  public Type _GetType() throws ClassNotFoundException { return (cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DecimalAverage")) : cachedClass) == getClass() ? DecimalAverage.__Attrib._INSTANCE : null; }
  public DecimalAverage(String sName, int iFieldIndex, String sFormat){
    super(sName, iFieldIndex, sFormat);
    { _dTotal = new Decimal(); };

  }
  /**
   * A null at _iFieldIndex is skipped and not counted, so nulls do not pull the average toward
   * zero. A non-Decimal value fails the cast with ClassCastException before the total changes.
   */
  public void Update(Object[] oValues){
    if (oValues[_iFieldIndex] == null) return;
    Decimal dValue = (Decimal)oValues[_iFieldIndex];
    Boxer.CheckStructCast(dValue);
    // The sum is written into the existing _dTotal with __Copy__ instead of reassigning the field.
    // The count rises only after the addition returns, so if the addition throws, total and count
    // still agree.
    _dTotal.__Copy__(Decimal.op_Addition((Decimal)_dTotal.__Clone__(), (Decimal)dValue.__Clone__()));
    _iCount++;
  }
  public String GetString(){
    Decimal dAverage = new Decimal();

    // Checked before dividing, so division by a zero count is never reached and the text is empty.
    // Example: values 2, 3 and 4 give total 9 and count 3, and the text is 3.
    if (_iCount == 0) return "";
    dAverage = Decimal.op_Division((Decimal)_dTotal.__Clone__(), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(_iCount));
    return dAverage.toString();
  }
  public Object GetValue(){
    // With no values this returns Decimal 0, unlike the empty text from GetString. Otherwise the
    // same division as in GetString is redone here.
    if (_iCount == 0) return toDecimal(0);
    return Decimal.op_Division((Decimal)_dTotal.__Clone__(), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(_iCount));
  }
  /**
   * Builds a Decimal from an int through its constructor call; used here for the zero result.
   */
  private static Decimal toDecimal(int iValue){
    Decimal dValue = new Decimal();
    dValue.__Ctor__(iValue, null);
    return dValue;
  }
  public Measure Clone(){
    Measure oMeasure = null;

    // The accumulated total is not copied; only name, field index, format and the emit flag pass
    // to the new measure.
    oMeasure = new DecimalAverage(_sName, _iFieldIndex, _sFormat);

    oMeasure.set_Emit(_bEmitMeasure);
    return oMeasure;
  }
  private static Class cachedClass;
  /**
   * Writes the default fields, then notifies FormatterServices with this class; failures leave
   * unchecked through rethrow.
   */
  private void writeObject(ObjectOutputStream stream){
    try {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DecimalAverage")) : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  public static final long versionSignature = 1355918497L;
  /**
   * Unlike the named constructor, this one does not create _dTotal itself.
   */
  public DecimalAverage(ITypeable typeable){
    super(typeable);
  }
  private Decimal _dTotal;
  /**
   * Puts a new Decimal in _dTotal after the base class sets up its own fields, which discards any
   * running total.
   */
  protected void InitStructFields(){
    super.InitStructFields();

    _dTotal = new Decimal();
  }
  /**
   * Replaces _dTotal with the result of its own __Clone__ once the base class has handled its
   * fields.
   */
  protected void CloneStructFields(){
    super.CloneStructFields();

    _dTotal = (Decimal)_dTotal.__Clone__();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the reflection data for DecimalAverage; _INSTANCE is the object that _GetType returns.
   */
  public static class __Attrib extends TypeInfo implements Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;

    @Override
    public void createTypeData(){
      addTypeData("DalveTia.Cube.Cell.DecimalAverage", "DalveTia", 1048576, null, null, null);
      addBaseType("DalveTia.Cube.Cell.Measure");
    }

    @Override
    public void createConstructorData(){
      GenericParameterType[] aGenericParameter = null;
      addConstructorData(".ctor", 6278, 0, null, null,
                          new ParameterInfo[]
                          {
                            null,
                            createParameterInfo("sName", "System.String", 1, 0, aGenericParameter),
                            createParameterInfo("iFieldIndex", "System.Int32", 2, 0, aGenericParameter),
                            createParameterInfo("sFormat", "System.String", 3, 0, aGenericParameter)
                          }, null);
    }

    @Override
    public void createFieldData(){
      // Registers the private running total so reflection lists it alongside the methods.
      addFieldData("_dTotal", "_dTotal", "System.Decimal", 1, null);
    }

    @Override
    protected String[] GetNonPrivateMethodsNames(){
      // Each name's position matches the last argument given for it in createMethodData, 0 to 3.
      return new String[]
      {
        "Update",
        "GetString",
        "GetValue",
        "Clone",
      };
    }

    @Override
    protected MethodData[] createMethodData(String sName){
      // Lookup keys are lowercase; any name not listed, or given in another case, yields null.
      if (sName.equals("update"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("Update", "Update", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            null,
                                            createParameterInfo("oValues", "System.Object[]", 1, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 0);
        return aMethodData;
      }
      else if (sName.equals("getstring"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("GetString", "GetString", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "System.String", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 1);
        return aMethodData;
      }
      else if (sName.equals("getvalue"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "System.Object", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 2);
        return aMethodData;
      }
      else if (sName.equals("clone"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("Clone", "Clone", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 3);
        return aMethodData;
      }
      return null;
    }
  }
}
