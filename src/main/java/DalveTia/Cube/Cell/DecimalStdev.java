/*
 * Computes the sample standard deviation of one Decimal field in a single pass using Welford's
 * online method. Update keeps a running count, mean and sum of squared deviations (_dTotal) for
 * each non-null row. GetValue turns these into a deviation on demand and caches it in
 * _dblStandrdDev. GetString calls GetValue for that cache and formats it, so the order between the
 * two matters. The nested __Attrib class publishes the metadata for all four fields.
 */
package DalveTia.Cube.Cell;

import system.ClrDouble;
import system.Convert;
import system.Decimal;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

// The standard deviation measure class.

public class DecimalStdev extends Measure implements Cloneable, clr.compiler.ITypeableImplementable {

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Last deviation computed by GetValue. GetString reads this cache rather than the Decimal
     * state.
     */
    private double _dblStandrdDev;
    /**
     * Sum of squared deviations from the running mean; it grows by delta times the new deviation
     * on each row.
     */
    private Decimal _dTotal;
    /**
     * Difference between the newest value and the mean before it. It is only meaningful inside one
     * Update call.
     */
    private Decimal _dDelta;
    /**
     * Mean of the values seen so far, updated in place on each non-null row.
     */
    private Decimal _dMean;

    @Override
    public system.Type _GetType() throws ClassNotFoundException {
        return (DecimalStdev.class != this.getClass()) ? null : DecimalStdev.__Attrib._INSTANCE;
    }

    public DecimalStdev(java.lang.String sName, int iFieldIndex, java.lang.String sFormat) {
        super(sName, iFieldIndex, sFormat);
        this._dblStandrdDev = 0.0;
        this._dTotal = new Decimal();
        this._dDelta = new Decimal();
        this._dMean = new Decimal();
    }

    @Override
    public void Update(java.lang.Object[] oValues) {
        Decimal dValue = null;
        dValue = new Decimal();

        // make sure this is a valid value
        if (oValues[this._iFieldIndex] == null) {
            return;
        }

        // The count is raised first because the mean step below divides by the new count n, not n
        // - 1.
        this._iCount++;
        Decimal dRowValue = ((Decimal) oValues[this._iFieldIndex]);
        clr.compiler.Boxer.CheckStructCast(dRowValue);
        dValue = ((Decimal) dRowValue.__Clone__());

        // delta must use the old mean. The mean is then updated and the total uses the new mean,
        // and swapping these steps would change the sum.
        this._dDelta.__Copy__(Decimal.op_Subtraction(((Decimal) dValue.__Clone__()), ((Decimal) this._dMean.__Clone__())));
        this._dMean.__Copy__(Decimal.op_Addition(((Decimal) this._dMean.__Clone__()), Decimal.op_Division(((Decimal) this._dDelta.__Clone__()), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(this._iCount))));
        // For values 2, 4, 9: the mean goes 2, 3, 5 and _dTotal goes 0, then 0 + 2×1 = 2, then 2 +
        // 6×4 = 26, matching squared deviations 9 + 1 + 16. Decimal division keeps about 28
        // digits, so a mean like 1/3 is rounded.
        this._dTotal.__Copy__(Decimal.op_Addition(((Decimal) this._dTotal.__Clone__()), Decimal.op_Multiply(((Decimal) this._dDelta.__Clone__()), Decimal.op_Subtraction(((Decimal) dValue.__Clone__()), ((Decimal) this._dMean.__Clone__())))));
    }

    @Override
    public java.lang.String GetString() {
        if (this._iCount == 0) {
            return "";
        } else {
            // Called only to refresh _dblStandrdDev. With one value GetValue returns early and
            // leaves the cache unchanged, so the text is 0.0 from the constructor unless an
            // earlier call set it.
            this.GetValue();
            return ClrDouble.Static$$$toString(this._dblStandrdDev);
        }

    }

