/*
 * Holds the description of one dimension and level column in a tabular data source, along with the
 * member properties attached to it. AddMemberProperty keeps two dictionaries keyed by column
 * index: one holds the property description and the other holds a boolean flag, and both always
 * receive the same keys. The nested __Attrib class describes the type's name, base type,
 * constructor, fields and public method to the runtime's reflection layer. writeObject and
 * _GetType both resolve the class lazily through the shared thisClass cache.
 */
package DalveTia.OlapUtilities;

import DalveTia.Cube.XolapCellSet;
import DalveTia.DataFormat.DataType;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * This class contains the information about a Dimension/Level combination.
 */
public class DimensionDetail extends system.Object implements Cloneable, ITypeableImplementable {

    /**
     * Maps a column index to the XolapMemberProperty read from that column; filled only through
     * AddMemberProperty, so each column appears at most once.
     */
    public Dictionary_2 MemberProperties;
    /**
     * Uses the same keys as MemberProperties, each starting at false when the property is added.
     */
    public Dictionary_2 aEmitMemberProperty;
    public String DataColumn;
    public String LevelName;
    public String Caption;
    public String Format;
    public int Level;
    public int ColumnIndex;
    public int ColumnDataType;
    /**
     * Constructor that initializes all the parameters.
     */
    public DimensionDetail(final String sDataColumn, final String sLevelName, final String sCaption, final String sFormat, final int iColumnIndex, final int eColumnDataType, final int iLevel) {
        super();

        // The key and value types of both dictionaries are passed by their runtime type name, so
        // the names here must stay in step with the field descriptions in createFieldData.
        this.MemberProperties = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,DalveTia.Cube.XolapCellSet+XolapMemberProperty]", __Attrib._INSTANCE, 0));
        this.aEmitMemberProperty = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,System.Boolean]", __Attrib._INSTANCE, 1));
        // The parameters replace every one of these defaults a few lines below, so a null argument
        // leaves a null field rather than an empty string.
        this.DataColumn = "";
        this.LevelName = "";
        this.Caption = "";
        this.Format = "";
        this.ColumnIndex = -1;
        this.ColumnDataType = DataType.StringData;
        this.Level = 0;

        this.DataColumn = sDataColumn;
        this.LevelName = sLevelName;
        this.Caption = sCaption;
        this.Format = sFormat;
        this.ColumnIndex = iColumnIndex;
        this.ColumnDataType = eColumnDataType;
        this.Level = iLevel;
    }

    /**
     * This function is used to add a property to the current dimension/level combination.
     * A column that already has a property is left unchanged.
     * @param sDimensionName Name of the dimension to which the current dimension/level belongs.
     * @param iColumn Column index that contains the property data.
     * @param sDataColumn Column name that contains the property data.
     * @param sMemberPropertyCaption Property's caption.
     * @param sMemberPropertyName Property unique name.
     * @param sFormat Property format.
     * @param iDepth Property depth.
     */
    public final void AddMemberProperty(final String sDimensionName, final int iColumn, final String sDataColumn, final String sMemberPropertyCaption, final String sMemberPropertyName, final String sFormat, final int iDepth) {
        XolapCellSet.XolapMemberProperty oProperty = null;

        // Duplicate guard: if column 5 is added with caption "A" and then again with caption "B",
        // the second call returns here and the stored caption stays "A".
        if(this.MemberProperties.ContainsKey(Boxer.Box(iColumn))) {
            return;
        }
        // Each field of the new property is copied from the arguments; iDepth becomes the
        // property's Level.
        oProperty = new XolapCellSet.XolapMemberProperty();
        oProperty.Dimension = sDimensionName;
        oProperty.DataColumn = sDataColumn;
        oProperty.Name = sMemberPropertyCaption;
        oProperty.UniqueName = sMemberPropertyName;
        oProperty.Format = sFormat;
        oProperty.Level = iDepth;

        // The two adds use the same boxed key, which keeps MemberProperties and
        // aEmitMemberProperty holding identical key sets.
        this.MemberProperties.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iColumn), oProperty);
        this.aEmitMemberProperty.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iColumn), Boxer.Box(false));

    }
    /**
     * Reflection metadata for DimensionDetail: type name and base type, the seven-argument
     * constructor, the nine public fields and AddMemberProperty, each described with runtime type
     * names.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {

        public static final DimensionDetail.__Attrib _INSTANCE = new DimensionDetail.__Attrib();
        public static final  long versionSignature = 1355918497;
        public void createTypeData() {
            this.addTypeData("DalveTia.OlapUtilities.DimensionDetail",
            "DalveTia",
            1048576,
            null,
            null, 
            null);

            this.addBaseType("System.Object");
		
        }

        public void createConstructorData() {
            GenericParameterType[] rgenpars = null;
		
            // Index 0 of the parameter array holds null, and each parameter's position number
            // equals its array index, from 1 to 7.
            this.addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {
                        null, 
                        this.createParameterInfo("sDataColumn", "System.String", 1, 0, rgenpars),
                        this.createParameterInfo("sLevelName", "System.String", 2, 0, rgenpars),
                        this.createParameterInfo("sCaption", "System.String", 3, 0, rgenpars),
                        this.createParameterInfo("sFormat", "System.String", 4, 0, rgenpars),
                        this.createParameterInfo("iColumnIndex", "System.Int32", 5, 0, rgenpars),
                        this.createParameterInfo("eColumnDataType", "DalveTia.DataFormat.DataType", 6, 0, rgenpars),
                        this.createParameterInfo("iLevel", "System.Int32", 7, 0, rgenpars)}, 
                        null);
		
        }

        public void createFieldData() {
            // Each entry gives the field name and its runtime type name; ColumnDataType is
            // described as DataType even though it is stored as an int.
            this.addFieldData("MemberProperties", "MemberProperties", "System.Collections.Generic.Dictionary`2[System.Int32,DalveTia.Cube.XolapCellSet+XolapMemberProperty]", 6, null);
            this.addFieldData("aEmitMemberProperty", "aEmitMemberProperty", "System.Collections.Generic.Dictionary`2[System.Int32,System.Boolean]", 6, null);
            this.addFieldData("DataColumn", "DataColumn", "System.String", 6, null);
            this.addFieldData("LevelName", "LevelName", "System.String", 6, null);
            this.addFieldData("Caption", "Caption", "System.String", 6, null);
            this.addFieldData("Format", "Format", "System.String", 6, null);
            this.addFieldData("Level", "Level", "System.Int32", 6, null);
            this.addFieldData("ColumnIndex", "ColumnIndex", "System.Int32", 6, null);
            this.addFieldData("ColumnDataType", "ColumnDataType", "DalveTia.DataFormat.DataType", 6, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(2, 0);
        }

        /**
         * Only AddMemberProperty is listed, and createMethodData builds metadata for that name
         * alone.
         */
        protected String[] GetNonPrivateMethodsNames() {
            return new String[] {
                    "AddMemberProperty"
                };
        }

        protected MethodData[] createMethodData(String otherMethodName) {
            // Matches the lowercase method name; any other name yields null at the end.
            if(otherMethodName.equals("addmemberproperty"))
			 {
                MethodData data = null;
                GenericParameterType[] rgenpars = null;
                MethodData[] res = new MethodData[1];
		
                rgenpars = null;
                data = TypeInfo.CreateMethodData("AddMemberProperty","AddMemberProperty",
                        /* Public */0x86,0,
                        null,
                        null,
                        "",
                        new ParameterInfo[] {
                        null,
                        this.createParameterInfo("sDimensionName", "System.String", 1, 0, rgenpars),
                        this.createParameterInfo("iColumn", "System.Int32", 2, 0, rgenpars),
                        this.createParameterInfo("sDataColumn", "System.String", 3, 0, rgenpars),
                        this.createParameterInfo("sMemberPropertyCaption", "System.String", 4, 0, rgenpars),
                        this.createParameterInfo("sMemberPropertyName", "System.String", 5, 0, rgenpars),
                        this.createParameterInfo("sFormat", "System.String", 6, 0, rgenpars),
                        this.createParameterInfo("iDepth", "System.Int32", 7, 0, rgenpars)},
                        rgenpars,
                        0,
                        0,
                        0);
                res[0] = data;
		
                return res;
    }
		
            return null;
        }



    }
    /**
     * Caches the Class object on first use by writeObject or _GetType, so Class.forName runs only
     * while this is still null.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790;
    public static final long versionSignature = 1355918497;
    /**
     * Writes the fields with default Java serialization first, then signals the end of
     * serialization for this object.
     */
    private void writeObject(final ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (DimensionDetail.thisClass) ==
                    null ? (DimensionDetail.thisClass) =
                    Class.forName("DalveTia.OlapUtilities.DimensionDetail")
                    : DimensionDetail.thisClass);
        } catch(Throwable undeclared) {
            // Any failure, checked or not, propagates unchanged to the caller instead of being
            // wrapped.
            throw rethrow(undeclared);
        }
    }
    /**
     * Assigns nothing here, so fields keep Java defaults (null dictionaries and strings, zero
     * ints), and AddMemberProperty would fail on the null MemberProperties.
     */
    public DimensionDetail(final ITypeable uniqueObj) {
        super(uniqueObj);
    }
    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause; the
     * RuntimeException return type only lets callers write "throw rethrow(...)", and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T)exception;
    }
    /**
     * Returns the metadata instance only when the runtime class is exactly DimensionDetail; a
     * subclass instance gets null.
     */
    public Type _GetType() throws ClassNotFoundException {
        return ((DimensionDetail.thisClass) == null ? (DimensionDetail.thisClass) = Class.forName("DalveTia.OlapUtilities.DimensionDetail") : DimensionDetail.thisClass) == getClass() ? DimensionDetail.__Attrib._INSTANCE
                : null;
    }
}
