/*
 * Represents one level of a pivot-table dimension: its name, caption, format, the record column it
 * reads, and a string-keyed map of expanded child dimensions. The five-argument constructor uses
 * the level to pick that record column from a shared column-index array. AddMeasures gives the
 * dimension its own fresh OlapSumDecimal accumulators, and AddExpandedChild recognises the level's
 * "All" member. A nested TypeInfo subclass describes the constructors, fields and public methods
 * by name for the runtime's reflection, and _GetType hands out its single instance.
 */
package DalveTia.OlapUtilities;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class OlapDimensionString extends system.Object implements Cloneable, ITypeableImplementable
{
  private static Class cachedClass;

      // ******************************************** //
      // Cached TypeInfo of this class
    
  public Type _GetType() throws ClassNotFoundException {
    // Resolves the Class on the first call and caches it. Metadata is returned only when the
    // runtime class is exactly OlapDimensionString, so an instance of a subclass gets null here.
    if ((cachedClass == null ? (cachedClass = Class.forName("DalveTia.OlapUtilities.OlapDimensionString")) : cachedClass) != this.getClass()) return null;
    return __Attrib._INSTANCE;
  }

  
        // ******************************************** //
  // Constructor.
  
  public OlapDimensionString(String sName, int iLevel, int[] aColumnIndexes, String sCaption, String sFormat)
  {
    super();
    // Every field is first set to a default, and the arguments then overwrite five of them.
    // _iColumnIndex starts at -1 and _sFormat at an empty string until they are assigned.
    _sName = null;
    _iLevel = 0;
    _iColumnIndex = -1;
    _sCaption = null;
    _sFormat = "";
    _iChildCount = 0;
    _bExpanded = false;
    _bSubDimension = false;
    _bCalculateAll = true;
    _aColumnIndexes = null;
    _aMeasures = null;
    _SubDimension = null;
    // The child map is keyed by String and holds OlapDimensionString values. It is created in both
    // public constructors, so _aColumns is non-null after either of them.
    _aColumns = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.OlapDimensionString]", OlapDimensionString.__Attrib._INSTANCE, 0));
    _sName = sName;
    _iLevel = iLevel;
    _aColumnIndexes = aColumnIndexes;
    _sCaption = sCaption;
    _sFormat = sFormat;
    // aColumnIndexes must be non-null and iLevel must be a valid index into it, or this throws.
    // For example, with aColumnIndexes {3, 7, 2} and iLevel 1, the dimension reads record column
    // 7.
    _iColumnIndex = aColumnIndexes[iLevel];
  }
  
  /**
   * Builds a dimension with the same defaults but no name and level 0. _iColumnIndex stays at -1,
   * so no record column is selected.
   */
  public OlapDimensionString()
  {
    super();
    _sName = null;
    _iLevel = 0;
    _iColumnIndex = -1;
    _sCaption = null;
    _sFormat = "";
    _iChildCount = 0;
    _bExpanded = false;
    _bSubDimension = false;
    _bCalculateAll = true;
    _aColumnIndexes = null;
    _aMeasures = null;
    _SubDimension = null;
    _aColumns = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.OlapDimensionString]", OlapDimensionString.__Attrib._INSTANCE, 0));
  }
  
  public final void AddMeasures(OlapSumDecimal[] aMeasures)
  {
    // Replaces any earlier measures with new accumulators that copy only each field index. The
    // totals of the passed-in objects are neither copied nor shared. An empty array gives an empty
    // list, and a null array or a null element throws.
    _aMeasures = new OlapSumDecimal[aMeasures.length];
    for (int i = 0; i < _aMeasures.length; i++)
      _aMeasures[i] = new OlapSumDecimal(aMeasures[i].get_FieldIndex());
  }
  
  public final void AddExpandedChild(String sDetail)
  {
    
      String sAllColumn = null;
      
      // Builds the "All" member name from the dimension name; for example, _sName "Region" gives
      // "[Region].[All Region]".
      sAllColumn = StringStaticWrapper.Format("[{0}].[All {0}]", _sName);
      // Only an exact match sets _bCalculateAll. Any other detail leaves every field unchanged,
      // and _iChildCount is not touched in either case.
      if (StringStaticWrapper.Equals(sDetail, sAllColumn))
        _bCalculateAll = true;
  }
  
  public final void AddSubDimension(String sDetail)
  {
  }
  
  public final void UpdateMeasures(Object[] aValues)
  {
  }
  
  
  
  /**
   * Custom serialization hook: it writes the fields the default way, then raises the
   * end-of-serialization event for this class.
   */
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
          stream.defaultWriteObject();

          // Class.forName here can throw a checked ClassNotFoundException, so the whole body sits
          // inside the try block.
          FormatterServices.EndSerializationEvent(this, 
      stream, cachedClass == null ? (cachedClass = Class.forName("DalveTia.OlapUtilities.OlapDimensionString")) : cachedClass);
    }
    catch (Throwable ex)
    {
      // _rethrow passes any failure on unchanged, checked IOExceptions included, even though this
      // method declares no throws clause.
      throw _rethrow(ex);
    }
  }
  
        // ******************************************** //
  // Fields.
  
  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;
  protected String _sName; /** 
   The name of this dimension list
  
 */
  
  protected int _iLevel; /** 
   The level this dimension list represents in the pivot table
  
 */
  
  protected int _iColumnIndex; /** 
   The index in the records the dimension list represents
  
 */
  
  protected String _sCaption; /** 
   The string to display in the pivot table
  
 */
  
  protected String _sFormat; /** 
   Format of the column
  
 */
  
  protected int _iChildCount; /** 
   The number of expanded children
  
 */
  
  protected boolean _bExpanded;
  
  protected boolean _bSubDimension;
  
  /**
   * Starts true in both public constructors. AddExpandedChild sets it again when the "All" member
   * is added.
   */
  protected boolean _bCalculateAll;
  
  protected int[] _aColumnIndexes; /** 
   The column indexes to use for the sub dimensions
  
 */
  
  protected OlapSumDecimal[] _aMeasures; /** 
   The list of available measures for this dimension
  
 */
  
  protected OlapDimensionString _SubDimension;
  
  protected Dictionary_2/* <String,OlapDimensionString> */ _aColumns; /** 
   The list of expanded child dimensions
  
 */
  

  public OlapDimensionString(ITypeable typeable)
  {
    // Delegates entirely to the base class and runs none of the field setup of the other
    // constructors. This constructor therefore does not create _aColumns or set _iColumnIndex to
    // -1.
    super(typeable);
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws clause.
   * The declared RuntimeException return type exists only so callers can write "throw
   * _rethrow(ex)".
   */
  private static <T extends Throwable> RuntimeException _rethrow(Throwable t) throws T { throw (T)t; }


/**
 * Describes OlapDimensionString to the runtime's reflection layer by registering its type, base
 * type, constructors, fields and public method signatures by name.
 */
public static class __Attrib extends TypeInfo implements Cloneable
{
  /**
   * The single shared instance that _GetType returns.
   */
  public final static __Attrib _INSTANCE = new __Attrib();
   
  public final static long versionSignature = 1355918497;
  
  public void createTypeData()
  {
    addTypeData("DalveTia.OlapUtilities.OlapDimensionString", "DalveTia", 0x100000, null, null, null);
    addBaseType("System.Object");
  }
  

  public void createConstructorData()
  {
    
    // Constructor code (.ctor)
    GenericParameterType[] generic = null;
    // Each parameter array starts with a null slot in the position where methods record a return
    // type, so the declared parameters are numbered 1 to 5.
    addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{ null, createParameterInfo("sName", "System.String", 1, 0, generic), createParameterInfo("iLevel", "System.Int32", 2, 0, generic), createParameterInfo("aColumnIndexes", "System.Int32[]", 3, 0, generic), createParameterInfo("sCaption", "System.String", 4, 0, generic), createParameterInfo("sFormat", "System.String", 5, 0, generic) }, null);
    
    // Constructor code (.ctor)
    addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]{ null }, null);
  }
  

  public void createFieldData()
  {
    addFieldData("_sName", "_sName", "System.String", 4, null);
    addFieldData("_iLevel", "_iLevel", "System.Int32", 4, null);
    addFieldData("_iColumnIndex", "_iColumnIndex", "System.Int32", 4, null);
    addFieldData("_sCaption", "_sCaption", "System.String", 4, null);
    addFieldData("_sFormat", "_sFormat", "System.String", 4, null);
    addFieldData("_iChildCount", "_iChildCount", "System.Int32", 4, null);
    addFieldData("_bExpanded", "_bExpanded", "System.Boolean", 4, null);
    addFieldData("_bSubDimension", "_bSubDimension", "System.Boolean", 4, null);
    addFieldData("_bCalculateAll", "_bCalculateAll", "System.Boolean", 4, null);
    addFieldData("_aColumnIndexes", "_aColumnIndexes", "System.Int32[]", 4, null);
    addFieldData("_aMeasures", "_aMeasures", "DalveTia.OlapUtilities.OlapSumDecimal[]", 4, null);
    addFieldData("_SubDimension", "_SubDimension", "DalveTia.OlapUtilities.OlapDimensionString", 4, null);
    addFieldData("_aColumns", "_aColumns", "System.Collections.Generic.Dictionary`2[System.String,DalveTia.OlapUtilities.OlapDimensionString]", 4, null);
  }
  

  public void createReflectionCache()
  {
    InitReflectionCache(1, 0);
  }
  

  protected String[] GetNonPrivateMethodsNames()
  {
    return (new String[]{ "AddMeasures", "AddExpandedChild", "AddSubDimension", "UpdateMeasures" });
  }
  

  /**
   * Matches on the lower-cased method name and returns one descriptor per overload, or null for
   * any other name. The last CreateMethodData argument is the method's position in
   * GetNonPrivateMethodsNames; for example, AddMeasures is 0 and UpdateMeasures is 3.
   */
  protected MethodData[] createMethodData(String methodName)
  {
    if (methodName.equals("addexpandedchild")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Void / Method AddExpandedChild(sDetail As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("AddExpandedChild", "AddExpandedChild", 134, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("sDetail", "System.String", 1, 0, generic) }, generic, 0, 0, 1);
      
      return data;
    }
    if (methodName.equals("addmeasures")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Void / Method AddMeasures(aMeasures As DalveTia.OlapUtilities.OlapSumDecimal())
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("AddMeasures", "AddMeasures", 134, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("aMeasures", "DalveTia.OlapUtilities.OlapSumDecimal[]", 1, 0, generic) }, generic, 0, 0, 0);
      
      return data;
    }
    if (methodName.equals("addsubdimension")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Void / Method AddSubDimension(sDetail As System.String)
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("AddSubDimension", "AddSubDimension", 134, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("sDetail", "System.String", 1, 0, generic) }, generic, 0, 0, 2);
      
      return data;
    }
    if (methodName.equals("updatemeasures")) {
      MethodData[] data = new MethodData[1];
      
      // Public Final / System.Void / Method UpdateMeasures(aValues As System.Object())
      GenericParameterType[] generic = null;
      data[0] = CreateMethodData("UpdateMeasures", "UpdateMeasures", 134, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("aValues", "System.Object[]", 1, 0, generic) }, generic, 0, 0, 3);
      
      return data;
    }
    
    return null;
  }
}
}
