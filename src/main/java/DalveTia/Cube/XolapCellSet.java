/*
 * Models the result of a multidimensional query as plain public-field objects. A cell set owns a
 * list of axes and a flat list of cells. Each axis holds positions, each position holds members,
 * and each member holds member properties; each axis also holds a set of hierarchies. Every class
 * pairs a nested __Attrib singleton with a _GetType method. The singleton registers the class's
 * type, constructors, fields, properties and methods with the runtime's reflection layer, and
 * _GetType hands that singleton out. Serializable classes write their default fields and then
 * raise FormatterServices.EndSerializationEvent. XolapPositionComparer orders positions by the
 * case-insensitive text of their member unique names.
 */
package DalveTia.Cube;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.io.Serializable;

import system.Collections.ArrayList;
import system.Collections.CaseInsensitiveComparer;
import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.Collections.Hashtable;
import system.Collections.IComparer;
import system.Diagnostics.DebuggerDisplayAttribute;
import system.GenericParameterType;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Keeps the axes and the cells as two separate lists, and nothing in this class maps a cell to its
 * positions on the axes. A caller that fills both lists must keep them consistent itself.
 */
public class XolapCellSet extends system.Object implements Cloneable, ITypeableImplementable, Serializable
{
    /**
     * Loaded lazily by Class.forName on the first call to _GetType or writeObject, then reused by
     * both. A race on first use only repeats the lookup, which yields the same Class object for
     * the same loader.
     */
    private static Class classRef;
    /**
     * The same serialVersionUID appears on every serializable class here, so changing it makes
     * streams written with the old value unreadable.
     */
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Returns the shared metadata only when the runtime class is exactly XolapCellSet; for a
     * subclass the identity test fails and the result is null. ClassNotFoundException escapes from
     * the first Class.forName call if the name cannot be resolved.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
    }

    /**
     * Singleton metadata record for XolapCellSet. The runtime calls its create* methods to learn
     * about the type, and the names and type strings they register must match the Java members
     * exactly.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            // Registers the eight nested types by their '+'-separated runtime names, so adding or
            // renaming a nested class means editing this array as well.
            this.addTypeData("DalveTia.Cube.XolapCellSet", "DalveTia", 1056769, (String)null, (String)null, new String[] {"DalveTia.Cube.XolapCellSet+XolapAxis", "DalveTia.Cube.XolapCellSet+XolapCell", "DalveTia.Cube.XolapCellSet+XolapPosition", "DalveTia.Cube.XolapCellSet+XolapPositionComparer", "DalveTia.Cube.XolapCellSet+XolapMember", "DalveTia.Cube.XolapCellSet+XolapMemberProperty", "DalveTia.Cube.XolapCellSet+XolapSet", "DalveTia.Cube.XolapCellSet+XolapHierarchy"});
            this.addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            Object returnParameter = null;
            // The array holds only the null leading slot, so the parameterless constructor is
            // described; XolapAxis shows the form with a parameter, where strName follows that
            // slot at position 1.
            this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
        }

        public void createFieldData()
        {
            // The element type inside the brackets must agree with the type string that the
            // constructor passes to GetResolvableType for Axes.
            this.addFieldData("Axes", "Axes", "System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapAxis]", 6, null);
            this.addFieldData("Cells", "Cells", "System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapCell]", 6, null);
        }

        public void createReflectionCache()
        {
            // The count 2 matches the two resolvable-type indices, 0 and 1, that the constructor
            // requests for Axes and Cells.
            this.InitReflectionCache(2, 0);
        }

        static
        {
            // Created once when the class is initialised, so every _GetType call on a cell set
            // returns this same object.
            _INSTANCE = new __Attrib();
        }
    }

    /**
     * Holds XolapAxis objects; the parameterless constructor seeds it with two axes.
     */
    public List_1 Axes;
    /**
     * Starts empty; nothing in this class adds cells.
     */
    public List_1 Cells;
    /**
     * Builds both typed lists before adding axes, because the Add calls below need Axes to exist.
     * Each new axis also creates its own empty XolapSet.
     */
    public XolapCellSet()
    {
        // Index 0 must stay distinct from the index used for Cells, since each index names its own
        // slot in the metadata's resolvable-type table.
        this.Axes = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapAxis]", __Attrib._INSTANCE, 0));
        this.Cells = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapCell]", __Attrib._INSTANCE, 1));
        // Axes are appended in order, so Axes.get(0) is named "Axis0" and Axes.get(1) is named
        // "Axis1".
        this.Axes.Add$V$List_1$LSystem_Object$$$T$$(new XolapCellSet.XolapAxis("Axis0"));
        this.Axes.Add$V$List_1$LSystem_Object$$$T$$(new XolapCellSet.XolapAxis("Axis1"));
    }

    /**
     * Skips all field setup: Axes and Cells stay null and no axes are added, so code using this
     * path must assign both lists before reading them.
     */
    public XolapCellSet(ITypeable typeable)
    {
        super(typeable);
    }

    /**
     * Java serialization calls this hook; it writes the non-transient fields and then raises the
     * runtime's end-of-serialization event for this class.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            // Must run before the event call so the event fires only after the object's fields are
            // on the stream.
            stream.defaultWriteObject();
            // Reuses the cached classRef, or loads it here if _GetType has not run yet.
            FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet") : classRef);
        }
        catch (Throwable thrown)
        {
            // Wrapping the call in throw keeps the compiler's flow analysis happy, while the
            // original exception, checked or not, still propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at the call
        // site, so a checked exception passes through without being wrapped.
        throw (T) thrown;
    }

    /**
     * One member on a position. UniqueName serves as both its name and its debugger label, and
     * MemberProperties is the only field that is pre-created.
     */
    public static class XolapMember extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        /**
         * Gives the shared metadata only to an exact XolapMember, never to a subclass.
         */
        public Type _GetType() throws ClassNotFoundException
        {
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapMember") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public int LevelDepth;
        public String UniqueName;
        public String Caption;
        public boolean DrilledDown;
        public String Format;
        public String LevelName;
        public String FullName;
        public int ChildCount;
        /**
         * Holds XolapMemberProperty objects; it is non-null after the parameterless constructor
         * and null after the ITypeable one.
         */
        public List_1 MemberProperties;

        /**
         * The list is created first, then every scalar field is reset. DrilledDown and Format are
         * assigned twice, and the later assignment wins.
         */
        public XolapMember()
        {
            this.MemberProperties = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMemberProperty]", __Attrib._INSTANCE, 0));
            this.LevelDepth = 0;
            this.UniqueName = null;
            this.Caption = null;
            this.DrilledDown = false;
            this.Format = null;
            this.LevelName = null;
            this.FullName = null;
            this.ChildCount = 0;
            this.DrilledDown = false;
            // Leaves Format as an empty string rather than null on a new member, while UniqueName,
            // Caption, LevelName and FullName stay null.
            this.Format = "";
        }

        /**
         * Exposes UniqueName under the property name Name, so this returns null until UniqueName
         * is set.
         */
        public final String get_Name()
        {
            return this.UniqueName;
        }

        /**
         * Leaves MemberProperties null, as with every ITypeable constructor in this file.
         */
        public XolapMember(ITypeable typeable)
        {
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapMember") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Metadata for XolapMember. Besides fields, it registers the Name property and its getter,
         * and it answers custom-attribute queries through typeCustomAttribs.
         */
        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            /**
             * Filled on the first typeCustomAttribs call and then reused. GetType with true throws
             * instead of returning null if the attribute type cannot be found.
             */
            private static Type type$System$Diagnostics$DebuggerDisplayAttribute;
            /**
             * Always returns a one-element array. The slot holds a DebuggerDisplayAttribute when
             * inherit is false, boxed true when inherit is true, and stays null when the requested
             * type cannot hold a DebuggerDisplayAttribute.
             */
            public Object[] typeCustomAttribs(Type custAttrType, boolean inherit)
            {
                Object[] attributes = new Object[1];
                // Asking for DebuggerDisplayAttribute itself, or for any base type it derives
                // from, passes this test.
                if (custAttrType.IsAssignableFrom(type$System$Diagnostics$DebuggerDisplayAttribute == null ? type$System$Diagnostics$DebuggerDisplayAttribute = Type.GetType("System.Diagnostics.DebuggerDisplayAttribute", true) : type$System$Diagnostics$DebuggerDisplayAttribute))
                {
                    if (!inherit)
                    {
                        // The format string makes a debugger label an instance with its
                        // UniqueName; a member whose UniqueName is "[Geo].[US]" shows as that
                        // text.
                        attributes[0] = new DebuggerDisplayAttribute("{UniqueName}");
                    }
                    else if (custAttrType != null)
                    {
                        // When inherit is true, the slot gets boxed true instead of the attribute
                        // object.
                        attributes[0] = Boxer.Box(true);
                    }
                }

                return attributes;
            }

            public void createTypeData()
            {
                // Passes "typeCustomAttribs" by name, which ties the metadata to the method above;
                // renaming that method means changing this string too.
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapMember", "DalveTia", 1056770, "typeCustomAttribs", "DalveTia.Cube.XolapCellSet", null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createPropertyData()
            {
                // Declares a read-only Name property of type String. Its getter is get_Name and no
                // setter is given, matching the Java method.
                this.addPropertyData("Name", "System.String", 0, "get_Name", null, null, null);
            }

            public void createFieldData()
            {
                this.addFieldData("LevelDepth", "LevelDepth", "System.Int32", 6, null);
                this.addFieldData("UniqueName", "UniqueName", "System.String", 6, null);
                this.addFieldData("Caption", "Caption", "System.String", 6, null);
                this.addFieldData("DrilledDown", "DrilledDown", "System.Boolean", 6, null);
                this.addFieldData("Format", "Format", "System.String", 6, null);
                this.addFieldData("LevelName", "LevelName", "System.String", 6, null);
                this.addFieldData("FullName", "FullName", "System.String", 6, null);
                this.addFieldData("ChildCount", "ChildCount", "System.Int32", 6, null);
                // The element type string must match the one used when MemberProperties is created
                // in the constructor.
                this.addFieldData("MemberProperties", "MemberProperties", "System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMemberProperty]", 6, null);
            }

            public void createReflectionCache()
            {
                // The count 1 matches the single resolvable-type index, 0, used for
                // MemberProperties.
                this.InitReflectionCache(1, 0);
            }

            protected String[] GetNonPrivateMethodsNames()
            {
                // Must list exactly the method names that createMethodData can describe; here that
                // is only get_Name.
                return new String[] {"get_Name"};
            }

            protected MethodData[] createMethodData(String methodName)
            {
                // Only the all-lowercase key matches, so any other spelling returns null and no
                // method is described.
                if (methodName.equals("get_name"))
                {
                    MethodData[] methods = new MethodData[1];
                    GenericParameterType[] types = null;
                    // The single ParameterInfo is the return slot, with no name, type String and
                    // position 0, because get_Name takes no arguments.
                    methods[0] = TypeInfo.CreateMethodData("get_Name", "get_Name", 2182, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo((String)null, "System.String", 0, 0, types)}, types, 0, 0, 0);
                    return methods;
                }
                else
                {
                    return null;
                }
            }
        }
    }

    /**
     * Flat record for one property of a member. All its fields are strings apart from Level, and
     * it has no lists, so it needs no reflection cache setup.
     */
    public static class XolapMemberProperty extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact XolapMemberProperty and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapMemberProperty") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public String UniqueName;
        public String Dimension;
        public String Name;
        public int Level;
        public String DataColumn;
        public String Value;
        public String Format;

        /**
         * Every string starts null and Level starts at 0; nothing here gives Format a default,
         * unlike in XolapMember.
         */
        public XolapMemberProperty()
        {
            this.UniqueName = null;
            this.Dimension = null;
            this.Name = null;
            this.Level = 0;
            this.DataColumn = null;
            this.Value = null;
            this.Format = null;
        }

        /**
         * Leaves every field at Java's default value, which for these fields matches what the
         * other constructor assigns.
         */
        public XolapMemberProperty(ITypeable typeable)
        {
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapMemberProperty") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData()
            {
                // With no attribute method and no nested types, both of those arguments are null.
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapMemberProperty", "DalveTia", 1056770, (String)null, "DalveTia.Cube.XolapCellSet", (String[])null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                this.addFieldData("UniqueName", "UniqueName", "System.String", 6, null);
                this.addFieldData("Dimension", "Dimension", "System.String", 6, null);
                this.addFieldData("Name", "Name", "System.String", 6, null);
                this.addFieldData("Level", "Level", "System.Int32", 6, null);
                this.addFieldData("DataColumn", "DataColumn", "System.String", 6, null);
                this.addFieldData("Value", "Value", "System.String", 6, null);
                this.addFieldData("Format", "Format", "System.String", 6, null);
            }
        }
    }

    /**
     * One tuple on an axis, made of the members in Members in list order. XolapPositionComparer
     * reads this order when it builds its comparison key.
     */
    public static class XolapPosition extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact XolapPosition and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapPosition") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public List_1 Members;

        public XolapPosition()
        {
            // The only set-up the parameterless constructor does; the list starts empty.
            this.Members = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 0));
        }

        public XolapPosition(ITypeable typeable)
        {
            // Leaves Members null, and XolapPositionComparer would then fail when it reads
            // Members.
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapPosition") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData()
            {
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapPosition", "DalveTia", 1056770, (String)null, "DalveTia.Cube.XolapCellSet", (String[])null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                // The type string must match the one used to create Members.
                this.addFieldData("Members", "Members", "System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapMember]", 6, null);
            }

            public void createReflectionCache()
            {
                // The count 1 matches the single resolvable-type index, 0, used for Members.
                this.InitReflectionCache(1, 0);
            }
        }
    }

    /**
     * One axis of a cell set. It holds its positions, a hierarchy set, and a name fixed at
     * construction with no setter.
     */
    public static class XolapAxis extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapAxis") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        /**
         * An untyped ArrayList, so nothing checks that its elements are XolapPosition objects.
         */
        public ArrayList Positions;
        public XolapCellSet.XolapSet Set;
        private String _Name;

        /**
         * The name is stored as given; a null strName gives an axis whose Name is null. A fresh
         * XolapSet is always attached, so Set is never null after this constructor.
         */
        public XolapAxis(String strName)
        {
            this.Positions = new ArrayList();
            this.Set = null;
            this._Name = null;
            this._Name = strName;
            // Replaces the null assigned above, so each axis owns its own hierarchy set and no set
            // is shared between axes.
            this.Set = new XolapCellSet.XolapSet();
        }

        /**
         * Read-only access to the name; the debugger label uses it through the Name property.
         */
        public final String get_Name()
        {
            return this._Name;
        }

        /**
         * Leaves Positions, Set and _Name null, unlike the string constructor.
         */
        public XolapAxis(ITypeable typeable)
        {
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapAxis") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            private static Type type$System$Diagnostics$DebuggerDisplayAttribute;
            public Object[] typeCustomAttribs(Type custAttrType, boolean inherit)
            {
                Object[] attributes = new Object[1];
                // The test passes for DebuggerDisplayAttribute and for any type it derives from;
                // any other type leaves the single slot null.
                if (custAttrType.IsAssignableFrom(type$System$Diagnostics$DebuggerDisplayAttribute == null ? type$System$Diagnostics$DebuggerDisplayAttribute = Type.GetType("System.Diagnostics.DebuggerDisplayAttribute", true) : type$System$Diagnostics$DebuggerDisplayAttribute))
                {
                    if (!inherit)
                    {
                        // Labels an axis in a debugger by its Name property, so the cell set's
                        // first axis shows as "Axis0".
                        attributes[0] = new DebuggerDisplayAttribute("{Name}");
                    }
                    else if (custAttrType != null)
                    {
                        // As for members, inherit being true yields boxed true rather than the
                        // attribute.
                        attributes[0] = Boxer.Box(true);
                    }
                }

                return attributes;
            }

            public void createTypeData()
            {
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapAxis", "DalveTia", 1056770, "typeCustomAttribs", "DalveTia.Cube.XolapCellSet", null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                // The null leading slot comes first and strName follows at position 1, matching
                // the Java constructor's single String parameter.
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)null, this.createParameterInfo("strName", "System.String", 1, 0, null)}, null);
            }

            public void createPropertyData()
            {
                this.addPropertyData("Name", "System.String", 0, "get_Name", null, null, null);
            }

            public void createFieldData()
            {
                this.addFieldData("Positions", "Positions", "System.Collections.ArrayList", 6, null);
                this.addFieldData("Set", "Set", "DalveTia.Cube.XolapCellSet+XolapSet", 6, null);
                // The private backing field is registered too, so reflection can reach _Name even
                // though the only public access is get_Name.
                this.addFieldData("_Name", "_Name", "System.String", 1, null);
            }

            protected String[] GetNonPrivateMethodsNames()
            {
                return new String[] {"get_Name"};
            }

            protected MethodData[] createMethodData(String methodName)
            {
                // Matches only the lowercase key; any other name returns null.
                if (methodName.equals("get_name"))
                {
                    MethodData[] methods = new MethodData[1];
                    GenericParameterType[] types = null;
                    // Describes get_Name with just a String return slot at position 0 and no
                    // parameters.
                    methods[0] = TypeInfo.CreateMethodData("get_Name", "get_Name", 2182, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo((String)null, "System.String", 0, 0, types)}, types, 0, 0, 0);
                    return methods;
                }
                else
                {
                    return null;
                }
            }
        }
    }

    /**
     * One cell value, stored both raw and formatted as strings. CellProperties is left null until
     * a caller supplies a table.
     */
    public static class XolapCell extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact XolapCell and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapCell") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public String FormattedValue;
        public String Value;
        /**
         * Null after either constructor, so readers must check for null before looking up keys.
         */
        public Hashtable CellProperties;

        public XolapCell()
        {
            this.FormattedValue = null;
            this.Value = null;
            this.CellProperties = null;
        }

        public XolapCell(ITypeable typeable)
        {
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapCell") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            private static Type type$System$Diagnostics$DebuggerDisplayAttribute;
            public Object[] typeCustomAttribs(Type custAttrType, boolean inherit)
            {
                Object[] attributes = new Object[1];
                if (custAttrType.IsAssignableFrom(type$System$Diagnostics$DebuggerDisplayAttribute == null ? type$System$Diagnostics$DebuggerDisplayAttribute = Type.GetType("System.Diagnostics.DebuggerDisplayAttribute", true) : type$System$Diagnostics$DebuggerDisplayAttribute))
                {
                    if (!inherit)
                    {
                        // A debugger shows a cell by its raw Value, not by FormattedValue.
                        attributes[0] = new DebuggerDisplayAttribute("{Value}");
                    }
                    else if (custAttrType != null)
                    {
                        // With inherit true, the slot gets boxed true instead of the attribute.
                        attributes[0] = Boxer.Box(true);
                    }
                }

                return attributes;
            }

            public void createTypeData()
            {
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapCell", "DalveTia", 1056770, "typeCustomAttribs", "DalveTia.Cube.XolapCellSet", null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                this.addFieldData("FormattedValue", "FormattedValue", "System.String", 6, null);
                this.addFieldData("Value", "Value", "System.String", 6, null);
                // Registered as a non-generic Hashtable, so keys and values are untyped.
                this.addFieldData("CellProperties", "CellProperties", "System.Collections.Hashtable", 6, null);
            }
        }
    }

    /**
     * Names one hierarchy by its unique name; it is the element type of XolapSet.Hierarchies.
     */
    public static class XolapHierarchy extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact XolapHierarchy and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapHierarchy") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public String UniqueName;

        public XolapHierarchy()
        {
            this.UniqueName = null;
        }

        public XolapHierarchy(ITypeable typeable)
        {
            // Leaves UniqueName null, which is the same result as the parameterless constructor.
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapHierarchy") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            private static Type type$System$Diagnostics$DebuggerDisplayAttribute;
            public Object[] typeCustomAttribs(Type custAttrType, boolean inherit)
            {
                Object[] attributes = new Object[1];
                if (custAttrType.IsAssignableFrom(type$System$Diagnostics$DebuggerDisplayAttribute == null ? type$System$Diagnostics$DebuggerDisplayAttribute = Type.GetType("System.Diagnostics.DebuggerDisplayAttribute", true) : type$System$Diagnostics$DebuggerDisplayAttribute))
                {
                    if (!inherit)
                    {
                        // A debugger shows the hierarchy by its UniqueName, the same format the
                        // members use.
                        attributes[0] = new DebuggerDisplayAttribute("{UniqueName}");
                    }
                    else if (custAttrType != null)
                    {
                        // With inherit true, the slot gets boxed true instead of the attribute.
                        attributes[0] = Boxer.Box(true);
                    }
                }

                return attributes;
            }

            public void createTypeData()
            {
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapHierarchy", "DalveTia", 1056770, "typeCustomAttribs", "DalveTia.Cube.XolapCellSet", null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                this.addFieldData("UniqueName", "UniqueName", "System.String", 6, null);
            }
        }
    }

    /**
     * The hierarchies that make up one axis. Each XolapAxis created with a name gets its own empty
     * instance.
     */
    public static class XolapSet extends system.Object implements Cloneable, ITypeableImplementable, Serializable
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact XolapSet and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapSet") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        public List_1 Hierarchies;

        public XolapSet()
        {
            // The only set-up the parameterless constructor does; the list starts empty and is
            // filled by callers.
            this.Hierarchies = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapHierarchy]", __Attrib._INSTANCE, 0));
        }

        public XolapSet(ITypeable typeable)
        {
            // Leaves Hierarchies null.
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapSet") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            public void createTypeData()
            {
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapSet", "DalveTia", 1056770, (String)null, "DalveTia.Cube.XolapCellSet", (String[])null);
                this.addBaseType("System.Object");
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                this.addFieldData("Hierarchies", "Hierarchies", "System.Collections.Generic.List`1[DalveTia.Cube.XolapCellSet+XolapHierarchy]", 6, null);
            }

            public void createReflectionCache()
            {
                // The count 1 matches the single resolvable-type index, 0, used for Hierarchies.
                this.InitReflectionCache(1, 0);
            }
        }
    }

    /**
     * Implements the non-generic IComparer, so it can be passed wherever that interface is taken.
     * It is the one nested class that does not implement Serializable, even though it has a
     * writeObject hook.
     */
    public static class XolapPositionComparer extends system.Object implements Cloneable, ITypeableImplementable, IComparer
    {
        private static Class classRef;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public Type _GetType() throws ClassNotFoundException
        {
            // Returns metadata for an exact comparer and null for subclasses.
            return ((classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapPositionComparer") : classRef) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }

        /**
         * One case-insensitive string comparer per instance, reused on every Compare call.
         */
        private CaseInsensitiveComparer _comparer;

        public XolapPositionComparer()
        {
            this._comparer = new CaseInsensitiveComparer();
        }

        // Compares two positions by the space-joined unique names of their members, ignoring case.
        public int Compare(Object x, Object y)
        {
            List_1$Enumerator secondEnumerator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[DalveTia.Cube.XolapCellSet+XolapMember]", __Attrib._INSTANCE, 0));
            // Both casts throw ClassCastException unless the arguments are XolapPosition objects.
            // A null argument survives its cast and then throws NullPointerException when Members
            // is read.
            XolapCellSet.XolapPosition firstPosition = (XolapCellSet.XolapPosition)x;
            XolapCellSet.XolapPosition secondPosition = (XolapCellSet.XolapPosition)y;
            // Each key is built by appending every member's UniqueName followed by a space, in
            // list order. Members "A" and "B" give "A B ", and an empty position gives "".
            String strFirstNames = "";
            String strSecondNames = "";
            // Reads the first position's members, and the finally block below disposes this
            // enumerator even if a cast fails partway through.
            List_1$Enumerator enumerator = firstPosition.Members.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
            try
            {
                while (enumerator.MoveNext())
                {
                    Object current = enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
                    XolapCellSet.XolapMember member = (XolapCellSet.XolapMember)current;
                    // Concat appends the trailing separator after every name, so keys for
                    // one-member and two-member positions differ by more than just the extra name.
                    strFirstNames = StringStaticWrapper.Concat(strFirstNames, member.UniqueName, " ");
                }
            }
            finally
            {
                ((IDisposable)enumerator).Dispose();
            }

            // Fetches the second position's enumerator only after the first one has been disposed.
            secondEnumerator = secondPosition.Members.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();

            try
            {
                // Reuses the loop variable, while the finally block disposes through
                // secondEnumerator; both refer to the same enumerator here.
                enumerator = secondEnumerator;

                while (enumerator.MoveNext())
                {
                    Object current = enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
                    XolapCellSet.XolapMember member = (XolapCellSet.XolapMember)current;
                    // Builds the second key with the same separator rule, so both keys are shaped
                    // alike before they are compared.
                    strSecondNames = StringStaticWrapper.Concat(strSecondNames, member.UniqueName, " ");
                }
            }
            finally
            {
                ((IDisposable)secondEnumerator).Dispose();
            }

            // Members "a","B" against "A","b" give "a B " and "A b ", which are equal ignoring
            // case, so the result is 0. "A " against "A B " is a shorter prefix and gives a
            // negative result.
            return this._comparer.Compare(strFirstNames, strSecondNames);
        }

        public XolapPositionComparer(ITypeable typeable)
        {
            // Leaves _comparer null, so Compare on an instance built this way throws when it
            // reaches the final comparison.
            super(typeable);
        }

        private void writeObject(ObjectOutputStream stream)
        {
            try
            {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, classRef == null ? classRef = Class.forName("DalveTia.Cube.XolapCellSet$XolapPositionComparer") : classRef);
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        public static class __Attrib extends TypeInfo implements Cloneable
        {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            public __Attrib()
            {
            }

            public void createTypeData()
            {
                // The flag value differs from the other nested types, and no attribute method or
                // nested types are named.
                this.addTypeData("DalveTia.Cube.XolapCellSet+XolapPositionComparer", "DalveTia", 1048578, (String)null, "DalveTia.Cube.XolapCellSet", (String[])null);
                this.addBaseType("System.Object");
                // Adds IComparer to the type's metadata so reflection reports the interface,
                // matching the Java implements clause.
                this.addInterfaces(new String[] {"System.Collections.IComparer"});
            }

            public void createConstructorData()
            {
                Object returnParameter = null;
                this.addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[] {(ParameterInfo)returnParameter}, null);
            }

            public void createFieldData()
            {
                // Registers the private comparer field, whose type is CaseInsensitiveComparer.
                this.addFieldData("_comparer", "_comparer", "System.Collections.CaseInsensitiveComparer", 1, null);
            }

            public void createReflectionCache()
            {
                // The count 1 matches the single resolvable-type index, 0, used for the enumerator
                // type in Compare.
                this.InitReflectionCache(1, 0);
            }

            protected String[] GetNonPrivateMethodsNames()
            {
                // Lists Compare as the only method that createMethodData can describe.
                return new String[] {"Compare"};
            }

            protected MethodData[] createMethodData(String methodName)
            {
                // Only the lowercase key "compare" matches; any other name returns null.
                if (methodName.equals("compare"))
                {
                    MethodData[] methods = new MethodData[1];
                    GenericParameterType[] types = null;
                    // Slot 0 is the Int32 return value, and x and y follow at positions 1 and 2,
                    // in the same order as the Java parameters.
                    methods[0] = TypeInfo.CreateMethodData("Compare", "Compare", 486, 0, null, null, "", new ParameterInfo[] {this.createParameterInfo((String)null, "System.Int32", 0, 0, types), this.createParameterInfo("x", "System.Object", 1, 0, types), this.createParameterInfo("y", "System.Object", 2, 0, types)}, types, 0, 0, 0);
                    return methods;
                }
                else
                {
                    return null;
                }
            }
        }
    }
}
