/*
 * Keeps a running 64-bit sum of one column across rows, skipping nulls, as a concrete Measure.
 * Update reads oValues[_iFieldIndex] and adds it to _iTotal while bumping the inherited _iCount.
 * GetString and GetValue then report the result, and Clone produces an empty copy with the same
 * settings. The nested __Attrib describes the type, its single field, its constructor and its four
 * public methods as runtime type metadata; _GetType hands that out.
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
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64Sum
extends Measure
implements Cloneable, ITypeableImplementable {
    /**
     * Only _iTotal is set here. Name, index and format come from Measure, and _iCount starts at 0
     * there, so a new instance reports an empty string until its first non-null update.
     */
    public Int64Sum(String sName, int iFieldIndex, String sFormat) {
        super(sName, iFieldIndex, sFormat);
        this._iTotal = 0;
    }

    public void Update(Object[] oValues) {
        // Null entries are skipped entirely and do not count towards _iCount. An out-of-range
        // _iFieldIndex throws ArrayIndexOutOfBoundsException, and a non-null entry that is not an
        // IClrLong throws ClassCastException.
        if (oValues[this._iFieldIndex] == null) {
            return;
        }
        // Java long addition wraps silently on overflow. Example: entries 5, null, 7 leave _iTotal
        // at 12 and _iCount at 2.
        this._iTotal += ((IClrLong)oValues[this._iFieldIndex]).getValue();
        ++this._iCount;
    }

    public String GetString() {
        // Emptiness is judged by _iCount, not the total. Only-null input gives "", but inputs such
        // as 3 and -3 print "0".
        if (this._iCount == 0) {
            return "";
        }
        return ClrInt64.Static$$$toString(this._iTotal);
    }

    public Object GetValue() {
        // There is no empty check here, so with no non-null updates this boxes 0 while GetString
        // returns "".
        return Boxer.Box(this._iTotal);
    }

    public Measure Clone() {
        Measure oMeasure = null;
        // The copy carries configuration only: its total and count restart at zero, so accumulated
        // data is not transferred.
        oMeasure = new Int64Sum(this._sName, this._iFieldIndex, this._sFormat);
        oMeasure.set_Emit(this._bEmitMeasure);
        return oMeasure;
    }

    private long _iTotal;
    private static Class cachedClass;

    /**
     * Skips the Measure field setup done by the other constructor; _iTotal keeps its default 0.
     */
    public Int64Sum(ITypeable typeable) {
        super(typeable);
    }

    // Type info is only reported for this exact class, not for subclasses.
    public Type _GetType() throws ClassNotFoundException {
        return ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Sum") : cachedClass) == this.getClass() ? __Attrib._INSTANCE : null);
    }

    private void writeObject(ObjectOutputStream oos) {
        try {
            oos.defaultWriteObject();
            // Runs after the default field write, caching the class in cachedClass on first use.
            // Any failure, including ClassNotFoundException, leaves through rethrow as is.
            FormatterServices.EndSerializationEvent(this, oos, cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.Int64Sum")) : cachedClass);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    public static class __Attrib
    extends TypeInfo
    implements Cloneable {
        /**
         * Single shared metadata object returned by _GetType.
         */
        public static final Int64Sum.__Attrib _INSTANCE = new Int64Sum.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.Int64Sum", "DalveTia", 0x100000, null, (String[])null, (String[])null);
            this.addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createFieldData() {
            // Only the field declared in this class is listed; the inherited fields are described
            // by Measure.__Attrib.
            this.addFieldData("_iTotal", "_iTotal", "System.Int64", 1, (String[])null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"Update", "GetString", "GetValue", "Clone"};
        }

        public void createConstructorData() {
            // The first ParameterInfo slot is null and the three constructor parameters follow at
            // positions 1 to 3.
            this.addConstructorData(".ctor", 6278, 0, (String[])null, (String[])null, new ParameterInfo[]{null, this.createParameterInfo("sName", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, (GenericParameterType[])null), this.createParameterInfo("sFormat", "System.String", 3, 0, (GenericParameterType[])null)}, null);
        }

        protected MethodData[] createMethodData(String sMethodName) {
            // Matching is on lowercase names, so a caller must pass e.g. "getstring"; any other
            // name, including "GetString", yields null. In each entry, slot 0 of the ParameterInfo
            // array holds the return type (null for void Update), and the final argument runs 0 to
            // 3 in the order the methods are declared.
            MethodData[] result = null;
            if (sMethodName.equals("update")) {
                result = new MethodData[1];
                result[0] = TypeInfo.CreateMethodData("Update", "Update", 198, 0, (String[])null, (String[])null, "", new ParameterInfo[]{null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 0);
            } else if (sMethodName.equals("getstring")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 1)};
            } else if (sMethodName.equals("getvalue")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 2)};
            } else if (sMethodName.equals("clone")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, (String[])null, (String[])null, "", new ParameterInfo[]{this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, (GenericParameterType[])null)}, null, 0, 0, 3)};
            }
            return result;
        }
    }

}
