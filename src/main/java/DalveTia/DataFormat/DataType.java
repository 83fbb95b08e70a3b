/*
 * Represents a set of data kinds as an integer-backed value type. Twenty int constants, 0 to 19,
 * name the kinds, and each instance carries one of them in value__. Equality, hashing, copying and
 * cloning all read or write value__ alone, and Box wraps a raw int in a new instance. The nested
 * __Attrib holds one shared TypeInfo describing the type, its base type and its fields, and
 * _GetType hands that out. Custom serialization writes the default fields first and then raises
 * the end-of-serialization event through FormatterServices.
 */
package DalveTia.DataFormat;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class DataType extends system.Enum implements Cloneable, ITypeableImplementable, IClrInt
{
    /**
     * Class object for this type, loaded by name on first use in _GetType or writeObject and
     * reused afterward; both paths check for null before loading it.
     */
    private static Class dataTypeClass;
    /**
     * The only instance state: every equality, hash, copy and clone step works on it alone.
     * Nothing range-checks it, so any int can be stored, not only the constants below.
     */
    public int value__;

    /**
     * Constants run from 0 to 19 in alphabetical order of their names;
     * DataUtilities.DataTypeToEnum returns these ints, so renumbering changes what its callers
     * receive.
     */
    public final static int BooleanData = 0;
    public final static int ByteData = 1;
    public final static int ByteArrayData = 2;
    public final static int CharData = 3;
    public final static int CharArrayData = 4;
    public final static int DateTimeData = 5;
    public final static int DecimalData = 6;
    public final static int DoubleData = 7;
    public final static int GuidData = 8;
    public final static int Int16Data = 9;
    public final static int Int32Data = 10;
    public final static int Int64Data = 11;
    public final static int NClobData = 12;
    public final static int SByteData = 13;
    public final static int SingleData = 14;
    public final static int StringData = 15;
    public final static int TimeSpanData = 16;
    public final static int UInt16Data = 17;
    public final static int UInt32Data = 18;
    public final static int UInt64Data = 19;

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    /**
     * Returns the shared __Attrib descriptor only when the runtime class is exactly DataType,
     * because the test compares class identity rather than using instanceof; any other class gets
     * null.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        Type retType;
        if (dataTypeClass == null)
        {
            dataTypeClass = Class.forName("DalveTia.DataFormat.DataType");
        }
        if (dataTypeClass == (this.getClass()))
        {
            retType = DataType.__Attrib._INSTANCE;
        }
        else
        {
            retType = null;
        }
        return retType;
    }

// Private methods
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            // Default fields go out first, so the end-of-serialization event fires only after
            // value__ is in the stream.
            stream.defaultWriteObject();
            if (dataTypeClass == null)
            {
                dataTypeClass = Class.forName("DalveTia.DataFormat.DataType");
            }
            FormatterServices.EndSerializationEvent(this, stream, dataTypeClass);
        }
        catch (Throwable exc)
        {
            // Any failure, including a checked IOException or ClassNotFoundException, leaves
            // unchanged through rethrowUnchecked, so the method needs no throws clause.
            throw rethrowUnchecked(exc);
        }
    }

    /** Constructor
     *
     */
    public DataType()
    {
        // Leaves value__ at Java's default 0, which is the same code as BooleanData.
        super();
        return;
    }
    public DataType(int value)
    {
        this.value__ = value;
        return;
    }

    public void __ZeroInit__()
    {
        value__ = 0;
    }

    public boolean __Equals__(Object o)
    {
        if (o instanceof DataType)
        {
            DataType other = (DataType)o;
            // Only another DataType with an equal value__ matches; null or any other type falls
            // through to false.
            if (Compare.cmp(value__, other.value__))
            {
                return true;
            }
        }
        return false;
    }

    public void __Copy__(Object o)
    {
        // The cast throws ClassCastException when o is not a DataType, and reading the field of a
        // null o throws NullPointerException.
        value__ = ((DataType)o).value__;
    }

    public Object __Clone__()
    {
        // Builds a fresh instance and copies value__ into it, so later changes to the copy never
        // reach this object.
        ValueType copy = new DataType();
        copy.__Copy__(this);
        return copy;
    }

    public int __GetHashCode__()
    {
        // Hashes the boxed int, so two instances that are __Equals__ also get equal hashes.
        return ObjectStaticWrapper.hashCode(Boxer.Box(value__));
    }

    public static DataType Box(int value)
    {
        // Box(7) yields a new instance whose value__ is 7, the DoubleData code; each call
        // allocates a new object.
        return new DataType(value);
    }

    public void setValue(int value)
    {
        this.value__ = value;
    }

    public int getValue()
    {
        return value__;
    }

    public Object GetValue()
    {
        // Unlike getValue, returns value__ boxed as an object.
        return Boxer.Box(value__);
    }

    // rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...) so that
        // the compiler sees the branch end.
        throw (T)thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * Single descriptor instance, returned by every successful _GetType call.
         */
        public static final DataType.__Attrib _INSTANCE = new DataType.__Attrib();

        public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            String baseTypeName;

            // Registers the full type name and namespace, then records System.Enum as the base
            // type.
            this.addTypeData("DalveTia.DataFormat.DataType", "DalveTia", 256, null, null, null);

            baseTypeName = "System.Enum";
            this.addBaseType(baseTypeName);
            return;
        }

        @Override
        protected boolean IsValueTypeImpl()
        {
            // Reported as a value type, and below as an enum, matching the integer-backed outer
            // class.
            return true;
        }

        @Override
        protected boolean IsEnumImpl()
        {
            return true;
        }

        public void createFieldData()
        {
            String fieldName;
            String fieldJavaName;
            String fieldTypeName;

            // value__ is described as System.Int32, and each of the twenty constants after it is
            // described with the enum's own type, in the same order as the Java constants.
            fieldName = "value__";
            fieldJavaName = "value__";
            fieldTypeName = "System.Int32";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 1542, null);

            fieldName = "BooleanData";
            fieldJavaName = "BooleanData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "ByteData";
            fieldJavaName = "ByteData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "ByteArrayData";
            fieldJavaName = "ByteArrayData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "CharData";
            fieldJavaName = "CharData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "CharArrayData";
            fieldJavaName = "CharArrayData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "DateTimeData";
            fieldJavaName = "DateTimeData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "DecimalData";
            fieldJavaName = "DecimalData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "DoubleData";
            fieldJavaName = "DoubleData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "GuidData";
            fieldJavaName = "GuidData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "Int16Data";
            fieldJavaName = "Int16Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "Int32Data";
            fieldJavaName = "Int32Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "Int64Data";
            fieldJavaName = "Int64Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "NClobData";
            fieldJavaName = "NClobData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "SByteData";
            fieldJavaName = "SByteData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "SingleData";
            fieldJavaName = "SingleData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "StringData";
            fieldJavaName = "StringData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "TimeSpanData";
            fieldJavaName = "TimeSpanData";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "UInt16Data";
            fieldJavaName = "UInt16Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "UInt32Data";
            fieldJavaName = "UInt32Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);

            fieldName = "UInt64Data";
            fieldJavaName = "UInt64Data";
            fieldTypeName = "DalveTia.DataFormat.DataType";
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 32854, null);
            return;
        }
    }

}
