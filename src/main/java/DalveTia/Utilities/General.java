/*
 * Offers three static helpers for the DalveTia runtime: GUID text validation, turning a boxed
 * runtime value into text, and pulling distinct measure names out of a formula. IsGuid checks the
 * text against the shared precompiled pattern before it parses anything, and returns the result
 * through a caller-supplied Guid that it overwrites in place. UnBoxValueToString chooses its
 * conversion from the lowercased runtime type name of the value. GetMeasureTokens scans a formula
 * for "@Measure.name~" tokens and returns each name once. The nested __Attrib class describes the
 * type, its field and these three methods to the runtime's reflection layer.
 */
package DalveTia.Utilities;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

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
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.DateTime;
import system.Decimal;
import system.GenericParameterType;
import system.Guid;
import system.IClrByte;
import system.IClrDouble;
import system.IClrFloat;
import system.IClrInt;
import system.IClrLong;
import system.IClrShort;
import system.IDisposable;
import system.Text.RegularExpressions.Regex;
import system.TimeSpan;
import system.Type;

public abstract class General extends system.Object implements Cloneable, ITypeableImplementable
{
    ///====CLRSTUFF_BEGIN====
    private static Class generalClass;
    /**
     * Returns the shared type descriptor only when the runtime class is exactly General; for any
     * other runtime class it returns null. The Class object is looked up once and cached in
     * generalClass.
     */
    @Override
    public Type _GetType() throws ClassNotFoundException { return ((generalClass == null ? generalClass = Class.forName("DalveTia.Utilities.General") : generalClass) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null; }
    /**
     * Reflection metadata for the runtime: type data, the single regex field, and one MethodData
     * per public method, each built on demand by name.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        @Override
        public void createTypeData()
        {
            this.addTypeData(/* class name */ "DalveTia.Utilities.General",/* Assembly name*/ "DalveTia", /* Atributtes */ 1048960,null,null,null);
            this.addBaseType("System.Object");
        }
        @Override
        public void createFieldData()
        {
            this.addFieldData(/* name */ "oRegexIsGuid",/* internal name*/ "oRegexIsGuid", /* field type */ "System.Text.RegularExpressions.Regex",/* Atributtes */ 17, /* Optional data*/ null);
        }
        @Override
        public void createReflectionCache()
        {
            this.InitReflectionCache(/* method data array length */ 4, /* field data array length */ 0);
        }
        @Override
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "IsGuid","UnBoxValueToString","GetMeasureTokens", };
        }
        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            // The case labels are lowercase, so only a lowercased methodName matches; any other
            // name falls through to return null. The last argument (0, 1, 2) in each case matches
            // that method's position in the name list.
            switch ( methodName )
            {
                case "isguid" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "IsGuid",/* method internal name*/ "IsGuid", /* atributes */ 150, /* implementation atributtes */ 0, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.Boolean" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("candidate",/* parameter name*/ "System.String" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                                createParameterInfo("output",/* parameter name*/ "System.Guid" /*parameter type*/, 2 /*2 parameter positions*/,32770 /*32770 parameter attribute*/, types),  /*3st Param*/
                                            },types /*generic types*/ , 0
                                        , 0, 0);
                    return oResult;
                    }
                case "unboxvaluetostring" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "UnBoxValueToString",/* method internal name*/ "UnBoxValueToString", /* atributes */ 150, /* implementation atributtes */ 0, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.String" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("oValue",/* parameter name*/ "System.Object" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                            },types /*generic types*/ , 0
                                        , 0, 1);
                    return oResult;
                    }
                case "getmeasuretokens" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "GetMeasureTokens",/* method internal name*/ "GetMeasureTokens", /* atributes */ 150, /* implementation atributtes */ 0, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.String[]" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("sFormula",/* parameter name*/ "System.String" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                            },types /*generic types*/ , 0
                                        , 0, 2);
                    return oResult;
                    }
            }
            return null;
        }
    }
    ///====CLRSTUFF_END====

    public static boolean IsGuid(String candidate,Guid output)
    {
        boolean bIsValid = false;
        Guid oGuid;
        bIsValid = false;
        // The output is reset to Guid.Empty first, so the caller sees Empty whenever the method
        // returns false, including for a null candidate.
        output.__Copy__((Guid) Guid.Empty.__Clone__());
        if (candidate != null)
        {
            // The pattern gate runs before the Guid constructor so malformed text returns false
            // instead of throwing; braces are optional but come as a pair, and the hyphenated
            // 8-4-4-4-12 hex groups are required.
            if (oRegexIsGuid.IsMatch(candidate))
            {
                // Only text that already passed the pattern reaches the constructor; the parsed
                // value is then copied into the caller's instance, because Java cannot reassign
                // the argument itself.
                oGuid = new Guid();
                oGuid.__Ctor__(candidate);
                output.__Copy__(oGuid);
                bIsValid = true;
            }
        }
        return bIsValid;
    }

    
    public static String UnBoxValueToString(Object oValue)
    {
      try {
    	ClrBoolean oBoolean = Boxer.Box(false);
    	ClrByte oByte = Boxer.BoxU((byte) 0);
    	ClrChar oChar = Boxer.Box((char) 0);
    	ClrDouble oDouble = Boxer.Box(0.0);
    	ClrInt16 oInt16 = Boxer.Box((short) 0);
    	ClrInt32 oInt32 = Boxer.Box(0);
    	ClrInt64 oInt64 = Boxer.Box(0L);
    	ClrSByte oSByte = Boxer.Box((byte) 0);
    	ClrSingle oSingle = Boxer.Box(0.0F);
    	ClrUInt16 oUInt16 = Boxer.BoxU((short) 0);
    	ClrUInt32 oUInt32 = Boxer.BoxU(0);
    	ClrUInt64 oUInt64 = Boxer.BoxU(0L);
    	
        // A null value gives an empty string rather than an exception.
        if (oValue == null) { return ""; }
        // Dispatch uses the lowercased simple name of the runtime type, so "Int32" and "int32"
        // reach the same case. Each numeric case copies the value into a fresh boxed holder of the
        // matching type and uses that holder's toString.
        switch (StringStaticWrapper.ToLower(ObjectStaticWrapper.GetType(oValue).get_Name()))
        {
            case "boolean": { ((IClrByte) oBoolean).setValue(((IClrByte) oValue).getValue()); return oBoolean.toString(); }
           // Byte arrays, like char arrays below, are deliberately rendered as an empty string
           // rather than rejected.
           case "byte[]": { return ""; }
            // Masking with 0xff keeps the byte in the unsigned range 0–255, so a stored -1 is
            // written as 255.
            case "byte": { ((IClrByte) oByte).setValue((byte) (((IClrByte) oValue).getValue() & 0xff)); return oByte.toString(); }
            case "char[]": { return "";}
            // Going through char widens the value as unsigned 16-bit, the same reading the uint16
            // case uses.
            case "char": { ((IClrShort) oChar).setValue((short) (char) ((IClrShort) oValue).getValue()); return oChar.toString(); }
            case "datetime": {  return ((DateTime) oValue).ToString("yyyy-MM-ddTHH:mm:sszzzzzz"); }
            case "decimal": { return ((Decimal) oValue).toString(); }
            case "double": { ((IClrDouble) oDouble).setValue(((IClrDouble) oValue).getValue()); return oDouble.toString(); }
            case "guid": { return ObjectStaticWrapper.toString((Guid) oValue); }
            case "int16": { ((IClrShort) oInt16).setValue(((IClrShort) oValue).getValue()); return oInt16.toString(); }
            case "int": case "int32": { ((IClrInt) oInt32).setValue(((IClrInt) oValue).getValue()); return oInt32.toString();  }
            case "int64": { ((IClrLong) oInt64).setValue(((IClrLong) oValue).getValue()); return oInt64.toString(); }
            case "sbyte": { ((IClrByte) oSByte).setValue(((IClrByte) oValue).getValue()); return oSByte.toString(); }
            case "single": { ((IClrFloat) oSingle).setValue(((IClrFloat) oValue).getValue()); return oSingle.toString(); }
            case "string": { return ObjectStaticWrapper.toString(StringStaticWrapper.StringCastClass(oValue)); }
            case "timespan": { return ObjectStaticWrapper.toString((TimeSpan) oValue); }
            case "uint16": { ((IClrShort) oUInt16).setValue((short) (char) ((IClrShort) oValue).getValue()); return oUInt16.toString();}
            case "uint32": { ((IClrInt) oUInt32).setValue(((IClrInt) oValue).getValue()); return oUInt32.toString(); }
            case "uint64": { ((IClrLong) oUInt64).setValue(((IClrLong) oValue).getValue()); return oUInt64.toString(); }
        }
        // Any type name without a case ends here, and the exception message includes that name,
        // for example "Data type Object conversion to string is not currently supported."
        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Data type {0} conversion to string is not currently supported.", ObjectStaticWrapper.GetType(oValue).get_Name())));
      }
      catch (Throwable throwable) {
        // rethrow passes the original throwable on unchanged, checked exceptions included, without
        // wrapping it.
        throw rethrow(throwable);
      }
    }
    
    public static String[] GetMeasureTokens(String sFormula)
    {
      try {
    	KeyValuePair_2 oPair;
    	Dictionary_2$Enumerator oEnum;
    	// The dictionary serves as a set of measure names; only its keys are used, and the Boolean
    	// value is a placeholder.
    	Dictionary_2 aTokens = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", __Attrib._INSTANCE, 3));
        int iStart;
        int iLength;
        int iLoc;
        String[] aResult;

        String sTmpFormula = sFormula;

        // The loop ends only because each pass removes the token it found from sTmpFormula;
        // without that removal, Contains would stay true forever.
        for (;StringStaticWrapper.Contains(sTmpFormula,"@Measure."); )
        {

            // Adding 9, the length of "@Measure.", makes iStart the first character of the name.
            // For "@Measure.[Sales]~", iStart is 9.
            iStart = StringStaticWrapper.IndexOf(sTmpFormula, "@Measure.") + 9;
            // The search for "~" starts at the name, so a "~" that comes earlier in the formula is
            // ignored. In the example the "~" sits at index 16, which gives iLength 7. With no "~"
            // at all, IndexOf returns -1 and iLength turns negative.
            iLength = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(sTmpFormula, "~", iStart) - iStart;

            // A missing terminator or an empty name such as "@Measure.~" makes iLength less than
            // 1, and the method throws with the remaining formula text in the message.
            if(iLength < 1 || iLength + iStart > StringStaticWrapper.get_Length(sTmpFormula))
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat(sTmpFormula," contains invalid tokens.")));
            String sMeasureName = StringStaticWrapper.Substring(sTmpFormula, iStart, iLength);

            // Brackets are stripped only for the dictionary key, so "[Sales]" and "Sales" count as
            // one measure.
            String sMeasureNameNB = StringStaticWrapper.Replace(sMeasureName, "[", "");
            sMeasureNameNB = StringStaticWrapper.Replace(sMeasureNameNB, "]", "");
            if(!aTokens.ContainsKey(sMeasureNameNB)) aTokens.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sMeasureNameNB, Boxer.Box(true));

            // The exact token text, brackets included, is removed everywhere in the formula at
            // once. For "@Measure.[Sales]~+@Measure.Sales~", the first pass leaves
            // "+@Measure.Sales~", the second pass finds "Sales" already present and leaves "+",
            // and the result is ["Sales"].
            sTmpFormula = StringStaticWrapper.Replace(sTmpFormula, StringStaticWrapper.Format("@Measure.{0}~", sMeasureName), "");

        }
        iLoc = 0;
        // The array is sized from the number of distinct keys; a formula without tokens yields an
        // empty array, not null.
        aResult = new String[aTokens.get_Count()];
        oEnum = aTokens.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
        try
        {
            // Names fill the array in the dictionary's enumeration order.
            for(; oEnum.MoveNext();)
            {
                oPair = oEnum.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                aResult[iLoc] = (String) oPair.get_Key();
                iLoc++;
            }
            // The finally block disposes the enumerator even though the result is returned from
            // inside the try.
            return aResult;
        }
        finally
        {
            ((IDisposable) oEnum).Dispose();
        }
      }
      catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }


    /**
     * Builds the shared pattern once when the class initialises, so every IsGuid call reuses the
     * same compiled Regex.
     */
    static
    {
        // 8 = RegexOptions.Compiled
        oRegexIsGuid = new Regex("^(\\{(?=.*\\}$)|(?!.*\\}$))[0-9a-fA-F]{8}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{4}\\-[0-9a-fA-F]{12}(\\}){0,1}$",8);
    }
    
    private static Regex oRegexIsGuid;

    ///====CLRSTUFF_BEGIN====
    public General(ITypeable typeable) { super(typeable); }
    public static final long versionSignature = 1355918497;
    public static final long serialVersionUID = 13303790;
    /**
     * Uses an unchecked generic cast to throw any Throwable without declaring it; the declared
     * RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
    ///====CLRSTUFF_END====

}
