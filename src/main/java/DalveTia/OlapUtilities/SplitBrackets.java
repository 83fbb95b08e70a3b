/*
 * Static helpers that take apart bracketed member paths such as "[Region].[Europe].[France]",
 * treating "].[" as the separator between levels. Split does the core work: it strips the outer
 * brackets and splits on the separator. First, Last and Length build on Split, or on the same
 * separator, to pick out segments or count them. The class is abstract and keeps no instance
 * state, and its nested TypeInfo subclass registers the separator field and the public static
 * methods for reflection.
 */
package DalveTia.OlapUtilities;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Type;

abstract public class SplitBrackets extends system.Object implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;
  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;
  /**
   * Shared by Split and Length. Both split only on the exact three-character sequence, so a path
   * joined with a plain '.' counts as a single segment.
   */
  private static String[] aDelimiter = new String[]{ "].[" };
  

      // ******************************************** //
      // Cached TypeInfo of this class
    
  public Type _GetType() throws ClassNotFoundException {
    // Returns the shared metadata only when the runtime class is exactly SplitBrackets.
    if ((cachedClass == null ? (cachedClass = Class.forName("DalveTia.OlapUtilities.SplitBrackets")) : cachedClass) != this.getClass()) return null;
    return __Attrib._INSTANCE;
  }

  
        // ******************************************** //
  // Static methods.
  
  public static String First(String sPosition)
  {
    String sTemp = null;
    
    // Strips the outer brackets and keeps the first segment; for example, "[Region].[Europe]"
    // gives "Region". A path with no separator, such as "[Region]", also comes back as "Region".
    sTemp = StringStaticWrapper.TrimStart(sPosition, new char[]{ '[' });
    sTemp = Split(StringStaticWrapper.TrimEnd(sTemp, new char[]{ ']' }))[0];
    // Clears any brackets still left at either end of that first segment.
    sTemp = StringStaticWrapper.TrimStart(sTemp, new char[]{ '[' });
    sTemp = StringStaticWrapper.TrimEnd(sTemp, new char[]{ ']' });
    return sTemp;
  }
  
  public static String First(String sPosition, int nLevels)
  {
    String sTemp = null;
    String[] aPositions = null;
    
    // A request for more levels than exist is capped at the segment count, and a count of zero or
    // less returns an empty string.
    aPositions = Split(sPosition);
    if (nLevels > aPositions.length)
      nLevels = aPositions.length;
    sTemp = "";
    for (int i = 0; i < nLevels; i++)
    {
      if (StringStaticWrapper.get_Length(sTemp) != 0)
        sTemp = StringStaticWrapper.Concat(sTemp, ".");
      // Each segment is wrapped in brackets again and joined with '.'. For example,
      // "[Region].[Europe].[France]" with nLevels 2 gives "[Region].[Europe]".
      sTemp = StringStaticWrapper.Concat(sTemp, "[", aPositions[i], "]");
    }
    return sTemp;
  }
  
  public static String Last(String sPosition)
  {
    // Indexes the split segments using Length, which counts segments on the untrimmed path.
    // Trimming removes only outer brackets, so both counts agree for a well-formed path; for
    // example, "[Region].[Europe].[France]" gives "France".
    return Split(StringStaticWrapper.TrimEnd(StringStaticWrapper.TrimStart(sPosition, new char[]{ '[' }), new char[]{ ']' }))[Length(sPosition) - 1];
  }
  
  public static int Length(String sPosition)
  {
    // Splits the path as given, brackets included; "[Region].[Europe]" yields two parts. A string
    // without the separator, even an empty one, counts as one.
    return StringStaticWrapper.Split(sPosition, aDelimiter, 0).length;
  }
  
  public static String[] Split(String sPosition)
  {
    // TrimStart and TrimEnd remove every leading '[' and every trailing ']', not just one of each,
    // before the split.
    return StringStaticWrapper.Split(StringStaticWrapper.TrimEnd(StringStaticWrapper.TrimStart(sPosition, new char[]{ '[' }), new char[]{ ']' }), aDelimiter, 0);
  }

  public SplitBrackets(ITypeable typeable)
  {
    // The only constructor, taking the runtime's type handle. The class itself is abstract, so it
    // is used through its static methods.
    super(typeable);
  }

public static class __Attrib extends TypeInfo implements Cloneable
{
  public final static __Attrib _INSTANCE = new __Attrib();
   
  public final static long versionSignature = 1355918497;
  
  public void createTypeData()
  {
    addTypeData("DalveTia.OlapUtilities.SplitBrackets", "DalveTia", 0x100180, null, null, null);
    addBaseType("System.Object");
  }
  

  public void createFieldData()
  {
    addFieldData("aDelimiter", "aDelimiter", "System.String[]", 17, null);
  }
  

  protected String[] GetNonPrivateMethodsNames()
  {
    return (new String[]{ "First", "Last", "Length", "Split" });
  }
  

  /**
   * The name "first" returns both overloads in one array. Each descriptor's first ParameterInfo
   * has no name and carries the return type. The last argument numbers the methods 0 to 4 in the
   * order First, First, Last, Length, Split, and any other name gives null.
   */
  protected MethodData[] createMethodData(String methodName)
  {
    if (methodName.equals("first")) {
      MethodData[] data = new MethodData[2];
      
      // Public Shared / System.String / Method First(sPosition As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("First", "First", 150, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.String", 0, 0, generic), createParameterInfo("sPosition", "System.String", 1, 0, generic) }, generic, 0, 0, 0);
      
      // Public Shared / System.String / Method First(sPosition As System.String, nLevels As System.Int32)
      GenericParameterType[] generic0 = null;
      data[1] = CreateMethodData("First", "First", 150, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.String", 0, 0, generic0), createParameterInfo("sPosition", "System.String", 1, 0, generic0), createParameterInfo("nLevels", "System.Int32", 2, 0, generic0) }, generic0, 0, 0, 1);
      
      return data;
    }
    if (methodName.equals("last")) {
      MethodData[] data = new MethodData[1];
      
      // Public Shared / System.String / Method Last(sPosition As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("Last", "Last", 150, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.String", 0, 0, generic), createParameterInfo("sPosition", "System.String", 1, 0, generic) }, generic, 0, 0, 2);
      
      return data;
    }
    if (methodName.equals("length")) {
      MethodData[] data = new MethodData[1];
      
      // Public Shared / System.Int32 / Method Length(sPosition As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("Length", "Length", 150, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Int32", 0, 0, generic), createParameterInfo("sPosition", "System.String", 1, 0, generic) }, generic, 0, 0, 3);
      
      return data;
    }
    if (methodName.equals("split")) {
      MethodData[] data = new MethodData[1];
      
      // Public Shared / System.String() / Method Split(sPosition As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("Split", "Split", 150, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.String[]", 0, 0, generic), createParameterInfo("sPosition", "System.String", 1, 0, generic) }, generic, 0, 0, 4);
      
      return data;
    }
    
    return null;
  }
}
}
