/*
 * Tracks the largest integer value seen in one column across Update calls as a Measure cell, and
 * describes itself to the TypeInfo runtime through the nested __Attrib singleton. Update skips
 * nulls, compares each IClrInt value with _iMax and counts it. GetString and GetValue report the
 * maximum. Clone gives an empty measure with the same name, field index, format and emit flag. The
 * static targetClass is loaded once for _GetType and writeObject.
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

public class Int32Max extends Measure implements Cloneable, ITypeableImplementable
{
	/**
	 * Current maximum; it starts at Integer.MIN_VALUE, so any first value either replaces it or
	 * already equals it.
	 */
	private int _iMax ;

	// Gets the Type associated with this object
	public system.Type  _GetType() throws ClassNotFoundException
		 {
		Class oThisClass;

	    // Caches the class on first use; writeObject shares the same static field.
	    oThisClass = targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.Int32Max") : targetClass;
		
		// Only the exact class maps to its type info; subclasses get null
		if (this.getClass() == oThisClass) {
			return Int32Max.__Attrib._INSTANCE;
		} else {
			return null;
		}
	}
	
	/**
	 * Type description for TypeInfo, listing the constructor, the Int32 field and the four public
	 * methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public final static __Attrib  _INSTANCE = new __Attrib() ;
		public final static long versionSignature = 1355918497L ;
		
	    public void createTypeData()
		{
				addTypeData("DalveTia.Cube.Cell.Int32Max", "DalveTia", 1048576, null, null, null);		
				addBaseType("DalveTia.Cube.Cell.Measure");
		}

		public void createConstructorData() {
			GenericParameterType[] params = null;
							addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, params),createParameterInfo("iFieldIndex", "System.Int32", 2, 0, params),createParameterInfo("sFormat", "System.String", 3, 0, params)}, null);
		}

	    public void createFieldData()
		{
			addFieldData("_iMax", "_iMax", "System.Int32", 1, null);
		}

		
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] { "Update", "GetString", "GetValue", "Clone" } ;
		}

		/**
		 * Matches lowercase names only; an unknown name returns null.
		 */
		protected MethodData[] createMethodData(String str)
		{
			GenericParameterType[] params = null;
			
			if (str.equals("clone")) {
				return new MethodData[] { TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, params) }, params, 0, 0, 3) };
			} else
			if (str.equals("getstring")) {
				return new MethodData[] { TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, params) }, params, 0, 0, 1) };
			} else
			if (str.equals("getvalue")) {
				return new MethodData[] { TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, params) }, params, 0, 0, 2) };
			} else
			if (str.equals("update")) {
				return new MethodData[] { TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("oValues", "System.Object[]", 1, 0, params) }, params, 0, 0, 0) };
			}
			return null ;
		}
	}

	// Non-attribute Methods & ctors
	public Int32Max(String sName, int iFieldIndex, String sFormat)
	{
		super(sName, iFieldIndex, sFormat);
		_iMax = Integer.MIN_VALUE ;
	}

	public void Update(Object[] oValues)
	{
		// Nulls are neither compared nor counted.
		if ((oValues[super._iFieldIndex]) == null) 
			return ;
		
		// The comparison is strict, so an equal value leaves _iMax alone; e.g. values 3, null, 9,
		// 5 give a maximum of 9 and a count of 3.
		if (_iMax < ((IClrInt) (oValues[super._iFieldIndex])).getValue())
			_iMax = ((IClrInt) (oValues[super._iFieldIndex])).getValue();

		super._iCount++;
	}
	public String GetString()
	{
		// With no counted values, _iMax still holds Integer.MIN_VALUE, so the empty string is
		// returned instead of printing that starting value.
		if (super._iCount == 0) 
			return "" ;

		return ClrInt32.Static$$$toString(_iMax);		
	}

	public Object GetValue()
	{
		// Not guarded by the count, so with nothing counted this boxes Integer.MIN_VALUE while
		// GetString returns an empty string.
		return Boxer.Box(_iMax);
	}

	public Measure Clone()
	{
		Measure oMeasure = null ;
		// Only configuration is copied; the new measure's maximum restarts at Integer.MIN_VALUE.
		oMeasure = new Int32Max(super._sName, super._iFieldIndex, super._sFormat) ;
		oMeasure.set_Emit(super._bEmitMeasure);
		return oMeasure ;
	}
	
	public final static long versionSignature = 1355918497L ;
	
	public final static long serialVersionUID = 13303790L ;
	private void writeObject(ObjectOutputStream oos)
	{
		try {
			oos.defaultWriteObject();
						// Writes default fields, then hands this object, the stream and the cached
						// class to FormatterServices.EndSerializationEvent; any failure is
						// rethrown unchecked.
						FormatterServices.EndSerializationEvent(this, oos, targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.Int32Max") : targetClass);
		} catch (java.lang.Throwable e) {
			throw rethrow(e);
		}
	}
	public Int32Max(ITypeable dummy)
	{
			super(dummy);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Declared to return RuntimeException so callers can write throw rethrow(e); it never
		// returns normally.
		throw (T) thrown;
	}
	private static Class targetClass ;
}
