/*
 * Enum-like value type wrapping one int code with two values, DataValue (0) and GlobalValue (1),
 * the column kinds that BinaryDataRow keeps per column. value__ holds the code, reachable through
 * IClrInt, and equality, hashing, boxing and copying all go by it. The nested __Attrib registers
 * the type as a value-type enum based on System.Enum along with its field and constants.
 */
package DalveTia.DataFormat;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

@SuppressWarnings( { "unchecked", "rawtypes", "unused" })
public class ColumnTypes extends system.Enum  implements Cloneable, ITypeableImplementable,  IClrInt {

	private static Class columnTypesClass;

	// Hands out the metadata singleton only for exact ColumnTypes instances; a subclass gets null.
	public  Type _GetType() throws ClassNotFoundException {
		return ( 
(columnTypesClass == null ? 
   (columnTypesClass = Class.forName("DalveTia.DataFormat.ColumnTypes")) : columnTypesClass)
!= 
	         this.getClass() ? 0 : 1) != 0 ? ((__Attrib._INSTANCE)) : null;
  }

	// Sole instance state; equality, hashing, copying and boxing all read it.
	public int value__;

	// Zero, so a freshly allocated aColumnTypes entry in BinaryDataRow already reads as DataValue.
	public static final int DataValue = 0;
	public static final int GlobalValue = 1;



	@Override
  public void setValue(int value){value__ = value;}

	@Override
  public int getValue(){	return value__;}
	
  public int __GetHashCode__() 
  { 	  
   return ObjectStaticWrapper.hashCode(Boxer.Box(value__)); 	
  }
  
  // True only when o is a ColumnTypes with the same code; a BinaryFileInfo holding 1 does not
  // equal GlobalValue.
  public boolean __Equals__(Object o)
  {
    if (o instanceof ColumnTypes) 
    {
    		ColumnTypes other = (ColumnTypes)o;
    		if (Compare.cmp(value__, other.value__)) {
    			return true;
    		}
    		else {
    			return false;
    		}
    } 
    return false;
  }
	  
	  public static ColumnTypes Box(int o) { return new ColumnTypes(o);  } 
	  public ColumnTypes() { super(); }
	  // Resets to 0, that is DataValue.
	  public void __ZeroInit__() { value__ = 0; }
	  public ColumnTypes(int i) { value__ = i; }
	  public Object GetValue() { return Boxer.Box(value__); }
	  public void __Copy__(Object o) {  this.value__ = ((ColumnTypes)o).value__; } 
	  // New instance filled by __Copy__, so clone and source change independently.
	  public Object __Clone__() { Object copy = new ColumnTypes(); ((ValueType)copy).__Copy__(this); return copy; } ; 

  private void writeObject(ObjectOutputStream stream) 
  {
    try 
    {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, (columnTypesClass == null ? (columnTypesClass = Class.forName("DalveTia.DataFormat.ColumnTypes")) : columnTypesClass));
    }
    catch (Throwable ex) 
    {
      throw sneakyThrow(ex);
    }
  }

  // Throws t as is; the erased cast lets checked exceptions pass without a throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T  
  { throw (T)t;  }
 
  public static final long serialVersionUID = 13303790L;

  /** Version signature. */
  public static final long versionSignature = 1355918497L;

  public static class __Attrib extends TypeInfo  implements Cloneable{ 

    public static final long versionSignature = 1355918497L;

    /** Singleton */
    public static final __Attrib _INSTANCE = new __Attrib(); 

    public void createTypeData()  { 
      this.addTypeData("DalveTia.DataFormat.ColumnTypes", "DalveTia", 256, null, null, null);
      this.addBaseType("System.Enum") ; 
  }

    public void createFieldData(){ 
      this.addFieldData("value__", "value__", "System.Int32", 1542, null) ; 
      this.addFieldData("DataValue", "DataValue", "DalveTia.DataFormat.ColumnTypes", 32854, null) ; 
      this.addFieldData("GlobalValue", "GlobalValue", "DalveTia.DataFormat.ColumnTypes", 32854, null) ; 
      }

    protected boolean IsValueTypeImpl()  { 
      return true;
    }

    protected boolean IsEnumImpl()  { 
      return true;
    }

  }

}
