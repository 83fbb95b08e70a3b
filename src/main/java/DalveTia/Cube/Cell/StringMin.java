/*
 * Tracks the smallest string seen in one field of incoming rows. Each Update compares the new
 * value with a single running minimum, so no values are stored. GetString returns an empty string
 * before any value arrives, while GetValue returns the current minimum directly. The nested
 * __Attrib class gives the clr runtime helpers the constructor, field and method metadata, and
 * writeObject raises a serialization-end event after default serialization.
 */
package DalveTia.Cube.Cell;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;

import java.io.ObjectOutputStream;

import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringMin extends Measure implements Cloneable, ITypeableImplementable {

	/**
	 * Running minimum; it starts empty and only carries meaning once _iCount is above zero.
	 */
	private String _sMin; 
 
	public StringMin(String sName, int iFieldIndex, String sFormat){
		super(sName, iFieldIndex, sFormat);
  
		this._sMin = "";
	}

	@Override
	public void Update(Object[] oValues)
	{
		 
	  // Null cells are ignored and not counted, so an all-null column leaves _iCount at zero.
	  if (oValues[this._iFieldIndex] == null)
		  return;
				
	  // The first value always becomes the minimum
	  if (this._iCount == 0 || StringStaticWrapper.Compare(this._sMin, StringStaticWrapper.StringCastClass(oValues[this._iFieldIndex])) > 0) {
		  // A Compare result above zero means the stored minimum sorts after the new value: with
		  // "pear" stored, "apple" replaces it, while an equal value leaves it unchanged.
		  this._sMin = StringStaticWrapper.StringCastClass(oValues[this._iFieldIndex]);
	  }
	  this._iCount++;
	}
	@Override
	public String GetString() { 
		if (this._iCount == 0) 
			return "";
			
		// Reached only after at least one value, so this is never the empty starting value.
		return ObjectStaticWrapper.toString(this._sMin);
	}
	
	@Override
	public Object GetValue() { 
		// There is no empty check here, so with no values this returns the initial empty string.
		return this._sMin;
	}
	
	@Override
	public Measure Clone()  {
		Measure oMeasure = null;
		// Only configuration and the emit flag are copied; the new measure has no minimum and a
		// zero count.
		oMeasure = new StringMin(this._sName, this._iFieldIndex, this._sFormat); 
		oMeasure.set_Emit(this._bEmitMeasure); 
		 
		return oMeasure; 
	}
	
	public StringMin(ITypeable typeb)
	{
		super(typeb);
	}
	
	public Type _GetType() throws ClassNotFoundException
	{
		Class clssMe = null;
	
		// The Class lookup is cached lazily; instances of a subclass get null rather than this
		// type's metadata.
		clssMe = cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.StringMin") : cachedClass;
		if (!clssMe.equals(this.getClass())) return null;
		
		return StringMin.__Attrib._INSTANCE;
	}
	
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			// Reuses the same cached Class, loading it here if _GetType has not run yet.
			FormatterServices.EndSerializationEvent(this, s, cachedClass==null?cachedClass = Class.forName("DalveTia.Cube.Cell.StringMin"):cachedClass);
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
		// T is erased, so this cast never fails and the original throwable propagates unchanged.
		throw (T) thrown;
	}
	
	private static Class cachedClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	static public class __Attrib extends clr.compiler.TypeInfo implements Cloneable
	{
		 
		/**
		 * Shared metadata instance returned by _GetType.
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
			addTypeData("DalveTia.Cube.Cell.StringMin", "DalveTia", 1048576, null, null, null);
			addBaseType("DalveTia.Cube.Cell.Measure");
		}
		
		public static final long versionSignature = 1355918497L;
		
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6278, 0, null, null, new  system.Reflection.ParameterInfo[]{null, createParameterInfo("sName", "System.String", 1, 0, null), createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
		}
		
		public void createFieldData()
		{
			addFieldData("_sMin", "_sMin", "System.String", 1, null);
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
