/*
 * Static helpers for the cube code. Two switches on DataType turn a field's column type into the
 * matching Dimension subclass or child counter. XmlEncodeName and OutputFormat normalize strings
 * for output. CloneParentMembers copies a map of member lists by passing each member through
 * CloneXolapMember, which in turn uses CloneXolapMemberProperty for the member's property list.
 * The helpers are static and share no state, and the nested __Attrib supplies the type and method
 * metadata used for reflection and name-based lookup.
 */
package DalveTia.Cube;

import DalveTia.Cube.ChildCounter.ChildCounterBoolean;
import DalveTia.Cube.ChildCounter.ChildCounterDateTime;
import DalveTia.Cube.ChildCounter.ChildCounterInt32;
import DalveTia.Cube.ChildCounter.ChildCounterString;
import DalveTia.Cube.ChildCounter.IChildCounter;
import DalveTia.DataFormat.DataType;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.IClrInt;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Xml.XmlConvert;

public abstract class Utility extends system.Object implements Cloneable, ITypeableImplementable
{
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Hands the type descriptor to the base object unchanged.
	 */
	public Utility(ITypeable typeable)
	{
		super(typeable);
	}

	public Type _GetType() throws ClassNotFoundException
	{
		// type info is only reported for instances of exactly this class
		return Utility.class == getClass() ? __Attrib._INSTANCE : null;
	}

	/**
	 * Returns an empty dimension of the type matching eFieldType. Unlike the other overload and
	 * CreateChildCounter, an unsupported type yields null rather than an exception, so callers
	 * must check the result.
	 */
	public static Dimension CreateDimensionInstance(/*DalveTia.DataFormat.DataType*/int eFieldType)
	{
		switch(eFieldType)
		{
			case DataType.BooleanData :
				return new BooleanDimension();
			case DataType.DateTimeData :
				return new DateTimeDimension();
			case DataType.Int32Data :
				return new Int32Dimension();
			case DataType.StringData :
				return new StringDimension();
		}

		return null;
	}
	/**
	 * Builds a dimension for level iLevel of the named dimension. The level picks a field name
	 * from aDimensionFields, that field's DimensionDetail in aDimensionDetails gives its column
	 * type, and the type selects the Dimension subclass, which receives all of the arguments.
	 */
	public static Dimension CreateDimensionInstance(java.lang.String sDimensionName
	, int iLevel
	, system.Collections.Generic.Dictionary_2 aDimensionDetails
	, system.Collections.Generic.Dictionary_2 aDimensionFields
	, DalveTia.Cube.Cell.Measure[] aMeasures)
	{
		try
		{
			// Levels past the deepest one are clamped to the last field: with three fields, an
			// iLevel of 5 becomes 2, and the subclass is then built with the clamped level.
			// Smaller values pass through as given.
			if (iLevel >= (((system.Collections.Generic.List_1)GenericHelper.CastClass( aDimensionFields.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 0) )).get_Count()))
			{
				iLevel = (((system.Collections.Generic.List_1)GenericHelper.CastClass( aDimensionFields.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 0) )).get_Count() - 1);
			}

