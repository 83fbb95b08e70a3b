/*
 * Turns an XML OLAP definition and a binary data file into an rdData XML document and a filled
 * cell set. GetData is the entry point. It opens the file and loads its column names and types,
 * builds the measures and the level maps of each dimension, and builds a columns axis and a rows
 * axis. It then expands the requested members and pushes every row into the rows axis before that
 * axis writes the output. The column name and type arrays are the shared state read by
 * CreateMeasures, AddDimensions and GetColumnIndex, so those helpers work only after GetData has
 * loaded them.
 */
package DalveTia;

import DalveTia.Cube.Cell.*;
import DalveTia.Cube.Dimension;
import DalveTia.Cube.EmptyLeftDimension;
import DalveTia.Cube.Utility;
import DalveTia.Cube.XolapCellSet;
import DalveTia.DataFormat.BinaryDataReader;
import DalveTia.DataFormat.DataType;
import DalveTia.OlapUtilities.DimensionDetail;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Builds a cube from a binary data file as an OLAP definition asks and returns it as XML. The
 * definition holds a DataLayer[@Type='XolapQuery'] with its XolapQueryAxisDimension elements (each
 * with XolapQueryLevel, XolapQueryMemberProperty and XolapQueryExpandedMember elements) and its
 * XolapQueryMeasure elements; the README describes them.
 */
public class Olap extends system.Object implements Cloneable, ITypeableImplementable
{
    /**
     * Lazily cached Class for Olap, shared by _GetType and writeObject; Class.forName runs only on
     * first use.
     */
    private static Class olapClass;

    public Type _GetType() throws ClassNotFoundException {
        // Returns the type metadata only when the runtime class is exactly Olap; a subclass
        // instance gets null, because getClass() then differs from the cached Class.
        return ((olapClass == null ? olapClass = Class.forName("DalveTia.Olap") : olapClass) == getClass()) ? Olap.__Attrib._INSTANCE : null;
    }

    /**
     * Path handed to a new BinaryDataReader on each GetData call.
     */
    protected String _sBinaryFilename;
    /**
     * Incremented once per row pushed into the rows axis; starts at 0 in the path constructor.
     */
    protected int _iRowCount;
    /**
     * Column names and their type codes, index-aligned, copied from the reader at the start of
     * GetData; GetColumnIndex searches the names and the index it returns selects from the types.
     */
    protected String[] _aColumnNames;
    protected int[] _aDataTypes;

    /**
     * Only stores the path; the file is not opened until GetData.
     */
    public Olap(final String sBinaryFilename) {
        super();
        this._iRowCount = 0;
        this._sBinaryFilename = sBinaryFilename;
    }

    /**
     * The number of rows read from the binary file by GetData.
     */
    public final int get_RowCount() {
        return this._iRowCount;
    }

