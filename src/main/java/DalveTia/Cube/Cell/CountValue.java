/*
 * Counts the rows that carry a value at one field index. Each call to Update adds one to the count
 * kept in the Measure base class when that slot is non-null. GetString shows the count as text, or
 * an empty string while it is zero. GetValue returns the count boxed. Clone copies only the name,
 * field index, format and emit flag, so the copy starts without this instance's count. The nested
 * __Attrib class describes the type, its constructor and its four public methods to the type-info
 * runtime, and _GetType hands out that description.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * CountValue.java
 *
 * Wrapper class for the count of records inside a cell
 */
@SuppressWarnings("all")
public class CountValue extends Measure implements Cloneable, ITypeableImplementable
{
    /**
     * Class object loaded lazily by name on first use and then reused by both _GetType and
     * writeObject.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException {
        if (CountValue.thisClass == null) {
            CountValue.thisClass = Class.forName("DalveTia.Cube.Cell.CountValue");
        }
        // Compares classes exactly, so an instance of a subclass gets null instead of this class's
        // description.
        return (CountValue.thisClass.equals(getClass())) ? CountValue.__Attrib._INSTANCE : null;
    }

    //--------------------------------------------------------------------------------
    //Constructor
    //--------------------------------------------------------------------------------
    public CountValue(final String sName, final int iFieldIndex, final String sFormat)
    {
        super(sName, iFieldIndex, sFormat);
    }

    public void Update(final Object[] oValues) {
        // Null slots are skipped, so only rows with a value are counted; for example the rows [5],
        // [null], [7] at index 0 leave the count at 2. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if ((oValues[super._iFieldIndex] == null)) return;
        super._iCount += 1;
    }

    public String GetString() {
        // A zero count is shown as an empty string, not "0", so a cell that saw no values prints
        // blank.
        if ((super._iCount == 0)) return "";
        return ClrInt32.Static$$$toString(super._iCount);
    }

    public Object GetValue() {
        // GetValue reports zero as a boxed 0, unlike GetString, which returns an empty string for
        // zero.
        return Boxer.Box(super._iCount);
    }

    public Measure Clone() {
        Measure oMeasure = null;
        // The accumulated count is not passed on, so the clone holds only the fresh state that its
        // constructor sets.
        oMeasure = new CountValue(super._sName, super._iFieldIndex, super._sFormat);
        oMeasure.set_Emit(super._bEmitMeasure);
        return oMeasure;
    }

    private void writeObject(final ObjectOutputStream stream) {
        //Lets call the custom code in case it's needed
        try {
            // Default field writing comes first, and then the end-of-serialization hook runs with
            // the cached Class object, which is loaded here if _GetType has not loaded it yet.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (CountValue.thisClass == null) ? CountValue.thisClass = Class.forName("DalveTia.Cube.Cell.CountValue") : CountValue.thisClass);
        } catch (Throwable e) {
            // Lets checked exceptions such as IOException or ClassNotFoundException escape, even
            // though writeObject declares none.
            throw rethrow(e);
        }
    }

    public CountValue(final ITypeable typeable)
    {
        super(typeable);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write "throw rethrow(e)"; the
        // method never returns.
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;
        /**
         * Single shared description object that _GetType returns.
         */
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("DalveTia.Cube.Cell.CountValue", "DalveTia", 1048576, null, null, null);
            addBaseType("DalveTia.Cube.Cell.Measure");
        }

        public void createConstructorData() {
            GenericParameterType[] emptyGpt = null;
            // The parameter array starts with a null slot, and the three entries after it carry
            // positions 1 to 3, matching the constructor's (String, int, String) parameters.
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{null, this.createParameterInfo("sName", "System.String", 1, 0, emptyGpt), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, emptyGpt), this.createParameterInfo("sFormat", "System.String", 3, 0, emptyGpt)}, null);
        }

        protected MethodData[] createMethodData(final String name) {
            GenericParameterType[] emptyGpt = null;
            // Lookup keys are lowercase and matched case-sensitively, so "Update" gets null and
            // only "update" matches. The trailing indexes 0 to 3 follow the order of
            // GetNonPrivateMethodsNames.
            if (name.equals("update")) {
                return new MethodData[]{CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, emptyGpt)}, emptyGpt, 0, 0, 0)};
            } else if (name.equals("getstring")) {
                // Methods without parameters get a single entry at position 0 with a null name,
                // which describes the return type.
                return new MethodData[]{CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 1)};
            } else if (name.equals("getvalue")) {
                return new MethodData[]{CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Object", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 2)};
            } else if (name.equals("clone")) {
                return new MethodData[]{CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, emptyGpt)}, emptyGpt, 0, 0, 3)};
            }
            // Any other name, including null-free unknown ones, gets null instead of an empty
            // array.
            return null;
        }

        @Override
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] {
                "Update", "GetString", "GetValue", "Clone"};
        }

    }
}
