/*
 * Reports assembly identity to ConvertedAssembly: simple name, version string, empty culture,
 * referenced assembly names, hash algorithm number and a public key. Attribute queries are
 * answered by testing the requested Type against thirteen attribute types. Each attribute type is
 * looked up by name on first use and cached in a static field. One Assembly instance wrapping this
 * class is created when the class initializes and is exposed as _INSTANCE.
 */
import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Diagnostics.DebuggableAttribute;
import system.Reflection.Assembly;
import system.Reflection.AssemblyCompanyAttribute;
import system.Reflection.AssemblyConfigurationAttribute;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyDescriptionAttribute;
import system.Reflection.AssemblyFileVersionAttribute;
import system.Reflection.AssemblyProductAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.AssemblyTrademarkAttribute;
import system.Runtime.CompilerServices.CompilationRelaxationsAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Type;

/**
 * Assembly-level metadata for the DalveTia assembly: name, version, culture, referenced
 * assemblies and the custom attributes reported for it.
 */
public class DalveTiaAttrib extends ConvertedAssembly implements Cloneable
{
    /**
     * Each Type field below starts null and is filled by Type.GetType(name, true) the first time
     * GetCustomAttribs needs it. With throwOnError set to true, a name that cannot be resolved
     * raises an exception instead of caching null.
     */
    private static Type companyAttributeType;
    private static Type productAttributeType;
    private static Type runtimeCompatibilityAttributeType;
    private static Type titleAttributeType;
    private static Type descriptionAttributeType;
    private static Type configurationAttributeType;
    private static Type copyrightAttributeType;
    private static Type trademarkAttributeType;
    private static Type comVisibleAttributeType;
    private static Type guidAttributeType;
    private static Type fileVersionAttributeType;
    private static Type debuggableAttributeType;
    private static Type compilationRelaxationsAttributeType;
    
