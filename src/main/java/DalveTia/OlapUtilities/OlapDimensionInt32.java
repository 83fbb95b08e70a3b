/*
 * Sums decimal measures over rows for a dimension whose key is a 32-bit integer at a fixed
 * position in each row. The root node's UpdateMeasures adds each row to its own measures. When
 * expansion is enabled, it also routes the row to a child node keyed by that row's integer value,
 * creating the child on first sight. Children are built with expansion turned off, so the tree
 * never goes below one level of children. Every node gets its own fresh OlapSumDecimal
 * accumulators built from the measures' field indexes.
 */
package DalveTia.OlapUtilities;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.GenericParameterType;
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * This class is used to aggregate measures for a 32-bit integer based dimension.
 */
public class OlapDimensionInt32 extends system.Object implements Cloneable, ITypeableImplementable {
    /**
     * Position in each row array of the integer key used to group rows into children.
     */
    protected int _iField;
    protected boolean _bIncludeAllCell;
    protected boolean _bExpanded;
    protected boolean _bSubDimension;
    protected OlapSumDecimal[] _aMeasures;
    /**
     * Children keyed by the integer found at _iField; only filled when _bExpanded is true.
     */
    protected Dictionary_2 _aColumns;
    protected OlapDimensionInt32 _SubDimension;

    /**
     * Constructor that initializes the 32-bit integer based dimension.
     * @param iField Index of the dimension field in the row values.
     * @param bExpanded Indicates if the dimension can be expanded to a sub-dimension or not.
     * @param aMeasures List of measures to aggregate.
     */
    public OlapDimensionInt32(final int iField, final boolean bExpanded, final OlapSumDecimal[] aMeasures) {
        super();
        int i = 0;

        // These defaults are all replaced by the constructor arguments below; _bIncludeAllCell is
        // set to true both times.
        this._iField = -1;
        this._bIncludeAllCell = true;
        this._aColumns = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,DalveTia.OlapUtilities.OlapDimensionInt32]", __Attrib._INSTANCE, 0));
        this._bExpanded = false;
        this._bSubDimension = false;
        this._aMeasures = null;
        this._SubDimension = null;

