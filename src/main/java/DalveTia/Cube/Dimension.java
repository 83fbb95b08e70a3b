package DalveTia.Cube;

import DalveTia.Cube.Cell.Measure;
import DalveTia.Cube.ChildCounter.IChildCounter;
import DalveTia.OlapUtilities.DimensionDetail;
import DalveTia.OlapUtilities.SplitBrackets;
import DalveTia.Utilities.General;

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
import system.GenericParameterType;
import system.IClrByte;
import system.IClrInt;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
 * One node of a dimension tree: the root is the "All" member, each child holds the rows of one key.
 * A node aggregates the rows fed to it into its own measures, hands them on to its column tree and
 * its sub dimension, and, once expanded, to the child for the row's key. The subclasses keep the
 * children in a dictionary keyed by the type of the node's field.
 */
public abstract class Dimension extends system.Object implements Cloneable, ITypeableImplementable {
	/**
	 * Filled lazily by _GetType and writeObject; a second fill stores the same Class object.
	 */
	private static java.lang.Class dimensionClass;

	/**
	 * Dimension is abstract, so getClass() is always a subclass and this returns null unless a
	 * subclass overrides it.
	 */
	public Type _GetType() throws ClassNotFoundException {
		return (((dimensionClass==null ? dimensionClass = java.lang.Class.forName("DalveTia.Cube.Dimension") : dimensionClass)==getClass()) ? __Attrib._INSTANCE : null);
	}

	/**
	 * With "Region" this gives "[Region].[All Region]", the unique name of the root member.
	 */
	protected static final String ALL_TEMPLATE = "[{0}].[All {0}]";
	/**
	 * The one comparer that keeps axis positions sorted; BinarySearch and Insert in AddPosition
	 * rely on the same ordering.
	 */
	private static final XolapCellSet.XolapPositionComparer POSITION_COMPARER = new XolapCellSet.XolapPositionComparer();

	protected String _sDimensionName;
	/**
	 * The level in the dimension's field list. The node's field holds the keys of its children, so
	 * a field list reads [All level field, first level field, second level field, ...] with the
	 * first field twice: the root (level 0) and its children (level 2) then drill one field a level.
	 */
	protected int _iLevel;
	protected Dictionary_2 _aDimensionDetails; //of type Dictionary(of String, Dictionary(of String, DimensionDetail))
	protected Dictionary_2 _aDimensionFields; //of type Dictionary(of String, List(of String))
	protected Measure[] _aMeasures;
	protected DimensionDetail _oDetail;
	/**
	 * The detail of the level this node's own key belongs to; null for the root.
	 */
	protected DimensionDetail _oMemberDetail;
	/**
	 * The index of this node's key in each row array; -1 until a field detail is resolved.
	 */
	protected int _iFieldIndex;
	protected String _sFormat;
	/**
	 * False for nodes whose children could not expand further; AddChild sets it for each new
	 * child.
	 */
	protected boolean _bExpandable;
	protected boolean _bExpanded;
	/**
	 * Counts the keys of the rows seen while this node is not yet expanded.
	 */
	protected IChildCounter _oChildCounter;
	protected Dimension _oColumns;
	protected Dimension _oBaseLineColumns;
	protected String _sDataRowElement;
	protected boolean _bIsFilterList;
	protected boolean _bIsItemDimension;
	protected Dimension _oSubDimension;
	protected String _sSubDimensionName;
	protected boolean _bHasSubDimension;
	/**
	 * Read only by the subclasses when they match children to parent columns.
	 */
	protected boolean _bCalculateMeasures;
	protected List_1 _aDimensionNames; //of type List(of String)
	protected boolean _bIsColumn;
	/**
	 * The first row that reached this node; its member properties are read from it.
	 */
	protected Object[] _aFirstRow;

	public static final long serialVersionUID = 13303790L;

	public static final long versionSignature = 1355918497;

	/**
	 * The ITypeable constructor skips these defaults, so such a node has no measure array and
	 * _iFieldIndex 0.
	 */
	public Dimension() {
		super();
		_bCalculateMeasures = true;
		_iFieldIndex = -1;
		_aMeasures = new Measure[0];
	}

