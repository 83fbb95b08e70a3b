/*
 * Collects every non-null DateTime found at the configured field index of each row passed to
 * Update and reports their median. Update only appends to a list and raises the inherited count.
 * GetValue sorts that list, picks the middle value or averages the two middle values by ticks, and
 * stores the result in _dMedian. GetString relies on GetValue to refresh _dMedian before
 * formatting it. The nested __Attrib class describes the fields, constructor and public methods as
 * runtime type metadata.
 */
package DalveTia.Cube.Cell;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.DateTime;
import system.Decimal;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

/// <summary>
/// Calculate the median value of the DATETIME metric.
/// </summary>
public class DateTimeMedian extends Measure implements Cloneable, ITypeableImplementable
{
	/**
	 * Lazily filled with the Class for this type on first use; both _GetType and writeObject read
	 * it.
	 */
	private static Class dateTimeMedianClass;
	/// <summary>
	/// List of values of the members
	/// </summary>
	private List_1 _aValues; //! List<DateTime>
	/// <summary>
	/// Median value calculated
	/// </summary>
	private DateTime _dMedian;

	/**
	 * Yields the shared metadata only when the runtime class is exactly DateTimeMedian; a subclass
	 * gets null.
	 */
	public Type _GetType() throws ClassNotFoundException {
		if (((dateTimeMedianClass==null?(dateTimeMedianClass = Class.forName("DalveTia.Cube.Cell.DateTimeMedian")):dateTimeMedianClass)!=this.getClass()?0:1)!=0)
			return DateTimeMedian.__Attrib._INSTANCE;
		return null;
	}
	public DateTimeMedian(String sName, int iFieldIndex, String sFormat) {
		super(sName, iFieldIndex, sFormat);
		// Holds each non-null value received by Update, in arrival order until GetValue sorts it.
		_aValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.DateTime]", DateTimeMedian.__Attrib._INSTANCE, 0));
		// Stays MinValue until GetValue computes a median from two or more values.
		_dMedian = (DateTime)system.DateTime.MinValue.__Clone__();
	}
	/// <summary>
	/// Update the metric calculated
	/// </summary>
	/// <param name="oValues">Values of the current members</param>
	public void Update(Object[] oValues)
	{
		// A missing value is neither stored nor counted, so _iCount always equals the list size.
		if (oValues[super._iFieldIndex] == null)
			return;
		// A value that is not a DateTime fails this cast with a ClassCastException.
		_aValues.Add$V$List_1$LSystem_Object$$$T$$((DateTime)((ValueType)oValues[super._iFieldIndex]).__Clone__());
		super._iCount++;
	}
	/// <summary>
	/// String representation of the measure value
	/// </summary>
	public String GetString()
	{
		DateTime dateTime = new DateTime();
		// No text is produced when no value has been counted.
		if (super._iCount == 0)
			return "";

		if (super._iCount == 1)
		{
			dateTime = (DateTime)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(0);
			return dateTime.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
		}
		else
		{
			// Called for its side effect of storing the median in _dMedian; its return value is
			// ignored.
			this.GetValue();
			return _dMedian.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
		}
	}
	/// <summary>
	/// Current value of the aggragated measure.
	/// </summary>
	public Object GetValue()
	{
		int iPos;
		DateTime dateTime;
		Decimal dDate1 = new Decimal(), dDate2 = new Decimal();
		DateTime nextDateTime = new DateTime();
		if(super._iCount == 0)
			return (DateTime)DateTime.MinValue.__Clone__();

		if (super._iCount == 1)
			return (DateTime)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(0);

		// The list is sorted in place on every call, because later Update calls append values out
		// of order.
		_aValues.Sort();

		if (_aValues.get_Count() % 2 == 1)
		{
			// With 5 values, iPos is (5 - 1) / 2 = 2, the third value in sorted order.
			iPos = (_aValues.get_Count() - 1) / 2;
			DateTime dateTimeTemp = (DateTime)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos);
			_dMedian.__Copy__(dateTimeTemp);
		}
		else
		{
			// Even count: the median is the average of the two middle values (in ticks)
			iPos = (_aValues.get_Count() - 1) / 2; 
			// With 4 values, iPos is (4 - 1) / 2 = 1, so elements 1 and 2 are averaged; ticks 100
			// and 300 give 200.
			dateTime = (DateTime)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos);
			dDate1 = Decimal.op_Implicit$LSystem_Decimal$$$Decimal$J$(dateTime.get_Ticks());

			nextDateTime = (DateTime)_aValues.get_Item$LSystem_Object$$$T$$List_1$I$(iPos + 1);
			dDate2 = Decimal.op_Implicit$LSystem_Decimal$$$Decimal$J$(nextDateTime.get_Ticks());
			Decimal divisor = new Decimal();
			divisor.__Ctor__(2, null);
			DateTime dateTimeTemp = new DateTime();
			// The two tick counts are added and halved in Decimal, then converted back to ticks to
			// build the DateTime.
			dateTimeTemp.__Ctor__(Decimal.op_Explicit$J$Decimal$LSystem_Decimal$$$(Decimal.op_Division(Decimal.op_Addition((Decimal)dDate1.__Clone__(), (Decimal)dDate2.__Clone__()), divisor)), null);
			_dMedian.__Copy__(dateTimeTemp);
		}

		// The caller receives a clone of _dMedian, which the next GetValue call overwrites in
		// place.
		return (DateTime)_dMedian.__Clone__();
	}
	/// <summary>
	/// Get a clone of the measure
	/// </summary>
	public Measure Clone()
	{
		Measure oMeasure = null;
		// The clone gets the same name, field index and format but no collected values, so it
		// starts empty.
		oMeasure = new DateTimeMedian(super._sName, super._iFieldIndex, super._sFormat);
		oMeasure.set_Emit(super._bEmitMeasure);
		return oMeasure;
	}
	
	protected void InitStructFields() {
		super.InitStructFields();
		// Resets the median to a default DateTime after the base fields are initialised.
		_dMedian = new DateTime();
	}

	protected void CloneStructFields() {
		super.CloneStructFields();
		// Gives this instance its own clone of the median in place of the value it held.
		_dMedian = (DateTime)_dMedian.__Clone__();
	}
	// Constants
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Builds the instance through the base type's typeable constructor and skips the field setup
	 * done by the other constructor.
	 */
	public DateTimeMedian(ITypeable typeable) {
		super(typeable);
	}
	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			// After default serialization, the serialization event is signalled for this class.
			FormatterServices.EndSerializationEvent(this, stream, (dateTimeMedianClass==null?(dateTimeMedianClass = Class.forName("DalveTia.Cube.Cell.DateTimeMedian")):dateTimeMedianClass));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked generic cast lets a checked exception propagate without being declared.
		throw (T) thrown;
	}
	/**
	 * Metadata describing this type: its two fields, its three-argument constructor, its base type
	 * and its four public methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final DateTimeMedian.__Attrib _INSTANCE = new DateTimeMedian.__Attrib();
		// Constants
		public static final long versionSignature = 1355918497L;

		public void createFieldData() {
			addFieldData("_aValues","_aValues","System.Collections.Generic.List`1[System.DateTime]", 1, null);
			addFieldData("_dMedian","_dMedian","System.DateTime", 1, null);
		}
		public void createConstructorData() {
			GenericParameterType[] constGP = null;
			addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{null, createParameterInfo("sName","System.String", 1, 0, constGP), createParameterInfo("iFieldIndex","System.Int32", 2, 0, constGP), createParameterInfo("sFormat","System.String", 3, 0, constGP)}, null);
		}
		public void createTypeData() {
			addTypeData("DalveTia.Cube.Cell.DateTimeMedian", "DalveTia", 1048576, null, null, null);
			addBaseType("DalveTia.Cube.Cell.Measure");
		}
		public void createReflectionCache()
		{
			InitReflectionCache(1, 0);
		}
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] md;
			GenericParameterType[] methodGenPar = null;
			// Lookups use lowercase method names, while each entry records the method's real name.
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
			// Any other name yields null, meaning no metadata.
			return null;
		}

		protected String[] GetNonPrivateMethodsNames() {
			// The order here matches the last argument given to CreateMethodData, from Update as 0
			// to Clone as 3.
			return new String[] {"Update", "GetString", "GetValue", "Clone"};
		}
	}
}
