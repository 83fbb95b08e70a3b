/*
 * DateTimeDimension is a cube dimension whose expanded children are keyed by DateTime values.
 * AddExpanded turns a string or boxed date into a key and returns that key's child. On first sight
 * of a key it creates the child one level deeper and copies the parent's settings onto it.
 * CloneExpanded deep-copies the child map onto another dimension. GetExpandedItemsMeasures walks
 * the children in chronological order, giving each a date-extended path prefix and its matching
 * column-totals dimension. _aItemKeys is a sorted key cache rebuilt from _aExpandedItems whenever
 * their counts differ, and the nested __Attrib class registers constructors, properties, fields
 * and methods by name for type lookup.
 */
package DalveTia.Cube;

import DalveTia.Cube.Cell.Measure;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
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
import system.DateTime;
import system.IClrByte;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;
import system.Xml.XmlElement;

/**
 * Name, level, details, measures, column and expansion flags come from Dimension; this class adds
 * the DateTime-keyed child storage on top of them.
 */
public class DateTimeDimension extends Dimension implements Cloneable, ITypeableImplementable
{
    /**
     * Maps each date key to its child Dimension; because keys are DateTime values, AddExpanded
     * must convert string keys before any lookup.
     */
    protected Dictionary_2/*<DateTime, Dimension>*/ _aExpandedItems;
    /**
     * Cached list of the map's keys, sorted in place by GetExpandedItemsMeasures; the only check
     * that it has fallen behind the map is a comparison of counts.
     */
    protected List_1/*<DateTime>*/ _aItemKeys;
    protected Dictionary_2/*<DateTime, Boolean>*/ _aUnique;
    /**
     * Creates the three empty collections; the index passed to GetResolvableType (0 for the child
     * map, 1 for the key list, 2 for the flag map) is reused everywhere the same generic type is
     * resolved in this class.
     */
    public DateTimeDimension()
    {
        _aExpandedItems = new Dictionary_2/*<DateTime, Dimension>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                __Attrib._INSTANCE, 0));
        _aItemKeys = new List_1/*<DateTime>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.List`1[System.DateTime]", 
                __Attrib._INSTANCE, 1));
        _aUnique = new Dictionary_2/*<DateTime, Boolean>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.Dictionary`2[System.DateTime,System.Boolean]", 
                __Attrib._INSTANCE, 2));
    }
    
    /**
     * Returns the live map rather than a copy, so changes made through it change this dimension's
     * children; the Object type lets the base class handle children without knowing the key type.
     */
    public Object get_Children()
    {
        return _aExpandedItems;
    }
    
    public void set_Children(Object oValue)
    {
        // The cast checks the value against the DateTime-to-Dimension map type, which is the shape
        // CloneExpanded installs through this setter.
        _aExpandedItems = (Dictionary_2/*<DateTime, Dimension>*/) GenericHelper.CastClass(oValue,
                GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                        __Attrib._INSTANCE, 0));
    }
    
    public int get_ChildCount()
    {
        // Three cases: a non-expandable dimension reports 0, a collapsed one asks _oChildCounter
        // so children need not be built yet, and an expanded one reports the size of the child
        // map.
        if(_bExpandable == false)
        {
            return 0;
        }
        
        if(_bExpanded == false)
        {
            return _oChildCounter.get_ChildCount();
        }
        else
        {
            return _aExpandedItems.get_Count();
        }
    }
        