    /**
     * The result always has 13 slots, one fixed slot per attribute type, in the order of the
     * checks below. A slot stays null unless the requested type is assignable from that
     * attribute's type. Example: asking for AssemblyTitleAttribute fills only slot 3. Asking for a
     * common base type of all thirteen fills every slot when inherit is false.
     */
    public Object[] GetCustomAttribs(final Type type, final boolean inherit) {
        final Object[] attributes = new Object[13];
        if (type.IsAssignableFrom((DalveTiaAttrib.companyAttributeType == null) ? (DalveTiaAttrib.companyAttributeType = Type.GetType("System.Reflection.AssemblyCompanyAttribute", true)) : DalveTiaAttrib.companyAttributeType)) {
            // inherit chooses what a match stores: false puts the attribute instance in its own
            // slot, while true puts a boxed true into slot 0.
            if (!inherit) {
                attributes[0] = new AssemblyCompanyAttribute("Sample Corp.");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.productAttributeType == null) ? (DalveTiaAttrib.productAttributeType = Type.GetType("System.Reflection.AssemblyProductAttribute", true)) : DalveTiaAttrib.productAttributeType)) {
            if (!inherit) {
                attributes[1] = new AssemblyProductAttribute("Data Cube Module");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.runtimeCompatibilityAttributeType == null) ? (DalveTiaAttrib.runtimeCompatibilityAttributeType = Type.GetType("System.Runtime.CompilerServices.RuntimeCompatibilityAttribute", true)) : DalveTiaAttrib.runtimeCompatibilityAttributeType)) {
            if (!inherit) {
                final RuntimeCompatibilityAttribute runtimeCompatibilityAttribute = new RuntimeCompatibilityAttribute();
                // WrapNonExceptionThrows set to true means thrown objects that are not Exceptions
                // are reported wrapped in an exception.
                runtimeCompatibilityAttribute.set_WrapNonExceptionThrows(true);
                attributes[2] = runtimeCompatibilityAttribute;
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.titleAttributeType == null) ? (DalveTiaAttrib.titleAttributeType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true)) : DalveTiaAttrib.titleAttributeType)) {
            if (!inherit) {
                attributes[3] = new AssemblyTitleAttribute("DalveTia By Alex Sample");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.descriptionAttributeType == null) ? (DalveTiaAttrib.descriptionAttributeType = Type.GetType("System.Reflection.AssemblyDescriptionAttribute", true)) : DalveTiaAttrib.descriptionAttributeType)) {
            if (!inherit) {
                attributes[4] = new AssemblyDescriptionAttribute("Cube module to provide OLAP style features.");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.configurationAttributeType == null) ? (DalveTiaAttrib.configurationAttributeType = Type.GetType("System.Reflection.AssemblyConfigurationAttribute", true)) : DalveTiaAttrib.configurationAttributeType)) {
            if (!inherit) {
                // The configuration attribute carries an empty string, as does the trademark
                // attribute further down.
                attributes[5] = new AssemblyConfigurationAttribute("");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.copyrightAttributeType == null) ? (DalveTiaAttrib.copyrightAttributeType = Type.GetType("System.Reflection.AssemblyCopyrightAttribute", true)) : DalveTiaAttrib.copyrightAttributeType)) {
            if (!inherit) {
                attributes[6] = new AssemblyCopyrightAttribute("Copyright \u00a9 Sample Corp. 2014");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.trademarkAttributeType == null) ? (DalveTiaAttrib.trademarkAttributeType = Type.GetType("System.Reflection.AssemblyTrademarkAttribute", true)) : DalveTiaAttrib.trademarkAttributeType)) {
            if (!inherit) {
                attributes[7] = new AssemblyTrademarkAttribute("");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.comVisibleAttributeType == null) ? (DalveTiaAttrib.comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true)) : DalveTiaAttrib.comVisibleAttributeType)) {
            if (!inherit) {
                attributes[8] = new ComVisibleAttribute(false);
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.guidAttributeType == null) ? (DalveTiaAttrib.guidAttributeType = Type.GetType("System.Runtime.InteropServices.GuidAttribute", true)) : DalveTiaAttrib.guidAttributeType)) {
            if (!inherit) {
                // A fixed GUID string identifies the assembly; changing it changes the identity
                // reported for the assembly.
                attributes[9] = new GuidAttribute("8be86561-ed49-48da-978b-02eb59cf2a9f");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.fileVersionAttributeType == null) ? (DalveTiaAttrib.fileVersionAttributeType = Type.GetType("System.Reflection.AssemblyFileVersionAttribute", true)) : DalveTiaAttrib.fileVersionAttributeType)) {
            if (!inherit) {
                // This file version string matches the one GetVersionStr returns, so the two must
                // be changed together.
                attributes[10] = new AssemblyFileVersionAttribute("1.0.20.0");
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.debuggableAttributeType == null) ? (DalveTiaAttrib.debuggableAttributeType = Type.GetType("System.Diagnostics.DebuggableAttribute", true)) : DalveTiaAttrib.debuggableAttributeType)) {
            if (!inherit) {
                // The debugging mode is passed as the raw integer 2 and kept as given.
                attributes[11] = new DebuggableAttribute(2);
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        if (type.IsAssignableFrom((DalveTiaAttrib.compilationRelaxationsAttributeType == null) ? (DalveTiaAttrib.compilationRelaxationsAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilationRelaxationsAttribute", true)) : DalveTiaAttrib.compilationRelaxationsAttributeType)) {
            if (!inherit) {
                // Built from the raw relaxation value 8, with no second argument.
                attributes[12] = new CompilationRelaxationsAttribute(8, (Object)null);
            }
            else if (type != null) {
                attributes[0] = Boxer.Box(true);
            }
        }
        return attributes;
    }
    
    /**
     * The simple name used for this assembly, without version or culture.
     */
    public String GetSimpleName() {
        return "DalveTia";
    }
    
    /**
     * Names of referenced assemblies, returned as a fresh six-element array on every call.
     */
    public String[] GetRefAsmStr() {
        return new String[] { "mscorlib", "System.Xml", "System.Data", "System", "rt", "rt" };
    }
    
    /**
     * Version reported as the assembly version, in the same four-part form as the file version
     * attribute.
     */
    public String GetVersionStr() {
        return "1.0.20.0";
    }
    
    /**
     * An empty string here means no culture is assigned.
     */
    public String GetCultureStr() {
        return "";
    }
    
    /**
     * A fixed numeric hash algorithm identifier, passed through unchanged.
     */
    public int GetHashAlgorithm() {
        return 32772;
    }
    
    /**
     * A zero-length array is returned instead of null, so callers can read the length without a
     * null check.
     */
    public ClrUInt8Array GetPublicKey() {
        return ArraysOps.CreateUInt8Array(0);
    }
    
    public static final Assembly _INSTANCE;
    
    static {
        // Created during class initialization, so the Assembly exists before any caller can read
        // _INSTANCE.
        _INSTANCE = new Assembly(new DalveTiaAttrib());
    }
}
