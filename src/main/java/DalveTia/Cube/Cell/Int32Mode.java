/*
 * Finds the most frequent integer in one field across rows. Update counts the occurrences of each
 * non-null value in a dictionary from value to count. GetValue scans that dictionary for a count
 * above _iHighCount and stores the winner in _iMode, and GetString calls GetValue for that side
 * effect before formatting. _iMode and _iHighCount persist between GetValue calls, and a value
 * must occur at least twice to become the mode. The nested __Attrib class describes the type to
 * the runtime's reflection layer.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.GenericParameterType;
import system.IClrInt;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int32Mode extends Measure implements Cloneable, ITypeableImplementable
{
   /**
    * Maps each value seen to how many times it occurred; values 4, 4, 9 give {4: 2, 9: 1}.
    */
   private Dictionary_2 _aValues;
   /**
    * Value with the best count found by GetValue. Its start value, Integer.MIN_VALUE, is never
    * returned, because GetValue yields 0 until some count exceeds 1.
    */
   private int _iMode;
   /**
    * Best count found so far. Starting at 1 means a value seen only once can never become the
    * mode.
    */
   private int _iHighCount;
   
   private static Class thisClass;
   
   /**
    * Caches the class lookup in the static field. It returns the shared type description only for
    * an exact Int32Mode and null for subclasses.
    */
   public Type _GetType()
      throws ClassNotFoundException
   {
      Class curType = thisClass;
      if (curType == null)
      {
         curType = Class.forName("DalveTia.Cube.Cell.Int32Mode");
         thisClass = curType;
      }
      if (this.getClass() != curType)
         return null;
      return Int32Mode.__Attrib._INSTANCE;
   }
   
   public Int32Mode(String sName, int iFieldIndex, String sFormat)
   {
      super(sName, iFieldIndex, sFormat);
      _aValues = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,System.Int32]", Int32Mode.__Attrib._INSTANCE, 0));
      _iMode = Integer.MIN_VALUE;
      _iHighCount = 1;
   }
   
   public void Update(Object[] oValues)
   {
      // Per-value occurrence count, separate from the inherited _iCount, which counts all values.
      int iCount = 0;
      if (oValues[_iFieldIndex] == null)
         return;
      
      int iValue = ((IClrInt)oValues[_iFieldIndex]).getValue();
      
      // Existing keys are read, incremented and written back, while new keys start at 1. The
      // pre-increment stores the new count: a value already seen twice is stored as 3.
      if (_aValues.ContainsKey(Boxer.Box((iValue))))
      {
         iCount = ((IClrInt)_aValues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box((iValue)))).getValue();
         _aValues.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box((iValue)), Boxer.Box((++iCount)));
      }
      else
         _aValues.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box((iValue)), Boxer.Box((1)));
      
      // Counts every non-null value, repeats included, not just distinct values.
      _iCount++;
   }
   
   public String GetString()
   {
      if (_iCount == 0)
         return "";
      
      GetValue(); // this call will update the mode
      // No value occurred more than once, so there is no mode to show and placeholder text is
      // returned instead of 0.
      if (_iHighCount == 1)
         return "???";
      
      return ClrInt32.Static$$$toString(_iMode);
   }
   
   public Object GetValue()
   {
      KeyValuePair_2 kv = new KeyValuePair_2(GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.Int32,System.Int32]", Int32Mode.__Attrib._INSTANCE, 1));
      Dictionary_2$Enumerator en = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.Int32,System.Int32]", Int32Mode.__Attrib._INSTANCE, 2));
      
      // With nothing counted, 0 is returned and the stored mode and best count stay as they are.
      if (_iCount == 0)
      {
         return Boxer.Box((0));
      }
      
      // Walks every entry once. Only a count strictly above the best so far replaces the mode, so
      // on a tie the key reached first in enumeration order wins. Since _iHighCount is not reset
      // and Update only raises counts, a later call changes the mode only when some count exceeds
      // the previous best.
      en = _aValues.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
      // The finally block disposes the enumerator even if reading an entry throws.
      try
      {
         while (en.MoveNext())
         {
            kv = en.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
            int count = ((IClrInt)kv.get_Value()).getValue();
            // With {4: 2, 9: 3}, _iHighCount 1 and 4 reached first, key 4 raises the best to 2,
            // then key 9 raises it to 3 and becomes the mode.
            if (count > _iHighCount)
            {
               _iMode = ((IClrInt)kv.get_Key()).getValue();
               _iHighCount = count;
            }
         }
      }
      finally
      {
         ((IDisposable)en).Dispose();
      }
      
      // No count above 1 was found, so 0 is reported instead of the start value.
      if (_iHighCount == 1)
      {
         _iMode = 0;
      }
      return Boxer.Box(_iMode);
   }
   
   /**
    * The copy starts with an empty dictionary, mode Integer.MIN_VALUE and best count 1; only the
    * name, field index, format and emit flag carry over.
    */
   public Measure Clone()
   {
      Measure oMeasure = null;
      oMeasure = (new Int32Mode(_sName, _iFieldIndex, _sFormat));
      oMeasure.set_Emit(_bEmitMeasure);
      return oMeasure;
   }
   
   ///#region Serialization Code
   
   public static final long serialVersionUID = 13303790L;
   
   public static final long versionSignature = 1355918497L;
   
   
   //#region Serialization Code
   
   private void writeObject(ObjectOutputStream out)
   {
      // Default serialization writes the dictionary, mode and best count, then the
      // end-of-serialization event is raised for the resolved class. Any failure leaves through
      // rethrow unchanged.
      try
      {
         out.defaultWriteObject();
   
         Class curType = thisClass;
         if (curType == null)
         {
            curType = Class.forName("DalveTia.Cube.Cell.Int32Mode");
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
    * Only the base constructor runs here; the dictionary, mode and best count are not assigned.
    */
   public Int32Mode(ITypeable p)
   {
      super(p);
   }
   
   /**
    * Erasure removes the cast, so the original throwable propagates unchecked and unwrapped. The
    * return type only allows the throw rethrow(...) form.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
   {
      throw (T)t;
   }
   
   /**
    * Type description for Int32Mode, shared through _INSTANCE. It registers the type, base type,
    * constructor, three fields and four methods.
    */
   public static class __Attrib extends TypeInfo
         implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      
      public static final long versionSignature = 1355918497L;
      
      @Override
      public void createTypeData()
      {
         this.addTypeData(  "DalveTia.Cube.Cell.Int32Mode", "DalveTia", 0x100000, null, null, null);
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
         // Registers all three instance fields under their CLR type names, including the
         // dictionary's key and value types.
         this.addFieldData("_aValues", "_aValues", "System.Collections.Generic.Dictionary`2[System.Int32,System.Int32]", 1, null);
         this.addFieldData("_iMode", "_iMode", "System.Int32", 1, null);
         this.addFieldData("_iHighCount", "_iHighCount", "System.Int32", 1, null);
      }
      
      @Override
      public void createReflectionCache()
      {
         this.InitReflectionCache(3, 0);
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