	/**
	 * Initializes a node for one level of a dimension, with empty copies of the measures.
	 */
	public Dimension(String sDimensionName, int iLevel, Dictionary_2 aDimensionDetails, Dictionary_2 aDimensionFields, Measure[] aMeasures) {
		this();
		_sDimensionName = sDimensionName;
		_iLevel = iLevel;
		_aDimensionDetails = aDimensionDetails;
		_aDimensionFields = aDimensionFields;
		// The level must index the dimension's field list; the field name found there selects this
		// node's detail.
		String sFieldName = StringStaticWrapper.StringCastClass(GetFields().get_Item$LSystem_Object$$$T$$List_1$I$(iLevel));
		// Both lookups use the dictionary indexer, so a dimension or field with no detail entry
		// throws rather than yielding null.
		_oDetail = (DimensionDetail)((Dictionary_2)GenericHelper.CastClass(aDimensionDetails.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", __Attrib._INSTANCE, 0))).get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sFieldName);
		_iFieldIndex = _oDetail.ColumnIndex;
		_sFormat = _oDetail.Format;
		// The counter type follows the data type of the key column.
		_oChildCounter = Utility.CreateChildCounter(_oDetail.ColumnDataType);
		// Every node built from details starts expandable; AddChild then narrows this for each new
		// child.
		_bExpandable = true;
		AddMeasures(aMeasures);
	}

	public Dimension(ITypeable typeable) {
		super(typeable);
	}

	public abstract Object get_Children();

	public abstract void set_Children(Object value);

	public abstract int get_ChildCount();

	protected abstract Dimension AddExpanded(Object oKey, ClrBoolean bAdded);

	protected abstract void CloneExpanded(Dimension oDimension);

	protected abstract void GetExpandedItemsMeasures(XmlElement eleDataRow, String sLeftPrefix, String sPrefix, XmlElement eleRow, boolean bNewRow, boolean bInColumns, ObjectRefWrapper xcs, ObjectRefWrapper aParentDimension, String sParentSortPosition, ObjectRefWrapper aParentMembers, Dimension oParentColumns);

	/**
	 * The columns given are kept as the template handed to the children; this node aggregates into
	 * its own copy, so sibling rows never share their cells. The sub dimension's rows split by the
	 * same columns.
	 */
	public void set_Columns(Dimension value) {
		_oBaseLineColumns = value;
		_oColumns = value == null ? null : value.Clone();
		// Only a sub dimension that is already attached receives the columns; one attached later
		// does not.
		if (_bHasSubDimension)
			_oSubDimension.set_Columns(value);
	}

	public void set_DataRowElement(String value) {
		_sDataRowElement = value;
	}

	public void set_IsFilterList(boolean value) {
		_bIsFilterList = value;
	}

	public void set_IsItemDimension(boolean value) {
		_bIsItemDimension = value;
	}

	public void set_SubDimension(Dimension value) {
		_oSubDimension = value;
	}

	public void set_SubDimensionName(String value) {
		_sSubDimensionName = value;
	}

	public void set_HasSubDimension(boolean value) {
		_bHasSubDimension = value;
	}

	/**
	 * Gives this node empty copies of the measures.
	 */
	public void AddMeasures(Measure[] aMeasures) {
		// Each measure is cloned, so a null array or element throws, and an empty array leaves the
		// node without measures.
		_aMeasures = new Measure[aMeasures.length];
		for (int i = 0; i < aMeasures.length; i++)
			_aMeasures[i] = aMeasures[i].Clone();
	}

	/**
	 * Nests the dimension that follows sDimensionName in aDimensionNames (the dimensions of one
	 * axis, in order) under this node, and so on to the last one.
	 */
	public void AddSubdimensions(String sDimensionName, List_1 aDimensionNames, boolean bIsColumn) {
		_aDimensionNames = aDimensionNames;
		_bIsColumn = bIsColumn;
		// The loop stops before the last name, so i + 1 is always valid. Names [A, B, C] called
		// with A nest B under it; B then nests C, and C finds no successor.
		for (int i = 0; aDimensionNames != null && i < aDimensionNames.get_Count() - 1; i++) {
			if (StringStaticWrapper.Equals(StringStaticWrapper.StringCastClass(aDimensionNames.get_Item$LSystem_Object$$$T$$List_1$I$(i)), sDimensionName)) {
				String sSubDimensionName = StringStaticWrapper.StringCastClass(aDimensionNames.get_Item$LSystem_Object$$$T$$List_1$I$(i + 1));
				// The sub dimension starts at level 0, as the All member of its own dimension.
				Dimension oSubDimension = Utility.CreateDimensionInstance(sSubDimensionName, 0, _aDimensionDetails, _aDimensionFields, _aMeasures);
				oSubDimension.set_DataRowElement(_sDataRowElement);
				oSubDimension.AddSubdimensions(sSubDimensionName, aDimensionNames, bIsColumn);
				set_SubDimension(oSubDimension);
				set_SubDimensionName(sSubDimensionName);
				set_HasSubDimension(true);
			}
		}
	}

	/**
	 * Expands the nodes along a member path such as "[Region].[All Region].[East]": the All member
	 * and each member named after it. A path of another dimension goes to the sub dimension.
	 */
	public void AddExpandedChild(String sDetail) {
		String[] aPath = SplitBrackets.Split(sDetail);
		if (!StringStaticWrapper.Equals(aPath[0], _sDimensionName)) {
			if (_bHasSubDimension)
				_oSubDimension.AddExpandedChild(sDetail);
			// A path of another dimension is ignored when no sub dimension exists.
			return;
		}

		Dimension oNode = this;
		// i starts at 2 because aPath[0] is the dimension and aPath[1] the All member. Each pass
		// marks the node expanded before stepping on, so "[Region].[All Region].[East]" expands
		// the root and then East, if East can expand.
		for (int i = 2; oNode._bExpandable; i++) {
			oNode._bExpanded = true;
			if (i >= aPath.length)
				break;
			oNode = oNode.AddChild(aPath[i]);
		}
	}

	/**
	 * Aggregates one row: into this node's measures, its columns and its sub dimension, and, when
	 * expanded, into the child for the row's key. A row without a key counts in this node only.
	 */
	public void UpdateMeasures(Object[] aValues) {
		for (int i = 0; i < _aMeasures.length; i++)
			_aMeasures[i].Update(aValues);

		// The array is stored, not copied, so later changes to it show up in member properties.
		if (_aFirstRow == null)
			_aFirstRow = aValues;
		// The counter runs only until expansion; after that the children themselves are counted.
		if (_bExpandable && !_bExpanded)
			_oChildCounter.UpdateChildCount(aValues[_iFieldIndex]);
		if (_oColumns != null)
			_oColumns.UpdateMeasures(aValues);
		if (_bHasSubDimension)
			_oSubDimension.UpdateMeasures(aValues);
		// Rows aggregated before this node was expanded never reach children, so expansion must
		// happen before data is fed.
		if (_bExpanded && aValues[_iFieldIndex] != null)
			AddChild(aValues[_iFieldIndex]).UpdateMeasures(aValues);
	}

	/**
	 * Returns the child for the key; a new child learns whether it can expand further and which
	 * level its key belongs to.
	 */
	protected Dimension AddChild(Object oKey) {
		// Boxed so AddExpanded can set it through IClrByte and the result can be read back here.
		ClrBoolean bAdded = Boxer.Box(false);
		Dimension oChild = AddExpanded(oKey, bAdded);
		if (((IClrByte)bAdded).getValue() != 0) {
			// The child's own level is max(_iLevel, 1) + 1, as in AddExpanded; it can expand only
			// while that level is below the field count.
			oChild._bExpandable = Math.max(_iLevel, 1) + 1 < GetFields().get_Count();
			// This node's field holds the child's key, so this node's detail describes the child's
			// level.
			oChild._oMemberDetail = _oDetail;
		}
		return oChild;
	}

	protected List_1 GetFields() {
		return (List_1)GenericHelper.CastClass(_aDimensionFields.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sDimensionName), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 1));
	}

