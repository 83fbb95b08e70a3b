/*
 * Describes one level of a named dimension whose members are strings. The main constructor takes
 * the field name for the chosen level from a dimension-to-field-list map, then reads that field's
 * caption, format, column index and column data type from the dimension's detail map. The nested
 * __Attrib class registers type, constructor and field metadata with the runtime type system, and
 * _GetType hands out its single shared instance. Serialization writes the default field data and
 * then signals the end of serialization. Bracket trim characters and an "All" member template are
 * kept as protected statics.
 */
package DalveTia.OlapUtilities;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringDimv2 extends system.Object implements Cloneable, ITypeableImplementable
{

    /**
     * Both maps must hold sDimensionName, the field list must have an entry at iLevel, and the
     * detail map for the dimension must hold that field name. For example, fields {"Date" ->
     * ["Year","Month"]} with iLevel 1 select "Month", whose DimensionDetail then supplies caption,
     * format, index and type.
     */
    public StringDimv2(String sDimensionName, int iLevel, Dictionary_2 aDimensionDetails, Dictionary_2 aDimensionFields)
    {
        // These flags are never set from the arguments, so each new level starts with measures
        // calculated, not expanded, and no sub-dimension.
        _bCalculateMeasures = true;
        _sDimensionName = null;
        _sFieldName = null;
        _sCaption = null;
        _sFormat = null;
        _iLevel = 0;
        _aDimensionDetails = null;
        _aDimensionFields = null;
        _iFieldIndex = 0;
        _eFieldType = 0;
        _bExpanded = false;
        _bHasSubDimension = false;
        _sDimensionName = sDimensionName;
        _iLevel = iLevel;
        // The two maps are kept as the same references, so later changes the caller makes to them
        // are seen through these fields.
        _aDimensionDetails = aDimensionDetails;
        _aDimensionFields = aDimensionFields;
        // The level number is a position in the dimension's ordered field list, and the name found
        // here is the key for all four lookups below.
        _sFieldName = StringStaticWrapper.StringCastClass(((List_1)GenericHelper.CastClass(aDimensionFields.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 0))).get_Item$LSystem_Object$$$T$$List_1$I$(iLevel));
        // Each of the four lookups repeats the path: outer map by dimension name, cast to the
        // inner String-to-DimensionDetail map, then entry by field name.
        _sCaption = ((DimensionDetail)((Dictionary_2)GenericHelper.CastClass(aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 1))).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sFieldName)).Caption;
        _sFormat = ((DimensionDetail)((Dictionary_2)GenericHelper.CastClass(aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 1))).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sFieldName)).Format;
        _iFieldIndex = ((DimensionDetail)((Dictionary_2)GenericHelper.CastClass(aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 1))).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sFieldName)).ColumnIndex;
        // The data type is stored as an int, although the field metadata registers it as
        // DalveTia.DataFormat.DataType.
        _eFieldType = ((DimensionDetail)((Dictionary_2)GenericHelper.CastClass(aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 1))).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sFieldName)).ColumnDataType;
    }

    /**
     * This path skips the main constructor body, so every field keeps its Java default; in
     * particular _bCalculateMeasures is false here rather than true.
     */
    public StringDimv2(ITypeable __instance)
    {
        super(__instance);
    }

    /**
     * TRIM_START and TRIM_END each hold one character, '[' and ']', the same brackets that enclose
     * the names in ALL_TEMPLATE.
     */
    static 
    {
        TRIM_START = null;
        TRIM_END = null;
        char achar[] = null;
        TRIM_START = new char[] {
            '['
        };
        achar = new char[1];
        achar[0] = ']';
        TRIM_END = achar;
    }

    // Type data is only reported for this exact class, not for subclasses
    public Type _GetType()
        throws ClassNotFoundException
    {
        return (selfClass == null ? (selfClass = Class.forName("DalveTia.OlapUtilities.StringDimv2")) : selfClass) == getClass() ? __Attrib._INSTANCE : null;
    }

    /**
     * Both {0} placeholders take the same value; with "Date" the result would be "[Date].[All
     * Date]".
     */
    protected static final String ALL_TEMPLATE = "[{0}].[All {0}]";
    protected static char TRIM_START[];
    protected static char TRIM_END[];
    protected String _sDimensionName;
    protected String _sFieldName;
    protected String _sCaption;
    protected String _sFormat;
    protected int _iLevel;
    protected Dictionary_2 _aDimensionDetails;
    protected Dictionary_2 _aDimensionFields;
    protected int _iFieldIndex;
    protected int _eFieldType;
    protected boolean _bExpanded;
    protected boolean _bHasSubDimension;
    protected boolean _bCalculateMeasures;
    /**
     * Both numbers are also held by __Attrib as versionSignature, and the two copies have the same
     * value.
     */
    public static final long serialVersionUID = 13303790L;
    /**
     * This is filled lazily on the first call to _GetType or writeObject and reused afterwards.
     */
    private static Class selfClass;
    public static final long versionSignature = 1355918497L;

    /**
     * Java serialization calls this hook on its own, so nothing in this class calls it.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
    {
        try
        {
            objectoutputstream.defaultWriteObject();
            // The event runs only after defaultWriteObject has written all non-static,
            // non-transient fields.
            FormatterServices.EndSerializationEvent(this, objectoutputstream, selfClass == null ? (selfClass = Class.forName("DalveTia.OlapUtilities.StringDimv2")) : selfClass);
        }
        catch(Throwable throwable)
        {
            // Any failure, including the checked ClassNotFoundException from Class.forName, leaves
            // unchanged as an undeclared exception.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
        throws T
    {
        throw (T) throwable;
    }

    /**
     * Holds the metadata the runtime type system reads for StringDimv2.
     */
    public static class __Attrib extends TypeInfo
        implements Cloneable
    {

        public void createTypeData()
        {
            super.addTypeData("DalveTia.OlapUtilities.StringDimv2", "DalveTia", 0x100000, null, null, null);
            super.addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            GenericParameterType agenericparametertype[] = null;
            // The leading null takes slot 0, and positions 1 to 4 follow the main constructor's
            // parameter order, so changing that signature means changing this list too.
            super.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {
                null, super.createParameterInfo("sDimensionName", "System.String", 1, 0, agenericparametertype), super.createParameterInfo("iLevel", "System.Int32", 2, 0, agenericparametertype), super.createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 3, 0, agenericparametertype), super.createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, 0, agenericparametertype)
            }, null);
        }

        public void createFieldData()
        {
            // The entries name and type the fields declared on the outer class; a field added
            // there needs a matching entry here.
            super.addFieldData("ALL_TEMPLATE", "ALL_TEMPLATE", "System.String", 32852, null);
            super.addFieldData("TRIM_START", "TRIM_START", "System.Char[]", 20, null);
            super.addFieldData("TRIM_END", "TRIM_END", "System.Char[]", 20, null);
            super.addFieldData("_sDimensionName", "_sDimensionName", "System.String", 4, null);
            super.addFieldData("_sFieldName", "_sFieldName", "System.String", 4, null);
            super.addFieldData("_sCaption", "_sCaption", "System.String", 4, null);
            super.addFieldData("_sFormat", "_sFormat", "System.String", 4, null);
            super.addFieldData("_iLevel", "_iLevel", "System.Int32", 4, null);
            super.addFieldData("_aDimensionDetails", "_aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 4, null);
            super.addFieldData("_aDimensionFields", "_aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, null);
            super.addFieldData("_iFieldIndex", "_iFieldIndex", "System.Int32", 4, null);
            super.addFieldData("_eFieldType", "_eFieldType", "DalveTia.DataFormat.DataType", 4, null);
            super.addFieldData("_bExpanded", "_bExpanded", "System.Boolean", 4, null);
            super.addFieldData("_bHasSubDimension", "_bHasSubDimension", "System.Boolean", 4, null);
            super.addFieldData("_bCalculateMeasures", "_bCalculateMeasures", "System.Boolean", 4, null);
        }

        public void createReflectionCache()
        {
            super.InitReflectionCache(2, 0);
        }

        /**
         * _GetType returns this one instance for every StringDimv2 object whose class is exactly
         * StringDimv2.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        public __Attrib()
        {
        }
    }

}
