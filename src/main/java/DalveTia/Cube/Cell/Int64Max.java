/*
 * Tracks the largest 64-bit value found in one column across the rows passed to Update, and
 * reports it as text or as a boxed long. A row count inherited from the base type separates "no
 * data" from a real maximum. The nested __Attrib singleton provides reflection metadata for the
 * type, its constructor, its public methods and its max field. writeObject raises a
 * serialization-end event after default serialization, and any exception it hits is passed on
 * unchecked.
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

public class Int64Max extends Measure
  implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;
  public static final long serialVersionUID = 13303790L;
  /**
   * Seeded with Long.MIN_VALUE so that any first value, however negative, replaces it.
   */
  private long _iMax;
  public static final long versionSignature = 1355918497L;
  
  // Type info is only reported for this exact class, not for subclasses.
  public Type _GetType()
    throws ClassNotFoundException
  {
    // The Class is looked up once and cached, and writeObject shares the same cache.
    boolean exactType = ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Max") : cachedClass) != getClass() ? 0 : 1) != 0;
    if (exactType) return Int64Max.__Attrib._INSTANCE; return null;
  }
  
  public Int64Max(String sName, int iFieldIndex, String sFormat)
  {
    super(sName, iFieldIndex, sFormat);
    this._iMax = Long.MIN_VALUE;
  }
  
  public void Update(Object[] oValues)
  {
    // Null cells are ignored entirely, so they neither count as rows nor compete for the maximum.
    if (oValues[this._iFieldIndex] == null) {
      return;
    }
    // The comparison is strict, so a value equal to the current maximum leaves it unchanged but
    // still counts the row. The cell is cast and read twice, once to compare and once to store.
    if (this._iMax < ((IClrLong)oValues[this._iFieldIndex]).getValue()) {
      this._iMax = ((IClrLong)oValues[this._iFieldIndex]).getValue();
    }
    this._iCount += 1;
  }
  
  public String GetString()
  {
    // Emptiness is judged by the count rather than by _iMax, because Long.MIN_VALUE is itself a
    // valid input: rows of only Long.MIN_VALUE print that number, not an empty string.
    if (this._iCount == 0) {
      return "";
    }
    return ClrInt64.Static$$$toString(this._iMax);
  }
  
  public Object GetValue()
  {
    // There is no count check here, so before any counted row this boxes Long.MIN_VALUE.
    return Boxer.Box(this._iMax);
  }
  
  public Measure Clone()
  {
    Measure oMeasure = null;
    // The new instance shares configuration only, and its maximum restarts at Long.MIN_VALUE.
    oMeasure = new Int64Max(this._sName, this._iFieldIndex, this._sFormat);
    oMeasure.set_Emit(this._bEmitMeasure);
    return oMeasure;
  }
  
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      stream.defaultWriteObject();
      // The default fields are written first and then the event fires with the lazily cached
      // Class, and any throwable is rethrown unchanged.
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Max") : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public Int64Max(ITypeable typeable) {
    super(typeable);
  }
  
  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Declaring RuntimeException as the return type lets the catch block write throw
    // rethrow(thrown).
    throw (T) thrown;
  }
  
  public static class __Attrib extends TypeInfo
    implements Cloneable
  {
    public static final long versionSignature = 1355918497L;
    public static final __Attrib _INSTANCE = new __Attrib();
    
    protected String[] GetNonPrivateMethodsNames()
    {
      // These positions 0 to 3 reappear as the last argument of each method descriptor below.
      return new String[] { "Update", "GetString", "GetValue", "Clone" };
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // The lower-case name selects one descriptor, and unknown names get null. Slot 0 of each
      // parameter array gives the return type, which is null for void Update, whose oValues
      // argument sits at slot 1.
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
      addTypeData("DalveTia.Cube.Cell.Int64Max", "DalveTia", 1048576, null, null, null);addBaseType("DalveTia.Cube.Cell.Measure");
    }
    
    public void createConstructorData()
    {
      GenericParameterType[] types = null;addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, types), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, types), createParameterInfo("sFormat", "System.String", 3, 0, types) }, null);
    }
    
    public void createFieldData()
    {
      // Only _iMax is declared, since the count comes from the base type.
      addFieldData("_iMax", "_iMax", "System.Int64", 1, null);
    }
  }
}
