/*
 * Finds the most frequent string in one field of incoming rows. Update counts occurrences of each
 * distinct value in a dictionary. GetValue scans those counts and keeps the first value whose
 * count beats the highest count seen so far, storing the winner and its count in fields that
 * persist between calls. A value must occur at least twice to be reported: otherwise GetValue
 * yields an empty string and GetString shows "???". The nested __Attrib class gives the clr
 * runtime helpers the constructor, field and method metadata.
 */
package DalveTia.Cube.Cell;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.DateTime;
import system.IClrInt;
import system.IDisposable;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringMode extends Measure implements Cloneable, ITypeableImplementable {

    /**
     * Occurrence count for each distinct non-null value, stored as boxed ints.
     */
    private Dictionary_2 _aValues; 
    private String _sMode; 
    /**
     * Count of the current mode; starting at 1 means a value needs two or more occurrences to
     * become the mode.
     */
    private int _iHighCount; 
	  
    public StringMode(String sName, int iFieldIndex, String sFormat){
	    super(sName, iFieldIndex, sFormat);
	     
	    this._aValues = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", StringMode.__Attrib._INSTANCE, 0));	
	    this._sMode = "";
	    this._iHighCount = 1;
    }
	  
	  @Override
	  public void Update(Object[] oValues)
	  { 
	     String sValue;
	     
	 
	     // Null cells are neither added to the dictionary nor counted in _iCount.
	     if (oValues[this._iFieldIndex] == null) 
	         return; 
	     	
	     sValue = StringStaticWrapper.StringCastClass(oValues[this._iFieldIndex]);
	 
	     if (this._aValues.ContainsKey(sValue)) 
	     { 
	         // For an existing key the boxed count is read, increased by one and boxed again,
	         // because the dictionary holds boxed ints.
	         this._aValues.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sValue, Boxer.Box(((IClrInt) this._aValues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sValue)).getValue() + 1));
	     } 
	     else 
	     { 
	         this._aValues.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sValue, Boxer.Box( 1));
	     } 
	    this._iCount++; 
	  }; 
	  
	  @Override
	  public String GetString() { 
	 
		if (this._iCount == 0) 
			return ""; 
		
		this.GetValue(); // Calculate
		
		// A high count still at 1 means every value occurred once, as with "a", "b", "c", so there
		// is no mode and the marker is shown.
		if (this._iHighCount == 1) return "???";
		
		else return this._sMode; 
	 
	  }; 
	 
	  @Override
	  public Object GetValue() {   
		Dictionary_2$Enumerator enumerator;
		KeyValuePair_2 dicEntry;
		int iValue; 
		 
		// With no values the result is DateTime.MinValue, not a string; GetString returns an empty
		// string before calling here, so it never sees this.
		if (this._iCount == 0) 
			return (DateTime) DateTime.MinValue.__Clone__(); 
		
		enumerator = this._aValues.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
		try {
			while (enumerator.MoveNext()) {
				dicEntry = enumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
				// A missing boxed value counts as zero, so that entry can never become the mode.
				iValue = dicEntry.get_Value() == null ? 0 : ((IClrInt) dicEntry.get_Value()).getValue();
				 
				// The test is strictly greater, so on a tie the value the enumerator reaches first
				// keeps the mode: with a=2 and b=2, whichever comes first wins. Because
				// _iHighCount persists, a later call switches the mode only when another value
				// exceeds the stored count.
				if (iValue > this._iHighCount) 
				{ 
					this._sMode = StringStaticWrapper.StringCastClass(dicEntry.get_Key());
					this._iHighCount = iValue; // Integer contents 
				} 
			}
		} finally {
			((IDisposable) enumerator).Dispose();
		}
		 
		// This clears the mode only when no value ever reached two; once a mode is found it is
		// kept on later calls.
		if (this._iHighCount == 1) 
		   this._sMode = ""; 
		 
		return this._sMode; 
	  } 

	@Override
	public Measure Clone()  // @override
	{
		Measure oMeasure = null;
		// The copy starts with an empty dictionary and a high count of 1; only the configuration
		// and the emit flag carry over.
		oMeasure = new StringMode(this._sName, this._iFieldIndex, this._sFormat); 
		oMeasure.set_Emit(this._bEmitMeasure);
		 
		return oMeasure; 
	}
	
	public StringMode(ITypeable typeb)
	{
		super(typeb);
	}
	
	public Type _GetType() throws ClassNotFoundException
	{
		Class clssMe;
		// The Class lookup is cached lazily; subclass instances receive null rather than this
		// type's metadata.
		clssMe = cachedClass == null?cachedClass = Class.forName("DalveTia.Cube.Cell.StringMode"):cachedClass;
		if (!clssMe.equals( this.getClass())) return null;
	 
		return StringMode.__Attrib._INSTANCE;
	}
	
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, cachedClass==null?cachedClass = Class.forName("DalveTia.Cube.Cell.StringMode"):cachedClass);
		}
		catch (Throwable exception)
		{
			throw rethrow(exception);
		}
	}
	
	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased, so the cast never fails and the original throwable propagates unchanged.
		throw (T) thrown;
	}
	
	private static Class cachedClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	static public class __Attrib extends clr.compiler.TypeInfo implements Cloneable
	{
		 
		/**
		 * Shared metadata instance, used by _GetType and to resolve the dictionary's generic type
		 * in the constructor.
		 */
		public static final __Attrib _INSTANCE;
		
		static
		{
			 
			_INSTANCE = new __Attrib();
		}
		
		public __Attrib()
		{
		 
		}
		
		public void createTypeData()
		{
			addTypeData("DalveTia.Cube.Cell.StringMode", "DalveTia", 1048576, null, null, null);
			addBaseType("DalveTia.Cube.Cell.Measure");
		}
		
		public static final long versionSignature = 1355918497L;
		
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6278, 0, null, null, new  system.Reflection.ParameterInfo[]{null, createParameterInfo("sName", "System.String", 1, 0, null), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
		}
		
		public void createFieldData()
		{
			addFieldData("_aValues", "_aValues", "System.Collections.Generic.Dictionary`2[System.String,System.Int32]", 1, null);
			addFieldData("_sMode", "_sMode", "System.String", 1, null);
			addFieldData("_iHighCount", "_iHighCount", "System.Int32", 1, null);
		}
		
		public void createReflectionCache()
		{
			InitReflectionCache(3, 0);
		}
		
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			return new java.lang.String[]{"Update", "GetString", "GetValue", "Clone"};
		}
		
		protected clr.compiler.MethodData[] createMethodData(java.lang.String methodSignature)
		{
			if (methodSignature.equals("clone"))
			{
				return new clr.compiler.MethodData[]{CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new  system.Reflection.ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, null)}, null, 0, 0, 3)};
			}
			 
			if (methodSignature.equals("getstring"))
			{
				return new clr.compiler.MethodData[]{CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new  system.Reflection.ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, null)}, null, 0, 0, 1)};
			}
			 
			if (methodSignature.equals("getvalue"))
			{
				return new clr.compiler.MethodData[]{CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new  system.Reflection.ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, null)}, null, 0, 0, 2)};
			}
			 
			if (methodSignature.equals("update"))
			{
				return new clr.compiler.MethodData[]{CreateMethodData("Update", "Update", 198, 0, null, null, "", new  system.Reflection.ParameterInfo[]{null, createParameterInfo("oValues", "System.Object[]", 1, 0, null)}, null, 0, 0, 0)};
			}
			 
			return null;
		}
	
		
	}

}
