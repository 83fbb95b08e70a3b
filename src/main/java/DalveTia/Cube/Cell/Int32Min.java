/*
 * Tracks the smallest integer seen in one field across rows. Update compares each non-null value
 * with _iMin, which starts at Integer.MAX_VALUE, keeps the lower one and counts the value.
 * GetString and GetValue read _iMin directly with no further computation. The nested __Attrib
 * class describes the type to the runtime's reflection layer, and writeObject raises an event
 * after default serialization.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int32Min extends Measure implements Cloneable, ITypeableImplementable
{
   /**
    * Running minimum; it only ever decreases, so no list of earlier values is needed.
    */
   private int _iMin;
   
   private static Class thisClass;
   
   /**
    * Uses the same lazy class lookup as writeObject. It returns the shared type description only
    * for an exact Int32Min and null for subclasses.
    */
   public Type _GetType()
      throws ClassNotFoundException
   {
      Class curType = thisClass;
      if (curType == null)
      {
         curType = Class.forName("DalveTia.Cube.Cell.Int32Min");
         thisClass = curType;
      }
      if (this.getClass() != curType)
         return null;
      return Int32Min.__Attrib._INSTANCE;
   }
   
   public Int32Min(String sName, int iFieldIndex, String sFormat)
   {
      super(sName, iFieldIndex, sFormat);
      // Starting at the largest int means the first value always becomes the minimum: values 5,
      // -2, 7 leave _iMin at 5, then -2, then -2. A first value equal to Integer.MAX_VALUE leaves
      // it unchanged, which gives the same result.
      _iMin = Integer.MAX_VALUE;
   }
   
   public void Update(Object[] oValues)
   {
      // Null entries are skipped and not counted.
      if (oValues[_iFieldIndex] == null)
      {
         return;
      }
      
      // The comparison is strict, so an equal value changes nothing but is still counted below.
      if (_iMin > ((IClrInt)oValues[_iFieldIndex]).getValue())
         _iMin = ((IClrInt)oValues[_iFieldIndex]).getValue();
      
      _iCount++;
   }
   
   public String GetString()
   {
      // With nothing counted, the text is empty rather than the start value.
      if (_iCount == 0)
         return "";
      
      return ClrInt32.Static$$$toString(_iMin);
   }
   
   /**
    * Returns _iMin as is; if no value was counted this is Integer.MAX_VALUE, whereas GetString
    * returns empty text in that case.
    */
   public Object GetValue()
   {
      return Boxer.Box((_iMin));
   }
   
   /**
    * Copies only the name, field index, format and emit flag; the copy's minimum restarts at
    * Integer.MAX_VALUE.
    */
   public Measure Clone()
   {
      Measure oMeasure = null;
      oMeasure = (new Int32Min(_sName, _iFieldIndex, _sFormat));
      oMeasure.set_Emit(_bEmitMeasure);
      return oMeasure;
   }
   
   ///#region Serialization Code
   
   public static final long serialVersionUID = 13303790L;
   
   public static final long versionSignature = 1355918497L;
   
   
   //#region Serialization Code
   
   private void writeObject(ObjectOutputStream out)
   {
      // Default serialization writes _iMin, then the end-of-serialization event is raised for the
      // resolved class. Any failure leaves through rethrow unchanged.
      try
      {
         out.defaultWriteObject();
   
         Class curType = thisClass;
         if (curType == null)
         {
            curType = Class.forName("DalveTia.Cube.Cell.Int32Min");
            thisClass = curType;
         }
         FormatterServices.EndSerializationEvent(this, out, curType);
   
      }
      catch (Throwable throwable)
      {
         throw rethrow(throwable);
      }
   }
   
   /**
    * Only the base constructor runs here; _iMin is not assigned and keeps the int default of 0.
    */
   public Int32Min(ITypeable p)
   {
      super(p);
   }
   
   /**
    * Erasure removes the cast, so the original throwable propagates unchecked and unwrapped. The
    * return type only allows the throw rethrow(...) form at the call site.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
   {
      throw (T)t;
   }
   
   /**
    * Type description for Int32Min, shared through _INSTANCE. It registers one field and has no
    * createReflectionCache override.
    */
   public static class __Attrib extends TypeInfo
         implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      
      public static final long versionSignature = 1355918497L;
      
      @Override
      public void createTypeData()
      {
         this.addTypeData(  "DalveTia.Cube.Cell.Int32Min", "DalveTia", 0x100000, null, null, null);
         this.addBaseType("DalveTia.Cube.Cell.Measure");
      }
      
      @Override
      public void createConstructorData()
      {
         GenericParameterType[] aParamGenericTypes = null;
         // Slot 0 is null; name, field index and format follow at positions 1 to 3.
         this.addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {null,  this.createParameterInfo("sName", "System.String", 1, 0, aParamGenericTypes),  this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, aParamGenericTypes),  this.createParameterInfo("sFormat", "System.String", 3, 0, aParamGenericTypes)}, null);
      }
      
      @Override
      public void createFieldData()
      {
         this.addFieldData("_iMin", "_iMin", "System.Int32", 1, null);
      }
      
      @Override
      protected String[] GetNonPrivateMethodsNames()
      {
         // This order matches the last argument to CreateMethodData below: Update 0, GetString 1,
         // GetValue 2, Clone 3.
         return new String[] { "Update", "GetString", "GetValue", "Clone"};
      }
      
      @Override
      protected MethodData[] createMethodData(String sMethodName)
      {
         // Lower-case names select one method description each, and unknown names return null.
         // Slot 0 of each array is the return value, null for Update.
         if (sMethodName.equals("clone"))
         {
            MethodData[] aMethodData = new MethodData[1];
            GenericParameterType[] aParamGenericTypes = null;
            aMethodData[0] = TypeInfo.CreateMethodData("Clone", "Clone", 0xc6, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, aParamGenericTypes)}, aParamGenericTypes, 0, 0, 3);
            return aMethodData;
         }
         if (sMethodName.equals("getstring"))
         {
            MethodData[] aMethodData = new MethodData[1];
            GenericParameterType[] aParamGenericTypes = null;
            aMethodData[0] = TypeInfo.CreateMethodData("GetString", "GetString", 0xc6, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, aParamGenericTypes)}, aParamGenericTypes, 0, 0, 1);
            return aMethodData;
         }
         if (sMethodName.equals("getvalue"))
         {
            MethodData[] aMethodData = new MethodData[1];
            GenericParameterType[] aParamGenericTypes = null;
            aMethodData[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", 0xc6, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Object", 0, 0, aParamGenericTypes)}, aParamGenericTypes, 0, 0, 2);
            return aMethodData;
         }
         if (sMethodName.equals("update"))
         {
            MethodData[] aMethodData = new MethodData[1];
            GenericParameterType[] aParamGenericTypes = null;
            aMethodData[0] = TypeInfo.CreateMethodData("Update", "Update", 0xc6, 0, null, null, "", new ParameterInfo[] { null,  this.createParameterInfo("oValues", "System.Object[]", 1, 0, aParamGenericTypes)}, aParamGenericTypes, 0, 0, 0);
            return aMethodData;
         }
         return null;
      }
      
   }
   
   
   
   ///#endregion
   
   ///#endregion
}