	/**
	 * Returns an empty node of the same class and configuration, with a copy of the drill skeleton
	 * (expanded children) but none of the aggregated values.
	 */
	public Dimension Clone() {
		// Built through the constructor, so the clone's measures start as fresh copies.
		Dimension oClone = Utility.CreateDimensionInstance(_sDimensionName, _iLevel, _aDimensionDetails, _aDimensionFields, _aMeasures);
		oClone._oMemberDetail = _oMemberDetail;
		oClone._bExpandable = _bExpandable;
		oClone._bExpanded = _bExpanded;
		oClone._bCalculateMeasures = _bCalculateMeasures;
		oClone._aDimensionNames = _aDimensionNames;
		oClone._bIsColumn = _bIsColumn;
		oClone.set_DataRowElement(_sDataRowElement);
		oClone.set_IsFilterList(_bIsFilterList);
		oClone.set_IsItemDimension(_bIsItemDimension);
		// Uses the baseline, not _oColumns, so the clone's column tree carries no aggregated
		// values.
		if (_oBaseLineColumns != null)
			oClone.set_Columns(_oBaseLineColumns);
		if (_bHasSubDimension) {
			// Cloned, so later aggregation into either tree does not reach the other.
			oClone.set_SubDimension(_oSubDimension.Clone());
			oClone.set_SubDimensionName(_sSubDimensionName);
			oClone.set_HasSubDimension(true);
		}
		// Runs last because it replaces the children dictionary of the fully configured clone.
		CloneExpanded(oClone);
		return oClone;
	}

