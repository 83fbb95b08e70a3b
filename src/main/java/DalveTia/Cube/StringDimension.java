/*
 * StringDimension is a cube dimension whose children are further dimensions keyed by string,
 * created on demand and read back in sorted key order. AddExpanded creates or fetches the child
 * for a key, copying this dimension's settings into each new child one level deeper. CloneExpanded
 * deep-copies the whole child dictionary into another dimension. GetExpandedItemsMeasures walks
 * the children in sorted key order and has each write its data with a prefix built from its key.
 * The nested __Attrib class registers the constructors, properties, fields and methods with the
 * runtime type system.
 */
package DalveTia.Cube;

import DalveTia.Cube.Cell.Measure;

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
import system.GenericParameterType;
import system.IClrByte;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
 * The three collections are created in the two data constructors. The ITypeable constructor does
 * not assign them.
 */
public class StringDimension extends Dimension implements Cloneable, ITypeableImplementable {
	/**
	 * Class object resolved by name on first use and then cached. _GetType and writeObject both
	 * read and fill this one field.
	 */
	private static java.lang.Class stringDimensionClass;

	/**
	 * Returns the shared type descriptor only when the runtime class is exactly StringDimension; a
	 * subclass instance gets null.
	 */
	public Type _GetType() throws ClassNotFoundException {
      return (((stringDimensionClass==null ? stringDimensionClass = java.lang.Class.forName("DalveTia.Cube.StringDimension") : stringDimensionClass)==getClass()) ? __Attrib._INSTANCE : null);
	}

	//Instances of the Dictionary
	protected Dictionary_2 _aExpandedItems; //of type Dictionary(of String, Dimension)
	/**
	 * Sorted snapshot of the keys of _aExpandedItems. GetExpandedItemsMeasures rebuilds it only
	 * when its count differs from the dictionary's count, so it can lag behind between calls.
	 */
	protected List_1 _aItemKeys; //of type List(of String)
	protected Dictionary_2 _aUnique; //of type Dictionary(of String, Boolean)

	/**
	 * Fixed so that Java serialization of this class keeps matching across builds.
	 */
	public static final long serialVersionUID = 13303790L;

	public static final long versionSignature = 1355918497;

/**
 * Initializes a new instance of the {@link  StringDimension } class.
 */
	public StringDimension() {
		// Each generic type string below is always resolved with the same index (0 for the child
		// dictionary, 1 for the key list, 2 for the boolean dictionary), and the other methods
		// reuse these pairs.
		super();
		//Initialize the instances of the Dictionary and List
		_aExpandedItems = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 0));
		_aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", StringDimension.__Attrib._INSTANCE, 1));
		_aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", StringDimension.__Attrib._INSTANCE, 2));
	}

/**
 * Initializes a new instance of the {@link  StringDimension } class.
 *
 */
	public StringDimension(String sDimensionName, int iLevel, Dictionary_2 aDimensionDetails, Dictionary_2 aDimensionFields, Measure[] aMeasures) {
		// Same collection setup as the no-argument constructor, after the base class stores the
		// name, level, details, fields and measures.
		super(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
		//Initialize the instances of the Dictionary and List
		_aExpandedItems = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 0));
		_aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", StringDimension.__Attrib._INSTANCE, 1));
		_aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", StringDimension.__Attrib._INSTANCE, 2));
	}

/**
 * This returns the Children Dimension items of the current dimension.
 */
	public Object get_Children() {
		// Hands out the live dictionary, not a copy, so changes a caller makes show up in this
		// dimension.
		return _aExpandedItems;
	}

	public void set_Children(Object value) {
		// The cast checks the value against the string-to-Dimension dictionary type before it
		// replaces the current children.
		_aExpandedItems = (Dictionary_2)GenericHelper.CastClass(value, GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 0));
	}

/**
 * This returns the count of the items in this dimension
 */
	public int get_ChildCount() {
		// A dimension that cannot expand reports no children at all, whatever its counter or
		// dictionary holds.
		if (super._bExpandable == false) {
			return 0;
		}
		// Before expansion the count comes from the separate child counter, because the dictionary
		// is not yet filled.
		if (super._bExpanded == false) {
			return super._oChildCounter.get_ChildCount();
		}
		// Once expanded, the count is the number of children actually created by AddExpanded.
		return _aExpandedItems.get_Count();
	}

