/*
 * Finds the median of the non-null Decimal values seen in one field. Update appends each value to
 * the list _aValues and raises the inherited _iCount. GetValue sorts the list in place, takes the
 * middle value or averages the two middle ones, stores the result in _dMedian and returns it.
 * _dMedian is current only right after GetValue, which is why GetString calls it first. The nested
 * __Attrib describes the type, its constructor, both fields and four public methods for
 * reflection.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Decimal;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class DecimalMedian extends Measure implements Cloneable, ITypeableImplementable
{
  public static final long serialVersionUID = 13303790L;
  /**
   * Gives the metadata only for an exact DecimalMedian instance and null for a subclass; the Class
   * lookup is cached in the static cachedClass.
   */
  public Type _GetType() throws ClassNotFoundException { return (cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DecimalMedian")) : cachedClass) == getClass() ? DecimalMedian.__Attrib._INSTANCE : null; }
  public DecimalMedian(String sName, int iFieldIndex, String sFormat){
    super(sName, iFieldIndex, sFormat);
    { _aValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Decimal]", __Attrib._INSTANCE, 0)); };
    { _dMedian = new Decimal(); };

  }
  /**
   * Every non-null value is kept, so the list grows by one per counted row; nulls are skipped and
   * not counted. _iCount and the list size rise together here, which lets GetValue test one and
   * index by the other.
   */
  public void Update(Object[] oValues){
    if (oValues[_iFieldIndex] == null) return;
    Decimal dValue = (Decimal)oValues[_iFieldIndex];
    Boxer.CheckStructCast(dValue);
    _aValues.Add$V$List_1$LSystem_Object$$$T$$((Decimal)dValue.__Clone__());
    _iCount++;
  }
  /**
   * The empty check comes first, so GetValue's zero result is never printed; with no values the
   * text is empty.
   */
  public String GetString(){
    if (_iCount == 0) return "";
    GetValue();
    return _dMedian.toString();
  }
  public Object GetValue(){
    int iPos = 0;

    // With no values, Decimal 0 is returned and _dMedian is left unchanged.
    if (_iCount == 0) return toDecimal(0);
    // Sorts _aValues in place, so the stored order changes; later Updates append after the sorted
    // part, and the next call sorts the whole list again.
    _aValues.Sort();
    // Odd count: the single middle index is (n-1)/2, so 5 sorted values give index 2.
    if ((_aValues.get_Count() % 2) == 1)
    {
      _dMedian.__Copy__((Decimal)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$((_aValues.get_Count() - 1) / 2));
    }
    else
    {
      // Even count: average of the two middle values
      iPos = (_aValues.get_Count() - 1) / 2;
      // With 4 sorted values 1, 2, 3, 4, iPos is (4-1)/2 = 1, so items 1 and 2 (values 2 and 3)
      // are added and divided by 2, giving 2.5.
      _dMedian.__Copy__(Decimal.op_Division(Decimal.op_Addition((Decimal)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos), (Decimal)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos + 1)), toDecimal(2)));
    }
    // GetString reads _dMedian after this call, so the field must hold the result even though the
    // caller receives the __Clone__ result.
    return (Decimal)_dMedian.__Clone__();
  }
  /**
   * Used for the zero result and for the divisor 2 in the even case.
   */
  private static Decimal toDecimal(int iValue){
    Decimal dValue = new Decimal();
    dValue.__Ctor__(iValue, null);
    return dValue;
  }
  public Measure Clone(){
    Measure oMeasure = null;

    // The new measure starts with its own empty list; the collected values are not carried over,
    // only name, field index, format and the emit flag.
    oMeasure = new DecimalMedian(_sName, _iFieldIndex, _sFormat);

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
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DecimalMedian")) : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  public static final long versionSignature = 1355918497L;
  /**
   * Neither _aValues nor _dMedian is created here, and InitStructFields sets only _dMedian.
   */
  public DecimalMedian(ITypeable typeable){
    super(typeable);
  }
  private List_1 _aValues;
  private Decimal _dMedian;
  /**
   * Resets only _dMedian; _aValues is left as it is.
   */
  protected void InitStructFields(){
    super.InitStructFields();

    _dMedian = new Decimal();
  }
  /**
   * Only _dMedian is replaced with its __Clone__ result; the _aValues reference stays the same.
   */
  protected void CloneStructFields(){
    super.CloneStructFields();

    _dMedian = (Decimal)_dMedian.__Clone__();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the reflection data for DecimalMedian; _INSTANCE is the object that _GetType returns.
   */
  public static class __Attrib extends TypeInfo implements Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;

    @Override
    public void createTypeData(){
      addTypeData("DalveTia.Cube.Cell.DecimalMedian", "DalveTia", 1048576, null, null, null);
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
      // The list field is described as List`1 of System.Decimal, the same type name resolved for
      // it in the constructor.
      addFieldData("_aValues", "_aValues", "System.Collections.Generic.List`1[System.Decimal]", 1, null);
      addFieldData("_dMedian", "_dMedian", "System.Decimal", 1, null);
    }

    @Override
    public void createReflectionCache(){
      InitReflectionCache(1, 0);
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