	/**
	 * Writes this node and everything under it. A row node (bInColumns false) appends a
	 * _sDataRowElement element to eleDataRow holding its member and its cells, one attribute per
	 * column member and measure (from its column tree, or its own measures without columns), then
	 * the rows of its sub dimension and of its children. A column node writes its cells onto eleRow.
	 * Members, positions and cells also go to the XolapCellSet in xcs: axis 0 holds the columns and
	 * the measures, axis 1 the rows.
	 *
	 * @param sItemName the member's caption (its key as text)
	 * @param sFormat the format of the member's key field
	 * @param aParentMembers the members already on the position, one list per axis
	 * @param oParentColumns the parent row's node matching this one, for percent of total
	 */
	public void GetDataInfoVersion(XmlElement eleDataRow, String sLeftPrefix, String sColumnPrefix, XmlElement eleRow, boolean bNewRow, boolean bInColumns, String sItemName, String sFormat, ObjectRefWrapper xcs, ObjectRefWrapper aParentDimension, String sParentSortPosition, ObjectRefWrapper aParentMembers, Dimension oParentColumns) {
		int iAxis = bInColumns ? 0 : 1;
		String sPrefix = bInColumns ? sColumnPrefix : sLeftPrefix;
		// Copied so that members added here do not reach the caller's map or sibling nodes.
		Dictionary_2 aMembers = Utility.CloneParentMembers((Dictionary_2)aParentMembers.getValue());
		// A null result starts an empty map.
		if (aMembers == null)
			aMembers = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", __Attrib._INSTANCE, 2));
		XolapCellSet.XolapMember oMember = null;
		// A node without a dimension name adds no member, and its row element gets no member
		// attributes.
		if (_sDimensionName != null) {
			oMember = CreateMember(sPrefix, sItemName, sFormat);
			GetAxisMembers(aMembers, iAxis).Add$V$List_1$LSystem_Object$$$T$$(oMember);
		}
		// Columns and sub dimension receive the map with this node's member, so they extend this
		// node's position.
		ObjectRefWrapper oMembers = new ObjectRefWrapper(aMembers);

		if (!bInColumns) {
			// Each row node appends its own element; a column node writes onto the eleRow passed
			// in.
			eleRow = (XmlElement)eleDataRow.AppendChild(eleDataRow.get_OwnerDocument().CreateElement(_sDataRowElement));
			if (oMember != null) {
				eleRow.SetAttribute("UniqueName", oMember.UniqueName);
				eleRow.SetAttribute("Caption", oMember.Caption);
				eleRow.SetAttribute("LevelDepth", system.ClrInt32.Static$$$toString(oMember.LevelDepth));
				eleRow.SetAttribute("ChildCount", system.ClrInt32.Static$$$toString(oMember.ChildCount));
				// The row position is added once per row node, before any cell of that row.
				AddPosition(xcs, 1, GetAxisMembers(aMembers, 1));
			}
		}

		// A row with columns writes its cells through its column tree from the All member, e.g.
		// prefix "[Year].[All Year]". Without columns the attributes read "[Measures].[Sales]"; a
		// column node uses its own path instead, e.g. "[Paid].[All Paid].[True].[Count]".
		if (!bInColumns && _oColumns != null)
			_oColumns.GetDataInfoVersion(eleDataRow, sLeftPrefix, StringStaticWrapper.Format(ALL_TEMPLATE, _oColumns._sDimensionName), eleRow, true, true, StringStaticWrapper.Format("All {0}", _oColumns._sDimensionName), "", xcs, aParentDimension, sParentSortPosition, oMembers, oParentColumns);
		else
			WriteMeasures(eleRow, bInColumns ? sColumnPrefix : "[Measures]", xcs, aMembers, oParentColumns);

		if (_bHasSubDimension) {
			String sSubAll = StringStaticWrapper.Format(ALL_TEMPLATE, _sSubDimensionName);
			// On the column axis the parent's matching sub dimension is used; on rows, this node's
			// own columns.
			Dimension oSubParentColumns = bInColumns ? (oParentColumns == null ? null : oParentColumns._oSubDimension) : _oColumns;
			// Only the current axis's prefix is extended with the sub dimension's All member, e.g.
			// "[Region].[All Region]" becomes "[Region].[All Region].[Paid].[All Paid]".
			_oSubDimension.GetDataInfoVersion(eleDataRow, bInColumns ? sLeftPrefix : StringStaticWrapper.Format("{0}.{1}", sLeftPrefix, sSubAll), bInColumns ? StringStaticWrapper.Format("{0}.{1}", sColumnPrefix, sSubAll) : sColumnPrefix, eleRow, bNewRow, bInColumns, StringStaticWrapper.Format("All {0}", _sSubDimensionName), "", xcs, aParentDimension, sParentSortPosition, oMembers, oSubParentColumns);
		}

		// Children get aParentMembers, not oMembers, so each child's member sits on the position
		// beside this one rather than under it. On rows, percent of total compares against this
		// row's columns, or this node itself.
		if (_bExpanded)
			GetExpandedItemsMeasures(eleDataRow, sLeftPrefix, sColumnPrefix, eleRow, bNewRow, bInColumns, xcs, aParentDimension, sParentSortPosition, aParentMembers, bInColumns ? oParentColumns : (_oColumns != null ? _oColumns : this));
	}

