/*
 * Accumulates the sum of one Decimal field across rows and reports it as a fraction of a total
 * that the caller supplies. The constructor marks the measure as percent-of-total through
 * _bIsPercentOfTotal. Update adds each non-null column value to _dCellTotal and counts it.
 * GetString(oTotal) divides that sum by the given total. GetValue hands back the raw sum, so a
 * caller can sum cells into the total it later passes back in. The nested __Attrib class describes
 * both GetString overloads separately.
 */
package DalveTia.Cube.Cell;

import system.Decimal;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

// The percent of total measures class. Implements methods that return the
// percent of total.

public class DecimalPercentOfTotal extends Measure implements Cloneable, clr.compiler.ITypeableImplementable {

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Running sum of the non-null values in this cell. It is the numerator of the fraction and
     * also what GetValue returns.
     */
    private Decimal _dCellTotal;

    @Override
    public system.Type _GetType() throws ClassNotFoundException {
        return (DecimalPercentOfTotal.class != this.getClass()) ? null : DecimalPercentOfTotal.__Attrib._INSTANCE;
    }

    public DecimalPercentOfTotal(java.lang.String sName, int iFieldIndex, java.lang.String sFormat) {
        super(sName, iFieldIndex, sFormat);
        this._dCellTotal = new Decimal();
        // Flag held in the base Measure. It is set only by this constructor, not by the typeable
        // constructor.
        this._bIsPercentOfTotal = true;
    }

    @Override
    public void Update(java.lang.Object[] oValues) {
        // Skip missing values
        if (oValues[this._iFieldIndex] == null) {
            return;
        }

        // Sums on a copy and stores the result back with __Copy__, so the field is changed in one
        // step. For example, values 10 and 15 leave _dCellTotal at 25 with _iCount 2.
        Decimal dCellTotal = ((Decimal) this._dCellTotal.__Clone__());
        Decimal dRowValue = ((Decimal) oValues[this._iFieldIndex]);
        clr.compiler.Boxer.CheckStructCast(dRowValue);
        dCellTotal = Decimal.op_Addition(dCellTotal, ((Decimal) dRowValue.__Clone__()));
        this._dCellTotal.__Copy__(dCellTotal);
        this._iCount++;
    }

    @Override
    public java.lang.String GetString(java.lang.Object oTotal) {
        Decimal dTotal = null;

        // An empty cell or a missing total gives an empty string before any cast. A non-null
        // oTotal that is not a Decimal fails at the cast below.
        if ((this._iCount == 0) || (oTotal == null)) {
            return "";
        }

        Decimal dPercent = null;
        Decimal dBoxedTotal = ((Decimal) oTotal);
        clr.compiler.Boxer.CheckStructCast(dBoxedTotal);
        dTotal = ((Decimal) dBoxedTotal.__Clone__());
        // Empty result if the grand total is zero
        Decimal dZero = new Decimal();
        // Builds a Decimal zero from an int. Decimal equality compares values, so a total such as
        // 0.00 also counts as zero and the division below is skipped.
        dZero.__Ctor__(0, null);
        if (Decimal.op_Equality(((Decimal) dTotal.__Clone__()), dZero)) {
            return "";
        }

        // The result is a plain fraction, not scaled by 100. For example, a cell sum of 25 over a
        // total of 200 gives 0.125, printed by toString without applying _sFormat.
        dPercent = Decimal.op_Division(((Decimal) this._dCellTotal.__Clone__()), ((Decimal) dTotal.__Clone__()));
        return dPercent.toString();
    }


    @Override
    public java.lang.String GetString() {
        if (this._iCount == 0) {
            return "";
        } else {
            // With no total to divide by, any cell holding at least one value reports the fixed
            // text "1.0".
            return "1.0";
        }

    }


