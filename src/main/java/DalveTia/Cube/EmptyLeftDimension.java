/*
 * Models a dimension that never has children or expanded items, so every expansion hook either
 * does nothing or reports that nothing happened. The no-argument constructor marks it as not
 * expandable and not expanded. The nested __Attrib class describes the constructor, properties and
 * methods by name and type string, so a reflection layer can look them up. _GetType hands out the
 * single __Attrib instance only when the runtime class is exactly this one. Serialization writes
 * the default fields and then raises an end-of-serialization event with the same class object.
 */
package DalveTia.Cube;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.GenericParameterType;
import system.IClrByte;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class EmptyLeftDimension extends Dimension implements Cloneable, ITypeableImplementable
{
	// Type info is only reported for this exact class, not for subclasses
	public Type _GetType() throws ClassNotFoundException
	{
		return (cachedClass != null ? cachedClass : (cachedClass = Class.forName("DalveTia.Cube.EmptyLeftDimension"))) == this.getClass() ? EmptyLeftDimension.__Attrib._INSTANCE : null;
	}

	/**
	 * Loaded lazily through Class.forName on first use, then shared by _GetType and writeObject.
	 */
	private static Class cachedClass;

	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public EmptyLeftDimension()
	{
		// Both flags are cleared so the dimension behaves as a leaf that can neither be expanded
		// nor appear expanded.
		this._bExpandable = false;
		this._bExpanded = false;
	}

	public Object get_Children()
	{
		// Returns null rather than an empty collection, so callers must check for null or use
		// get_ChildCount, which is always 0.
		return null;
	}

	public void set_Children(Object value)
	{

		// The value is ignored, so no children can ever be attached.
		return;
	}

	public int get_ChildCount()
	{
		return 0;
	}

	protected Dimension AddExpanded(Object oKey, ClrBoolean bAdded)
	{
		((IClrByte)bAdded).setValue((byte)0);
		return null;
	}

	protected void CloneExpanded(Dimension oDimension)
	{

		// There are no expanded items, so nothing is copied into oDimension.
		return;
	}

	protected void GetExpandedItemsMeasures(XmlElement eleDataRow, String sLeftPrefix, String sPrefix, XmlElement eleRow, boolean bNewRow, boolean bInColumns, ObjectRefWrapper xcs, ObjectRefWrapper aParentDimension, String sParentSortPosition, ObjectRefWrapper aParentMembers, Dimension oParentColumns)
	{

		// Contributes no rows or measure cells, whatever the arguments.
		return;
	}

	public EmptyLeftDimension(ITypeable typeable)
	{
		// Unlike the no-argument constructor, this one leaves the expansion flags as Dimension
		// sets them.
		super(typeable);
	}

	private void writeObject(ObjectOutputStream stream) throws Exception
	{
		// Default fields are written first, and the end-of-serialization event is raised
		// afterwards with the exact class.
		stream.defaultWriteObject();

		FormatterServices.EndSerializationEvent(this, stream, cachedClass != null ? cachedClass : (cachedClass = Class.forName("DalveTia.Cube.EmptyLeftDimension")));
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		/**
		 * The one shared descriptor that _GetType returns.
		 */
		public static final EmptyLeftDimension.__Attrib _INSTANCE = new EmptyLeftDimension.__Attrib();
		public static final long versionSignature = 1355918497L;


		@Override
		public void createTypeData()
		{
			this.addTypeData("DalveTia.Cube.EmptyLeftDimension", "DalveTia", 1048576, null, null, null);
			this.addBaseType("DalveTia.Cube.Dimension");
		}

		@Override
		public void createConstructorData()
		{
			// Describes a single constructor entry whose parameter array holds one null slot.
			this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {null}, null);
		}

		@Override
		public void createPropertyData()
		{
			this.addPropertyData("Children", "System.Object", 0, "get_Children", "set_Children", null, null);
			this.addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			// These are the names that createMethodData can resolve, once they are lower-cased.
			return new String[]{"get_Children","set_Children","get_ChildCount","AddExpanded","CloneExpanded","GetExpandedItemsMeasures"};
		};

		protected MethodData[] createMethodData(String name)
		{
			// Keys are compared in lower case, so a caller asking for "AddExpanded" must pass
			// "addexpanded". Any other name falls through to null.
			if (name.equals("addexpanded"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				// The first ParameterInfo describes the return type (Dimension) and has no name;
				// oKey and bAdded follow at positions 1 and 2. The final argument, 3, equals the
				// method's position in GetNonPrivateMethodsNames, as the other branches do with 4,
				// 2, 0, 5 and 1.
				mdarr[0] = TypeInfo.CreateMethodData("AddExpanded", "AddExpanded", 196, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "DalveTia.Cube.Dimension", 0, 0, typeargs), this.createParameterInfo("oKey", "System.Object", 1, 0, typeargs), this.createParameterInfo("bAdded", "System.Boolean", 2, 32770, typeargs)}, typeargs, 0, 0, 3);
				return mdarr;
			}
			else if (name.equals("cloneexpanded"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				// For a void method the return slot at position 0 is null.
				mdarr[0] = TypeInfo.CreateMethodData("CloneExpanded", "CloneExpanded", 196, 0, null, null, "", new ParameterInfo[] {null, this.createParameterInfo("oDimension", "DalveTia.Cube.Dimension", 1, 0, typeargs)}, typeargs, 0, 0, 4);
				return mdarr;
			}
			else if (name.equals("get_childcount"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				mdarr[0] = TypeInfo.CreateMethodData("get_ChildCount", "get_ChildCount", 2246, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Int32", 0, 0, typeargs)}, typeargs, 0, 0, 2);
				return mdarr;
			}
			else if (name.equals("get_children"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				mdarr[0] = TypeInfo.CreateMethodData("get_Children", "get_Children", 2246, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Object", 0, 0, typeargs)}, typeargs, 0, 0, 0);
				return mdarr;
			}
			else if (name.equals("getexpandeditemsmeasures"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				// Parameter types are given as .NET type names, where Dictionary`2 marks a generic
				// type with two type arguments listed in brackets.
				mdarr[0] = TypeInfo.CreateMethodData("GetExpandedItemsMeasures", "GetExpandedItemsMeasures", 196, 0, null, null, "", new ParameterInfo[] {null, this.createParameterInfo("eleDataRow", "System.Xml.XmlElement", 1, 0, typeargs), this.createParameterInfo("sLeftPrefix", "System.String", 2, 0, typeargs), this.createParameterInfo("sPrefix", "System.String", 3, 0, typeargs), this.createParameterInfo("eleRow", "System.Xml.XmlElement", 4, 0, typeargs), this.createParameterInfo("bNewRow", "System.Boolean", 5, 0, typeargs), this.createParameterInfo("bInColumns", "System.Boolean", 6, 0, typeargs), this.createParameterInfo("xcs", "DalveTia.Cube.XolapCellSet", 7, 32768, typeargs), this.createParameterInfo("aParentDimension", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.Dictionary`2[System.Int32,System.String]]", 8, 32768, typeargs), this.createParameterInfo("sParentSortPosition", "System.String", 9, 0, typeargs), this.createParameterInfo("aParentMembers", "System.Collections.Generic.Dictionary`2[System.Int32,System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]]", 10, 32768, typeargs), this.createParameterInfo("oParentColumns", "DalveTia.Cube.Dimension", 11, 0, typeargs)}, typeargs, 0, 0, 5);
				return mdarr;
			}
			else if (name.equals("set_children"))
			{
				GenericParameterType[] typeargs = null;
				MethodData[] mdarr = new MethodData[1];
				mdarr[0] = TypeInfo.CreateMethodData("set_Children", "set_Children", 2246, 0, null, null, "", new ParameterInfo[] {null, this.createParameterInfo("value", "System.Object", 1, 0, typeargs)}, typeargs, 0, 0, 1);
				return mdarr;
			}
			// Returns null for any name not matched above.
			return null;
		}
	}
}
