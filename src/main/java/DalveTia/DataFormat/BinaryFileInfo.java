/*
 * Enum-like value type over one int, listing ten keys such as RowCount and SchemaXML, numbered 0
 * to 9. Each instance wraps one code in value__, exposed through IClrInt's getValue and setValue.
 * Equality and hashing both use that int, and Box, __Copy__ and __Clone__ create or copy instances
 * by value. The nested __Attrib reports the type as a value-type enum based on System.Enum and
 * registers value__ and each constant; _GetType returns it only for exact instances.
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
public class BinaryFileInfo extends system.Enum  implements Cloneable, ITypeableImplementable,  IClrInt {

	private static Class binaryFileInfoClass;

	// Returns __Attrib._INSTANCE only when the runtime class is exactly BinaryFileInfo, caching
	// the Class lookup; for subclasses it returns null.
	public  Type _GetType() throws ClassNotFoundException {
		return ( 
(binaryFileInfoClass == null ? 
   (binaryFileInfoClass = Class.forName("DalveTia.DataFormat.BinaryFileInfo")) : binaryFileInfoClass)
!= 
	         this.getClass() ? 0 : 1) != 0 ? ((__Attrib._INSTANCE)) : null;
  }

	// Sole instance state; every method that compares, hashes, copies or boxes reads only this
	// int.
	public int value__;

	// Constants are plain ints, not instances; wrap one with Box where an object is needed, e.g.
	// Box(RowCount) holds 8.
	public static final int BufferFirstRow = 0;
	public static final int BufferLastRow = 1;
	public static final int DateCreated = 2;
	public static final int DateExpires = 3;
	public static final int DatFilename = 4;
	public static final int Encrypted = 5;
	public static final int FileType = 6;
	public static final int FingerPrint = 7;
	public static final int RowCount = 8;
	public static final int SchemaXML = 9;



	@Override
  public void setValue(int value) { value__ = value;}

	@Override
  public int getValue() {return value__;}
	
  // Hashes the boxed int, so instances with equal value__ hash alike, which keeps hashing
  // consistent with __Equals__.
  public int __GetHashCode__() 
  { 	  
   return ObjectStaticWrapper.hashCode(Boxer.Box(value__)); 	
  }
  
  // True only for another BinaryFileInfo with the same value__; a ColumnTypes or boxed int holding
  // the same number fails the instanceof test and compares false.
  public boolean __Equals__(Object o)
  {
    if (o instanceof BinaryFileInfo) 
    {
    		BinaryFileInfo other = (BinaryFileInfo)o;
    		if (Compare.cmp(value__, other.value__)) {
    			return true;
    		}
    		else {
    			return false;
    		}
    } 
    return false;
  }
	  
	  public static BinaryFileInfo Box(int o) { return new BinaryFileInfo(o);  } 
	  public BinaryFileInfo() { super(); }
	  // Resets to 0, which is BufferFirstRow.
	  public void __ZeroInit__() { value__ = 0; }
	  public BinaryFileInfo(int i) { value__ = i; }
	  public Object GetValue() { return Boxer.Box(value__); }
	  public void __Copy__(Object o) {  this.value__ = ((BinaryFileInfo)o).value__; } 
	  // Copies into a fresh instance through __Copy__, so changing the clone's value__ leaves this
	  // instance as it was.
	  public Object __Clone__() { Object copy = new BinaryFileInfo(); ((ValueType)copy).__Copy__(this); return copy; } ; 

  // Writes value__ by default, then signals the end of serialization to FormatterServices;
  // failures are rethrown unchecked.
  private void writeObject(ObjectOutputStream stream) 
  {
    try 
    {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, (binaryFileInfoClass == null ? (binaryFileInfoClass = Class.forName("DalveTia.DataFormat.BinaryFileInfo")) : binaryFileInfoClass));
    }
    catch (Throwable ex) 
    {
      throw sneakyThrow(ex);
    }
  }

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
      this.addTypeData("DalveTia.DataFormat.BinaryFileInfo", "DalveTia", 256, null, null, null);
      this.addBaseType("System.Enum") ; 
  }

    /**
     * Both flags tell the type metadata to treat this class as a value type and as an enum.
     */
    protected boolean IsValueTypeImpl() {   return true;}
    protected boolean IsEnumImpl() { return true;   }

    public void createFieldData(){ 
      this.addFieldData("value__", "value__", "System.Int32", 1542, null) ; 
      this.addFieldData("BufferFirstRow", "BufferFirstRow", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("BufferLastRow", "BufferLastRow", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("DateCreated", "DateCreated", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("DateExpires", "DateExpires", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("DatFilename", "DatFilename", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("Encrypted", "Encrypted", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("FileType", "FileType", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("FingerPrint", "FingerPrint", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("RowCount", "RowCount", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      this.addFieldData("SchemaXML", "SchemaXML", "DalveTia.DataFormat.BinaryFileInfo", 32854, null) ; 
      }

  }

}
