/*
 * Keeps the earliest DateTime found at the configured field index across all rows passed to
 * Update. The running minimum starts at DateTime.MaxValue, and a value replaces it only when it is
 * strictly earlier. Each non-null value raises the inherited count, even when it does not lower
 * the minimum. GetString uses that count to tell an empty measure from one holding a real minimum.
 * The nested __Attrib class supplies the runtime type metadata.
 */
package DalveTia.Cube.Cell;

import clr.System.ObjectStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.DateTime;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

/// <summary>
/// Calculate the minimum value of the DATETIME metric.
/// </summary>
public class DateTimeMin extends Measure implements Cloneable, ITypeableImplementable
{
	/**
	 * Cached lazily on first use by _GetType and writeObject.
	 */
	private static Class dateTimeMinClass;
	/// <summary>
	/// Minimun value found
	/// </summary>
	private DateTime _dtMin;	
	// Constants
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	/**
	 * Returns the shared metadata only for this exact class; a subclass gets null.
	 */
	public Type _GetType() throws ClassNotFoundException {
		boolean equals = (dateTimeMinClass==null?(dateTimeMinClass = Class.forName("DalveTia.Cube.Cell.DateTimeMin")):dateTimeMinClass)==this.getClass();
		if (equals) return DateTimeMin.__Attrib._INSTANCE; else {
			return null;
		}
	}
	public DateTimeMin(String sName, int iFieldIndex, String sFormat) {
		super(sName, iFieldIndex, sFormat);
		// Starting at MaxValue lets the first non-null value become the minimum on comparison.
		_dtMin = (DateTime)DateTime.MaxValue.__Clone__();
	}
	/// <summary>
	/// Update the metric calculated
	/// </summary>
	/// <param name="oValues">Values of the current members</param>
	public void Update(Object[] oValues)
	{
		// Null entries are skipped and not counted.
		if (oValues[super._iFieldIndex] == null)
			return;

		DateTime aux;
		aux = (DateTime)_dtMin.__Clone__();
		// The comparison is strict, so an equal value leaves _dtMin unchanged, with the same
		// result.
		if (DateTime.op_GreaterThan(aux, (DateTime)((ValueType)oValues[super._iFieldIndex]).__Clone__()))
		{
			DateTime dateTimeTemp = (DateTime)((ValueType)oValues[super._iFieldIndex]).__Clone__();
			_dtMin.__Copy__(dateTimeTemp);
		}

		// The count rises for every non-null value, not only for ones that lower the minimum.
		super._iCount++;
	}
	/// <summary>
	/// String representation of the measure value
	/// </summary>
	public String GetString()
	{
		// With nothing counted, no text is returned, so the MaxValue placeholder is never shown.
		if (super._iCount == 0)
			return "";
		// This uses the default string form of the DateTime, not a custom format string.
		return ObjectStaticWrapper.toString(_dtMin);
	}
	/// <summary>
	/// Current value of the aggragated measure.
	/// </summary>
	public Object GetValue()
	{
		// The count is not checked here, so an empty measure returns MaxValue.
		return (DateTime)_dtMin.__Clone__();
	}
	/// <summary>
	/// Get a clone of the measure
	/// </summary>
	public Measure Clone()
	{
		Measure oMeasure = null;
		// The new instance starts again from MaxValue; only the name, index, format and emit flag
		// carry over.
		oMeasure = new DateTimeMin(super._sName, super._iFieldIndex, super._sFormat);
		oMeasure.set_Emit(super._bEmitMeasure);
		return oMeasure;
	}
	
	protected void InitStructFields() {
		super.InitStructFields();
		// Resets the minimum to a default DateTime after the base fields are initialised.
		_dtMin = new DateTime();
	}

	protected void CloneStructFields() {
		super.CloneStructFields();
		// Replaces the minimum with its own clone.
		_dtMin = (DateTime)_dtMin.__Clone__();
	}
	public DateTimeMin(ITypeable typeable) {
		super(typeable);
	}
	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			// Signals the end of serialization for this class after default field writing.
			FormatterServices.EndSerializationEvent(this, stream, (dateTimeMinClass==null?(dateTimeMinClass = Class.forName("DalveTia.Cube.Cell.DateTimeMin")):dateTimeMinClass));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		/**
		 * A single shared metadata instance, returned by _GetType.
		 */
		public static final DateTimeMin.__Attrib _INSTANCE = new DateTimeMin.__Attrib();
		// Constants
		public static final long versionSignature = 1355918497L;

		public void createFieldData() {
			addFieldData("_dtMin","_dtMin","System.DateTime", 1, null);
		}
		public void createConstructorData() {
			GenericParameterType[] constGP = null;
			addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{null, createParameterInfo("sName","System.String", 1, 0, constGP), createParameterInfo("iFieldIndex","System.Int32", 2, 0, constGP), createParameterInfo("sFormat","System.String", 3, 0, constGP)}, null);
		}
		public void createTypeData() {
			addTypeData("DalveTia.Cube.Cell.DateTimeMin", "DalveTia", 1048576, null, null, null);
			addBaseType("DalveTia.Cube.Cell.Measure");
		}
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] md;
			GenericParameterType[] methodGenPar = null;
			// The name passed in is matched in lowercase.
			if (name.equals("clone"))
			{
				md = new MethodData[1];
				md[0] = CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null , "DalveTia.Cube.Cell.Measure", 0, 0, methodGenPar)}, methodGenPar, 0, 0, 3);
				return md;
			}
			if (name.equals("getstring"))
			{
				md = new MethodData[1];
				md[0] = CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null , "System.String", 0, 0, methodGenPar)}, methodGenPar, 0, 0, 1);
				return md;
			}
			if (name.equals("getvalue"))
			{
				md = new MethodData[1];
				md[0] = CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null , "System.Object", 0, 0, methodGenPar)}, methodGenPar, 0, 0, 2);
				return md;
			}
			if (name.equals("update"))
			{
				md = new MethodData[1];
				md[0] = CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("oValues","System.Object[]", 1, 0, methodGenPar)}, methodGenPar, 0, 0, 0);
				return md;
			}
			// Names other than the four public methods yield null.
			return null;
		}

		protected String[] GetNonPrivateMethodsNames() {
			// The order matches the index passed last to CreateMethodData for each method.
			return new String[] {"Update", "GetString", "GetValue", "Clone"};
		}
	}
}