/**
 * Adds an item as an expanded item
 *
 * @param oKey String key for the item to be added.
 * @param bAdded This is true when a new item is added
 * @return returns the item for the key in the details dimension
 */
	protected Dimension AddExpanded(Object oKey, ClrBoolean bAdded) {
		// The level stays 0 when the key already exists, because it is only needed to build a new
		// child.
		int iLevel = 0;

		((IClrByte)bAdded).setValue((byte)0);
		// The flag is cleared first, so a caller sees false whenever the key was already present
		// and true only after a new child is created.
		String sKey = StringStaticWrapper.StringCastClass(oKey);

		if (_aExpandedItems.ContainsKey(sKey) == false) {
			((IClrByte)bAdded).setValue((byte)1);
			// Level 0 is treated as 1, so a new child gets at least level 2. For example, _iLevel
			// 0 gives a child at level 2, while _iLevel 3 gives level 4.
			iLevel = super._iLevel;
			if (iLevel == 0) 
				iLevel = 1;

			// The child is built by the shared factory with the same name, details, fields and
			// measures as this dimension, so it differs only in level.
			_aExpandedItems.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sKey, Utility.CreateDimensionInstance(super._sDimensionName, iLevel + 1, super._aDimensionDetails, super._aDimensionFields, super._aMeasures));

			// Only when this dimension has columns set does the new child receive the baseline
			// columns.
			if (super._oColumns != null) 
				((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_Columns(super._oBaseLineColumns);

			((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_DataRowElement(super._sDataRowElement);

			((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_IsFilterList(super._bIsFilterList);
			((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_IsItemDimension(true);

			// Each child gets its own clone of the sub-dimension, so children do not share one
			// sub-dimension instance.
			if (super._oSubDimension != null) {
				((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_SubDimension(super._oSubDimension.Clone());
				((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_SubDimensionName(super._sSubDimensionName);
				((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).set_HasSubDimension(true);
			}
		}

		// Returns the child stored under the key, whether it was just created or already existed.
		return (Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey);
	}

/**
 * Clones the expanded items of this dimension into the given dimension.
 *
 * @param oDimension the dimension that receives the cloned expanded items
 */
	protected void CloneExpanded(Dimension oDimension) {
		// These initial values are placeholders; the enumerator and pair are replaced before use.
		KeyValuePair_2 kvp = new KeyValuePair_2(GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 3));
		Dictionary_2$Enumerator dictEnumerator = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 4));

		// A new dictionary is filled, so the source children stay unchanged and the target ends up
		// with no references to them.
		Dictionary_2 oExpanded = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 0));
		//Clone all the expanded items
		dictEnumerator = _aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
		// The finally block disposes the enumerator even when a child's Clone throws.
		try {
			while (dictEnumerator.MoveNext()) {
				kvp = dictEnumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
				// Key strings are reused as they are, while each child Dimension is deep-copied
				// through its own Clone.
				oExpanded.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(StringStaticWrapper.StringCastClass(kvp.get_Key()), ((Dimension)kvp.get_Value()).Clone());
			}
		}
		finally {
			((IDisposable)dictEnumerator).Dispose();
		}

		// The target's previous children are replaced wholesale, and set_Children checks the
		// dictionary type.
		oDimension.set_Children(oExpanded);
	}

/**
 * This function gets the measures of all expanded items
 *
 * @param eleDataRow current ele data row to be written
 * @param sLeftPrefix prefix to be used if column information is in rows
 * @param sPrefix prefix to be used for columns
 * @param eleRow current row
 * @param bNewRow Denotes true if a row has been created for this item. In case the item is measures (columns) for the current rows.
 * @param bInColumns Denotes if the item is in the columns
 */
	protected void GetExpandedItemsMeasures(XmlElement eleDataRow, String sLeftPrefix, String sPrefix, XmlElement eleRow, boolean bNewRow, boolean bInColumns, ObjectRefWrapper xcs, ObjectRefWrapper aParentDimension, String sParentSortPosition, ObjectRefWrapper aParentMembers, Dimension oParentColumns) {
		// The pair and enumerator values here are placeholders that are reassigned before use.
		KeyValuePair_2 kvpItem = new KeyValuePair_2(GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 3));
		Dictionary_2$Enumerator dictEnumerator = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 4));
		List_1$Enumerator keyEnumerator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[System.String]", StringDimension.__Attrib._INSTANCE, 5));

		// Each child's parent column is chosen per key in the loop below; this starts as the
		// caller's column.
		Dimension oTempParentColumn = null;
		Dictionary_2 aTotalsOfThisColumn = null;
		// Only one of the two prefixes changes per item, depending on bInColumns. The other is
		// passed on unchanged.
		String sTempColumnPrefix = sPrefix;
		String sTempLeftPrefix = sLeftPrefix;

		// With no children the key list is left as it is and no rebuild happens.
		if (_aExpandedItems.get_Count() >= 1) 
			if (_aItemKeys.get_Count() != _aExpandedItems.get_Count()) {
				//Re-build all the instances of the key items
				_aItemKeys = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", StringDimension.__Attrib._INSTANCE, 1));

				//Get the key items
				dictEnumerator = _aExpandedItems.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
				// The dictionary enumerator is disposed in finally even if a key cast fails
				// partway through the rebuild.
				try {
					while (dictEnumerator.MoveNext()) {
						kvpItem = dictEnumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
						_aItemKeys.Add$V$List_1$LSystem_Object$$$T$$(StringStaticWrapper.StringCastClass(kvpItem.get_Key()));
					}
				}
				finally {
					((IDisposable)dictEnumerator).Dispose();
				}

			}

		// Sorting fixes the output order of the children, which dictionary enumeration does not.
		if (_aItemKeys.get_Count() > 1) 
			_aItemKeys.Sort();

		//Setup the Parent column if measure calculation is enabled
		oTempParentColumn = oParentColumns;
		// The parent column's own children act as per-key totals only when measures are
		// calculated, a parent column exists and this dimension lies in the columns.
		if (super._bCalculateMeasures == true && oParentColumns != null && bInColumns == true) {
				// The cast checks the parent column's children against the string-to-Dimension
				// dictionary type.
				aTotalsOfThisColumn = (Dictionary_2)GenericHelper.CastClass(oParentColumns.get_Children(), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", StringDimension.__Attrib._INSTANCE, 0));
		}

		//Loop through each item and get the measures for this item
		keyEnumerator = _aItemKeys.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
		try {
			while (keyEnumerator.MoveNext()) {
				// The index in each pair is the same one used for the key list at construction.
				String sKey = StringStaticWrapper.StringCastClass(keyEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$());

				// Each key extends the prefix for its axis. For example, sPrefix "[Year]" and key
				// "2020" give "[Year].[2020]" in columns, while sLeftPrefix stays unchanged.
				if (bInColumns == true) 
					sTempColumnPrefix = StringStaticWrapper.Format("{0}.[{1}]", sPrefix, sKey);
				else 
					sTempLeftPrefix = StringStaticWrapper.Format("{0}.[{1}]", sLeftPrefix, sKey);

				//Check whether to setup the Parent column if measure calculation is enabled
				if (super._bCalculateMeasures == true && aTotalsOfThisColumn != null && aTotalsOfThisColumn.ContainsKey(sKey) == true) 
					oTempParentColumn = (Dimension)aTotalsOfThisColumn.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey);
				else
					oTempParentColumn = oParentColumns;

				((Dimension)_aExpandedItems.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey)).GetDataInfoVersion(eleDataRow, sTempLeftPrefix, sTempColumnPrefix, eleRow, bNewRow, bInColumns, sKey, super._sFormat, xcs, aParentDimension, sParentSortPosition, aParentMembers, oTempParentColumn);
			}
		}
		finally {
			((IDisposable)keyEnumerator).Dispose();
		}
	}
	/**
	 * Custom Java serialization hook: default field output first, then the end-of-serialization
	 * notification for this class.
	 */
	private void writeObject(ObjectOutputStream stream) {
		try {
			// Writes the non-transient fields in the usual way before the notification runs.
			stream.defaultWriteObject();
			// Uses the same cached class lookup as _GetType, which can throw a checked
			// ClassNotFoundException.
			FormatterServices.EndSerializationEvent(this, stream, stringDimensionClass==null ? stringDimensionClass = java.lang.Class.forName("DalveTia.Cube.StringDimension") : stringDimensionClass);
		}
		catch (Throwable thrown) {
			// Any failure, checked or not, is rethrown without wrapping, because writeObject
			// declares no exceptions.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Leaves all three collections unassigned, so code that reads them directly must not run until
	 * they are set, for example through set_Children.
	 */
	public StringDimension(ITypeable typeable) {
		super(typeable);
	}

	//Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable, checked or not,
		// reaches the caller unchanged.
		throw (T) thrown;
	}

   /**
    * Runtime type descriptor for StringDimension; _GetType returns its single shared instance.
    */
   public static class __Attrib extends TypeInfo implements Cloneable {
      public final static __Attrib _INSTANCE = new StringDimension.__Attrib();

      
			public static final long versionSignature = 1355918497;


      /**
       * Registers the type name and its base type, Dimension.
       */
      public void createTypeData() {
         addTypeData("DalveTia.Cube.StringDimension", "DalveTia", 1048576, null, null, null);
         addBaseType("DalveTia.Cube.Dimension");
      }

      /**
       * Registers the no-argument constructor first, then the five-argument one with its parameter
       * names and runtime type names.
       */
      public void createConstructorData() {
         addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
         GenericParameterType[] types = null;
         addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null, createParameterInfo("sDimensionName", "System.String", 1, 0, types),
                        createParameterInfo("iLevel", "System.Int32", 2, 0, types), createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 3, 0, types),
                        createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, 0, types), createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 5, 0, types)}, null);
      }

      /**
       * Children is read and write while ChildCount is read-only, matching the accessor methods
       * above.
       */
      public void createPropertyData() {
         addPropertyData("Children", "System.Object", 0, "get_Children", "set_Children", null, null);
         addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
      }

      /**
       * Each registered field type matches the generic type string used when the field is created.
       */
      public void createFieldData() {
         addFieldData("_aExpandedItems", "_aExpandedItems", "System.Collections.Generic.Dictionary`2[System.String,DalveTia.Cube.Dimension]", 4, null);
         addFieldData("_aItemKeys", "_aItemKeys", "System.Collections.Generic.List`1[System.String]", 4, null);
         addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", 4, null);
      }

      public void createReflectionCache() {
         InitReflectionCache(6, 0);
      }

      /**
       * Lists the six non-private method names that createMethodData can describe.
       */
      protected String[] GetNonPrivateMethodsNames() {
         return new String[]{"get_Children", "set_Children", "get_ChildCount", "AddExpanded", "CloneExpanded", "GetExpandedItemsMeasures"};
      }

      /**
       * Compares the requested name against lowercase literals, so it matches only when the caller
       * has already lowercased the name.
       */
      protected MethodData [] createMethodData(String methodName) {
         if (methodName.equals("addexpanded")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            // The first parameter entry describes the Dimension return value. bAdded is registered
            // as a Boolean with its own flags, because AddExpanded reports through it.
            methods[0] = CreateMethodData("AddExpanded", "AddExpanded", 196, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, types), createParameterInfo("oKey", "System.Object", 1, 0, types), createParameterInfo("bAdded", "System.Boolean", 2, 32770, types)}, types, 0, 0, 3);
            return methods;
         }
         else if (methodName.equals("cloneexpanded")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            // A null first entry marks a method with no return value, as for set_Children and
            // GetExpandedItemsMeasures.
            methods[0] = CreateMethodData("CloneExpanded", "CloneExpanded", 196, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("oDimension", "DalveTia.Cube.Dimension", 1, 0, types)}, types, 0, 0, 4);
            return methods;
         }
         else if (methodName.equals("get_childcount")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            methods[0] = CreateMethodData("get_ChildCount", "get_ChildCount", 2246, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Int32", 0, 0, types)}, types, 0, 0, 2);
            return methods;
         }
         else if (methodName.equals("get_children")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            methods[0] = CreateMethodData("get_Children", "get_Children", 2246, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, types)}, types, 0, 0, 0);
            return methods;
         }
         else if (methodName.equals("getexpandeditemsmeasures")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            // Registers all eleven parameters in call order. xcs, aParentDimension and
            // aParentMembers carry flags of their own and are passed through ObjectRefWrapper in
            // the Java signature.
            methods[0] = CreateMethodData("GetExpandedItemsMeasures", "GetExpandedItemsMeasures", 196, 0, null, null, "",
                        new ParameterInfo[]{null, createParameterInfo("eleDataRow", "System.Xml.XmlElement", 1, 0, types), createParameterInfo("sLeftPrefix", "System.String", 2, 0, types), createParameterInfo("sPrefix", "System.String", 3, 0, types),
                        createParameterInfo("eleRow", "System.Xml.XmlElement", 4, 0, types), createParameterInfo("bNewRow", "System.Boolean", 5, 0, types), createParameterInfo("bInColumns", "System.Boolean", 6, 0, types),
                        createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 7, 32768, types), createParameterInfo("aParentDimension", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.Dictionary`2[System.Int32,System.String]]", 8, 32768, types),
                        createParameterInfo("sParentSortPosition", "System.String", 9, 0, types), createParameterInfo("aParentMembers", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 10, 32768, types),
                        createParameterInfo("oParentColumns", "DalveTia.Cube.Dimension", 11, 0, types)}, types, 0, 0, 5);
            return methods;
         }
         else if (methodName.equals("set_children")) {
            MethodData[] methods = new MethodData[1];
            GenericParameterType[] types = null;
            methods[0] = CreateMethodData("set_Children", "set_Children", 2246, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Object", 1, 0, types)}, types, 0, 0, 1);
            return methods;
         }
         // Any name outside the six registered methods yields null, not an empty array.
         return null;
      }

   }
}
