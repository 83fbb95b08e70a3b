/*
 * BooleanDimension is a dimension node whose children are keyed by boolean values, so it has at
 * most two children, one for false and one for true. Dimension.AddChild calls AddExpanded to get
 * or create the child for a row's key, and Dimension.Clone calls CloneExpanded to copy the
 * expanded skeleton into the clone. Dimension.GetDataInfoVersion calls GetExpandedItemsMeasures to
 * write the children, always in the order false then true. _aExpandedItems holds the children, and
 * _aItemKeys is a sorted copy of its keys that is rebuilt whenever the two counts differ. The
 * nested __Attrib class describes the type, its constructors, properties, fields and methods to
 * the runtime's type system.
 */
package DalveTia.Cube;

import DalveTia.Cube.Cell.Measure;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.GenericParameterType;
import system.IClrByte;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MemberInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class BooleanDimension extends Dimension implements Cloneable, ITypeableImplementable
{
    /**
     * Children by key, each a node one level deeper; set_Children replaces the whole dictionary
     * when a clone is filled.
     */
    protected Dictionary_2 _aExpandedItems;
    /**
     * Sorted key cache used only for output order; it is trusted as long as its count matches
     * _aExpandedItems.
     */
    protected List_1 _aItemKeys;
    protected Dictionary_2 _aUnique;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    /**
     * Filled on first use by _GetType or writeObject and then reused.
     */
    private static Class booleanDimensionClass;
    
    public Type _GetType() throws ClassNotFoundException
    {
      // Type info is only reported for this exact class, not for subclasses
      return (((booleanDimensionClass == null)?(booleanDimensionClass=Class.forName("DalveTia.Cube.BooleanDimension")):booleanDimensionClass) != getClass()?false:true)?BooleanDimension.__Attrib._INSTANCE:null;
    }
    
    /**
     * Leaves Dimension's defaults in place: empty measures and field index -1. Each generic type
     * string is paired with the same index everywhere in this class: 0 for the child dictionary, 1
     * for the key list, 2 for the boolean-to-boolean dictionary.
     */
    public BooleanDimension()
    {
        super();
        this._aExpandedItems = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 0));
        this._aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 1));
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 2));
    }
    
    /**
     * The base constructor looks up the field at iLevel and the detail for that field, so iLevel
     * must index this dimension's field list. It also gives this node empty copies of aMeasures.
     */
    public BooleanDimension(final String sDimensionName, final int iLevel, final Dictionary_2 aDimensionDetails, final Dictionary_2 aDimensionFields, final Measure[] aMeasures)
    {
        super(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
        this._aExpandedItems = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 0));
        this._aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 1));
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 2));
    }
    
    /**
     * Returns the live dictionary, not a copy; GetExpandedItemsMeasures on a row node reads a
     * column node's children through this.
     */
    public Object get_Children()
    {
        return this._aExpandedItems;
    }
    
    /**
     * Does not touch _aItemKeys; the count check in GetExpandedItemsMeasures rebuilds it on the
     * next write.
     */
    public void set_Children(final Object value)
    {
        this._aExpandedItems = (Dictionary_2)GenericHelper.CastClass(value,GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 0));
    }
    
    /**
     * Example: a node that is not expandable reports 0. An expandable node that is not yet
     * expanded reports what _oChildCounter gathered from the keys that UpdateMeasures fed it. An
     * expanded node reports its real children, 0 to 2.
     */
    public int get_ChildCount()
    {
        if (!super._bExpandable)
        {
            return 0;
        }
        if (!super._bExpanded)
        {
            return super._oChildCounter.get_ChildCount();
        }
        return this._aExpandedItems.get_Count();
    }
    
    /**
     * Returns the child for oKey and sets bAdded to 1 only when the child was created by this
     * call; Dimension.AddChild then sets expandability and member detail on new children only.
     */
    protected Dimension AddExpanded(final Object oKey, final ClrBoolean bAdded)
    {
        Dimension dim = null;
        boolean bKey = false;
        int iLevel = 0;
        ((IClrByte)bAdded).setValue((byte)0);
        bKey = false;
        // The key arrives either as a string ("True"/"False") or as a boxed boolean
        if (StringStaticWrapper.Equals(((MemberInfo)ObjectStaticWrapper.GetType(oKey)).get_Name(),"String"))
        {
            // A string key goes through ClrBoolean.Parse; a value that does not parse throws from
            // there.
            bKey = ClrBoolean.Parse(StringStaticWrapper.StringCastClass(oKey));
        }
        else
        {
            // Any key that is not a string must be a boxed boolean; other types fail this cast.
            bKey = ((IClrByte)oKey).getValue() != 0;
        }
        // Only the first row with a given key builds a child; later rows reuse it.
        if (!this._aExpandedItems.ContainsKey(Boxer.Box(bKey)))
        {
            ((IClrByte)bAdded).setValue((byte)1);
            // The root has level 0 but is treated as 1, so its children get level 2 and the root
            // and its children share the first field. Example: 0 gives 2, 2 gives 3.
            iLevel = super._iLevel;
            if (iLevel == 0)
            {
                iLevel = 1;
            }
            // The new child is built by CreateDimensionInstance for the next level of the same
            // dimension, with the same details, fields and measure templates.
            this._aExpandedItems.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(bKey), Utility.CreateDimensionInstance(super._sDimensionName, iLevel + 1, super._aDimensionDetails, super._aDimensionFields, super._aMeasures));
            // The child gets the template columns, not this node's aggregated copy; set_Columns
            // makes the child its own empty copy.
            if (super._oColumns != null)
            {
                ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_Columns(super._oBaseLineColumns);
            }
            ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_DataRowElement(super._sDataRowElement);
            ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_IsFilterList(super._bIsFilterList);
            ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_IsItemDimension(true);
            // Each child aggregates into its own copy of the sub dimension, so rows under false
            // and true never share sub dimension totals.
            if (super._oSubDimension != null)
            {
                ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_SubDimension(super._oSubDimension.Clone());
                ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_SubDimensionName(super._sSubDimensionName);
                ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).set_HasSubDimension(true);
            }
        }
        // Whether new or existing, the child is read back from the dictionary by the same boxed
        // key.
        dim = (Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey));
        return dim;
    }
    
    /**
     * Copies the expanded skeleton into oDimension. Each child is copied with Dimension.Clone,
     * which calls CloneExpanded again, so the whole expanded tree is copied without any aggregated
     * values.
     */
    protected void CloneExpanded(final Dimension oDimension)
    {
        Dictionary_2 oExpanded = null;
        KeyValuePair_2 kvp = null;
        Dictionary_2$Enumerator enumerator = null;
        enumerator = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 4));
        oExpanded = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 0));
        enumerator = this._aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
        try
        {
            // Keys are reboxed from their byte value, so the copy uses the same false and true
            // keys as the source.
            while (enumerator.MoveNext())
            {
                kvp = enumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                oExpanded.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(((IClrByte)kvp.get_Key()).getValue() != 0), ((Dimension)kvp.get_Value()).Clone());
            }
        }
        finally
        {
            ((IDisposable)enumerator).Dispose();
        }
        // Replaces the empty dictionary that oDimension's constructor created.
        oDimension.set_Children(oExpanded);
    }
    
    /**
     * Writes every child through GetDataInfoVersion, on whichever axis bInColumns selects. For
     * each key it extends that axis's member path and picks the matching node from oParentColumns
     * for percent of total.
     */
    protected void GetExpandedItemsMeasures(final XmlElement eleDataRow, final String sLeftPrefix, final String sPrefix, final XmlElement eleRow, final boolean bNewRow, final boolean bInColumns, final ObjectRefWrapper xcs, final ObjectRefWrapper aParentDimension, final String sParentSortPosition, final ObjectRefWrapper aParentMembers, final Dimension oParentColumns)
    {
        List_1$Enumerator listEnumerator = null;
        KeyValuePair_2 kvp = null;
        Dictionary_2$Enumerator enumerator = null;
        Dimension oTempParentColumn = null;
        String sTempColumnPrefix = null;
        String sTempLeftPrefix = null;
        Dictionary_2 aTotalsOfThisColumn = null;
        boolean bKey = false;
        listEnumerator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 5));
        // Both prefixes start as received; only the one for the current axis is rewritten inside
        // the loop.
        sTempColumnPrefix = sPrefix;
        sTempLeftPrefix = sLeftPrefix;
        // Rebuild the key list when it is out of step with the expanded items
        if ((this._aExpandedItems.get_Count() >= 1) && (this._aItemKeys.get_Count() != this._aExpandedItems.get_Count()))
        {
            // Example: _aItemKeys holds [true] and a false child has since been added; the counts
            // are 1 and 2, so the list is rebuilt from the dictionary.
            this._aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Boolean]",BooleanDimension.__Attrib._INSTANCE, 1));
            enumerator = this._aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
            try
            {
                while (enumerator.MoveNext())
                {
                    kvp = enumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                    this._aItemKeys.Add$V$List_1$LSystem_Object$$$T$$(Boxer.Box(((IClrByte)kvp.get_Key()).getValue() != 0));
                }
            }
            finally
            {
                ((IDisposable)enumerator).Dispose();
            }
        }
        // Keys are visited in ascending order, not in insertion order: False before True.
        if (this._aItemKeys.get_Count() > 1)
        {
            // Booleans sort false before true, so output order does not depend on which key a row
            // brought first.
            this._aItemKeys.Sort();
        }
        // With no lookup table, every child gets oParentColumns unchanged.
        oTempParentColumn = oParentColumns;
        aTotalsOfThisColumn = null;
        // The lookup is used only on the column axis when measures are calculated. It assumes
        // oParentColumns keeps its children in a boolean-keyed dictionary, because the cast
        // requires that.
        if (super._bCalculateMeasures && (oParentColumns != null) && bInColumns)
        {
            aTotalsOfThisColumn = (Dictionary_2)GenericHelper.CastClass(oParentColumns.get_Children(),GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]",BooleanDimension.__Attrib._INSTANCE, 0));
        }
        listEnumerator = this._aItemKeys.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
        try
        {
            while (listEnumerator.MoveNext())
            {
                // Every key in _aItemKeys must also be in _aExpandedItems. Each child's caption is
                // its key as text from ClrBoolean, and its format is this node's _sFormat.
                bKey = ((IClrByte)listEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$()).getValue() != 0;
                if (bInColumns)
                {
                    // Each child gets a path one level deeper than its parent, e.g. prefix
                    // "[Paid]" and key true give "[Paid].[True]". Only the prefix for the current
                    // axis changes; the other is passed through as received.
                    sTempColumnPrefix = StringStaticWrapper.Format("{0}.[{1}]", sPrefix, Boxer.Box(bKey));
                }
                else
                {
                    sTempLeftPrefix = StringStaticWrapper.Format("{0}.[{1}]", sLeftPrefix, Boxer.Box(bKey));
                }
                // A key missing from the parent's children gets oParentColumns.
                if (super._bCalculateMeasures && (aTotalsOfThisColumn != null))
                {
                    // If the parent has a child for the same key, that child's totals become the
                    // base for this child's percent-of-total cells.
                    if (aTotalsOfThisColumn.ContainsKey(Boxer.Box(bKey)))
                    {
                        oTempParentColumn = (Dimension)aTotalsOfThisColumn.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey));
                    }
                    else
                    {
                        // Reset on each pass, so one key's match never carries over to the next
                        // key.
                        oTempParentColumn = oParentColumns;
                    }
                }
                ((Dimension)this._aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(bKey))).GetDataInfoVersion(eleDataRow, sTempLeftPrefix, sTempColumnPrefix, eleRow, bNewRow, bInColumns, ClrBoolean.Static$$$toString(bKey), super._sFormat, xcs, aParentDimension, sParentSortPosition, aParentMembers, oTempParentColumn);
            }
        }
        finally
        {
            ((IDisposable)listEnumerator).Dispose();
        }
    }
    
    /**
     * Writes the default fields, then raises the end-of-serialization event for this exact class.
     * Any failure is rethrown unchanged through rethrow.
     */
    private void writeObject(final ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, ((booleanDimensionClass == null)?(booleanDimensionClass=Class.forName("DalveTia.Cube.BooleanDimension")):booleanDimensionClass));
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }
    
    /**
     * Only the base constructor runs here. _aExpandedItems, _aItemKeys and _aUnique stay null
     * until something assigns them.
     */
    public BooleanDimension(final ITypeable typeable)
    {
        super(typeable);
    }
    /**
     * The cast to T has no effect at run time, so the original throwable propagates as it was,
     * without a throws clause. The RuntimeException return type lets callers write "throw
     * rethrow(e)".
     */
    private static < T extends Throwable > RuntimeException rethrow(Throwable thrown) throws T
    {
        throw(T) thrown;
    }
    /**
     * Metadata the runtime reads to describe BooleanDimension. _INSTANCE is the single instance,
     * and GetResolvableType also receives it to resolve this class's generic types.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final BooleanDimension.__Attrib _INSTANCE = new BooleanDimension.__Attrib();
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            // Registers the type under its full name and assembly, with Dimension as its base.
            super.addTypeData("DalveTia.Cube.BooleanDimension", "DalveTia", 1048576, null, null, null);
            super.addBaseType("DalveTia.Cube.Dimension");
        }
        
        public void createConstructorData()
        {
            // In each parameter array the first slot describes the return value: null for
            // constructors and void methods, otherwise the return type at position 0. Here the
            // constructor has no parameters.
            super.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null }, null);
            GenericParameterType[] genericParams = null;
            // Describes the five-argument constructor, with the types of the dictionaries and the
            // measure array given as full generic names.
            super.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]
            {
                null,
                super.createParameterInfo("sDimensionName", "System.String", 1, 0, genericParams),
                super.createParameterInfo("iLevel", "System.Int32", 2, 0, genericParams),
                super.createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 3, 0, genericParams),
                super.createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, 0, genericParams),
                super.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 5, 0, genericParams)
            }, null);
        }
        
        public void createPropertyData()
        {
            // Children can be read and written; ChildCount can only be read.
            super.addPropertyData("Children", "System.Object", 0, "get_Children", "set_Children", null, null);
            super.addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
        }
        
        public void createFieldData()
        {
            // The three collection fields, each declared with its full generic type.
            super.addFieldData("_aExpandedItems", "_aExpandedItems", "System.Collections.Generic.Dictionary`2[System.Boolean,DalveTia.Cube.Dimension]", 4, null);
            super.addFieldData("_aItemKeys", "_aItemKeys", "System.Collections.Generic.List`1[System.Boolean]", 4, null);
            super.addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.Boolean,System.Boolean]", 4, null);
        }
        
        public void createReflectionCache()
        {
            super.InitReflectionCache(6, 0);
        }
        
        /**
         * These six names are the methods createMethodData can describe. Each method's last
         * CreateMethodData argument is its index in this array, from get_Children at 0 to
         * GetExpandedItemsMeasures at 5.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[]
            {
                "get_Children", "set_Children", "get_ChildCount", "AddExpanded", "CloneExpanded", "GetExpandedItemsMeasures"
            };
        }
        
        protected MethodData[] createMethodData(final String s)
        {
            // Names are compared exactly against lowercase strings, so the caller must pass the
            // method name in lowercase.
            if (s.equals("addexpanded"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                // AddExpanded returns a Dimension, takes oKey as an Object and takes bAdded as a
                // boolean with its own flags.
                datas[0] = TypeInfo.CreateMethodData("AddExpanded", "AddExpanded", 196, 0, null, null, "", new ParameterInfo[]
                {
                    super.createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, genericParams),
                    super.createParameterInfo("oKey", "System.Object", 1, 0, genericParams),
                    super.createParameterInfo("bAdded", "System.Boolean", 2, 32770, genericParams)
                }, genericParams, 0, 0, 3);
                return datas;
            }
            if (s.equals("cloneexpanded"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                datas[0] = TypeInfo.CreateMethodData("CloneExpanded", "CloneExpanded", 196, 0, null, null, "", new ParameterInfo[]
                {
                    null,
                    super.createParameterInfo("oDimension", "DalveTia.Cube.Dimension", 1, 0, genericParams)
                }, genericParams, 0, 0, 4);
                return datas;
            }
            if (s.equals("get_childcount"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                datas[0] = TypeInfo.CreateMethodData("get_ChildCount", "get_ChildCount", 2246, 0, null, null, "", new ParameterInfo[]
                {
                    super.createParameterInfo(null, "System.Int32", 0, 0, genericParams)
                }, genericParams, 0, 0, 2);
                return datas;
            }
            if (s.equals("get_children"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                datas[0] = TypeInfo.CreateMethodData("get_Children", "get_Children", 2246, 0, null, null, "", new ParameterInfo[]
                {
                    super.createParameterInfo(null, "System.Object", 0, 0, genericParams)
                }, genericParams, 0, 0, 0);
                return datas;
            }
            if (s.equals("getexpandeditemsmeasures"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                // Describes all eleven parameters of GetExpandedItemsMeasures; xcs,
                // aParentDimension and aParentMembers carry flags of their own.
                datas[0] = TypeInfo.CreateMethodData("GetExpandedItemsMeasures", "GetExpandedItemsMeasures", 196, 0, null, null, "", new ParameterInfo[]
                {
                    null,
                    super.createParameterInfo("eleDataRow", "System.Xml.XmlElement", 1, 0, genericParams),
                    super.createParameterInfo("sLeftPrefix", "System.String", 2, 0, genericParams),
                    super.createParameterInfo("sPrefix", "System.String", 3, 0, genericParams),
                    super.createParameterInfo("eleRow", "System.Xml.XmlElement", 4, 0, genericParams),
                    super.createParameterInfo("bNewRow", "System.Boolean", 5, 0, genericParams),
                    super.createParameterInfo("bInColumns", "System.Boolean", 6, 0, genericParams),
                    super.createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 7, 32768, genericParams),
                    super.createParameterInfo("aParentDimension", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.Dictionary`2[System.Int32,System.String]]", 8, 32768, genericParams),
                    super.createParameterInfo("sParentSortPosition", "System.String", 9, 0, genericParams),
                    super.createParameterInfo("aParentMembers", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 10, 32768, genericParams),
                    super.createParameterInfo("oParentColumns", "DalveTia.Cube.Dimension", 11, 0, genericParams)
                }, genericParams, 0, 0, 5);
                return datas;
            }
            if (s.equals("set_children"))
            {
                final MethodData[] datas = new MethodData[1];
                GenericParameterType[] genericParams = null;
                datas[0] = TypeInfo.CreateMethodData("set_Children", "set_Children", 2246, 0, null, null, "", new ParameterInfo[]
                {
                    null,
                    super.createParameterInfo("value", "System.Object", 1, 0, genericParams)
                }, genericParams, 0, 0, 1);
                return datas;
            }
            // Any other name returns null, including names that Dimension describes, such as
            // updatemeasures.
            return null;
        }
    }
}