	/**
	 * Writes each emitted measure as an attribute named "{prefix}.[{measure}]" and as a cell.
	 */
	protected void WriteMeasures(XmlElement eleRow, String sPrefix, ObjectRefWrapper xcs, Dictionary_2 aMembers, Dimension oParentColumns) {
		XolapCellSet oCellSet = (XolapCellSet)xcs.getValue();
		for (int i = 0; i < _aMeasures.length; i++) {
			Measure oMeasure = _aMeasures[i];
			// A measure that is not emitted gets no attribute, no position and no cell.
			if (!oMeasure.get_Emit())
				continue;

			String sValue;
			Object oValue;
			// A calculated measure is computed from this node's other measures.
			if (oMeasure.get_IsCalculated()) {
				sValue = oMeasure.GetString(_aMeasures);
				oValue = oMeasure.GetValue(_aMeasures);
			}
			else {
				// The parent's measure is taken at the same index i, so both nodes must hold their
				// measures in the same order.
				sValue = (oMeasure.get_IsPercentOfTotal() && oParentColumns != null) ? oMeasure.GetString(oParentColumns._aMeasures[i].GetValue()) : oMeasure.GetString();
				oValue = oMeasure.GetValue();
			}
			// Encoded because the brackets and dots of the name are not valid characters in an XML
			// attribute name.
			eleRow.SetAttribute(Utility.XmlEncodeName(StringStaticWrapper.Format("{0}.[{1}]", sPrefix, oMeasure.get_Name())), sValue);

			// A new list, so the position does not share the member list that later calls extend.
			List_1 aColumnMembers = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 3));
			List_1 aParentColumnMembers = GetAxisMembers(aMembers, 0);
			for (int j = 0; j < aParentColumnMembers.get_Count(); j++)
				aColumnMembers.Add$V$List_1$LSystem_Object$$$T$$(aParentColumnMembers.get_Item$LSystem_Object$$$T$$List_1$I$(j));
			XolapCellSet.XolapMember oMeasureMember = new XolapCellSet.XolapMember();
			oMeasureMember.UniqueName = StringStaticWrapper.Format("[Measures].[{0}]", oMeasure.get_Name());
			oMeasureMember.Caption = oMeasure.get_Name();
			oMeasureMember.LevelName = "MeasuresLevel";
			oMeasureMember.Format = Utility.OutputFormat(oMeasure.get_Format());
			aColumnMembers.Add$V$List_1$LSystem_Object$$$T$$(oMeasureMember);
			// One column position per measure; AddPosition drops a position that is already there.
			AddPosition(xcs, 0, aColumnMembers);