        this._iField = iField;
        this._bExpanded = bExpanded;
        this._bIncludeAllCell = true;
        // Builds new accumulators that keep only each source measure's field index, so a child
        // never shares running totals with its parent; a null aMeasures throws here, and an empty
        // one means nothing is summed.
        this._aMeasures = new OlapSumDecimal[aMeasures.length];
        for(i = 0;i < this._aMeasures.length;i++) {
            this._aMeasures[i] = new OlapSumDecimal(aMeasures[i].get_FieldIndex());
        }

    }

    /**
     * This function is used to update the required measures values.
     * @param aRowValues Values of the current row.
     */
    public final void UpdateMeasures(final Object[] aRowValues) {
        int i = 0;

        // Always true for nodes built by the shown constructor, so every row reaching a node adds
        // into that node's totals before any child is touched.
        if(this._bIncludeAllCell) {
            for(i = 0;i < this._aMeasures.length;i++) {
                this._aMeasures[i].UpdateMeasure(aRowValues);
            }

        }

        if(this._bExpanded) {
            // Rows with a null key count toward this node's totals but go to no child.
            if(aRowValues[this._iField] != null) {
                // A non-null key that is not an IClrInt raises ClassCastException.
                int iKey = ((IClrInt)aRowValues[this._iField]).getValue();
                // For keys 3, 3, 7 in three rows, the root sums all three rows, while child 3 sums
                // two rows and child 7 sums one.
                if(!this._aColumns.ContainsKey(Boxer.Box(iKey))) {
                    // Passing false for expansion stops the recursion, and passing this node's
                    // measures gives the child fresh accumulators for the same fields.
                    this._aColumns.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iKey), new OlapDimensionInt32(this._iField, false, this._aMeasures));
                }

                ((OlapDimensionInt32)this._aColumns.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(iKey))).UpdateMeasures(aRowValues);
            }

        }

    }
    /**
     * Reflection metadata for OlapDimensionInt32: type name, base type, the three-argument
     * constructor, the protected fields and UpdateMeasures, each described by runtime type name.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {

        public static final OlapDimensionInt32.__Attrib _INSTANCE = new OlapDimensionInt32.__Attrib();
        public static final  long versionSignature = 1355918497;
        public void createTypeData() {
            this.addTypeData("DalveTia.OlapUtilities.OlapDimensionInt32",
            "DalveTia",
            1048576,
            null,
            null, 
            null);

            this.addBaseType("System.Object");
		
        }

        public void createConstructorData() {
            GenericParameterType[] rgenpars = null;
		
            this.addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {
                        null, 
                        this.createParameterInfo("iField", "System.Int32", 1, 0, rgenpars),
                        this.createParameterInfo("bExpanded", "System.Boolean", 2, 0, rgenpars),
                        this.createParameterInfo("aMeasures", "DalveTia.OlapUtilities.OlapSumDecimal[]", 3, 0, rgenpars)}, 
                        null);
		
        }

        public void createFieldData() {
            this.addFieldData("_iField", "_iField", "System.Int32", 4, null);
            this.addFieldData("_bIncludeAllCell", "_bIncludeAllCell", "System.Boolean", 4, null);
            this.addFieldData("_bExpanded", "_bExpanded", "System.Boolean", 4, null);
            this.addFieldData("_bSubDimension", "_bSubDimension", "System.Boolean", 4, null);
            this.addFieldData("_aMeasures", "_aMeasures", "DalveTia.OlapUtilities.OlapSumDecimal[]", 4, null);
            this.addFieldData("_aColumns", "_aColumns", "System.Collections.Generic.Dictionary`2[System.Int32,DalveTia.OlapUtilities.OlapDimensionInt32]", 4, null);
            this.addFieldData("_SubDimension", "_SubDimension", "DalveTia.OlapUtilities.OlapDimensionInt32", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(1, 0);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[] {
                    "UpdateMeasures"
                };
        }

        protected MethodData[] createMethodData(String otherMethodName) {
            // Matches only the lowercase name of UpdateMeasures; any other name yields null.
            if(otherMethodName.equals("updatemeasures"))
			 {
                MethodData data = null;
                GenericParameterType[] rgenpars = null;
                MethodData[] res = new MethodData[1];
		
                rgenpars = null;
                data = TypeInfo.CreateMethodData("UpdateMeasures","UpdateMeasures",
                        /* Public */0x86,0,
                        null,
                        null,
                        "",
                        new ParameterInfo[] {
                        null,
                        this.createParameterInfo("aRowValues","System.Object[]",1,0,rgenpars)},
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
     * Lazily resolved Class object shared by writeObject and _GetType.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790;
    public static final long versionSignature = 1355918497;
    /**
     * Default serialization of the fields, followed by the end-of-serialization signal; any
     * exception is rethrown unchanged.
     */
    private void writeObject(final ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (OlapDimensionInt32.thisClass) ==
                    null ? (OlapDimensionInt32.thisClass) =
                    Class.forName("DalveTia.OlapUtilities.OlapDimensionInt32")
                    : OlapDimensionInt32.thisClass);
        } catch(Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * Sets no fields, so _aColumns and _aMeasures stay null and UpdateMeasures would fail on such
     * an instance.
     */
    public OlapDimensionInt32(final ITypeable uniqueObj) {
        super(uniqueObj);
    }
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T)exception;
    }
    /**
     * Gives the metadata instance only for an exact OlapDimensionInt32, and null for subclasses.
     */
    public Type _GetType() throws ClassNotFoundException {
        return ((OlapDimensionInt32.thisClass) == null ? (OlapDimensionInt32.thisClass) = Class.forName("DalveTia.OlapUtilities.OlapDimensionInt32") : OlapDimensionInt32.thisClass) == getClass() ? OlapDimensionInt32.__Attrib._INSTANCE
                : null;
    }
}
