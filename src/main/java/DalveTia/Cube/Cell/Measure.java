/*
 * Defines the shared state and contract for one aggregated value in a cube cell: a name, a column
 * index into each row, a format string, a count of values seen, two flags and an emit switch.
 * Subclasses supply Update, which folds one row into the state, and GetString, GetValue and Clone,
 * which read or copy it. The overloads taking a parent value or sibling measures fall back to the
 * plain readers unless a subclass overrides them. The nested __Attrib publishes the properties,
 * fields, constructor and methods as runtime type metadata.
 */
package DalveTia.Cube.Cell;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Type;

public abstract class Measure
extends system.Object
implements Cloneable, ITypeableImplementable {
    /**
     * Each field gets its default first, then name, index and format are overwritten.
     * IsPercentOfTotal and IsCalculated stay false and Emit starts true; no code in this class
     * changes the two flags afterwards.
     */
    public Measure(String sName, int iFieldIndex, String sFormat) {
        this._sName = "";
        this._sFormat = "";
        this._bEmitMeasure = true;
        this._iFieldIndex = 0;
        this._iCount = 0;
        this._bIsPercentOfTotal = false;
        this._bIsCalculated = false;
        this._sName = sName;
        this._iFieldIndex = iFieldIndex;
        this._sFormat = sFormat;
    }

    public final String get_Name() {
        return this._sName;
    }

    public final String get_Format() {
        return this._sFormat;
    }

    public final boolean get_IsPercentOfTotal() {
        return this._bIsPercentOfTotal;
    }

    public final boolean get_IsCalculated() {
        return this._bIsCalculated;
    }

    public final boolean get_Emit() {
        return this._bEmitMeasure;
    }

    /**
     * The only setter here. Clone in the subclasses shown copies this flag onto the new instance.
     */
    public final void set_Emit(boolean value) {
        this._bEmitMeasure = value;
    }

    /**
     * These four overloads ignore their argument and return the no-argument GetString or GetValue
     * result; a subclass overrides them when the parent value or sibling measures matter. A bare
     * null argument binds to the Measure[] overload, the more specific type.
     */
    public String GetString(Object oParentValue) {
        return this.GetString();
    }

    public Object GetValue(Object oParentValue) {
        return this.GetValue();
    }

    public String GetString(Measure[] aMeasures) {
        return this.GetString();
    }

    public Object GetValue(Measure[] aMeasures) {
        return this.GetValue();
    }

    /**
     * The subclasses shown read only oValues[_iFieldIndex] and ignore rows where that entry is
     * null.
     */
    public abstract void Update(Object[] oValues);

    /**
     * Both subclasses shown return "" while _iCount is 0.
     */
    public abstract String GetString();

    public abstract Object GetValue();

    public abstract Measure Clone();

    protected String _sName;
    /**
     * Position of this measure's value within the row array passed to Update.
     */
    protected int _iFieldIndex;
    /**
     * Number of rows with a non-null value seen so far in the subclasses shown; zero means no data
     * for GetString.
     */
    protected int _iCount;
    protected String _sFormat;
    protected boolean _bIsPercentOfTotal;
    protected boolean _bIsCalculated;
    /**
     * True after the main constructor, false after the ITypeable one.
     */
    protected boolean _bEmitMeasure;
    private static Class cachedClass;

    /**
     * Skips the field setup above, so fields keep Java defaults: name and format are null, index
     * and count are 0, and Emit is false, unlike the main constructor.
     */
    public Measure(ITypeable typeable) {
        super(typeable);
    }

    // Type info is only reported for this exact class, not for subclasses.
    public Type _GetType() throws ClassNotFoundException {
        return ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Measure") : cachedClass) == this.getClass() ? __Attrib._INSTANCE : null);
    }

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    public static class __Attrib
    extends TypeInfo
    implements Cloneable {
        public static final Measure.__Attrib _INSTANCE = new Measure.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.Measure", "DalveTia", 0x100080, null, (String[])null, (String[])null);
            this.addBaseType("System.Object");
        }

        public void createPropertyData() {
            // Emit is the only property listed with a setter; the other four are read-only.
            this.addPropertyData("Name", "System.String", 0, "get_Name", null, (String[])null, (String[])null);
            this.addPropertyData("Format", "System.String", 0, "get_Format", null, (String[])null, (String[])null);
            this.addPropertyData("IsPercentOfTotal", "System.Boolean", 0, "get_IsPercentOfTotal", null, (String[])null, (String[])null);
            this.addPropertyData("IsCalculated", "System.Boolean", 0, "get_IsCalculated", null, (String[])null, (String[])null);
            this.addPropertyData("Emit", "System.Boolean", 0, "get_Emit", "set_Emit", (String[])null, (String[])null);
        }

        public void createFieldData() {
            // All seven protected fields are described here, so Int64Sum's metadata lists only its
            // own _iTotal.
            this.addFieldData("_sName", "_sName", "System.String", 4, (String[])null);
            this.addFieldData("_iFieldIndex", "_iFieldIndex", "System.Int32", 4, (String[])null);
            this.addFieldData("_iCount", "_iCount", "System.Int32", 4, (String[])null);
            this.addFieldData("_sFormat", "_sFormat", "System.String", 4, (String[])null);
            this.addFieldData("_bIsPercentOfTotal", "_bIsPercentOfTotal", "System.Boolean", 4, (String[])null);
            this.addFieldData("_bIsCalculated", "_bIsCalculated", "System.Boolean", 4, (String[])null);
            this.addFieldData("_bEmitMeasure", "_bEmitMeasure", "System.Boolean", 4, (String[])null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            // GetString and GetValue appear once each even though three overloads of each exist;
            // createMethodData returns all of them under that one name.
            return new String[]{"get_Name", "get_Format", "get_IsPercentOfTotal", "get_IsCalculated", "get_Emit", "set_Emit", "GetString", "GetValue", "Update", "Clone"};
        }

        public void createConstructorData() {
            // As in the subclasses, slot 0 of the parameter array is null and sName, iFieldIndex
            // and sFormat sit at positions 1 to 3.
            this.addConstructorData(".ctor", 6278, 0, (String[])null, (String[])null, new ParameterInfo[]{null, this.createParameterInfo("sName", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, (GenericParameterType[])null), this.createParameterInfo("sFormat", "System.String", 3, 0, (GenericParameterType[])null)}, null);
        }

        protected MethodData[] createMethodData(String sMethodName) {
            // Keys are lowercase and unknown names give null. "getstring" and "getvalue" each
            // return three entries: by parent value, by sibling array, and without arguments. Slot
            // 0 of each ParameterInfo array is the return type (null for void set_Emit and
            // Update), and the final argument numbers the methods 0 to 13 in their declaration
            // order above.
            MethodData[] result = null;
            if (sMethodName.equals("get_name")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("get_Name", "get_Name", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 0)};
            } else if (sMethodName.equals("get_format")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("get_Format", "get_Format", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 1)};
            } else if (sMethodName.equals("get_ispercentoftotal")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("get_IsPercentOfTotal", "get_IsPercentOfTotal", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Boolean", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 2)};
            } else if (sMethodName.equals("get_iscalculated")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("get_IsCalculated", "get_IsCalculated", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Boolean", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 3)};
            } else if (sMethodName.equals("get_emit")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("get_Emit", "get_Emit", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Boolean", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 4)};
            } else if (sMethodName.equals("set_emit")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("set_Emit", "set_Emit", 2182, 0, (String[])null, (String[])null, "", new ParameterInfo[]{null, this.createParameterInfo("value", "System.Boolean", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 5)};
            } else if (sMethodName.equals("getstring")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("GetString", "GetString", 454, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null), this.createParameterInfo("oParentValue", "System.Object", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 6), TypeInfo.CreateMethodData("GetString", "GetString", 454, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null), this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 8), TypeInfo.CreateMethodData("GetString", "GetString", 1478, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 11)};
            } else if (sMethodName.equals("getvalue")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("GetValue", "GetValue", 454, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, (GenericParameterType[])null), this.createParameterInfo("oParentValue", "System.Object", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 7), TypeInfo.CreateMethodData("GetValue", "GetValue", 454, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, (GenericParameterType[])null), this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 9), TypeInfo.CreateMethodData("GetValue", "GetValue", 1478, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 12)};
            } else if (sMethodName.equals("update")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("Update", "Update", 1478, 0, (String[])null, (String[])null, "", new ParameterInfo[]{null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 10)};
            } else if (sMethodName.equals("clone")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("Clone", "Clone", 1478, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 13)};
            }
            return result;
        }
    }

}