			// The field list is looked up again by sDimensionName at each use, and the casts
			// follow the declared element types of the two dictionaries: a list of strings, and a
			// map from field name to DimensionDetail.
			java.lang.String sFieldName = StringStaticWrapper.StringCastClass(  (((system.Collections.Generic.List_1)GenericHelper.CastClass( aDimensionFields.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 0) )).get_Item$LSystem_Object$$$T$$List_1$I$(iLevel)) );
			/*DalveTia.DataFormat.DataType*/int eFieldType = ((DalveTia.OlapUtilities.DimensionDetail) ((system.Collections.Generic.Dictionary_2)GenericHelper.CastClass( aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 1) )).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFieldName)).ColumnDataType;

			// The cases must stay in step with those of CreateChildCounter and the overload above.
			switch(eFieldType)
			{
				case DataType.BooleanData :
					return new BooleanDimension(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
				case DataType.DateTimeData :
					return new DateTimeDimension(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
				case DataType.Int32Data :
					return new Int32Dimension(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
				case DataType.StringData :
					return new StringDimension(sDimensionName, iLevel, aDimensionDetails, aDimensionFields, aMeasures);
			}

			// Reached only for a type that none of the cases cover. The message shows the DataType
			// name with every "Data" removed, so a member named FooData would read "Foo field type
			// is not currently supported by dimensions."
			throw ExceptionStaticWrapper.SetThrowed( ExceptionStaticWrapper.ExceptionCtor(  StringStaticWrapper.Format( "{0} field type is not currently supported by dimensions.", StringStaticWrapper.Replace( ObjectStaticWrapper.toString(DataType.Box(eFieldType)), "Data", "" ) ) ) );
		}
		catch (Throwable thrown)
		{
			// Passes any throwable on as it is, checked or not, so callers see the original
			// exception rather than a wrapper.
			throw rethrow(thrown);
		}
	}

	/**
	 * Maps a column type to the child counter for it, one case per supported type. Any other type
	 * throws with the same message format as the dimension factory, ending in "by counters".
	 */
	public static IChildCounter CreateChildCounter(/*DalveTia.DataFormat.DataType*/int eFieldType)
	{
		try
		{
			switch(eFieldType)
			{
				case DataType.BooleanData :
					return new ChildCounterBoolean();
				case DataType.DateTimeData :
					return new ChildCounterDateTime();
				case DataType.Int32Data :
					return new ChildCounterInt32();
				case DataType.StringData :
					return new ChildCounterString();
			}

			throw ExceptionStaticWrapper.SetThrowed( ExceptionStaticWrapper.ExceptionCtor(  StringStaticWrapper.Format( "{0} field type is not currently supported by counters.", StringStaticWrapper.Replace( ObjectStaticWrapper.toString(DataType.Box(eFieldType)), "Data", "" ) ) ) );
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Makes a name usable as an XML name, so "a:b" turns into "a_x003A_b". Null and empty input
	 * come back as they are.
	 */
	public static java.lang.String XmlEncodeName(java.lang.String sName)
	{
		if (StringStaticWrapper.IsNullOrEmpty(sName))
		{
			return sName;
		}

		// already encoded names (containing an _x00XX_ escape) are returned unchanged
		if (StringStaticWrapper.get_Length(sName) > 6 && StringStaticWrapper.Contains(sName, "_x0") && ( StringStaticWrapper.IndexOf( sName, "_x0" ) + 6 ) < StringStaticWrapper.get_Length(sName) && StringStaticWrapper.op_Equality( StringStaticWrapper.Substring( sName, ( StringStaticWrapper.IndexOf( sName, "_x0" ) + 6 ), 1 ), "_" ))
		{
			// In "a_x0020_b", for example, the match starts at index 1 and index 7 holds '_', so
			// the name is not encoded a second time. Only the first "_x0" in the name is examined.
			return sName;
		}

		// XmlConvert.EncodeName escapes characters that are not allowed in XML names as _xHHHH_
		// sequences.
		sName = XmlConvert.EncodeName(sName);

		// Colons still present after encoding are escaped as well, so the result never contains
		// one.
		if (StringStaticWrapper.IndexOf( sName, ':') > -1)
		{
			sName = StringStaticWrapper.Replace( sName, ":", "_x003A_" );
		}

		return sName;
	}

	/**
	 * Turns null into an empty string so callers can write the result without a null check. Any
	 * other value comes back unchanged.
	 */
	public static java.lang.String OutputFormat(java.lang.String sOutput)
	{
		if (StringStaticWrapper.IsNullOrEmpty(sOutput))
		{
			return "";
		}
		else
		{
			return sOutput;
		}
	}

	/**
	 * Deep-copies a map from Int32 keys to member lists. Each list is rebuilt and every member is
	 * copied through CloneXolapMember, so changing the copy's lists or members leaves the source
	 * untouched. A null map gives null, and an empty map gives an empty one.
	 */
	public static system.Collections.Generic.Dictionary_2 CloneParentMembers(system.Collections.Generic.Dictionary_2 aParentMembers)
	{
		system.Collections.Generic.Dictionary_2 aParentMembersClone;
		// This starting pair is only a placeholder, since each pass of the loop overwrites it.
		system.Collections.Generic.KeyValuePair_2 kvp = new KeyValuePair_2(GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", __Attrib._INSTANCE, 2));
		system.Collections.Generic.List_1 aMemberListClone;

		if (aParentMembers == null)
		{
			return null;
		}

		aParentMembersClone = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", __Attrib._INSTANCE, 4));

		//since foreach is being used, we need unwrapping
		system.Collections.Generic.Dictionary_2$Enumerator oEnumerator = aParentMembers.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
		// The finally block disposes the enumerator even when a copy throws partway through.
		try
		{
			while (oEnumerator.MoveNext())
			{
				kvp = oEnumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
				aMemberListClone = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 5));

				// Members keep their order, and a null entry stays null because CloneXolapMember
				// returns null for it.
				for (int j = 0; j < (((system.Collections.Generic.List_1)GenericHelper.CastClass( kvp.get_Value(), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 5) )).get_Count()); j++)
				{
					aMemberListClone.Add$V$List_1$LSystem_Object$$$T$$(CloneXolapMember((DalveTia.Cube.XolapCellSet.XolapMember) (((system.Collections.Generic.List_1)GenericHelper.CastClass( kvp.get_Value(), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 5) )).get_Item$LSystem_Object$$$T$$List_1$I$(j))));
				}

				// the Int32 key is unboxed and boxed again for the clone
				java.lang.Object oKey = kvp.get_Key();
				aParentMembersClone.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(oKey == null ? 0 : ((IClrInt) oKey).getValue()), aMemberListClone);
			}
		}
		finally
		{
			((IDisposable) oEnumerator).Dispose();
		}

		return aParentMembersClone;
	}

	/**
	 * Copies the member's scalar fields one by one, with each assigned value shared with the
	 * source. Only the property list is rebuilt, as a fresh list of fresh copies. Fields not
	 * listed here keep whatever a new XolapMember starts with.
	 */
	public static DalveTia.Cube.XolapCellSet.XolapMember CloneXolapMember(DalveTia.Cube.XolapCellSet.XolapMember olapMember)
	{
		DalveTia.Cube.XolapCellSet.XolapMember oResult;
		int i;

		if (olapMember == null )
		{
			return null;
		}

		oResult = new XolapCellSet.XolapMember();
		oResult.Caption = olapMember.Caption;
		oResult.ChildCount = olapMember.ChildCount;
		oResult.DrilledDown = olapMember.DrilledDown;
		oResult.Format = olapMember.Format;
		oResult.FullName = olapMember.FullName;
		oResult.LevelDepth = olapMember.LevelDepth;
		oResult.LevelName = olapMember.LevelName;
		oResult.UniqueName = olapMember.UniqueName;

		// When the source has no property list, the clone keeps the starting value of a new
		// XolapMember rather than getting an empty list.
		if (olapMember.MemberProperties != null )
		{
			system.Collections.Generic.List_1 aProperties = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMemberProperty]", __Attrib._INSTANCE, 6));

			for(i = 0; i < olapMember.MemberProperties.get_Count(); i++)
			{
				aProperties.Add$V$List_1$LSystem_Object$$$T$$(CloneXolapMemberProperty((DalveTia.Cube.XolapCellSet.XolapMemberProperty) olapMember.MemberProperties.get_Item$LSystem_Object$$$T$$List_1$I$(i)));
			}

			oResult.MemberProperties = aProperties;
		}

		return oResult;
	}

	/**
	 * Field-by-field copy of one property. Every field is assigned, so an object held in Value is
	 * shared with the source, and null input returns null.
	 */
	public static DalveTia.Cube.XolapCellSet.XolapMemberProperty CloneXolapMemberProperty(DalveTia.Cube.XolapCellSet.XolapMemberProperty olapProperty)
	{
		DalveTia.Cube.XolapCellSet.XolapMemberProperty oPropertyClone = null;

		if (olapProperty == null )
		{
			return null;
		}

		oPropertyClone = new XolapCellSet.XolapMemberProperty();
		oPropertyClone.DataColumn = olapProperty.DataColumn;
		oPropertyClone.Dimension = olapProperty.Dimension;
		oPropertyClone.Format = olapProperty.Format;
		oPropertyClone.Level = olapProperty.Level;
		oPropertyClone.Name = olapProperty.Name;
		oPropertyClone.UniqueName = olapProperty.UniqueName;
		oPropertyClone.Value = olapProperty.Value;
		return oPropertyClone;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
		// RuntimeException return type only lets callers write throw rethrow(...) to end a branch.
		throw (T) thrown;
	}

	/**
	 * Type metadata for Utility. _INSTANCE is the shared descriptor that _GetType returns and that
	 * the generic type lookups in this class pass along.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497;

		/**
		 * Registers the type's name and namespace, with System.Object as its base.
		 */
		public void createTypeData()
		{
			this.addTypeData("DalveTia.Cube.Utility", "DalveTia", 1048960, null, null, null);
			this.addBaseType("System.Object");
		}

		public void createReflectionCache()
		{
			this.InitReflectionCache(7, 0);
		}

		/**
		 * Each name listed here has a branch in createMethodData, keyed by its lowercase form.
		 */
		protected String[] GetNonPrivateMethodsNames() 
		{
			return new String[]{"CreateDimensionInstance", "CreateChildCounter", "XmlEncodeName", "OutputFormat", "CloneParentMembers", "CloneXolapMember", "CloneXolapMemberProperty"};
		}

		/**
		 * Returns the descriptors for one method name. The name must already be lowercase because
		 * matching uses exact equals, and unknown names give null. In each entry, the unnamed
		 * first parameter describes the return type.
		 */
		protected MethodData[] createMethodData(java.lang.String name)
		{
			if(name.equals("cloneparentmembers"))
			{
				return new MethodData[]{CreateMethodData("CloneParentMembers", "CloneParentMembers", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 0, 0, null), createParameterInfo("aParentMembers", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 1, 0, null)}, null, 0, 0, 5)};
			}
			if(name.equals("clonexolapmember"))
			{
				return new MethodData[]{CreateMethodData("CloneXolapMember", "CloneXolapMember", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.XolapCellSet+XolapMember", 0, 0, null), createParameterInfo("olapMember", "DalveTia.Cube.XolapCellSet+XolapMember", 1, 0, null)}, null, 0, 0, 6)};
			}
			if(name.equals("clonexolapmemberproperty"))
			{
				return new MethodData[]{CreateMethodData("CloneXolapMemberProperty", "CloneXolapMemberProperty", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.XolapCellSet+XolapMemberProperty", 0, 0, null), createParameterInfo("olapProperty", "DalveTia.Cube.XolapCellSet+XolapMemberProperty", 1, 0, null)}, null, 0, 0, 7)};
			}
			if(name.equals("createchildcounter"))
			{
				return new MethodData[]{CreateMethodData("CreateChildCounter", "CreateChildCounter", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.ChildCounter.IChildCounter", 0, 0, null), createParameterInfo("eFieldType", "DalveTia.DataFormat.DataType", 1, 0, null)}, null, 0, 0, 2)};
			}
			if(name.equals("createdimensioninstance"))
			{
				// Both overloads are returned together under one name, the one-argument form
				// first.
				return new MethodData[]{CreateMethodData("CreateDimensionInstance", "CreateDimensionInstance", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, null), createParameterInfo("eFieldType", "DalveTia.DataFormat.DataType", 1, 0, null)}, null, 0, 0, 0), CreateMethodData("CreateDimensionInstance", "CreateDimensionInstance", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, null), createParameterInfo("sDimensionName", "System.String", 1, 0, null), createParameterInfo("iLevel", "System.Int32", 2, 0, null), createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 3, 0, null), createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, 0, null), createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 5, 0, null)}, null, 0, 0, 1)};
			}
			if(name.equals("outputformat"))
			{
				return new MethodData[]{CreateMethodData("OutputFormat", "OutputFormat", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sOutput", "System.String", 1, 0, null)}, null, 0, 0, 4)};
			}
			if(name.equals("xmlencodename"))
			{
				return new MethodData[]{CreateMethodData("XmlEncodeName", "XmlEncodeName", 150, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sName", "System.String", 1, 0, null)}, null, 0, 0, 3)};
			}
			return null;
		}


	}

}
