/*
 * Collects the integer values of one field across rows and reports their median. Update appends
 * each non-null value to a list. GetValue sorts that list, takes the middle element or the
 * truncated mean of the two middle elements, and stores it in _iMedian. GetString calls GetValue
 * for that side effect before formatting. The nested __Attrib class describes the type, its
 * constructor, fields and methods to the runtime's reflection layer, and writeObject raises an
 * end-of-serialization event after default Java serialization.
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
import system.Collections.Generic.List_1;
import system.Decimal;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int32Median extends Measure implements Cloneable, ITypeableImplementable
{
   /**
    * Holds every non-null value passed to Update, boxed, in arrival order until GetValue sorts it
    * in place; duplicates are kept, since each occurrence counts toward the median.
    */
   private List_1 _aValues;
   /**
    * Result of the last GetValue call; it stays 0 until then, so GetValue must run before this is
    * read.
    */
   private int _iMedian;
   
   private static Class thisClass;
   
   /**
    * Resolves this class by name once and caches it in the static field. An exact Int32Median gets
    * the shared type description, while an instance of any subclass gets null.
    */
   public Type _GetType()
      throws ClassNotFoundException
   {
      Class curType = thisClass;
      if (curType == null)
      {
         curType = Class.forName("DalveTia.Cube.Cell.Int32Median");
         thisClass = curType;
      }
      if (this.getClass() != curType)
         return null;
      return Int32Median.__Attrib._INSTANCE;
   }
   
   public Int32Median(String sName, int iFieldIndex, String sFormat)
   {
      super(sName, iFieldIndex, sFormat);
      // Each new measure starts with an empty list of values.
      _aValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Int32]", Int32Median.__Attrib._INSTANCE, 0));
      _iMedian = 0;
   }
   
   public void Update(Object[] oValues)
   {
      // Null entries are skipped without raising the count, so rows lacking this field do not
      // shift the median.
      if (oValues[_iFieldIndex] == null)
      {
         return;
      }
      
      // The entry is read through IClrInt, so the object at _iFieldIndex must implement it or a
      // ClassCastException is thrown.
      _aValues.Add$V$List_1$LSystem_Object$$$T$$(Boxer.Box((((IClrInt)oValues[_iFieldIndex]).getValue())));
      // Raised once for each appended value, alongside the list that GetValue works from.
      _iCount++;
   }
   
   /**
    * Returns an empty string when nothing was counted, otherwise the median as text.
    */
   public String GetString()
   {
      if (_iCount == 0)
         return "";
      GetValue(); // this call will update the median
      return ClrInt32.Static$$$toString(_iMedian);
   }
   
   /**
    * Recomputes the median from all values collected so far on every call, re-sorting the whole
    * list, and boxes it as an int; with no values it returns a Decimal zero instead.
    */
   public Object GetValue()
   {
      if (_iCount == 0)
      {
         Decimal dZero = new Decimal();
         dZero.__Ctor__(0, null);
         return dZero;
      }

      //--- Sort the values
      _aValues.Sort();
      int iPos;
      // Odd count: five values give iPos = (5-1)/2 = 2, the third entry of the sorted list.
      if ((_aValues.get_Count() % 2) == 1)
      {
         //--- middle value
         iPos = (_aValues.get_Count() - 1)/2;
         _iMedian = ((IClrInt)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos)).getValue();
      }
      else
      {
          //--- mean of items on each side of middle value
         iPos = (_aValues.get_Count() - 1)/2;
         // Even count: four values give iPos = (4-1)/2 = 1, so entries 1 and 2 are averaged;
         // sorted 1, 2, 3, 4 gives (2+3)/2 = 2.
         int iLow = ((IClrInt)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos)).getValue();
         int iHigh = ((IClrInt)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos + 1)).getValue();
         // Integer division truncates toward zero. 3 and 4 give 3, -3 and -4 give -3. The sum is
         // taken as a long, so two values near Integer.MAX_VALUE do not overflow before halving.
         _iMedian = (int)(((long)iLow + iHigh)/2);
      }
      return Boxer.Box(_iMedian);
   }
   
   /**
    * Builds a fresh measure with the same name, field index, format and emit flag. Collected
    * values and the median are not copied, so the copy starts empty.
    */
   public Measure Clone()
   {
      Measure oMeasure = null;
      oMeasure = (new Int32Median(_sName, _iFieldIndex, _sFormat));
      oMeasure.set_Emit(_bEmitMeasure);
      return oMeasure;
   }
   
   ///#region Serialization Code
   
   public static final long serialVersionUID = 13303790L;
   
   /**
    * Holds the same value as the versionSignature in the nested __Attrib class.
    */
   public static final long versionSignature = 1355918497L;
   
   
   //#region Serialization Code
   
   private void writeObject(ObjectOutputStream out)
   {
      // Default serialization writes the fields first. The class is then resolved the same way as
      // in _GetType, and the end-of-serialization event is raised for it, so the event comes after
      // all fields are written.
      try
      {
         out.defaultWriteObject();
   
         Class curType = thisClass;
         if (curType == null)
         {
            curType = Class.forName("DalveTia.Cube.Cell.Int32Median");
            thisClass = curType;
         }
         FormatterServices.EndSerializationEvent(this, out, curType);
   
      }
      catch (Throwable throwable)
      {
         // Any failure, checked or not, leaves through rethrow unchanged rather than wrapped.
         throw rethrow(throwable);
      }
   }
   
   /**
    * Only the base constructor runs here; none of this class's own fields are assigned.
    */
   public Int32Median(ITypeable p)
   {
      super(p);
   }
   
   /**
    * The cast to T is removed by erasure, so the original throwable is thrown as is while the
    * compiler treats the call as unchecked. The RuntimeException return type only lets callers
    * write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
   {
      throw (T)t;
   }
   
   /**
    * Runtime type description for Int32Median, shared through the single _INSTANCE; its create
    * methods register the type, base type, constructor, fields and method list.
    */
   public static class __Attrib extends TypeInfo
         implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      
      public static final long versionSignature = 1355918497L;
      
      @Override
      public void createTypeData()
      {
         this.addTypeData(  "DalveTia.Cube.Cell.Int32Median", "DalveTia", 0x100000, null, null, null);
         this.addBaseType("DalveTia.Cube.Cell.Measure");
      }
      
      @Override
      public void createConstructorData()
      {
         GenericParameterType[] aParamGenericTypes = null;
         // Parameter slot 0 is null, and the three constructor arguments sit at positions 1 to 3
         // in declaration order.
         this.addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {null,  this.createParameterInfo("sName", "System.String", 1, 0, aParamGenericTypes),  this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, aParamGenericTypes),  this.createParameterInfo("sFormat", "System.String", 3, 0, aParamGenericTypes)}, null);
      }
      
      @Override
      public void createFieldData()
      {
         // Registers both instance fields under their CLR type names.
         this.addFieldData("_aValues", "_aValues", "System.Collections.Generic.List`1[System.Int32]", 1, null);
         this.addFieldData("_iMedian", "_iMedian", "System.Int32", 1, null);
      }
      
      @Override
      public void createReflectionCache()
      {
         this.InitReflectionCache(1, 0);
      }
      
      @Override
      protected String[] GetNonPrivateMethodsNames()
      {
         // This order matches the last argument passed to CreateMethodData below: Update 0,
         // GetString 1, GetValue 2, Clone 3.
         return new String[] { "Update", "GetString", "GetValue", "Clone"};
      }
      
      @Override
      protected MethodData[] createMethodData(String sMethodName)
      {
         // Names are matched in lower case, and any other name returns null. In each array, slot 0
         // describes the return value (null for the void Update) and later slots describe the
         // parameters.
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
