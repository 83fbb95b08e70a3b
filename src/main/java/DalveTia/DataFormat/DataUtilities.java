/*
 * Converts between textual type names, DataType integer codes and typed values, and applies a
 * reversible character XOR to strings. DataTypeToEnum normalises a name by stripping "Data" and
 * turning "Array" into "[]". It then looks the name up in a name-to-index map and switches on the
 * index to pick a DataType constant. StringToObject looks the raw name up in a second map with the
 * same keys and parses the value into the matching boxed type. Both maps are built on first use
 * and kept in static fields of PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A,
 * so later calls reuse them. The nested __Attrib describes the type, its _key field and its three
 * public methods for reflection.
 */
package DalveTia.DataFormat;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import torderia.PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A;

import system.ClrBoolean;
import system.ClrByte;
import system.ClrChar;
import system.ClrDouble;
import system.ClrInt16;
import system.ClrInt32;
import system.ClrInt64;
import system.ClrSByte;
import system.ClrSingle;
import system.ClrUInt16;
import system.ClrUInt32;
import system.ClrUInt64;
import system.Collections.Generic.Dictionary_2;
import system.DateTime;
import system.Decimal;
import system.GenericParameterType;
import system.Guid;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.TimeSpan;
import system.Type;
import system.ValueTypeRefWrapper;

public abstract class DataUtilities extends system.Object implements Cloneable, ITypeableImplementable
{
    /**
     * Same pattern as DataType: the shared descriptor comes back only when the runtime class is
     * exactly DataUtilities, and otherwise the result is null.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        Type retType;
        if (dataUtilitiesClass == null)
        {
            dataUtilitiesClass = Class.forName("DalveTia.DataFormat.DataUtilities");
        }
        if (dataUtilitiesClass == (this.getClass()))
        {
            retType = DataUtilities.__Attrib._INSTANCE;
        }
        else
        {
            retType = null;
        }
        return retType;
    }
    /**
     * Loaded by name on the first _GetType call and then reused for the identity comparison.
     */
    private static Class dataUtilitiesClass;
    /**
     * Passes the outer type straight to system.Object; the class keeps no instance state of its
     * own.
     */
    public DataUtilities(ITypeable outterType)
    {
        super(outterType);
        return;
    }

// Private methods
    private static int _key;

// Static initializer - sets the XOR key
    static
    {
        // With 3, only the two lowest bits of each char flip: 'A' (0x41) becomes 'B' (0x42), and
        // 'a' (0x61) becomes 'b' (0x62).
        _key = 3;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;

        /**
         * Single descriptor instance returned by _GetType.
         */
        public static final __Attrib _INSTANCE = new DataUtilities.__Attrib();

        public void createTypeData()
        {
            // Registers the type name and namespace, then System.Object as the base type.
            this.addTypeData("DalveTia.DataFormat.DataUtilities", "DalveTia", 1048960, null, null, null);
            String BaseTypeName = "System.Object";
            this.addBaseType(BaseTypeName);
            return;
        }

        public void createFieldData()
        {
            String fieldName = "_key";
            String fieldJavaName = "_key";
            String fieldTypeName = "System.UInt32";
            // _key is described to reflection with the CLR type System.UInt32.
            this.addFieldData(fieldName, fieldJavaName, fieldTypeName, 17, null);
            return;
        }

        public void createReflectionCache()
        {
            this.InitReflectionCache(1, 0);
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            // Mixed-case names exposed for reflection; createMethodData below matches the same
            // names only in lower case.
            String ret[] =
            {
                    "EncryptDecrypt",
                    "DataTypeToEnum",
                    "StringToObject"
            };
            return ret;
        }

        protected MethodData[] createMethodData(String MethodNameSpecifier)
        {
            MethodData ret[] = null;
            // String.equals is case-sensitive, so only the exact lowercase spelling selects a
            // branch.
            if (MethodNameSpecifier.equals("datatypetoenum"))
            {
                GenericParameterType genericTypes[] = null;
                // Entry 0 has no name and carries the return type; the named entries from position
                // 1 on are the real parameters, here just sTypeName.
                ParameterInfo parameters[] =
                {
                        this.createParameterInfo(null, "DalveTia.DataFormat.DataType", 0, 0, genericTypes),
                        this.createParameterInfo("sTypeName", "System.String", 1, 0, genericTypes)
                };
                ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("DataTypeToEnum", "DataTypeToEnum", 150, 0, null, null, "", parameters, genericTypes, 0, 0, 1);
                return ret;
            }
            else if (MethodNameSpecifier.equals("encryptdecrypt"))
            {
                GenericParameterType genericTypes[] = null;
                // Return type String at position 0, then the single input string, value.
                ParameterInfo parameters[] =
                {
                        this.createParameterInfo(null, "System.String", 0, 0, genericTypes),
                        this.createParameterInfo("value", "System.String", 1, 0, genericTypes)
                };
                ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("EncryptDecrypt", "EncryptDecrypt", 150, 0, null, null, "", parameters, genericTypes, 0, 0, 0);
                return ret;
            }
            else if (MethodNameSpecifier.equals("stringtoobject"))
            {
                GenericParameterType genericTypes[] = null;
                // Two inputs follow the return entry: the type name at position 1 and the text to
                // parse at position 2.
                ParameterInfo parameters[] =
                {
                        this.createParameterInfo(null, "System.Object", 0, 0, genericTypes),
                        this.createParameterInfo("sTypeName", "System.String", 1, 0, genericTypes),
                        this.createParameterInfo("sValue", "System.String", 2, 0, genericTypes)
                };
                ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("StringToObject", "StringToObject", 150, 0, null, null, "", parameters, genericTypes, 0, 0, 2);
                return ret;
            }
            // A specifier that matches none of the three branches yields null rather than an empty
            // array.
            return ret;
        }
    }

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    /**
     * XOR is its own inverse, so a second call with the same _key restores the input. With key 3,
     * "AB" becomes "BA" and then "AB" again. Length never changes, and an empty string stays
     * empty.
     */
    public static String EncryptDecrypt(String value)
    {
        int nLength;
        int index;
        char[] chArray;

        // first, convert the string to a char array for quicker processing
        chArray = StringStaticWrapper.ToCharArray(value);

        // now, loop through the characters executing a bitwise XOR on each character
        for (index = 0, nLength = chArray.length; index < nLength; index++)
        {
            // The int result of char ^ int is narrowed back to char; the key and every char fit in
            // 16 bits, so no bits are lost.
            chArray[index] = (char)(chArray[index] ^ DataUtilities._key);
        }

        // convert the modifed char array back to a string as the final result
        return StringStaticWrapper.StringCtor(chArray);
    }

