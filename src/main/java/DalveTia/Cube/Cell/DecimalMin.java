/*
 * Tracks the smallest Decimal seen in one field across a stream of rows, for use as a cell
 * measure. Update reads the column at _iFieldIndex from each row, skips nulls, lowers _dMin when a
 * smaller value arrives and counts every non-null value. GetString and GetValue then read the
 * result. The count decides whether GetString prints anything. The nested __Attrib class supplies
 * the type, constructor, field and method metadata that _GetType hands out for this class.
 */
package DalveTia.Cube.Cell;

import system.Decimal;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

// The min measures class. Implements methods that return the minimum.

public class DecimalMin extends Measure implements Cloneable, clr.compiler.ITypeableImplementable {

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Running minimum. It starts at the constructor's seed and only ever moves down, through
     * __Copy__ in Update.
     */
    private Decimal _dMin;

    @Override
    public system.Type _GetType() throws ClassNotFoundException {
        // Returns the shared metadata only when the runtime class is exactly DecimalMin, so a
        // subclass gets null here unless it overrides this method.
        return (DecimalMin.class != this.getClass()) ? null : DecimalMin.__Attrib._INSTANCE;
    }

    public DecimalMin(java.lang.String sName, int iFieldIndex, java.lang.String sFormat) {
        super(sName, iFieldIndex, sFormat);
        this._dMin = new Decimal();
        // Decimal's (lo, mid, hi, isNegative, scale) constructor with every mantissa bit set,
        // positive, at scale 0, gives the largest value Decimal holds, so the first real value is
        // never greater and replaces it.
        this._dMin.__Ctor__(-1, (-1), (-1), false, (byte) 0);
    }

    @Override
    public void Update(java.lang.Object[] oValues) {
        // A null column is treated as missing: nothing is compared and _iCount is not raised, so a
        // cell with only nulls still prints as empty.
        if (oValues[this._iFieldIndex] == null) {
            return;
        }

        Decimal dMin = ((Decimal) this._dMin.__Clone__());
        Decimal dValue = ((Decimal) oValues[this._iFieldIndex]);
        clr.compiler.Boxer.CheckStructCast(dValue);
        // The comparison is strict, so an equal value leaves the stored minimum as it is. For
        // example, rows 5, 3, 7 leave _dMin at 5, then 3, then 3.
        if (Decimal.op_GreaterThan(dMin, ((Decimal) dValue.__Clone__()))) {
            this._dMin.__Copy__(((Decimal) dValue.__Clone__()));
        }
        // Counts every non-null row, whether or not it replaced the minimum, so after 5, 3, 7 the
        // count is 3.
        this._iCount++;
    }

    @Override
    public java.lang.String GetString() {
        // A zero count means no value ever reached Update, so the seed is hidden behind an empty
        // string.
        if (this._iCount == 0) {
            return "";
        } else {
            return this._dMin.toString();
        }

    }

    @Override
    public java.lang.Object GetValue() {
        // Returns a copy, so callers cannot change the stored minimum. With no values seen, this
        // is still the seed and not an empty marker.
        return ((Decimal) this._dMin.__Clone__());
    }

    @Override
    public Measure Clone() {
        // Builds a fresh accumulator with the same name, column, format and emit flag. The running
        // minimum and count are not carried over.
        Measure oMeasure = null;

        oMeasure = new DecimalMin(this._sName, this._iFieldIndex, this._sFormat);
        oMeasure.set_Emit(this._bEmitMeasure);
        return oMeasure;
    }

    private void writeObject(java.io.ObjectOutputStream oStream) {
        try {
            {
                // Writes the serializable fields first and only then signals the end of
                // serialization for this class.
                oStream.defaultWriteObject();

                FormatterServices.EndSerializationEvent(this, oStream, DecimalMin.class);
            }

        } catch (java.lang.Throwable thrown) {
            // Any failure, checked or not, leaves writeObject unchanged and without a declared
            // throws clause.
            throw rethrow(thrown);
        }
    }

    public DecimalMin(clr.compiler.ITypeable typeable) {
        // Used on the metadata-driven creation path. It sets nothing here, so _dMin holds whatever
        // InitStructFields assigns.
        super(typeable);
    }

    @Override
    protected void InitStructFields() {
        super.InitStructFields();
        {
            // Gives this object its own Decimal instance rather than the constructor's seed.
            this._dMin = (new Decimal());
        }
    }

    @Override
    protected void CloneStructFields() {
        super.CloneStructFields();
        {
            // Replaces the field with a private copy so a cloned object and its source never share
            // one mutable Decimal.
            this._dMin = ((Decimal) this._dMin.__Clone__());
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // this method never returns normally. The RuntimeException return type only lets callers
        // write it after throw.
        throw (T) thrown;
    }

    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {

        /**
         * One shared metadata instance for the class, returned by _GetType.
         */
        public final static DecimalMin.__Attrib _INSTANCE = new DecimalMin.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.DecimalMin", "DalveTia", 1048576, null, null, null);
            this.addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createConstructorData() {
            // The first ParameterInfo slot is left null and the named parameters sit at positions
            // 1 to 3, matching the three-argument constructor.
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{
                null, 
                this.createParameterInfo("sName", "System.String", 1, 0, null), 
                this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, null), 
                this.createParameterInfo("sFormat", "System.String", 3, 0, null)}, null);
        }

        public void createFieldData() {
            this.addFieldData("_dMin", "_dMin", "System.Decimal", 1, null);
        }

        @Override
        protected java.lang.String[] GetNonPrivateMethodsNames() {
            // These four names should match the branches of createMethodData below.
            return new String[]{
                "Update",
                "GetString",
                "GetValue",
                "Clone"};
        }

        @Override
        protected clr.compiler.MethodData[] createMethodData(java.lang.String methodName) {
            // Names are matched in lower case only. The last argument of each entry runs 0 to 3 in
            // the same order as the names listed above, and the first ParameterInfo describes the
            // return type at position 0.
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

            // Any other name, including one in a different case, gets no metadata.
            return null;
        }
    }
}
