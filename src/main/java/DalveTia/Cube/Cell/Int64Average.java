/*
 * Accumulates a running sum and count of 64-bit values taken from one column of each input row,
 * and reports their integer mean as text or as a boxed value. Rows reach Update one at a time, and
 * GetString and GetValue give an empty or zero result until at least one non-null value has been
 * counted in the _iCount field inherited from the base type. The nested __Attrib singleton
 * describes the type, its constructor, its four public methods and its total field for reflection.
 * writeObject raises a serialization-end event after the default serialization.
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
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64Average extends Measure
  implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;
  public static final long serialVersionUID = 13303790L;
  /**
   * Sum of every non-null value Update has seen; the named constructor sets it to zero.
   */
  private long _iTotal;
  public static final long versionSignature = 1355918497L;
  
  // Type info is only reported for this exact class, not for subclasses.
  public Type _GetType()
    throws ClassNotFoundException
  {
    // Class.forName runs only while cachedClass is null, so the lookup happens once and
    // writeObject reuses the same Class afterwards.
    boolean exactType = ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Average") : cachedClass) != getClass() ? 0 : 1) != 0;
    if (exactType) return Int64Average.__Attrib._INSTANCE; return null;
  }
  
  public Int64Average(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);
    this._iTotal = 0L;
  }
  
  public void Update(Object[] oValues)
  {
    // A null cell is skipped and not counted, so it does not drag the mean toward zero; a non-null
    // cell must implement IClrLong or the cast throws.
    if (oValues[this._iFieldIndex] == null) {
      return;
    }
    this._iTotal += ((IClrLong)oValues[this._iFieldIndex]).getValue();
    this._iCount += 1;
  }
  
  public String GetString()
  {
    long average = 0L;
    if (this._iCount == 0) {
      return "";
    }
    // Long division truncates toward zero: a total of 7 over 2 rows gives 3, and a total of -7
    // over 2 rows gives -3.
    average = this._iTotal / this._iCount;
    return ClrInt64.Static$$$toString(average);
  }
  
  public Object GetValue()
  {
    if (this._iCount == 0) {
      // With no counted rows this returns a boxed zero, while GetString returns an empty string
      // for the same state.
      return Boxer.Box(0);
    }
    return Boxer.Box(this._iTotal / this._iCount);
  }
  
  public Measure Clone()
  {
    Measure oMeasure = null;
    // The copy keeps the name, field index, format and emit flag, but its total restarts at zero,
    // so accumulated values are not carried over.
    oMeasure = new Int64Average(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }
  
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      stream.defaultWriteObject();
      // The Class argument is resolved lazily in the same way as in _GetType, and any failure,
      // checked or unchecked, reaches the caller unwrapped through rethrow.
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Average") : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public Int64Average(ITypeable typeable) {
    super(typeable);
  }
  
  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
    // the path end, although the method itself never returns.
    throw (T) thrown;
  }
  
  public static class __Attrib extends TypeInfo
    implements Cloneable
  {
    public static final long versionSignature = 1355918497L;
    public static final __Attrib _INSTANCE = new __Attrib();
    
    protected String[] GetNonPrivateMethodsNames()
    {
      // The order here matches the last argument of the CreateMethodData calls below: Update 0,
      // GetString 1, GetValue 2, Clone 3.
      return new String[] { "Update", "GetString", "GetValue", "Clone" };
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // Names are matched in lower case and case-sensitively, and any other name yields null. In
      // each parameter array, slot 0 holds the return type, and for the void Update that slot is
      // null.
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
      addTypeData("DalveTia.Cube.Cell.Int64Average", "DalveTia", 1048576, null, null, null);addBaseType("DalveTia.Cube.Cell.Measure");
    }
    
    public void createConstructorData()
    {
      GenericParameterType[] types = null;addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, types), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, types), createParameterInfo("sFormat", "System.String", 3, 0, types) }, null);
    }
    
    public void createFieldData()
    {
      // Only the total is registered, because the row count is inherited from the base type.
      addFieldData("_iTotal", "_iTotal", "System.Int64", 1, null);
    }
  }
}