    /**
     * Returns one of the DataType int codes for a type name, and falls back to StringData (15)
     * when no key matches.
     */
    public static int DataTypeToEnum(String sTypeName)
    {
        int retVal;

        // Result kept for any name the map does not know.
        retVal = DataType.StringData;

        // first we need to strip out the word Data
        sTypeName = StringStaticWrapper.Replace(sTypeName, "Data", "");

        // replace the word "Array" with []
        sTypeName = StringStaticWrapper.Replace(sTypeName, "Array", "[]");

        // Trace: "ByteArrayData" loses "Data" to become "ByteArray", then "Byte[]", which maps to
        // index 2 and returns ByteArrayData (2). Every occurrence is replaced, and a name without
        // either word passes through unchanged.
        ClrInt32 typeIndex = Boxer.Box(0);
        if (sTypeName != null)
        {
            // The map is built by the first call that finds the static field null, and reused
            // after that. Capacity 24 equals the number of keys added.
            if (PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.dataTypeToEnumSwitchMap == null)
            {
                Dictionary_2 dictionary = new Dictionary_2(24, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", DataUtilities.__Attrib._INSTANCE, 0));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Boolean", Boxer.Box(0));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Byte", Boxer.Box(1));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Byte[]", Boxer.Box(2));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Char", Boxer.Box(3));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Char[]", Boxer.Box(4));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DateTime", Boxer.Box(5));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Decimal", Boxer.Box(6));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Double", Boxer.Box(7));
                // Float has its own index, 8, but the switch sends it to SingleData, just as
                // Single at index 18.
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Float", Boxer.Box(8));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Guid", Boxer.Box(9));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int16", Boxer.Box(10));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int32", Boxer.Box(11));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int64", Boxer.Box(12));
                // Integer, Long and Short (index 17) are aliases: their indices differ from Int32,
                // Int64 and Int16, but the switch gives them the same results.
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Integer", Boxer.Box(13));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Long", Boxer.Box(14));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NCLOB", Boxer.Box(15));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("SByte", Boxer.Box(16));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Short", Boxer.Box(17));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Single", Boxer.Box(18));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("String", Boxer.Box(19));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("TimeSpan", Boxer.Box(20));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt16", Boxer.Box(21));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt32", Boxer.Box(22));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt64", Boxer.Box(23));
                PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.dataTypeToEnumSwitchMap = dictionary;
            }

            // typeIndex is passed through a reference wrapper so the lookup can fill it. On a miss
            // the switch is skipped and the method returns StringData.
            if (PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.dataTypeToEnumSwitchMap.TryGetValue(sTypeName, ValueTypeRefWrapper.Box(typeIndex)))
            {
                // Map indices are not DataType codes. Index 8 (Float) returns SingleData (14),
                // index 13 (Integer) returns Int32Data (10), and index 17 (Short) returns
                // Int16Data (9).
                switch (((IClrInt)typeIndex).getValue())
                {
                    case 0:
                        return DataType.BooleanData;
                    case 1:
                        return DataType.ByteData;
                    case 2:
                        return DataType.ByteArrayData;
                    case 3:
                        return DataType.CharData;
                    case 4:
                        return DataType.CharArrayData;
                    case 5:
                        return DataType.DateTimeData;
                    case 6:
                        return DataType.DecimalData;
                    case 7:
                        return DataType.DoubleData;
                    case 8:
                        return DataType.SingleData;
                    case 9:
                        return DataType.GuidData;
                    case 10:
                        return DataType.Int16Data;
                    case 11:
                        return DataType.Int32Data;
                    case 12:
                        return DataType.Int64Data;
                    case 13:
                        return DataType.Int32Data;
                    case 14:
                        return DataType.Int64Data;
                    case 15:
                        return DataType.NClobData;
                    case 16:
                        return DataType.SByteData;
                    case 17:
                        return DataType.Int16Data;
                    case 18:
                        return DataType.SingleData;
                    case 19:
                        return DataType.StringData;
                    case 20:
                        return DataType.TimeSpanData;
                    case 21:
                        return DataType.UInt16Data;
                    case 22:
                        return DataType.UInt32Data;
                    case 23:
                        return DataType.UInt64Data;
                }
            }
        }

        return retVal;
    }

    /**
     * Parses sValue into a boxed value of the type named by sTypeName. The raw name is used
     * without DataTypeToEnum's normalisation, so "Int32" parses but "Int32Data" finds no key and
     * returns sValue unchanged.
     */
    public static Object StringToObject(String sTypeName, String sValue)
    {
        DateTime dtValue = new DateTime();

        Object objRetVal;

        // unknown type names fall back to the raw string
        objRetVal = sValue;
        // A null or empty value short-circuits to an empty string before the type name is looked
        // at, even for numeric types.
        if (StringStaticWrapper.IsNullOrEmpty(sValue))
        {
            objRetVal = "";
        }
        else if (sTypeName != null)
        {
            ClrInt32 typeIndex = Boxer.Box(0);
            // Built once like the map in DataTypeToEnum, with the same keys and indices, but
            // stored in a separate static field.
            if (PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.stringToObjectSwitchMap == null)
            {
                Dictionary_2 dictionary = new Dictionary_2(24, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", DataUtilities.__Attrib._INSTANCE, 0));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Boolean", Boxer.Box(0));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Byte", Boxer.Box(1));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Byte[]", Boxer.Box(2));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Char", Boxer.Box(3));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Char[]", Boxer.Box(4));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("DateTime", Boxer.Box(5));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Decimal", Boxer.Box(6));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Double", Boxer.Box(7));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Float", Boxer.Box(8));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Guid", Boxer.Box(9));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int16", Boxer.Box(10));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int32", Boxer.Box(11));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Int64", Boxer.Box(12));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Integer", Boxer.Box(13));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Long", Boxer.Box(14));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("NCLOB", Boxer.Box(15));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("SByte", Boxer.Box(16));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Short", Boxer.Box(17));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("Single", Boxer.Box(18));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("String", Boxer.Box(19));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("TimeSpan", Boxer.Box(20));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt16", Boxer.Box(21));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt32", Boxer.Box(22));
                dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$("UInt64", Boxer.Box(23));
                PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.stringToObjectSwitchMap = dictionary;
            }

            // Exceptions from the Parse calls below are not caught here, so a malformed value,
            // such as "abc" for Int32, reaches the caller as whatever that call throws.
            if (PrivateImplementationDetailsF79E4BB4_45DF_4950_BE27_FFBAC6F3840A.stringToObjectSwitchMap.TryGetValue(sTypeName, ValueTypeRefWrapper.Box(typeIndex)))
            {
                switch (((IClrInt)typeIndex).getValue())
                {
                    case 0:
                        objRetVal = Boxer.Box(ClrBoolean.Parse(sValue));
                        break;
                    case 1:
                        // The parsed value is masked to its low 8 bits and boxed as unsigned, so
                        // it keeps its 0 to 255 meaning rather than Java's signed byte range.
                        objRetVal = Boxer.BoxU((byte)(ClrByte.Parse(sValue) & 0xff));
                        break;
                    case 2:
                        // Byte[], Char[] and NCLOB all return the original text without
                        // conversion.
                        objRetVal = sValue;
                        break;
                    case 3:
                        objRetVal = Boxer.Box(ClrChar.Parse(sValue));
                        break;
                    case 4:
                        objRetVal = sValue;
                        break;
                    case 5:
                        dtValue = DateTime.Parse(sValue);
                        // A parsed DateTime equal to DateTime.MinValue becomes null, so callers
                        // see null instead of the minimum date.
                        if (DateTime.op_Equality(dtValue, DateTime.MinValue))
                        {
                            objRetVal = null;
                        }
                        else
                        {
                            objRetVal = dtValue;
                        }

                        break;
                    case 6:
                        objRetVal = Decimal.Parse(sValue);
                        break;
                    case 7:
                        objRetVal = Boxer.Box(ClrDouble.Parse(sValue));
                        break;
                    case 8:
                        objRetVal = Boxer.Box(ClrSingle.Parse(sValue));
                        break;
                    case 9:
                        // The Guid is built from the text through __Ctor__ rather than a Parse
                        // call.
                        Guid guid = new Guid();
                        guid.__Ctor__(sValue);
                        objRetVal = guid;
                        break;
                    case 10:
                        objRetVal = Boxer.Box(ClrInt16.Parse(sValue));
                        break;
                    case 11:
                        objRetVal = Boxer.Box(ClrInt32.Parse(sValue));
                        break;
                    case 12:
                        objRetVal = Boxer.Box(ClrInt64.Parse(sValue));
                        break;
                    case 13:
                        // Integer parses as Int32 and Long as Int64; further down, Short parses as
                        // Int16 and Single as Float.
                        objRetVal = Boxer.Box(ClrInt32.Parse(sValue));
                        break;
                    case 14:
                        objRetVal = Boxer.Box(ClrInt64.Parse(sValue));
                        break;
                    case 15:
                        objRetVal = sValue;
                        break;
                    case 16:
                        objRetVal = Boxer.Box(ClrSByte.Parse(sValue));
                        break;
                    case 17:
                        objRetVal = Boxer.Box(ClrInt16.Parse(sValue));
                        break;
                    case 18:
                        objRetVal = Boxer.Box(ClrSingle.Parse(sValue));
                        break;
                    case 19:
                        if (StringStaticWrapper.IsNullOrEmpty(sValue))
                        {
                            objRetVal = null;
                        }
                        else
                        {
                            objRetVal = sValue;
                        }

                        break;
                    case 20:
                        objRetVal = TimeSpan.Parse(sValue);
                        break;
                    case 21:
                        // The parsed value is narrowed to char and then to short, which keeps all
                        // 16 bits. A parsed 65535 therefore reads as -1 in a Java short, and it is
                        // boxed with BoxU like the other unsigned kinds.
                        objRetVal = Boxer.BoxU((short)(char)ClrUInt16.Parse(sValue));
                        break;
                    case 22:
                        // UInt32 and UInt64 results are likewise boxed with BoxU.
                        objRetVal = Boxer.BoxU(ClrUInt32.Parse(sValue));
                        break;
                    case 23:
                        objRetVal = Boxer.BoxU(ClrUInt64.Parse(sValue));
                        break;
                }
            }
        }

        // Returns sValue for a null or unknown type name, an empty string for a null or empty
        // value, null for a minimum DateTime, and otherwise the parsed object.
        return objRetVal;
    }

}
