/*
 * Computes a string median for one field of incoming rows. Update appends each non-null value to a
 * list, and the median is chosen only when a result is asked for. GetValue sorts the list, takes
 * the element at index (count - 1) / 2 and caches it, and GetString returns that cached text. The
 * nested __Attrib class gives the clr runtime helpers the constructor, field and method metadata,
 * and writeObject raises a serialization-end event after default serialization.
 */
package DalveTia.Cube.Cell;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Decimal;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

// Median - requires sorting, thus needs the complete data prior

public class StringMedian extends Measure implements Cloneable, ITypeableImplementable {
    /**
     * Holds every non-null value passed to Update; its size matches _iCount because Update changes
     * both together.
     */
    private List_1 _aValues;
    private String _sMedian;
     
    public StringMedian(String sName, int iFieldIndex, String sFormat){
	    super(sName, iFieldIndex, sFormat);
	     
	    this._aValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", StringMedian.__Attrib._INSTANCE, 0));
	    this._sMedian = "";
    }
    
     @Override
     public void Update(Object[] oValues)
     { 
        // Null cells are skipped entirely, so they neither enter the list nor shift the median
        // index.
        if (oValues[this._iFieldIndex] == null) 
            return; 
     		
        this._aValues.Add$V$List_1$LSystem_Object$$$T$$(StringStaticWrapper.StringCastClass(oValues[this._iFieldIndex]));
        this._iCount++; 
     }
     
	@Override
	public String GetString() {
		if (this._iCount == 0) 
			return ""; 
		
		this.GetValue(); // Calculate 
		return this._sMedian; 
	}
	
	@Override
	public Object GetValue() {
		 
		// With no values the result is a Decimal zero rather than a string; GetString returns an
		// empty string in that case instead of calling here.
		if (this._iCount == 0) 
		{
			Decimal dZero = new Decimal();
			dZero.__Ctor__(0, null);
			return dZero;
		}
								
		// The list is sorted on every call, so values added by Update after an earlier call are in
		// place before the index is taken.
		this._aValues.Sort();
		
		// Integer division picks the lower middle for even counts: sorted a, b, c, d gives (4 - 1)
		// / 2 = 1, so "b"; five values give index 2, the true middle.
		this._sMedian = StringStaticWrapper.StringCastClass(this._aValues.get_Item$LSystem_Object$$$T$$List_1$I$((this._aValues.get_Count() - 1) / 2));
		return this._sMedian; 
	}
	
	
	@Override
	public Measure Clone()  // @override
	{
		Measure oMeasure = null;
		// Only name, field index, format and the emit flag are copied, so the new measure starts
		// with no values.
		oMeasure = new StringMedian(this._sName, this._iFieldIndex, this._sFormat); 
		oMeasure.set_Emit(this._bEmitMeasure);
		 
		return oMeasure; 
	}


	public StringMedian(ITypeable typeb)
	{
		super(typeb);
	}
	
	public Type _GetType() throws ClassNotFoundException
	{
		Class clssMe;
		// The Class lookup is cached in the static field on first use; a subclass instance fails
		// the equality check and gets null instead of this type's metadata.
		clssMe = cachedClass == null?cachedClass = Class.forName("DalveTia.Cube.Cell.StringMedian"):cachedClass;
		if (!clssMe.equals( this.getClass())) return null;
	 
		return StringMedian.__Attrib._INSTANCE;
	}
	

	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			// Runs after the default field write and reuses the cached Class, loading it here if
			// _GetType has not run yet.
			FormatterServices.EndSerializationEvent(this, s, cachedClass==null?cachedClass = Class.forName("DalveTia.Cube.Cell.StringMedian"):cachedClass);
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
		// T is erased, so this cast never fails at run time and the original throwable propagates
		// unchanged.
		throw (T) thrown;
	}
	
	private static Class cachedClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	static public class __Attrib extends clr.compiler.TypeInfo implements Cloneable
	{
		 
		/**
		 * Shared metadata instance, returned by _GetType and used to resolve the list's generic
		 * type in the constructor.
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
			addTypeData("DalveTia.Cube.Cell.StringMedian", "DalveTia", 1048576, null, null, null);
			addBaseType("DalveTia.Cube.Cell.Measure");
		}
		
		public static final long versionSignature = 1355918497L;
		
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6278, 0, null, null, new  system.Reflection.ParameterInfo[]{null, createParameterInfo("sName", "System.String", 1, 0, null), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
		}
		
		public void createFieldData()
		{
			addFieldData("_aValues", "_aValues", "System.Collections.Generic.List`1[System.String]", 1, null);
			addFieldData("_sMedian", "_sMedian", "System.String", 1, null);
		}
		
		public void createReflectionCache()
		{
			InitReflectionCache(1, 0);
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