			XolapCellSet.XolapCell oCell = new XolapCellSet.XolapCell();
			oCell.FormattedValue = sValue;
			oCell.Value = General.UnBoxValueToString(oValue);
			// Cells are appended in the order the nodes are written, one per emitted measure.
			oCellSet.Cells.Add$V$List_1$LSystem_Object$$$T$$(oCell);
		}
	}

	/**
	 * The member of this node, with the level and the member properties of its key's level.
	 */
	protected XolapCellSet.XolapMember CreateMember(String sUniqueName, String sCaption, String sFormat) {
		XolapCellSet.XolapMember oMember = new XolapCellSet.XolapMember();
		oMember.UniqueName = sUniqueName;
		oMember.FullName = sUniqueName;
		oMember.Caption = sCaption;
		oMember.Format = Utility.OutputFormat(sFormat);
		// Before expansion this comes from the child counter, after it from the children.
		oMember.ChildCount = get_ChildCount();
		oMember.DrilledDown = _bExpanded;
		// The root and nodes without member detail keep "(All)".
		oMember.LevelName = "(All)";
		if (_bIsItemDimension && _oMemberDetail != null) {
			oMember.LevelName = _oMemberDetail.LevelName;
			oMember.LevelDepth = _oMemberDetail.Level;
			Dictionary_2$Enumerator oEnumerator = _oMemberDetail.MemberProperties.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
			try {
				while (oEnumerator.MoveNext()) {
					KeyValuePair_2 kvp = oEnumerator.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
					// Only properties flagged for emission are copied onto the member.
					if (((IClrByte)_oMemberDetail.aEmitMemberProperty.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(kvp.get_Key())).getValue() == 0)
						continue;
					XolapCellSet.XolapMemberProperty oProperty = Utility.CloneXolapMemberProperty((XolapCellSet.XolapMemberProperty)kvp.get_Value());
					// The property key is a column index into the row; without a first row the
					// value is "".
					oProperty.Value = _aFirstRow == null ? "" : General.UnBoxValueToString(_aFirstRow[((IClrInt)kvp.get_Key()).getValue()]);
					oMember.MemberProperties.Add$V$List_1$LSystem_Object$$$T$$(oProperty);
				}
			}
			finally {
				((IDisposable)oEnumerator).Dispose();
			}
		}
		return oMember;
	}

	/**
	 * The member list of one axis (0 columns, 1 rows), created when missing.
	 */
	protected static List_1 GetAxisMembers(Dictionary_2 aMembers, int iAxis) {
		// Created on demand, so callers never get null for an axis.
		if (!aMembers.ContainsKey(Boxer.Box(iAxis)))
			aMembers.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iAxis), new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 3)));
		return (List_1)aMembers.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(iAxis));
	}

	/**
	 * Adds a position of these members to the axis, once: positions stay sorted by their members'
	 * unique names.
	 */
	protected static void AddPosition(ObjectRefWrapper xcs, int iAxis, List_1 aMembers) {
		XolapCellSet.XolapAxis oAxis = (XolapCellSet.XolapAxis)((XolapCellSet)xcs.getValue()).Axes.get_Item$LSystem_Object$$$T$$List_1$I$(iAxis);
		XolapCellSet.XolapPosition oPosition = new XolapCellSet.XolapPosition();
		oPosition.Members = aMembers;
		// A missing position gives a negative index whose complement is the insertion point, e.g.
		// -3 gives 2; an equal position is found and not added again.
		int iIndex = oAxis.Positions.BinarySearch(oPosition, POSITION_COMPARER);
		if (iIndex < 0)
			oAxis.Positions.Insert(~iIndex, oPosition);
	}

	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			// The class is resolved here as well, because serialization can run before _GetType
			// has filled the cache.
			FormatterServices.EndSerializationEvent(this, stream, dimensionClass==null ? dimensionClass = java.lang.Class.forName("DalveTia.Cube.Dimension") : dimensionClass);
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	//Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static class __Attrib extends TypeInfo implements Cloneable {
		public final static __Attrib _INSTANCE = new Dimension.__Attrib();

		public static final long versionSignature = 1355918497;

		public void createTypeData() {
			addTypeData("DalveTia.Cube.Dimension", "DalveTia", 1048704, null, null, null);
			addBaseType("System.Object");
		}

		public void createConstructorData() {
			GenericParameterType[] types = null;
			addConstructorData(".ctor", 6276, 0, null, null, new ParameterInfo[] {null}, null);
			addConstructorData(".ctor", 6276, 0, null, null, new ParameterInfo[] {null, createParameterInfo("sDimensionName", "System.String", 1, 0, types),
						createParameterInfo("iLevel", "System.Int32", 2, 0, types), createParameterInfo("aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 3, 0, types),
						createParameterInfo("aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, 0, types), createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 5, 0, types)}, null);
		}

		public void createPropertyData() {
			addPropertyData("Children", "System.Object", 0, "get_Children", "set_Children", null, null);
			addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
			addPropertyData("Columns", "DalveTia.Cube.Dimension", 0, null, "set_Columns", null, null);
			addPropertyData("DataRowElement", "System.String", 0, null, "set_DataRowElement", null, null);
			addPropertyData("IsFilterList", "System.Boolean", 0, null, "set_IsFilterList", null, null);
			addPropertyData("IsItemDimension", "System.Boolean", 0, null, "set_IsItemDimension", null, null);
			addPropertyData("SubDimension", "DalveTia.Cube.Dimension", 0, null, "set_SubDimension", null, null);
			addPropertyData("SubDimensionName", "System.String", 0, null, "set_SubDimensionName", null, null);
			addPropertyData("HasSubDimension", "System.Boolean", 0, null, "set_HasSubDimension", null, null);
		}

		public void createFieldData() {
			addFieldData("ALL_TEMPLATE", "ALL_TEMPLATE", "System.String", 32852, null);
			addFieldData("_sDimensionName", "_sDimensionName", "System.String", 4, null);
			addFieldData("_iLevel", "_iLevel", "System.Int32", 4, null);
			addFieldData("_aDimensionDetails", "_aDimensionDetails", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", 4, null);
			addFieldData("_aDimensionFields", "_aDimensionFields", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", 4, null);
			addFieldData("_aMeasures", "_aMeasures", "DalveTia.Cube.Cell.Measure[]", 4, null);
			addFieldData("_oDetail", "_oDetail", "DalveTia.OlapUtilities.DimensionDetail", 4, null);
			addFieldData("_oMemberDetail", "_oMemberDetail", "DalveTia.OlapUtilities.DimensionDetail", 4, null);
			addFieldData("_iFieldIndex", "_iFieldIndex", "System.Int32", 4, null);
			addFieldData("_sFormat", "_sFormat", "System.String", 4, null);
			addFieldData("_bExpandable", "_bExpandable", "System.Boolean", 4, null);
			addFieldData("_bExpanded", "_bExpanded", "System.Boolean", 4, null);
			addFieldData("_oChildCounter", "_oChildCounter", "DalveTia.Cube.ChildCounter.IChildCounter", 4, null);
			addFieldData("_oColumns", "_oColumns", "DalveTia.Cube.Dimension", 4, null);
			addFieldData("_oBaseLineColumns", "_oBaseLineColumns", "DalveTia.Cube.Dimension", 4, null);
			addFieldData("_sDataRowElement", "_sDataRowElement", "System.String", 4, null);
			addFieldData("_bIsFilterList", "_bIsFilterList", "System.Boolean", 4, null);
			addFieldData("_bIsItemDimension", "_bIsItemDimension", "System.Boolean", 4, null);
			addFieldData("_oSubDimension", "_oSubDimension", "DalveTia.Cube.Dimension", 4, null);
			addFieldData("_sSubDimensionName", "_sSubDimensionName", "System.String", 4, null);
			addFieldData("_bHasSubDimension", "_bHasSubDimension", "System.Boolean", 4, null);
			addFieldData("_bCalculateMeasures", "_bCalculateMeasures", "System.Boolean", 4, null);
			addFieldData("_aDimensionNames", "_aDimensionNames", "System.Collections.Generic.List`1[System.String]", 4, null);
			addFieldData("_bIsColumn", "_bIsColumn", "System.Boolean", 4, null);
			addFieldData("_aFirstRow", "_aFirstRow", "System.Object[]", 4, null);
		}

		public void createReflectionCache() {
			InitReflectionCache(4, 0);
		}

		protected String[] GetNonPrivateMethodsNames() {
			return new String[]{"get_Children", "set_Children", "get_ChildCount", "AddExpanded", "CloneExpanded", "GetExpandedItemsMeasures", "set_Columns", "set_DataRowElement", "set_IsFilterList", "set_IsItemDimension", "set_SubDimension", "set_SubDimensionName", "set_HasSubDimension",
						"AddMeasures", "AddSubdimensions", "AddExpandedChild", "UpdateMeasures", "AddChild", "GetFields", "Clone", "GetDataInfoVersion", "WriteMeasures", "CreateMember", "GetAxisMembers", "AddPosition"};
		}

		/**
		 * Method data exists only for the names listed below; any other name yields null. The last
		 * argument is the method's position in GetNonPrivateMethodsNames, e.g. UpdateMeasures is
		 * 16.
		 */
		protected MethodData [] createMethodData(String methodName) {
			GenericParameterType[] types = null;
			MethodData[] methods = new MethodData[1];
			if (methodName.equals("get_children"))
				methods[0] = CreateMethodData("get_Children", "get_Children", 3526, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Object", 0, 0, types)}, types, 0, 0, 0);
			else if (methodName.equals("set_children"))
				methods[0] = CreateMethodData("set_Children", "set_Children", 3526, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Object", 1, 0, types)}, types, 0, 0, 1);
			else if (methodName.equals("get_childcount"))
				methods[0] = CreateMethodData("get_ChildCount", "get_ChildCount", 3526, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Int32", 0, 0, types)}, types, 0, 0, 2);
			else if (methodName.equals("addexpanded"))
				methods[0] = CreateMethodData("AddExpanded", "AddExpanded", 1476, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, types), createParameterInfo("oKey", "System.Object", 1, 0, types), createParameterInfo("bAdded", "System.Boolean", 2, 32770, types)}, types, 0, 0, 3);
			else if (methodName.equals("cloneexpanded"))
				methods[0] = CreateMethodData("CloneExpanded", "CloneExpanded", 1476, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("oDimension", "DalveTia.Cube.Dimension", 1, 0, types)}, types, 0, 0, 4);
			else if (methodName.equals("updatemeasures"))
				methods[0] = CreateMethodData("UpdateMeasures", "UpdateMeasures", 134, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("aValues", "System.Object[]", 1, 0, types)}, types, 0, 0, 16);
			else if (methodName.equals("addexpandedchild"))
				methods[0] = CreateMethodData("AddExpandedChild", "AddExpandedChild", 134, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("sDetail", "System.String", 1, 0, types)}, types, 0, 0, 15);
			else if (methodName.equals("clone"))
				methods[0] = CreateMethodData("Clone", "Clone", 134, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, types)}, types, 0, 0, 19);
			else
				return null;
			return methods;
		}
	}
}
