/*
 * Accumulates a running decimal total of one column across rows as a Measure cell, and describes
 * itself to the clr.compiler TypeInfo runtime through the nested __Attrib singleton. Each Update
 * reads the value at the inherited field index, skips nulls, adds it to _dTotal and bumps the
 * inherited count. GetString and GetValue then report that total. Clone yields an empty measure
 * with the same settings. The lazily loaded targetClass is shared by _GetType and writeObject.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Decimal;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

public class DecimalSum extends Measure implements Cloneable, ITypeableImplementable
{
	/**
	 * Running sum. The constructor and InitStructFields set it to a fresh Decimal, and Update
	 * changes it in place.
	 */
	private Decimal _dTotal ;

	// Gets the Type associated with this object
	public system.Type  _GetType() throws ClassNotFoundException
		 {
		Class oThisClass;

	    // Loads the class once and caches it in the static targetClass, which writeObject reuses;
	    // a failed lookup surfaces as ClassNotFoundException.
	    oThisClass = targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.DecimalSum") : targetClass;
		
		// Only the exact class maps to its type info; subclasses get null
		if (this.getClass() == oThisClass) {
			return DecimalSum.__Attrib._INSTANCE;
		} else {
			return null;
		}
	}
	
	/**
	 * Singleton type description for the TypeInfo runtime. It covers the type name, Measure as
	 * base, the three-argument constructor, the _dTotal field and the four public methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public final static __Attrib  _INSTANCE = new __Attrib() ;
		public final static long versionSignature = 1355918497L ;
		
	    public void createTypeData()
		{
				addTypeData("DalveTia.Cube.Cell.DecimalSum", "DalveTia", 1048576, null, null, null);		
				addBaseType("DalveTia.Cube.Cell.Measure");
		}

		public void createConstructorData() {
			GenericParameterType[] params = null;
							addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sName", "System.String", 1, 0, params),createParameterInfo("iFieldIndex", "System.Int32", 2, 0, params),createParameterInfo("sFormat", "System.String", 3, 0, params)}, null);
		}

	    public void createFieldData()
		{
			addFieldData("_dTotal", "_dTotal", "System.Decimal", 1, null);
		}

		
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] { "Update", "GetString", "GetValue", "Clone" } ;
		}

		/**
		 * Matches lowercase names only, so "update" is found but "Update" is not; any other name
		 * yields null.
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
	public DecimalSum(String sName, int iFieldIndex, String sFormat)
	{
		super(sName, iFieldIndex, sFormat);
		_dTotal = new Decimal();
	}

	public void Update(Object[] oValues)
	{
		// A null cell is skipped without being counted, leaving both total and count unchanged.
		if (oValues[super._iFieldIndex] == null) 
			return ;
		
		// A non-Decimal value at this index throws ClassCastException before anything is changed.
		Decimal dValue = (Decimal) (oValues[super._iFieldIndex]);
		Boxer.CheckStructCast(dValue);
		// Adds clones of both operands and copies the sum into the existing _dTotal instance, so
		// the field keeps its identity while its value changes; e.g. a total of 1.5 plus 2.25
		// leaves _dTotal holding 3.75.
		_dTotal.__Copy__(Decimal.op_Addition((Decimal) _dTotal.__Clone__(), (Decimal) dValue.__Clone__()));

		super._iCount++;
	}
	public String GetString()
	{
		// An empty string means no non-null value was counted, which keeps an untouched zero total
		// apart from a real sum of zero.
		if (super._iCount == 0) 
			return "" ;

		return _dTotal.toString();
	}

	public Object GetValue()
	{
		// Returns a copy so callers cannot alter the running total; unlike GetString, this yields
		// the zero total even when nothing was counted.
		return (Decimal) _dTotal.__Clone__();
	}

	public Measure Clone()
	{
		Measure oMeasure = null ;
		// Only name, field index, format and emit flag carry over; the new measure's total starts
		// as a fresh Decimal, not this one's sum.
		oMeasure = new DecimalSum(super._sName, super._iFieldIndex, super._sFormat) ;
		oMeasure.set_Emit(super._bEmitMeasure);
		return oMeasure ;
	}

	protected void InitStructFields() {
		super.InitStructFields();
		_dTotal = new Decimal();
	}
	
	protected void CloneStructFields() {
		super.CloneStructFields();
		// Swaps in a clone so this measure no longer shares its Decimal with any object still
		// holding the old reference.
		_dTotal = (Decimal) _dTotal.__Clone__();
	}
	
	public static final long versionSignature = 1355918497L ;
	
	public final static long serialVersionUID = 13303790L ;
	private void writeObject(ObjectOutputStream oos)
	{
		try {
			oos.defaultWriteObject();
						// Writes the default fields first, then passes this object, the stream and
						// the cached class to FormatterServices.EndSerializationEvent.
						FormatterServices.EndSerializationEvent(this, oos, targetClass == null ? targetClass = Class.forName("DalveTia.Cube.Cell.DecimalSum") : targetClass);
		} catch (java.lang.Throwable e) {
			throw rethrow(e);
		}
	}
	public DecimalSum(ITypeable dummy)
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