    @Override
    public java.lang.Object GetValue() {
        // One value has no spread and n - 1 would be zero, so a Decimal zero is returned instead.
        // Callers therefore get a Decimal here but a boxed double below.
        if (this._iCount == 1) {
            Decimal dZero = new Decimal();
            dZero.__Ctor__(0, null);
            return dZero;
        }
        // Sample deviation: sqrt(_dTotal / (n - 1)). For 2, 4, 9 that is sqrt(26 / 2) = sqrt(13),
        // about 3.606. The conversion to double keeps only double precision.
        this._dblStandrdDev = system.Math.Sqrt(Convert.ToDouble(Decimal.op_Division(((Decimal) this._dTotal.__Clone__()), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(this._iCount - 1))));

        return clr.compiler.Boxer.Box(this._dblStandrdDev);
    }


    @Override
    public Measure Clone() {
        Measure oMeasure = null;

        // New accumulator with the same configuration and emit flag. Count, mean, total and cached
        // deviation all start over.
        oMeasure = new DecimalStdev(this._sName, this._iFieldIndex, this._sFormat);
        oMeasure.set_Emit(this._bEmitMeasure);
        return oMeasure;
    }

    private void writeObject(java.io.ObjectOutputStream oStream) {
        try {
            {
                oStream.defaultWriteObject();

                // Runs after the default fields are written. Any throwable from either call goes
                // through rethrow unchanged.
                FormatterServices.EndSerializationEvent(this, oStream, DecimalStdev.class);
            }

        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DecimalStdev(clr.compiler.ITypeable typeable) {
        // Passes straight to the base. The Decimal fields come from InitStructFields, and
        // _dblStandrdDev keeps Java's default of 0.0.
        super(typeable);
    }

    @Override
    protected void InitStructFields() {
        super.InitStructFields();
        {
            // All three Decimal fields get their own instances, so none is shared with another
            // measure.
            this._dTotal = (new Decimal());
            this._dDelta = (new Decimal());
            this._dMean = (new Decimal());
        }
    }

    @Override
    protected void CloneStructFields() {
        super.CloneStructFields();
        {
            // Each Decimal is copied so a clone can keep accumulating without changing its source.
            // The double needs no copy.
            this._dTotal = ((Decimal) this._dTotal.__Clone__());
            this._dDelta = ((Decimal) this._dDelta.__Clone__());
            this._dMean = ((Decimal) this._dMean.__Clone__());
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The erased cast lets any throwable, checked included, propagate unchanged without a
        // throws clause. The return type exists only for the throw rethrow(...) idiom.
        throw (T) thrown;
    }

    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {

        /**
         * Single metadata instance handed out by _GetType when the class is exactly DecimalStdev.
         */
        public final static DecimalStdev.__Attrib _INSTANCE = new DecimalStdev.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.DecimalStdev", "DalveTia", 1048576, null, null, null);
            this.addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createConstructorData() {
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{
                null, 
                this.createParameterInfo("sName", "System.String", 1, 0, null), 
                this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), 
                this.createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
        }

        public void createFieldData() {
            // Lists all four fields, including the double cache, with their CLR type names.
            this.addFieldData("_dblStandrdDev", "_dblStandrdDev", "System.Double", 1, null);
            this.addFieldData("_dTotal", "_dTotal", "System.Decimal", 1, null);
            this.addFieldData("_dDelta", "_dDelta", "System.Decimal", 1, null);
            this.addFieldData("_dMean", "_dMean", "System.Decimal", 1, null);
        }

        @Override
        protected java.lang.String[] GetNonPrivateMethodsNames() {
            return new String[]{
                "Update",
                "GetString",
                "GetValue",
                "Clone"};
        }

        @Override
        protected clr.compiler.MethodData[] createMethodData(java.lang.String methodName) {
            // Branches match lower-case names. The last argument numbers Update 0, GetString 1,
            // GetValue 2 and Clone 3, in the order of GetNonPrivateMethodsNames.
            if (methodName.equals("clone")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, null)}, null, 0, 0, 3);
                return methodData;
            } else if (methodName.equals("getstring")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, null)}, null, 0, 0, 1);
                return methodData;
            } else if (methodName.equals("getvalue")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, null)}, null, 0, 0, 2);
                return methodData;
            } else if (methodName.equals("update")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{
                    null, 
                    createParameterInfo("oValues", "System.Object[]", 1, 0, null)}, null, 0, 0, 0);
                return methodData;
            }

            // Any name not matched above returns null instead of an empty array.
            return null;
        }
    }
}
