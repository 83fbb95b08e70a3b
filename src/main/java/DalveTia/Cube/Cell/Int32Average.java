/*
 * Averages the integer values of one column across Update calls as a Measure cell. It keeps a
 * 64-bit running total alongside the inherited count, and describes itself to the TypeInfo runtime
 * through the nested __Attrib singleton. Update skips nulls, reads each value through IClrInt and
 * adds it to _iTotal. GetString and GetValue divide total by count on demand. Clone gives an empty
 * measure with the same settings, and the static targetClass is looked up once for _GetType and
 * writeObject.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt64;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

public class Int32Average extends Measure implements Cloneable, ITypeableImplementable
{
	/**
	 * Held as a long so summing int values survives past int range; e.g. two values of
	 * 2,000,000,000 total 4,000,000,000 without wrapping.
	 */
	private long _iTotal ;

	// Gets the Type associated with this object
	public system.Type  _GetType() throws ClassNotFoundException
		 {
		Class oThisClass;

	    // Caches the class on first use; writeObject fills and reads the same static field.
	    oThisClass = targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.Int32Average") : targetClass;
		
		// Only the exact class maps to its type info; subclasses get null
		if (this.getClass() == oThisClass) {
			return Int32Average.__Attrib._INSTANCE;
		} else {
			return null;
		}
	}
	
	/**
	 * Type description for TypeInfo, listing the constructor, the Int64 total field and the four
	 * public methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public final static __Attrib  _INSTANCE = new __Attrib() ;
		public final static long versionSignature = 1355918497L ;
		
	    public void createTypeData()
		{
				addTypeData("DalveTia.Cube.Cell.Int32Average", "DalveTia", 1048576, null, null, null);		
				addBaseType("DalveTia.Cube.Cell.Measure");
		}

		public void createConstructorData() {
			GenericParameterType[] params = null;
							addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, params),createParameterInfo("iFieldIndex", "System.Int32", 2, 0, params),createParameterInfo("sFormat", "System.String", 3, 0, params)}, null);
		}

	    public void createFieldData()
		{
			addFieldData("_iTotal", "_iTotal", "System.Int64", 1, null);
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
	public Int32Average(String sName, int iFieldIndex, String sFormat)
	{
		super(sName, iFieldIndex, sFormat);
		_iTotal = 0 ;
	}

	public void Update(Object[] oValues)
	{
		// Null cells add nothing and are not counted, so they do not pull the average toward zero.
		if (oValues[super._iFieldIndex] == null) 
			return ;
		
		// Any non-null value must implement IClrInt, or the cast throws ClassCastException before
		// total or count change.
		_iTotal += ((IClrInt) (oValues[super._iFieldIndex])).getValue();
		super._iCount++;
	}
	public String GetString()
	{
		long lAverage = 0;

		if (super._iCount == 0) 
			return "" ;
		// Integer division truncates toward zero: a total of 7 over a count of 2 gives 3, and -7
		// over 2 gives -3.
		lAverage = _iTotal / super._iCount ;
	    return ClrInt64.Static$$$toString(lAverage);
	}

	public Object GetValue()
	{
		long lAverage;

		// Guarded so an empty measure never divides by zero; here it reports a boxed 0, whereas
		// GetString reports an empty string.
		if (super._iCount == 0) 
			return Boxer.Box(0);
		
		// Recomputed on each call, so the result reflects every Update made so far.
		lAverage = _iTotal / super._iCount ;
	    return Boxer.Box(lAverage);

	}

	public Measure Clone()
	{
		Measure oMeasure = null ;
		// Only configuration is carried over; the new measure's total starts at zero.
		oMeasure = new Int32Average(super._sName, super._iFieldIndex, super._sFormat) ;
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
						FormatterServices.EndSerializationEvent(this, oos, targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.Int32Average") : targetClass);
		} catch (java.lang.Throwable e) {
			throw rethrow(e);
		}
	}
	public Int32Average(ITypeable dummy)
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