    @Override
    public Measure Clone() {
        Measure oMeasure = null;
        // Fresh measure with the same configuration and emit flag. The constructor sets
        // _bIsPercentOfTotal again, but the running sum and count start over.
        oMeasure = new DecimalPercentOfTotal(this._sName, this._iFieldIndex, this._sFormat);
        oMeasure.set_Emit(this._bEmitMeasure);
        return oMeasure;
    }

    private void writeObject(java.io.ObjectOutputStream oStream) {
        try {
            {
                // Serializes the default fields, then signals the end of serialization for this
                // class. Any error is rethrown unchanged by rethrow.
                oStream.defaultWriteObject();

                FormatterServices.EndSerializationEvent(this, oStream, DecimalPercentOfTotal.class);
            }

        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public java.lang.Object GetValue() {
        // Returns a copy of the raw sum, not the fraction, so the stored total cannot be changed
        // through the result.
        return ((Decimal) this._dCellTotal.__Clone__());
    }

    public DecimalPercentOfTotal(clr.compiler.ITypeable typeable) {
        // Only forwards to the base. The sum is set by InitStructFields, and the percent-of-total
        // flag is left to the base class.
        super(typeable);
    }

    @Override
    protected void InitStructFields() {
        super.InitStructFields();
        {
            this._dCellTotal = (new Decimal());
        }
    }

    @Override
    protected void CloneStructFields() {
        super.CloneStructFields();
        {
            // Gives a clone its own Decimal so updates to one object never show in the other.
            this._dCellTotal = ((Decimal) this._dCellTotal.__Clone__());
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught throwable, checked or not, leaves this
        // method as it was. The RuntimeException return type exists only so callers can write
        // throw rethrow(...).
        throw (T) thrown;
    }

    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {

        /**
         * Shared metadata instance. _GetType returns it only for objects whose class is exactly
         * DecimalPercentOfTotal.
         */
        public final static DecimalPercentOfTotal.__Attrib _INSTANCE = new DecimalPercentOfTotal.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.DecimalPercentOfTotal", "DalveTia", 1048576, null, null, null);
            this.addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createConstructorData() {
            // The null first entry is followed by the three constructor parameters at positions 1
            // to 3.
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{
                null, 
                this.createParameterInfo("sName", "System.String", 1, 0, null), 
                this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), 
                this.createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
        }

        public void createFieldData() {
            this.addFieldData("_dCellTotal", "_dCellTotal", "System.Decimal", 1, null);
        }

        @Override
        protected java.lang.String[] GetNonPrivateMethodsNames() {
            // GetString appears once here though it has two overloads; both are described under
            // the getstring branch below.
            return new String[]{
                "Update",
                "GetString",
                "GetValue",
                "Clone"};
        }

        /**
         * Lookup expects lower-case names. The trailing numbers run 0 to 4 over Update,
         * GetString(oTotal), GetString(), GetValue and Clone, and position 0 of each ParameterInfo
         * array describes the return type.
         */
        @Override
        protected clr.compiler.MethodData[] createMethodData(java.lang.String methodName) {
            if (methodName.equals("clone")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, null)}, null, 0, 0, 4);
                return methodData;
            } else if (methodName.equals("getstring")) {
                // Two entries, one for each GetString overload: the first takes oTotal at position
                // 1, the second has only the return slot.
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[2];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{
                    createParameterInfo(null, "System.String", 0, 0, null), 
                    createParameterInfo("oTotal", "System.Object", 1, 0, null)}, null, 0, 0, 1);
                methodData[1] = clr.compiler.TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, null)}, null, 0, 0, 2);
                return methodData;
            } else if (methodName.equals("getvalue")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, null)}, null, 0, 0, 3);
                return methodData;
            } else if (methodName.equals("update")) {
                clr.compiler.MethodData[] methodData = new clr.compiler.MethodData[1];
                methodData[0] = clr.compiler.TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{
                    null, 
                    createParameterInfo("oValues", "System.Object[]", 1, 0, null)}, null, 0, 0, 0);
                return methodData;
            }

            // Unknown or differently cased names yield no metadata.
            return null;
        }
    }
}