    /**
     * Builds the row and column dimensions and the measures of the definition, feeds them every row
     * of the binary file, then writes the rows under an rdData element. The cell set in xcs is
     * created when it holds null, then filled.
     */
    public final XmlDocument GetData(final XmlElement eleOlapDefinition, final ObjectRefWrapper xcs) {
        try {
            // Only the first XolapQuery data layer is read; any further ones are ignored.
            final XmlElement eleDataLayer = (XmlElement)((XmlNode)eleOlapDefinition).SelectNodes("DataLayer[@Type='XolapQuery']").get_Item(0);
            // Every axis dimension not marked Axis='Columns', including one with no Axis
            // attribute, goes on the rows axis; both lists keep document order, which fixes the
            // nesting order.
            final XmlNodeList aRowNodes = eleDataLayer.SelectNodes("XolapQueryAxisDimension[not(@Axis='Columns')]");
            final XmlNodeList aColumnNodes = eleDataLayer.SelectNodes("XolapQueryAxisDimension[@Axis='Columns']");
            // An absent DataRowElement attribute reads as empty and becomes "Row" below.
            final String sDataRowElement = eleDataLayer.GetAttribute("DataRowElement");
            // Declared outside the inner try so the rows axis stays in reach after the reader is
            // closed.
            Dimension oRows = null;
            final BinaryDataReader oReader = new BinaryDataReader(this._sBinaryFilename);
            try {
                // These two arrays must be loaded before CreateMeasures and AddDimensions, which
                // resolve DataColumn names and types through them.
                this._aColumnNames = oReader.get_ColumnNames();
                this._aDataTypes = oReader.get_DataTypes();

                final Measure[] aMeasures = this.CreateMeasures(eleDataLayer.SelectNodes("XolapQueryMeasure"));
                // Both maps are keyed by dimension name. The first maps to a dictionary of
                // DimensionDetail keyed by level column, and the second to that dimension's field
                // list, as AddDimensions fills them.
                final Dictionary_2 aDimensionDetails = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]]", Olap.__Attrib._INSTANCE, 0));
                final Dictionary_2 aDimensionFields = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.List`1[System.String]]", Olap.__Attrib._INSTANCE, 1));
                // Both axes are registered in the shared maps before either axis is built, since
                // CreateAxis hands the maps to Utility.CreateDimensionInstance.
                this.AddDimensions(aRowNodes, aDimensionDetails, aDimensionFields);
                this.AddDimensions(aColumnNodes, aDimensionDetails, aDimensionFields);

                // Columns are built first with an empty row element name; with no column
                // dimensions this yields null, and the rows axis then gets no columns.
                final Dimension oColumns = this.CreateAxis(aColumnNodes, true, "", aDimensionDetails, aDimensionFields, aMeasures);
                oRows = this.CreateAxis(aRowNodes, false, StringStaticWrapper.IsNullOrEmpty(sDataRowElement) ? "Row" : sDataRowElement, aDimensionDetails, aDimensionFields, aMeasures);
                // Member paths are expanded last dimension first, so the children made along a path
                // take their sub dimensions and columns with the paths already expanded.
                if (oColumns != null) {
                    this.ExpandMembers(aColumnNodes, oColumns);
                    oRows.set_Columns(oColumns);
                }
                this.ExpandMembers(aRowNodes, oRows);

                // Every row goes through the rows root alone, which holds the columns axis when
                // one was set; a file of three rows adds 3 to _iRowCount.
                while (!oReader.get_EOF()) {
                    oRows.UpdateMeasures(oReader.GetRowValues());
                    this._iRowCount++;
                }
            }
            finally {
                // Runs even when building or reading fails, so the file is released before the
                // exception leaves through the outer catch.
                oReader.Close();
                oReader.Dispose();
            }

            // A caller may pass a cell set it already holds; the hierarchies below are then
            // appended to it.
            if (xcs.getValue() == null) {
                xcs.setValue(new XolapCellSet());
            }
            // Axis 0 is the columns axis and is the only one given the extra [Measures] hierarchy;
            // axis 1 takes the rows.
            this.AddHierarchies(xcs, 0, aColumnNodes);
            this.AddHierarchies(xcs, 1, aRowNodes);

            final XmlDocument xDoc = new XmlDocument();
            // Root element under which the rows axis writes its row elements.
            xDoc.LoadXml("<rdData rdDataLayerFormatted=\"True\" />");
            // The All member is named after the first row dimension only: for a first dimension
            // Region the unique name is "[Region].[All Region]" and the caption "All Region". A
            // rows axis without dimensions passes empty strings.
            final String sAll = aRowNodes.get_Count() == 0 ? "" : ((XmlElement)aRowNodes.get_Item(0)).GetAttribute("Name");
            oRows.GetDataInfoVersion(xDoc.get_DocumentElement(), aRowNodes.get_Count() == 0 ? "" : StringStaticWrapper.Format("[{0}].[All {0}]", sAll), "", null, false, false, aRowNodes.get_Count() == 0 ? "" : StringStaticWrapper.Format("All {0}", sAll), "", xcs, new ObjectRefWrapper(null), "", new ObjectRefWrapper(null), null);
            return xDoc;
        }
        catch (Throwable e) {
            // Any failure, checked or not, leaves unchanged through rethrow.
            throw rethrow(e);
        }
    }

    /**
     * One measure per XolapQueryMeasure, in order. A calculated measure refers to the measures
     * before it by name, through the same array that every dimension node copies.
     */
    protected Measure[] CreateMeasures(final XmlNodeList aMeasureNodes) {
        // The array is created at full size before the loop, so a calculated measure at index i
        // receives the same array object; the slots after i are still null when its constructor
        // runs.
        final Measure[] aMeasures = new Measure[aMeasureNodes.get_Count()];
        for (int i = 0; i < aMeasures.length; i++) {
            final XmlElement eleMeasure = (XmlElement)aMeasureNodes.get_Item(i);
            final String sName = eleMeasure.GetAttribute("Name");
            final String sFormat = eleMeasure.GetAttribute("Format");
            final String sAggregation = eleMeasure.GetAttribute("Aggregation");
            // Calculated measures take a Formula instead of a DataColumn, so they skip the column
            // lookup and the type-based choice of class.
            if (StringStaticWrapper.Equals(sAggregation, "Calculated")) {
                aMeasures[i] = new StringCalculated(sName, eleMeasure.GetAttribute("Formula"), sFormat, aMeasures);
            }
            else {
                final int iColumn = this.GetColumnIndex(eleMeasure.GetAttribute("DataColumn"));
                // GetColumnIndex throws for an unknown DataColumn, so a bad name fails here before
                // any measure is made.
                aMeasures[i] = CreateMeasure(sName, sAggregation, iColumn, this._aDataTypes[iColumn], sFormat);
            }
            // Only the exact text "False" turns emitting off; a missing Emit attribute reads as
            // empty and leaves it on.
            aMeasures[i].set_Emit(!StringStaticWrapper.Equals(eleMeasure.GetAttribute("Emit"), "False"));
        }
        return aMeasures;
    }

    /**
     * The measure class for an aggregation of a column type; a pair without a class is refused.
     */
    protected static Measure CreateMeasure(final String sName, final String sAggregation, final int iColumn, final int eDataType, final String sFormat) {
        try {
            // The class is picked by the type's name with each "Data" removed and the aggregation
            // appended; a type name reduced to "Int32" with aggregation "Average" gives
            // "Int32Average".
            final String sType = StringStaticWrapper.Replace(ObjectStaticWrapper.toString(DataType.Box(eDataType)), "Data", "");
            // Count is decided before the type is looked at, so it serves a column of any type.
            if (StringStaticWrapper.Equals(sAggregation, "Count")) {
                return new CountValue(sName, iColumn, sFormat);
            }
            // Matching is on the exact concatenation, so aggregation names are case-sensitive.
            // Some listed classes, such as DateTimeSum and StringAverage, refuse in their own
            // constructors, as MeasureTest checks, so reaching a case does not always yield a
            // measure.
            switch (StringStaticWrapper.Concat(sType, sAggregation)) {
                case "Int32Sum": return new Int32Sum(sName, iColumn, sFormat);
                case "Int32Average": return new Int32Average(sName, iColumn, sFormat);
                case "Int32Min": return new Int32Min(sName, iColumn, sFormat);
                case "Int32Max": return new Int32Max(sName, iColumn, sFormat);
                case "Int32Median": return new Int32Median(sName, iColumn, sFormat);
                case "Int32Mode": return new Int32Mode(sName, iColumn, sFormat);
                case "Int32Stdev": return new Int32Stdev(sName, iColumn, sFormat);
                case "Int32PercentOfTotal": return new Int32PercentOfTotal(sName, iColumn, sFormat);
                case "Int64Sum": return new Int64Sum(sName, iColumn, sFormat);
                case "Int64Average": return new Int64Average(sName, iColumn, sFormat);
                case "Int64Min": return new Int64Min(sName, iColumn, sFormat);
                case "Int64Max": return new Int64Max(sName, iColumn, sFormat);
                case "Int64Median": return new Int64Median(sName, iColumn, sFormat);
                case "Int64Stdev": return new Int64Stdev(sName, iColumn, sFormat);
                case "Int64PercentOfTotal": return new Int64PercentOfTotal(sName, iColumn, sFormat);
                case "DecimalSum": return new DecimalSum(sName, iColumn, sFormat);
                case "DecimalAverage": return new DecimalAverage(sName, iColumn, sFormat);
                case "DecimalMin": return new DecimalMin(sName, iColumn, sFormat);
                case "DecimalMedian": return new DecimalMedian(sName, iColumn, sFormat);
                case "DecimalStdev": return new DecimalStdev(sName, iColumn, sFormat);
                case "DecimalPercentOfTotal": return new DecimalPercentOfTotal(sName, iColumn, sFormat);
                case "DateTimeSum": return new DateTimeSum(sName, iColumn, sFormat);
                case "DateTimeAverage": return new DateTimeAverage(sName, iColumn, sFormat);
                case "DateTimeMin": return new DateTimeMin(sName, iColumn, sFormat);
                case "DateTimeMax": return new DateTimeMax(sName, iColumn, sFormat);
                case "DateTimeMedian": return new DateTimeMedian(sName, iColumn, sFormat);
                case "DateTimeMode": return new DateTimeMode(sName, iColumn, sFormat);
                case "DateTimeStdev": return new DateTimeStdev(sName, iColumn, sFormat);
                case "DateTimePercentOfTotal": return new DateTimePercentOfTotal(sName, iColumn, sFormat);
                case "StringSum": return new StringSum(sName, iColumn, sFormat);
                case "StringAverage": return new StringAverage(sName, iColumn, sFormat);
                case "StringMin": return new StringMin(sName, iColumn, sFormat);
                case "StringMax": return new StringMax(sName, iColumn, sFormat);
                case "StringMedian": return new StringMedian(sName, iColumn, sFormat);
                case "StringMode": return new StringMode(sName, iColumn, sFormat);
                case "StringStdev": return new StringStdev(sName, iColumn, sFormat);
                case "StringPercentOfTotal": return new StringPercentOfTotal(sName, iColumn, sFormat);
            }
            // An aggregation that no case knows, such as "Total", ends here with a message naming
            // the aggregation and the reduced type name.
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("{0} is not a valid operation for {1} data points.", sAggregation, sType)));
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Adds each dimension's levels to the maps that Utility.CreateDimensionInstance reads. The field
     * list names the first level twice: the All member's children are keyed by it (level 0) and
     * are themselves at level 2.
     */
    protected void AddDimensions(final XmlNodeList aDimensionNodes, final Dictionary_2 aDimensionDetails, final Dictionary_2 aDimensionFields) {
        // For each dimension, every level is resolved to its column and type and stored as a
        // DimensionDetail, with that level's member properties attached to the detail.
        for (int i = 0; i < aDimensionNodes.get_Count(); i++) {
            final XmlElement eleDimension = (XmlElement)aDimensionNodes.get_Item(i);
            final String sDimensionName = eleDimension.GetAttribute("Name");
            final Dictionary_2 aDetails = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.DimensionDetail]", Olap.__Attrib._INSTANCE, 2));
            final List_1 aFields = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", Olap.__Attrib._INSTANCE, 3));
            final XmlNodeList aLevelNodes = eleDimension.SelectNodes("XolapQueryLevel");
            for (int iLevel = 0; iLevel < aLevelNodes.get_Count(); iLevel++) {
                final XmlElement eleLevel = (XmlElement)aLevelNodes.get_Item(iLevel);
                final String sDataColumn = eleLevel.GetAttribute("DataColumn");
                final int iColumn = this.GetColumnIndex(sDataColumn);
                // Level numbers start at 1, leaving 0 for the All member; for levels Year then
                // Month, Year gets 1 and Month gets 2, and the field list becomes Year, Year,
                // Month.
                final DimensionDetail oDetail = new DimensionDetail(sDataColumn, eleLevel.GetAttribute("LevelName"), eleLevel.GetAttribute("Caption"), eleLevel.GetAttribute("Format"), iColumn, this._aDataTypes[iColumn], iLevel + 1);
                final XmlNodeList aPropertyNodes = eleLevel.SelectNodes("XolapQueryMemberProperty");
                for (int iProperty = 0; iProperty < aPropertyNodes.get_Count(); iProperty++) {
                    final XmlElement eleProperty = (XmlElement)aPropertyNodes.get_Item(iProperty);
                    final int iPropertyColumn = this.GetColumnIndex(eleProperty.GetAttribute("DataColumn"));
                    oDetail.AddMemberProperty(sDimensionName, iPropertyColumn, eleProperty.GetAttribute("DataColumn"), eleProperty.GetAttribute("Caption"), eleProperty.GetAttribute("UniqueName"), eleProperty.GetAttribute("Format"), iLevel + 1);
                    // Emit flags are keyed by property column index, so two properties on the same
                    // column within one level share the last Emit value written.
                    oDetail.aEmitMemberProperty.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iPropertyColumn), Boxer.Box(!StringStaticWrapper.Equals(eleProperty.GetAttribute("Emit"), "False")));
                }
                if (iLevel == 0) {
                    aFields.Add$V$List_1$LSystem_Object$$$T$$(sDataColumn);
                }
                aFields.Add$V$List_1$LSystem_Object$$$T$$(sDataColumn);
                // set_Item overwrites, so a second level on the same DataColumn replaces the
                // earlier detail, while its name still goes into the field list again.
                aDetails.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sDataColumn, oDetail);
            }
            // Add refuses a name already present, so a dimension name used twice across both axes
            // makes GetData fail.
            aDimensionDetails.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sDimensionName, aDetails);
            aDimensionFields.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sDimensionName, aFields);
        }
    }

    /**
     * The All member of the axis's first dimension, with the others nested under it in order. A rows
     * axis without dimensions is a single row of totals.
     */
    protected Dimension CreateAxis(final XmlNodeList aDimensionNodes, final boolean bIsColumn, final String sDataRowElement, final Dictionary_2 aDimensionDetails, final Dictionary_2 aDimensionFields, final Measure[] aMeasures) {
        // An empty columns axis is reported as null, which GetData checks before linking columns
        // and expanding members.
        if (aDimensionNodes.get_Count() == 0) {
            if (bIsColumn) {
                return null;
            }
            // Gets the measures and the row element name directly, because no dimension instance
            // is created for it.
            final Dimension oEmpty = new EmptyLeftDimension();
            oEmpty.AddMeasures(aMeasures);
            oEmpty.set_DataRowElement(sDataRowElement);
            return oEmpty;
        }
        // Names keep document order; AddSubdimensions receives the whole list together with the
        // first name and the axis flag.
        final List_1 aDimensionNames = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", Olap.__Attrib._INSTANCE, 3));
        for (int i = 0; i < aDimensionNodes.get_Count(); i++) {
            aDimensionNames.Add$V$List_1$LSystem_Object$$$T$$(((XmlElement)aDimensionNodes.get_Item(i)).GetAttribute("Name"));
        }
        final String sFirst = StringStaticWrapper.StringCastClass(aDimensionNames.get_Item$LSystem_Object$$$T$$List_1$I$(0));
        // The root is created at level 0 for the first dimension; for a rows axis of Region then
        // Product, the root is Region's All member.
        final Dimension oRoot = Utility.CreateDimensionInstance(sFirst, 0, aDimensionDetails, aDimensionFields, aMeasures);
        oRoot.set_DataRowElement(sDataRowElement);
        oRoot.AddSubdimensions(sFirst, aDimensionNames, bIsColumn);
        return oRoot;
    }

    /**
     * Feeds each XolapQueryExpandedMember UniqueName to the axis root. It walks the dimensions
     * from last to first and, within one dimension, takes the members in document order; for
     * dimensions Region then Product, Product's members go in before Region's.
     */
    protected void ExpandMembers(final XmlNodeList aDimensionNodes, final Dimension oRoot) {
        for (int i = aDimensionNodes.get_Count() - 1; i >= 0; i--) {
            final XmlNodeList aMemberNodes = ((XmlElement)aDimensionNodes.get_Item(i)).SelectNodes("XolapQueryExpandedMember");
            for (int j = 0; j < aMemberNodes.get_Count(); j++) {
                oRoot.AddExpandedChild(((XmlElement)aMemberNodes.get_Item(j)).GetAttribute("UniqueName"));
            }
        }
    }

    /**
     * Names the hierarchies of an axis, one per dimension, and the measures' on the columns.
     */
    protected void AddHierarchies(final ObjectRefWrapper xcs, final int iAxis, final XmlNodeList aDimensionNodes) {
        // Reads the axis at index iAxis of the cell set's Axes list, so the cell set must already
        // hold both axes; new hierarchies are appended after any it has.
        final List_1 aHierarchies = ((XolapCellSet.XolapAxis)((XolapCellSet)xcs.getValue()).Axes.get_Item$LSystem_Object$$$T$$List_1$I$(iAxis)).Set.Hierarchies;
        // The loop runs one extra time on axis 0; for column dimensions Year and Region it adds
        // [Year], [Region] and then [Measures].
        for (int i = 0; i < aDimensionNodes.get_Count() + (iAxis == 0 ? 1 : 0); i++) {
            final XolapCellSet.XolapHierarchy oHierarchy = new XolapCellSet.XolapHierarchy();
            oHierarchy.UniqueName = i < aDimensionNodes.get_Count() ? StringStaticWrapper.Format("[{0}]", ((XmlElement)aDimensionNodes.get_Item(i)).GetAttribute("Name")) : "[Measures]";
            aHierarchies.Add$V$List_1$LSystem_Object$$$T$$(oHierarchy);
        }
    }

    /**
     * Linear search over the file's column names. The first exact match wins, so a repeated name
     * resolves to its earliest column, and a name not found throws with that name in the message.
     */
    protected int GetColumnIndex(final String sDataColumn) {
        try {
            for (int i = 0; i < this._aColumnNames.length; i++) {
                if (StringStaticWrapper.Equals(this._aColumnNames[i], sDataColumn)) {
                    return i;
                }
            }
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Data column {0} is not in the data file.", sDataColumn)));
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Java serialization hook: writes the default fields first, then calls
     * FormatterServices.EndSerializationEvent with the stream and the Olap class.
     */
    private void writeObject(final ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (olapClass == null) ? (olapClass = Class.forName("DalveTia.Olap")) : olapClass);
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds the instance through the given ITypeable proxy instead of a file path, leaving the
     * fields at their Java defaults.
     */
    public Olap(final ITypeable _proxy_) {
        super(_proxy_);
    }

    /**
     * Throws the given Throwable as itself. The unchecked cast to T lets a checked exception pass
     * without wrapping or a throws clause, and the RuntimeException return type lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Type metadata for Olap: its name, base type, path constructor, RowCount property, four
     * fields and some method signatures, registered through TypeInfo's add and create calls.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * Single shared instance, returned by _GetType and passed to the generic type lookups in
         * GetData, AddDimensions and CreateAxis.
         */
        public static final Olap.__Attrib _INSTANCE = new Olap.__Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Olap", "DalveTia", 1048577, null, null, null);
            this.addBaseType("System.Object");
        }

        public void createConstructorData() {
            GenericParameterType[] types = null;
            // Describes the string-path constructor only; the proxy constructor is not listed.
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("sBinaryFilename", "System.String", 1, 0, types) }, null);
        }

        public void createPropertyData() {
            this.addPropertyData("RowCount", "System.Int32", 0, "get_RowCount", null, null, null);
        }

        public void createFieldData() {
            this.addFieldData("_sBinaryFilename", "_sBinaryFilename", "System.String", 4, null);
            this.addFieldData("_iRowCount", "_iRowCount", "System.Int32", 4, null);
            this.addFieldData("_aColumnNames", "_aColumnNames", "System.String[]", 4, null);
            this.addFieldData("_aDataTypes", "_aDataTypes", "DalveTia.DataFormat.DataType[]", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(4, 0);
        }

        protected String[] GetNonPrivateMethodsNames() {
            // All nine non-private method names; createMethodData answers for get_RowCount,
            // GetData and CreateMeasure and returns null for the rest.
            return new String[] { "get_RowCount", "GetData", "CreateMeasures", "CreateMeasure", "AddDimensions", "CreateAxis", "ExpandMembers", "AddHierarchies", "GetColumnIndex" };
        }

        protected MethodData[] createMethodData(final String methodName) {
            GenericParameterType[] types = null;
            final MethodData[] methods = new MethodData[1];
            // Names are compared in lowercase form, so a lookup for "getdata" matches while
            // "GetData" falls through to the null branch.
            if (methodName.equals("get_rowcount")) {
                methods[0] = TypeInfo.CreateMethodData("get_RowCount", "get_RowCount", 2182, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Int32", 0, 0, types) }, types, 0, 0, 0);
            }
            else if (methodName.equals("getdata")) {
                // In each ParameterInfo array, position 0 holds the return type and the parameters
                // follow from position 1; GetData's xcs is described as a XolapCellSet.
                methods[0] = TypeInfo.CreateMethodData("GetData", "GetData", 134, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Xml.XmlDocument", 0, 0, types), this.createParameterInfo("eleOlapDefinition", "System.Xml.XmlElement", 1, 0, types), this.createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 2, 32768, types) }, types, 0, 0, 1);
            }
            else if (methodName.equals("createmeasure")) {
                methods[0] = TypeInfo.CreateMethodData("CreateMeasure", "CreateMeasure", 148, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, types), this.createParameterInfo("sName", "System.String", 1, 0, types), this.createParameterInfo("sAggregation", "System.String", 2, 0, types), this.createParameterInfo("iColumn", "System.Int32", 3, 0, types), this.createParameterInfo("eDataType", "DalveTia.DataFormat.DataType", 4, 0, types), this.createParameterInfo("sFormat", "System.String", 5, 0, types) }, types, 0, 0, 3);
            }
            else {
                return null;
            }
            return methods;
        }
    }
}