    public DateTimeDimension(String sDimensionName, int iLevel, 
            Dictionary_2/*<String, Dictionary<String, DimensionDetail>>*/ aDimensionDetails,
            Dictionary_2/*<String, List<String>>*/ aDimensionFields, 
            Measure[] aMeasures)
    {
        // The shared settings stored by Dimension here are the ones AddExpanded later copies into
        // every child it creates.
        super(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
        
        _aExpandedItems = new Dictionary_2/*<DateTime, Dimension>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                __Attrib._INSTANCE, 0));
        _aItemKeys = new List_1/*<DateTime>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.List`1[System.DateTime]", 
                __Attrib._INSTANCE, 1));
        _aUnique = new Dictionary_2/*<DateTime, Boolean>*/(GenericHelper.GetResolvableType(
                "System.Collections.Generic.Dictionary`2[System.DateTime,System.Boolean]", 
                __Attrib._INSTANCE, 2));
    }
        
    /**
     * Returns the child for oKey, creating it if absent; bAdded is cleared first and set to 1 only
     * when a child is created, so a duplicate key returns the existing child with bAdded left at
     * 0.
     */
    protected Dimension AddExpanded(Object oKey, ClrBoolean bAdded)
    {
        DateTime dtKey = new DateTime();
        int iLevel = 0;
        ((IClrByte) bAdded).setValue((byte) 0);
        
        // A key is treated as text when its runtime type name is String and is parsed with
        // DateTime.Parse, which throws on unparsable text; any other key must be a boxed DateTime
        // or the cast below fails.
        if (StringStaticWrapper.Equals(ObjectStaticWrapper.GetType(oKey).get_Name(), "String"))
        {
            dtKey = DateTime.Parse(StringStaticWrapper.StringCastClass(oKey));
        }
        else
        {
            // copy the boxed value so later changes to oKey don't affect the key
            dtKey = (DateTime) ((ValueType) oKey).__Clone__();
        }
        
        // add to the dictionary if the key has not been added already
        if (!_aExpandedItems.ContainsKey(dtKey))
        {
            ((IClrByte) bAdded).setValue((byte) 1);
            // A top-level dimension counts as level 1, and the child goes one level deeper:
            // _iLevel 0 gives a child at level 2, and _iLevel 3 gives a child at level 4.
            iLevel = _iLevel;
            if (iLevel == 0)
            {
                iLevel = 1;
            }
            // The child comes from Utility.CreateDimensionInstance with the parent's name,
            // details, fields and measures, and the key is cloned again so the map holds its own
            // copy.
            _aExpandedItems.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((DateTime) dtKey.__Clone__(),
                Utility.CreateDimensionInstance(_sDimensionName, iLevel + 1, _aDimensionDetails, _aDimensionFields, _aMeasures));

            //If the columns has already been set
            // for the parent dimension, then 
            // set the columns on the expanded item
            // in the parent dimension.
            if (_oColumns != null)
            {
                ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_Columns(_oBaseLineColumns);
            }
            
            ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).AddSubdimensions(_sDimensionName, _aDimensionNames, _bIsColumn);
            ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_DataRowElement(_sDataRowElement);

            ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_IsFilterList(_bIsFilterList);
            ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_IsItemDimension(true);
            
            // If this dimension has a sub-dimension
            // create the sub dimension for the new item
            // in the _aExpandedItems dictionary
            if (_oSubDimension != null)
            {
                ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_SubDimension(_oSubDimension.Clone());
                ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_SubDimensionName(_sSubDimensionName);
                ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).set_HasSubDimension(true);
            }
        }
        // This lookup finds the key on both paths, because it either existed already or was just
        // added above.
        return (Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey);
    }
    
    /**
     * Builds a new map with the same date keys whose values are each child's Clone(), then
     * installs it on oDimension through set_Children, replacing its children while leaving this
     * dimension's map untouched.
     */
    protected void CloneExpanded(Dimension oDimension)
    {
        KeyValuePair_2/*<DateTime, Dimension>*/ kvp = null;
        Dictionary_2$Enumerator/*<DateTime, Dimension>*/ enumerator = null;
        Dictionary_2/*<DateTime, Dimension>*/ oExpanded = new Dictionary_2/*<DateTime, Dimension>*/(
                GenericHelper.GetResolvableType(
                        "System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                        __Attrib._INSTANCE, 0));

        enumerator = _aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
        // The finally block disposes the enumerator even if a Clone or Add call throws; Add cannot
        // meet a duplicate here because the source map's keys are already unique.
        try
        {
            while (enumerator.MoveNext())
            {
                kvp = enumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                oExpanded.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((DateTime)kvp.get_Key(), ((Dimension)kvp.get_Value()).Clone());
            }
        }
        finally
        {
            ((IDisposable) enumerator).Dispose();
        }
        oDimension.set_Children(oExpanded);
    }
    
    /**
     * For each child in ascending date order, calls its GetDataInfoVersion with a prefix extended
     * by the formatted date and the column-totals dimension for that date; the XML elements,
     * flags, cell set and parent collections pass through unchanged.
     */
    protected void GetExpandedItemsMeasures(
            XmlElement eleDataRow, 
            String sLeftPrefix, 
            String sPrefix, 
            XmlElement eleRow, 
            boolean bNewRow, 
            boolean bInColumns, 
            ObjectRefWrapper xcs, 
            ObjectRefWrapper aParentDimension, 
            String sParentSortPosition, 
            ObjectRefWrapper aParentMembers, 
            Dimension oParentColumns)
    {
        KeyValuePair_2/*<DateTime, Dimension>*/ kvp = null;
        Dictionary_2$Enumerator/*<DateTime, Dimension>*/ enumerator = null;
        DateTime dtKey = new DateTime();
        List_1$Enumerator/*<DateTime>*/ keyEnumerator = null;
        Dimension oTempParentColumn = null;
        Dictionary_2/*<DateTime, Dimension>*/ aTotalsOfThisColumn = null;
        String sTempColumnPrefix = sPrefix;
        String sTempLeftPrefix = sLeftPrefix;
        
        // The list is rebuilt only when at least one child exists and the counts differ; for
        // example, three children with two cached keys give a fresh list of all three keys, while
        // equal counts are taken as in sync.
        if ((_aExpandedItems.get_Count() >= 1) && 
           (_aItemKeys.get_Count() != _aExpandedItems.get_Count()))
        {        
            // rebuild the key list from the expanded items
            _aItemKeys = new List_1/*<DateTime>*/(GenericHelper.GetResolvableType(
                    "System.Collections.Generic.List`1[System.DateTime]", 
                    __Attrib._INSTANCE, 1));        
            enumerator = _aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
            try
            {
                while (enumerator.MoveNext())
                {
                    kvp = enumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
                    _aItemKeys.Add$V$List_1$LSystem_Object$$$T$$((DateTime)kvp.get_Key());            
                }
            }
            finally
            {
                ((IDisposable) enumerator).Dispose();
            }
        }

        // if there is more than one element then sort them before
        // looping through everything
        if (_aItemKeys.get_Count() > 1) 
        {
            // DateTime values sort chronologically, and sorting in place keeps that order for
            // later calls; a list of zero or one key is already ordered.
            _aItemKeys.Sort();
        }
        
        //Start processing this set of columns.
        oTempParentColumn = oParentColumns;
                
        // The totals map is fetched only when measures are calculated, a parent columns dimension
        // exists and columns are being laid out; otherwise it stays null and every child gets
        // oParentColumns.
        if (_bCalculateMeasures == true)
        {
            if ((oParentColumns != null) && (bInColumns))
            {
                // Get the collection of columns corresponding
                // to the current set of columns that we have
                // processed.
                aTotalsOfThisColumn = (Dictionary_2/*<DateTime, Dimension>*/) GenericHelper.CastClass(
                        oParentColumns.get_Children(), 
                        GenericHelper.GetResolvableType(
                                "System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                                __Attrib._INSTANCE, 0));
            }
        }
        
        // The finally block disposes the key enumerator even if a child's GetDataInfoVersion
        // throws.
        keyEnumerator = _aItemKeys.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
        try
        {
            while (keyEnumerator.MoveNext())
            {
                // Each key comes from the sorted list and fetches its child from _aExpandedItems;
                // the same formatted key string is also handed to the child together with
                // _sFormat.
                dtKey = ((DateTime)keyEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$());

                // Only one prefix is extended per call: in columns the column prefix becomes
                // sPrefix followed by ".[formatted key]" and the left prefix stays sLeftPrefix,
                // and in rows the reverse; each string is built from the original argument, so
                // siblings' dates do not pile up.
                if (bInColumns)
                {
                    sTempColumnPrefix = StringStaticWrapper.Format("{0}.[{1}]", sPrefix, dtKey.ToString("yyyy-MM-ddTHH:mm:sszzzzzz"));
                }
                else
                {
                    sTempLeftPrefix = StringStaticWrapper.Format("{0}.[{1}]", sLeftPrefix, dtKey.ToString("yyyy-MM-ddTHH:mm:sszzzzzz"));
                }
                
                // When _bCalculateMeasures is false, oTempParentColumn keeps its initial
                // oParentColumns value for every child.
                if (_bCalculateMeasures == true)
                {
                    // The parent column is swapped only when the totals dictionary holds this
                    // date. Otherwise the item gets oParentColumns.
                    if ((aTotalsOfThisColumn != null) &&
                        (aTotalsOfThisColumn.ContainsKey(dtKey)))
                    {
                        // Get the collection of column totals for the current column.
                        oTempParentColumn = (Dimension)aTotalsOfThisColumn.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey);
                    }
                    else
                    {
                        // oTempParentColumn lives across iterations, so without this reset a date
                        // missing from the totals would inherit the previous sibling's totals
                        // dimension.
                        oTempParentColumn = oParentColumns;
                    }
                }
                
                ((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(dtKey)).GetDataInfoVersion(
                        eleDataRow, 
                        sTempLeftPrefix, 
                        sTempColumnPrefix, 
                        eleRow, 
                        bNewRow, 
                        bInColumns, 
                        dtKey.ToString("yyyy-MM-ddTHH:mm:sszzzzzz"), 
                        _sFormat, 
                        xcs, 
                        aParentDimension, 
                        sParentSortPosition, 
                        aParentMembers, 
                        oTempParentColumn);
            }
        }
        finally
        {
            ((IDisposable) keyEnumerator).Dispose();
        }
    }

    /**
     * Lazily filled cache of this class's Class object, shared by _GetType and writeObject and set
     * by Class.forName on first use.
     */
    private static Class dimensionClass;
    
    public DateTimeDimension(ITypeable o)
    {
        // The ITypeable is handed straight to Dimension, and this constructor itself initialises
        // none of the three collections.
        super(o);
    }
    
    public Type _GetType()
            throws ClassNotFoundException
    {
        // The metadata singleton is returned only when the runtime class is exactly
        // DateTimeDimension; for any subclass the comparison fails and the result is null.
        return (dimensionClass == null ? dimensionClass = Class.forName("DalveTia.Cube.DateTimeDimension") : dimensionClass) != this.getClass() ? null : __Attrib._INSTANCE;
    }
    
    /**
     * A fixed serialVersionUID makes Java serialization accept streams written with the same value
     * even after the class changes.
     */
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    private void writeObject(ObjectOutputStream out)
    {
        try
        {
            // Default field serialization runs first, and FormatterServices.EndSerializationEvent
            // then receives this object, the stream and the cached Class.
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, 
                            (dimensionClass == null ? dimensionClass = Class.forName("DalveTia.Cube.DateTimeDimension") : dimensionClass));
        }
        catch (Throwable thrown)
        {
            // Every Throwable, checked or not, leaves unchanged through rethrow, since writeObject
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }
    
    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged; the RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
    
    /**
     * Metadata describing DateTimeDimension; its single _INSTANCE is passed to every
     * GetResolvableType call in this class and returned by _GetType.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;
        
        public static final DateTimeDimension.__Attrib _INSTANCE;
        
        static {
            // The single instance is created once, when the class is loaded.
            _INSTANCE = new DateTimeDimension.__Attrib();
        }
        
        public void createTypeData()
        {
            // Registers the type under its full name, and the next line records Dimension as its
            // base type.
            addTypeData("DalveTia.Cube.DateTimeDimension", "DalveTia", 0x100000, 
                    null, null, null);
            addBaseType("DalveTia.Cube.Dimension");
        }
        
        public void createConstructorData()
        {
            // Two constructor entries: the first has only its leading null slot, matching the
            // parameterless constructor, and the second lists the five parameters at positions 1
            // to 5.
            addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {
                        null
                    }, null);
            addConstructorData(".ctor", 0x1886, 0, null, null, new ParameterInfo[] {
                        null,
                        createParameterInfo("sDimensionName", "System.String", 0x1, 0, null),
                        createParameterInfo("iLevel", "System.Int32", 0x2, 0, null),
                        createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 0x3, 0, null),
                        createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 0x4, 0, null),
                        createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 0x5, 0, null)
                    }, null);
        }
        
        public void createPropertyData()
        {
            // Children is read and written through get_Children and set_Children, while ChildCount
            // has a null setter name and so is read-only.
            addPropertyData("Children", "System.Object", 0, "get_Children", "set_Children", null, 
                    null);
            addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
        }
        
        public void createFieldData()
        {
            // Each entry mirrors one protected field under its own name together with its full
            // generic type name.
            addFieldData("_aExpandedItems", "_aExpandedItems", "System.Collections.Generic.Dictionary`2[System.DateTime,DalveTia.Cube.Dimension]", 
                    0x4, null);
            addFieldData("_aItemKeys", "_aItemKeys", "System.Collections.Generic.List`1[System.DateTime]", 
                    0x4, null);
            addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.DateTime,System.Boolean]", 
                    0x4, null);
        }
        
        public void createReflectionCache()
        {
            InitReflectionCache(6, 0);
        }
        
        protected String[] GetNonPrivateMethodsNames()
        {
            // The trailing index in each CreateMethodData call below matches the method's position
            // in this list, from 0 for get_Children to 5 for GetExpandedItemsMeasures.
            return new String[] {
                "get_Children",
                "set_Children",
                "get_ChildCount",
                "AddExpanded",
                "CloneExpanded",
                "GetExpandedItemsMeasures"
            };
        }
        
        protected MethodData[] createMethodData(String name)
        {
            // Names are compared in lower case, so callers must lower-case them first; in each
            // entry the first ParameterInfo describes the return value, null for void, and the
            // rest are parameters numbered from 1.
            if (name.equals("addexpanded"))
            {
                return new MethodData[] {
                            CreateMethodData("AddExpanded", "AddExpanded", 0xc4, 0, null, null, "", new ParameterInfo[] {
                                        createParameterInfo(null, "DalveTia.Cube.Dimension", 0x0, 0, null),
                                        createParameterInfo("oKey", "System.Object", 0x1, 0, null),
                                        createParameterInfo("bAdded", "System.Boolean", 0x2, 0x8002, null)
                                    }, null, 0x0, 0x0, 0x3)
                        };
            }
            else
            {
                if (name.equals("cloneexpanded"))
                {
                    return new MethodData[] {
                                CreateMethodData("CloneExpanded", "CloneExpanded", 0xc4, 0, null, null, "", new ParameterInfo[] {
                                            null/*void*/ ,
                                            createParameterInfo("oDimension", "DalveTia.Cube.Dimension", 0x1, 0, null)
                                        }, null, 0x0, 0x0, 0x4)
                            };
                }
                else
                {
                    if (name.equals("get_childcount"))
                    {
                        return new MethodData[] {
                                    CreateMethodData("get_ChildCount", "get_ChildCount", 0x8c6, 0, null, null, "", new ParameterInfo[] {
                                                createParameterInfo(null, "System.Int32", 0x0, 0, null)
                                            }, null, 0x0, 0x0, 0x2)
                                };
                    }
                    else
                    {
                        if (name.equals("get_children"))
                        {
                            return new MethodData[] {
                                        CreateMethodData("get_Children", "get_Children", 0x8c6, 0, null, null, "", new ParameterInfo[] {
                                                    createParameterInfo(null, "System.Object", 0x0, 0, null)
                                                }, null, 0x0, 0x0, 0x0)
                                    };
                        }
                        else
                        {
                            if (name.equals("getexpandeditemsmeasures"))
                            {
                                return new MethodData[] {
                                            CreateMethodData("GetExpandedItemsMeasures", "GetExpandedItemsMeasures", 0xc4, 0, null, null, "", new ParameterInfo[] {
                                                        null,
                                                        createParameterInfo("eleDataRow", "System.Xml.XmlElement", 0x1, 0, null),
                                                        createParameterInfo("sLeftPrefix", "System.String", 0x2, 0, null),
                                                        createParameterInfo("sPrefix", "System.String", 0x3, 0, null),
                                                        createParameterInfo("eleRow", "System.Xml.XmlElement", 0x4, 0, null),
                                                        createParameterInfo("bNewRow", "System.Boolean", 0x5, 0, null),
                                                        createParameterInfo("bInColumns", "System.Boolean", 0x6, 0, null),
                                                        createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 0x7, 0x8000, null),
                                                        createParameterInfo("aParentDimension", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.Dictionary`2[System.Int32,System.String]]", 0x8, 0x8000, null),
                                                        createParameterInfo("sParentSortPosition", "System.String", 0x9, 0, null),
                                                        createParameterInfo("aParentMembers", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 10, 0x8000, null),
                                                        createParameterInfo("oParentColumns", "DalveTia.Cube.Dimension", 11, 0, null)
                                                    }, null, 0x0, 0x0, 0x5)
                                        };
                            }
                            else
                            {
                                if (name.equals("set_children"))
                                {
                                    return new MethodData[] {
                                                CreateMethodData("set_Children", "set_Children", 0x8c6, 0, null, null, "", new ParameterInfo[] {
                                                            null/*void*/ ,
                                                            createParameterInfo("value", "System.Object", 0x1, 0, null)
                                                        }, null, 0x0, 0x0, 0x1)
                                            };
                                }
                            }
                        }
                    }
                }
            }
            // Any name not matched above, including a mixed-case one such as AddExpanded, yields
            // null.
            return null;
        }
    }
    
}
