/*
 * Tracks the latest date/time value found at one field index across rows. The maximum starts at
 * DateTime.MinValue in the name-based constructor. Update compares each non-null value against it,
 * replaces it only when the new value is strictly later, and counts every non-null value.
 * GetString formats the maximum, or returns an empty string while the count is zero. GetValue
 * returns a copy of the maximum whatever the count. The maximum is a mutable DateTime struct
 * wrapper, so InitStructFields and CloneStructFields give each instance its own.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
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

/**
 * DateTimeMax.java
 *
 * Wrapper class for the maximum date/time value inside a cell
 */
@SuppressWarnings("all")
public class DateTimeMax extends Measure implements Cloneable, ITypeableImplementable
{
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException {
        if (DateTimeMax.thisClass == null) {
            DateTimeMax.thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeMax");
        }
        return (DateTimeMax.thisClass.equals(getClass())) ? DateTimeMax.__Attrib._INSTANCE : null;
    }

    //--------------------------------------------------------------------------------
    //Constructor
    //--------------------------------------------------------------------------------
    public DateTimeMax(final String sName, final int iFieldIndex, final String sFormat)
    {
        super(sName, iFieldIndex, sFormat);

        // Starting at the smallest DateTime means the first non-null value always replaces it,
        // except a value equal to MinValue, which leaves it unchanged.
        this._dtMax = (DateTime) DateTime.MinValue.__Clone__();

    }

    private DateTime _dtMax;

    public void Update(final Object[] oValues) {
        // A null slot neither changes the maximum nor counts. A non-null value that is not a
        // DateTime throws ClassCastException.
        if ((oValues[super._iFieldIndex] == null)) return;
        DateTime dtValue = (DateTime)_dtMax.__Clone__();
        ValueType valueType = (DateTime)oValues[super._iFieldIndex];
        Boxer.CheckStructCast(valueType);
        // The comparison is strictly less-than, so an equal value leaves _dtMax as it is. For
        // example, values of 500, 300 and 800 ticks move the maximum to 500, keep it at 500, then
        // move it to 800.
        if ((DateTime.op_LessThan(dtValue, (DateTime)valueType.__Clone__()))) {
            // Reads the same slot again and takes a fresh copy before storing it.
            valueType = (DateTime)oValues[super._iFieldIndex];
            Boxer.CheckStructCast(valueType);
            dtValue = (DateTime)valueType.__Clone__();
            // Copies into the existing DateTime object instead of reassigning the field, so the
            // instance keeps the same object.
            _dtMax.__Copy__(dtValue);
        }
        // The count rises for every non-null value, whether or not it became the new maximum.
        super._iCount += 1;
    }

    public String GetString() {
        // Only the count decides between an empty string and a formatted date, not the stored
        // value.
        if ((super._iCount == 0)) return "";
        return _dtMax.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
    }

    public Object GetValue() {
        // Returns a copy, so callers cannot change the stored maximum. Before any update it is the
        // constructor's starting value.
        return (DateTime)_dtMax.__Clone__();
    }

    public Measure Clone() {
        Measure oMeasure = null;

        // The clone restarts from DateTime.MinValue and does not keep the maximum found so far.
        oMeasure = new DateTimeMax(super._sName, super._iFieldIndex, super._sFormat);

        oMeasure.set_Emit(super._bEmitMeasure);

        return oMeasure;
    }

    private void writeObject(final ObjectOutputStream stream) {
        //Lets call the custom code in case it's needed
        try {
            stream.defaultWriteObject();
            // Uses the same lazily cached Class object as _GetType.
            FormatterServices.EndSerializationEvent(this, stream, (DateTimeMax.thisClass == null) ? DateTimeMax.thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeMax") : DateTimeMax.thisClass);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DateTimeMax(final ITypeable typeable)
    {
        super(typeable);
    }

    protected void InitStructFields() {
        super.InitStructFields();
        // Sets a default DateTime here, whereas the name-based constructor starts from MinValue.
        _dtMax = new DateTime();
    }

    protected void CloneStructFields() {
        super.CloneStructFields();
        // Gives this instance its own copy of the maximum, so a shallow copy does not share the
        // object that Update writes into.
        _dtMax = (DateTime)_dtMax.__Clone__();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("DalveTia.Cube.Cell.DateTimeMax", "DalveTia", 1048576, null, null, null);
            addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createConstructorData() {
            GenericParameterType[] emptyGpt = null;
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("sName", "System.String", 1, 0, emptyGpt), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, emptyGpt), this.createParameterInfo("sFormat", "System.String", 3, 0, emptyGpt)}, null);
        }

        protected MethodData[] createMethodData(final String name) {
            GenericParameterType[] emptyGpt = null;
            if (name.equals("update")) {
                return new MethodData[]{CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, emptyGpt)}, emptyGpt, 0, 0, 0)};
            } else if (name.equals("getstring")) {
                return new MethodData[]{CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 1)};
            } else if (name.equals("getvalue")) {
                return new MethodData[]{CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 2)};
            } else if (name.equals("clone")) {
                return new MethodData[]{CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 3)};
            }
            return null;
        }

        public void createFieldData() {
            // Describes the private maximum field to the type-info runtime as a System.DateTime.
            addFieldData("_dtMax", "_dtMax", "System.DateTime", 1, null);
        }

        @Override
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] {
                "Update", "GetString", "GetValue", "Clone"};
        }

    }
}
