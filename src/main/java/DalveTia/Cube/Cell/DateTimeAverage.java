/*
 * Averages the date/time values found at one field index across rows. Update adds each non-null
 * value's ticks to a Decimal running total and increments the base-class count. GetString and
 * GetValue each divide the total by the count, truncate the result to whole ticks and build a
 * DateTime from it. GetString formats that DateTime, and GetValue returns it. With a zero count
 * they skip the division and return an empty string or DateTime.MinValue. The running total lives
 * in a mutable Decimal struct wrapper, so InitStructFields and CloneStructFields keep each
 * instance's total separate.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.DateTime;
import system.Decimal;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

/**
 * DateTimeAverage.java
 *
 * Wrapper class for the average date/time value inside a cell
 */
@SuppressWarnings("all")
public class DateTimeAverage extends Measure implements Cloneable, ITypeableImplementable
{
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException {
        if (DateTimeAverage.thisClass == null) {
            DateTimeAverage.thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeAverage");
        }
        return (DateTimeAverage.thisClass.equals(getClass())) ? DateTimeAverage.__Attrib._INSTANCE : null;
    }

    //--------------------------------------------------------------------------------
    //Constructor
    //--------------------------------------------------------------------------------
    public DateTimeAverage(final String sName, final int iFieldIndex, final String sFormat)
    {
        super(sName, iFieldIndex, sFormat);
        this._dTotalTicks = new Decimal();
    }

    /**
     * The total is kept as a Decimal rather than a long because DateTime ticks reach about 3.1e18
     * while a long tops out near 9.2e18, so just three late values summed in a long would
     * overflow.
     */
    private Decimal _dTotalTicks;

    public void Update(final Object[] oValues) {
        // A null slot is ignored and does not count toward the divisor; a non-null value that is
        // not a DateTime fails the cast below.
        if ((oValues[super._iFieldIndex] == null)) return;
        // Works on a copy and writes it back with __Copy__, so the Decimal object held in
        // _dTotalTicks is updated in place rather than replaced.
        Decimal dTT = (Decimal)_dTotalTicks.__Clone__();
        ValueType valueType = (DateTime)oValues[super._iFieldIndex];
        Boxer.CheckStructCast(valueType);
        DateTime dtVT = (DateTime)valueType.__Clone__();
        // For example, values of 100 and 300 ticks leave the total at 400 and the count at 2.
        dTT = Decimal.op_Addition(dTT, Decimal.op_Implicit$LSystem_Decimal$$$Decimal$J$(dtVT.get_Ticks()));
        _dTotalTicks.__Copy__(dTT);
        super._iCount += 1;
    }

    public String GetString() {
        DateTime dtAverage = new DateTime();
        // The early return avoids dividing by a zero count. It leaves the DateTime built just
        // above unused.
        if ((super._iCount == 0)) return "";
        Decimal dTT = (Decimal)_dTotalTicks.__Clone__();
        dTT = Decimal.op_Division(dTT, Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(super._iCount));
        // The explicit conversion from Decimal to long truncates toward zero, so totals of 100 and
        // 301 ticks give 401 / 2 = 200.5, which becomes 200 ticks.
        long lTT = Decimal.op_Explicit$J$Decimal$LSystem_Decimal$$$(dTT);
        dtAverage.__Ctor__(lTT, null);
        return dtAverage.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
    }

    public Object GetValue() {
        // Returns a copy of DateTime.MinValue with no values, so callers get a DateTime rather
        // than a division error.
        if ((super._iCount == 0)) return (DateTime)DateTime.MinValue.__Clone__();
        DateTime dtAverage = new DateTime();
        Decimal dTT = (Decimal)_dTotalTicks.__Clone__();
        // Repeats the averaging steps of GetString; a change to how the average is computed has to
        // be made in both methods.
        dTT = Decimal.op_Division(dTT, Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(super._iCount));
        long lTT = Decimal.op_Explicit$J$Decimal$LSystem_Decimal$$$(dTT);
        dtAverage.__Ctor__(lTT, null);
        return dtAverage;
    }

    public Measure Clone() {
        Measure oMeasure = null;

        // The running total and count are not carried over, so the clone starts from a zero total.
        oMeasure = new DateTimeAverage(super._sName, super._iFieldIndex, super._sFormat);

        oMeasure.set_Emit(super._bEmitMeasure);

        return oMeasure;
    }

    private void writeObject(final ObjectOutputStream stream) {
        //Lets call the custom code in case it's needed
        try {
            stream.defaultWriteObject();
            // Uses the same lazily cached Class object as _GetType.
            FormatterServices.EndSerializationEvent(this, stream, (DateTimeAverage.thisClass == null) ? DateTimeAverage.thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeAverage") : DateTimeAverage.thisClass);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DateTimeAverage(final ITypeable typeable)
    {
        // Unlike the other constructor, this one sets no _dTotalTicks here; InitStructFields
        // assigns it.
        super(typeable);
    }

    protected void InitStructFields() {
        // The base fields are set up first, then this instance gets its own zero Decimal total.
        super.InitStructFields();
        _dTotalTicks = new Decimal();
    }

    protected void CloneStructFields() {
        super.CloneStructFields();
        // Replaces the field with a copy of itself, so that if this runs on a shallow copy, the
        // copy and its source stop sharing the one Decimal that Update changes in place.
        _dTotalTicks = (Decimal)_dTotalTicks.__Clone__();
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the throwable unchanged despite the unchecked cast; the declared return value is
        // never produced.
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("DalveTia.Cube.Cell.DateTimeAverage", "DalveTia", 1048576, null, null, null);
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
            // Describes the private total field to the type-info runtime as a System.Decimal.
            addFieldData("_dTotalTicks", "_dTotalTicks", "System.Decimal", 1, null);
        }

        @Override
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] {
                "Update", "GetString", "GetValue", "Clone"};
        }

    }
}
