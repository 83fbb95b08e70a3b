/*
 * Collects every non-null 64-bit value from one column into a list and derives their median on
 * demand. Update only appends to the list. GetValue sorts the list in place, picks the middle
 * element or averages the two middle elements, and stores the result in _iMedian. GetString
 * depends on that stored field, so it calls GetValue first. The nested __Attrib singleton supplies
 * reflection metadata, including the generic list field, and writeObject raises a
 * serialization-end event after the default serialization.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt64;
import system.Collections.Generic.List_1;
import system.Decimal;
import system.GenericParameterType;
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64Median extends Measure
  implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;
  public static final long serialVersionUID = 13303790L;
  /**
   * Holds one boxed entry per counted row, in arrival order until the first GetValue sorts it; it
   * grows with the number of rows and is never trimmed.
   */
  private List_1 _aValues;
  /**
   * Holds the result of the last GetValue call and is zero until the first one with data.
   */
  private long _iMedian;
  public static final long versionSignature = 1355918497L;
  
  // Type info is only reported for this exact class, not for subclasses.
  public Type _GetType()
    throws ClassNotFoundException
  {
    boolean exactType = ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Median") : cachedClass) != getClass() ? 0 : 1) != 0;
    if (exactType) return Int64Median.__Attrib._INSTANCE; return null;
  }
  
  public Int64Median(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);
    // The generic list type is resolved through GenericHelper with this class's __Attrib singleton
    // as context.
    this._aValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Int64]", DalveTia.Cube.Cell.Int64Median.__Attrib._INSTANCE, 0));
    this._iMedian = 0L;
  }
  
  public void Update(Object[] oValues)
  {
    // A null cell is neither stored nor counted, so the list size and _iCount stay equal.
    if (oValues[this._iFieldIndex] == null) {
      return;
    }
    // The long is boxed before it is added, because the list stores Object entries.
    this._aValues.Add$V$List_1$LSystem_Object$$$T$$(Boxer.Box(((IClrLong)oValues[this._iFieldIndex]).getValue()));
    this._iCount += 1;
  }
  
  public String GetString()
  {
    // The median is recomputed only when there is data, and an empty measure prints an empty
    // string.
    if (this._iCount == 0) {
      return "";
    }
    // Recomputes _iMedian.
    GetValue();
    return ClrInt64.Static$$$toString(this._iMedian);
  }
  
  public Object GetValue()
  {
    int iPos = 0;
    if (this._iCount == 0) {
      // The empty case returns a Decimal zero, a different type from the boxed long returned when
      // values exist.
      Decimal zero = new Decimal();
      zero.__Ctor__(0, null);
      return zero;
    }
    // Each call sorts in place, so after any read the list stays in ascending order.
    this._aValues.Sort();
    // For an odd size the middle index is (n-1)/2: for the sorted values 1, 2, 4, 8, 9 that index
    // is 2, giving 4.
    if (this._aValues.get_Count() % 2 == 1) {
      Object middle = this._aValues.get_Item$LSystem_Object$$$T$$List_1$I$((this._aValues.get_Count() - 1) / 2);
      
      // A null element would read as zero here.
      this._iMedian = (middle == null ? 0L : ((IClrLong)middle).getValue());
    }
    else {
      // For an even size, iPos is the lower middle index: for 1, 3, 6, 10 it is (4-1)/2 = 1, so 3
      // and 6 are summed and divided to give 4, truncated.
      iPos = (this._aValues.get_Count() - 1) / 2;
      Object lower = this._aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos);
      Object upper = this._aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos + 1);
      this._iMedian = (((lower == null ? 0L : ((IClrLong)lower).getValue()) + (upper == null ? 0L : ((IClrLong)upper).getValue())) / 2L);
    }
    
    return Boxer.Box(this._iMedian);
  }
  
  public Measure Clone()
  {
    Measure oMeasure = null;
    // The copy starts with an empty list and a zero median, so collected values are not carried
    // over.
    oMeasure = new Int64Median(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }
  
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      stream.defaultWriteObject();
      // Default fields, including the list, are written before the event fires, and failures are
      // rethrown unchecked.
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Median") : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public Int64Median(ITypeable typeable) {
    super(typeable);
  }
  
  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The RuntimeException return type lets the caller use throw rethrow(...) even though this
    // method never returns.
    throw (T) thrown;
  }
  
  public static class __Attrib extends TypeInfo
    implements Cloneable
  {
    public static final long versionSignature = 1355918497L;
    public static final __Attrib _INSTANCE = new __Attrib();
    
    protected String[] GetNonPrivateMethodsNames()
    {
      // These names match positions 0 to 3 given as the last argument of each descriptor below.
      return new String[] { "Update", "GetString", "GetValue", "Clone" };
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // The descriptor is chosen by lower-case name, and any other name returns null. Slot 0 of
      // each parameter array is the return type, null for void Update.
      if (methodName.equals("clone")) {
        MethodData[] datas = new MethodData[1]; GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, types) }, types, 0, 0, 3);
        
        return datas;
      }if (methodName.equals("getstring")) {
        MethodData[] datas = new MethodData[1]; GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 1);
        
        return datas;
      }if (methodName.equals("getvalue")) {
        MethodData[] datas = new MethodData[1]; GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, types) }, types, 0, 0, 2);
        
        return datas;
      }if (methodName.equals("update")) {
        MethodData[] datas = new MethodData[1]; GenericParameterType[] types = null;
        datas[0] = TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("oValues", "System.Object[]", 1, 0, types) }, types, 0, 0, 0);
        
        return datas;
      }
      
      return null;
    }
    
    public void createTypeData()
    {
      addTypeData("DalveTia.Cube.Cell.Int64Median", "DalveTia", 1048576, null, null, null);addBaseType("DalveTia.Cube.Cell.Measure");
    }
    
    public void createConstructorData()
    {
      GenericParameterType[] types = null;addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, types), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, types), createParameterInfo("sFormat", "System.String", 3, 0, types) }, null);
    }
    
    public void createFieldData()
    {
      // Both fields are registered, and the list is given with its full generic element type.
      addFieldData("_aValues", "_aValues", "System.Collections.Generic.List`1[System.Int64]", 1, null);addFieldData("_iMedian", "_iMedian", "System.Int64", 1, null);
    }
    
    public void createReflectionCache()
    {
      // Of the three metadata classes here, only this one sets up a reflection cache.
      InitReflectionCache(1, 0);
    }
  }
}
