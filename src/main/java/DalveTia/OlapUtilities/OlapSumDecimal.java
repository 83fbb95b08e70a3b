/*
 * Keeps a running decimal total of one record column, for use as a pivot-table measure. The
 * constructor fixes which column to read. UpdateMeasure is called with one record array at a time
 * and adds that column's value to the total, and Sum reports the total as a copy. A nested
 * TypeInfo subclass registers the constructor, the fields, the FieldIndex and Sum properties, and
 * UpdateMeasure for reflection.
 */
package DalveTia.OlapUtilities;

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
import system.ValueType;

public class OlapSumDecimal extends system.Object implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;

      // ******************************************** //
      // Cached TypeInfo of this class
    
  public Type _GetType() throws ClassNotFoundException {
    // Returns the shared metadata only for exact OlapSumDecimal instances; a subclass instance
    // gets null.
    if ((cachedClass == null ? (cachedClass = Class.forName("DalveTia.OlapUtilities.OlapSumDecimal")) : cachedClass) != this.getClass()) return null;
    return __Attrib._INSTANCE;
  }

  
        // ******************************************** //
  // Constructor.
  
  public OlapSumDecimal(int iColumnIndex)
  {
    super();
    // The total begins as a new Decimal, so a freshly built accumulator starts from zero.
    _dTotal = new Decimal();
    _iColumnIndex = 0;
    
    _iColumnIndex = iColumnIndex;
  }
  
        // ******************************************** //
  // Properties accessors.
  
  public final int get_FieldIndex()
  {
    
    return _iColumnIndex;
  }
  
  public final Decimal get_Sum()
  {
    
    // Returns a clone, so callers cannot change the running total through the Decimal they
    // receive.
    return ((Decimal)_dTotal.__Clone__());
  }
  
        // ******************************************** //
  // Public methods.
  
  public final void UpdateMeasure(Object[] oValues)
  {
    
    // A null value in the column is skipped and leaves the total unchanged. oValues must be
    // non-null and long enough to contain _iColumnIndex, or this throws.
    if (oValues[_iColumnIndex] == null)
      return;
    // Any non-null value must already be a Decimal, or the cast throws a ClassCastException.
    ValueType oValue = (Decimal)oValues[_iColumnIndex];
    Boxer.CheckStructCast(oValue);
    // Adds clones of the total and the value, then copies the sum into the existing _dTotal object
    // instead of replacing it. For example, with column 2 and records {a, b, null}, {a, b, 2.5},
    // {a, b, 1.25}, the total goes 0, 2.5, 3.75.
    _dTotal.__Copy__(Decimal.op_Addition(((Decimal)_dTotal.__Clone__()), (Decimal)oValue.__Clone__()));
    return;
  }
  
  
  
  /**
   * Uses default serialization followed by the end-of-serialization event. Any failure, checked
   * ones included, is rethrown unchanged through _rethrow.
   */
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
          stream.defaultWriteObject();

          FormatterServices.EndSerializationEvent(this, 
      stream, cachedClass == null ? (cachedClass = Class.forName("DalveTia.OlapUtilities.OlapSumDecimal")) : cachedClass);
    }
    catch (Throwable ex)
    {
      throw _rethrow(ex);
    }
  }
  
        // ******************************************** //
  // Fields.
  
  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;
  private Decimal _dTotal;
  private int _iColumnIndex;
  

  public OlapSumDecimal(ITypeable typeable)
  {
    // Unlike the int constructor, this one neither creates _dTotal nor sets a column index itself.
    super(typeable);
  }

  protected void InitStructFields()
  {
    super.InitStructFields();
    // Gives the object its own new Decimal total after the base class has set up its fields.
    _dTotal = new Decimal();
  }
  
  protected void CloneStructFields()
  {
    super.CloneStructFields();
    // Swaps _dTotal for a copy of itself. An instance that goes through this step then no longer
    // shares a Decimal with the instance it came from, so adding to one total does not change the
    // other.
    _dTotal = ((Decimal)_dTotal.__Clone__());
  }

  /**
   * Lets checked exceptions escape without a throws clause, as writeObject requires.
   */
  private static <T extends Throwable> RuntimeException _rethrow(Throwable t) throws T { throw (T)t; }


public static class __Attrib extends TypeInfo implements Cloneable
{
  public final static __Attrib _INSTANCE = new __Attrib();
   
  public final static long versionSignature = 1355918497;
  
  public void createTypeData()
  {
    addTypeData("DalveTia.OlapUtilities.OlapSumDecimal", "DalveTia", 0x100000, null, null, null);
    addBaseType("System.Object");
  }
  

  public void createConstructorData()
  {
    
    // Constructor code (.ctor)
    addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{ null, createParameterInfo("iColumnIndex", "System.Int32", 1, 0, null) }, null);
  }
  

  public void createFieldData()
  {
    addFieldData("_dTotal", "_dTotal", "System.Decimal", 1, null);
    addFieldData("_iColumnIndex", "_iColumnIndex", "System.Int32", 1, null);
  }
  

  public void createPropertyData()
  {
    // Both properties are registered with a getter and no setter, so through reflection FieldIndex
    // and Sum are read-only.
    addPropertyData("FieldIndex", "System.Int32", 0, "get_FieldIndex", null, null, null);
    addPropertyData("Sum", "System.Decimal", 0, "get_Sum", null, null, null);
  }
  

  protected String[] GetNonPrivateMethodsNames()
  {
    return (new String[]{ "get_FieldIndex", "get_Sum", "UpdateMeasure" });
  }
  

  /**
   * Looks methods up by lower-case name, and an unknown name gives null. The final
   * CreateMethodData argument follows the order of GetNonPrivateMethodsNames, from 0 to 2.
   */
  protected MethodData[] createMethodData(String methodName)
  {
    if (methodName.equals("get_fieldindex")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Int32 / Property FieldIndex()
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("get_FieldIndex", "get_FieldIndex", 2182, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Int32", 0, 0, generic) }, generic, 0, 0, 0);
      
      return data;
    }
    if (methodName.equals("get_sum")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Decimal / Property Sum()
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("get_Sum", "get_Sum", 2182, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Decimal", 0, 0, generic) }, generic, 0, 0, 1);
      
      return data;
    }
    if (methodName.equals("updatemeasure")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Void / Method UpdateMeasure(oValues As System.Object())
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("UpdateMeasure", "UpdateMeasure", 134, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("oValues", "System.Object[]", 1, 0, generic) }, generic, 0, 0, 2);
      
      return data;
    }
    
    return null;
  }
}
}
