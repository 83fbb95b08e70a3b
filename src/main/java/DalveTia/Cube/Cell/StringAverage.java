/*
 * Counts rows that have a non-null entry at the measure's column and reports that count, as a
 * Measure subclass. Its name-index-format constructor always throws an exception saying averaging
 * is not valid for string data points. Working instances therefore come only from the ITypeable
 * constructor. Update only increments the inherited _iCount; GetString and GetValue report it. The
 * nested __Attrib publishes the type, constructor and four methods as runtime type metadata.
 */
package DalveTia.Cube.Cell;

import clr.System.ExceptionStaticWrapper;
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

public class StringAverage
extends Measure
implements Cloneable, ITypeableImplementable {
    public StringAverage(String sName, int iFieldIndex, String sFormat) {
        super(sName, iFieldIndex, sFormat);
        // Measure's constructor runs first, then an exception carrying the message is created and
        // thrown. The catch passes it to rethrow, so it propagates unchecked and unwrapped, and
        // construction never completes.
        try {
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Average is not a valid operation for string data points."));
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void Update(Object[] oValues) {
        // Null entries are skipped and the value itself is never read, only counted. Example:
        // entries "a", null, "b" leave _iCount at 2.
        if (oValues[this._iFieldIndex] == null) {
            return;
        }
        ++this._iCount;
    }

    public String GetString() {
        // Returns "" while nothing has been counted; otherwise it returns the count in decimal,
        // e.g. "2" after the example above.
        if (this._iCount == 0) {
            return "";
        }
        return ClrInt32.Static$$$toString(this._iCount);
    }

    public Object GetValue() {
        // There is no empty check here, so with no counted rows this boxes 0.
        return Boxer.Box(this._iCount);
    }

    public Measure Clone() {
        Measure oMeasure = null;
        oMeasure = new StringAverage(this._sName, this._iFieldIndex, this._sFormat);
        oMeasure.set_Emit(this._bEmitMeasure);
        return oMeasure;
    }

    private static Class cachedClass;

    /**
     * Leaves the inherited fields at Java defaults, including _iCount at 0.
     */
    public StringAverage(ITypeable typeable) {
        super(typeable);
    }

    // Type info is only reported for this exact class, not for subclasses.
    public Type _GetType() throws ClassNotFoundException {
        return ((cachedClass == null ? cachedClass = Class.forName("DalveTia.Cube.Cell.StringAverage") : cachedClass) == this.getClass() ? __Attrib._INSTANCE : null);
    }

    private void writeObject(ObjectOutputStream oos) {
        try {
            oos.defaultWriteObject();
            // After the default field write, the serialization end event runs with the class
            // cached in cachedClass. Any failure, ClassNotFoundException included, is passed on
            // unchanged by rethrow.
            FormatterServices.EndSerializationEvent(this, oos, cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.StringAverage")) : cachedClass);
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
        public static final StringAverage.__Attrib _INSTANCE = new StringAverage.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.Cell.StringAverage", "DalveTia", 0x100000, null, (String[])null, (String[])null);
            // No field data is added because this class declares no instance fields of its own.
            this.addBaseType("DalveTia.Cube.Cell.Measure");
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"Update", "GetString", "GetValue", "Clone"};
        }

        public void createConstructorData() {
            this.addConstructorData(".ctor", 6278, 0, (String[])null, (String[])null, new ParameterInfo[]{null, this.createParameterInfo("sName", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, (GenericParameterType[])null), this.createParameterInfo("sFormat", "System.String", 3, 0, (GenericParameterType[])null)}, null);
        }

        protected MethodData[] createMethodData(String sMethodName) {
            // Lookup uses lowercase names such as "update"; anything else returns null. The final
            // argument runs 0 to 3 in declaration order, and slot 0 of each parameter array is the
            // return type or null for void Update.
            MethodData[] result = null;
            if (sMethodName.equals("update")) {
                result = new MethodData[]{TypeInfo.CreateMethodData("Update", "Update", 198, 0, (String[])null, (String[])null, "", new ParameterInfo[]{null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, (GenericParameterType[])null)}, null, 0, 0, 0)};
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
