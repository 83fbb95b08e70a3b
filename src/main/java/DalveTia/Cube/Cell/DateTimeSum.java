/*
 * Defines a cell measure for DateTime fields whose named constructor always throws, so it cannot
 * be created that way; Clone, which calls that constructor, throws as well. An instance built
 * through the ITypeable constructor shares the inherited _iCount across its methods: Update raises
 * it for each non-null field, GetString renders it as text and GetValue boxes it. The nested
 * __Attrib builds the reflection description of the type, its constructor and its four public
 * methods.
 */
package DalveTia.Cube.Cell;

import clr.System.ExceptionStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class DateTimeSum extends Measure implements Cloneable, ITypeableImplementable
{
  public static final long serialVersionUID = 13303790L;
  /**
   * Returns the shared metadata only when the runtime class is exactly DateTimeSum; an instance of
   * a subclass gets null. The Class object is looked up by name once and kept in the static
   * cachedClass, which writeObject also uses.
   */
  public Type _GetType() throws ClassNotFoundException { return (cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DateTimeSum")) : cachedClass) == getClass() ? DateTimeSum.__Attrib._INSTANCE : null; }
  public DateTimeSum(String sName, int iFieldIndex, String sFormat){
    super(sName, iFieldIndex, sFormat);

    // Summing discrete DateTime values is undefined, so this measure can never be built.
    try {
      // The throw is caught at once by the catch just below, and the exception leaves the
      // constructor from there.
      throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Sum is not a valid operation for discrete DateTime data points."));
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  /**
   * Counts entries only: a null at _iFieldIndex is skipped, and the value itself is never read, so
   * any non-null object raises the count by one. An index outside oValues throws
   * ArrayIndexOutOfBoundsException.
   */
  public void Update(Object[] oValues){
    if (oValues[_iFieldIndex] == null) return;
    _iCount++;
  }
  public String GetString(){
    // With nothing counted the text is empty, while GetValue still returns a boxed 0 for the same
    // state.
    if (_iCount == 0) return "";
    return ClrInt32.Static$$$toString(_iCount);
  }
  public Object GetValue(){
    return Boxer.Box(_iCount);
  }
  public Measure Clone(){
    Measure oMeasure = null;

    // The copy is built through the throwing constructor, so this call never returns a measure;
    // _iCount would not have been carried over, only the emit flag.
    oMeasure = new DateTimeSum(_sName, _iFieldIndex, _sFormat);

    oMeasure.set_Emit(_bEmitMeasure);
    return oMeasure;
  }
  private static Class cachedClass;
  /**
   * Serialization hook that writes the default fields first, then notifies FormatterServices with
   * this class. Any failure, such as ClassNotFoundException from the name lookup, leaves unchecked
   * through rethrow.
   */
  private void writeObject(ObjectOutputStream stream){
    try {
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, cachedClass == null ? (cachedClass = Class.forName("DalveTia.Cube.Cell.DateTimeSum")) : cachedClass);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  public static final long versionSignature = 1355918497L;
  /**
   * Builds the object from an ITypeable source and does not reach the throwing code in the named
   * constructor.
   */
  public DateTimeSum(ITypeable typeable){
    super(typeable);
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the reflection data for DateTimeSum; _INSTANCE is the single object that _GetType hands
   * out.
   */
  public static class __Attrib extends TypeInfo implements Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;

    @Override
    public void createTypeData(){
      addTypeData("DalveTia.Cube.Cell.DateTimeSum", "DalveTia", 1048576, null, null, null);
      addBaseType("DalveTia.Cube.Cell.Measure");
    }

    @Override
    public void createConstructorData(){
      GenericParameterType[] aGenericParameter = null;
      // Parameter slot 0 is null and the three named parameters sit at positions 1 to 3, in the
      // same order as the named constructor.
      addConstructorData(".ctor", 6278, 0, null, null,
                          new ParameterInfo[]
                          {
                            null,
                            createParameterInfo("sName", "System.String", 1, 0, aGenericParameter),
                            createParameterInfo("iFieldIndex", "System.Int32", 2, 0, aGenericParameter),
                            createParameterInfo("sFormat", "System.String", 3, 0, aGenericParameter)
                          }, null);
    }

    @Override
    protected String[] GetNonPrivateMethodsNames(){
      // Each name's position in this array matches the last argument given for it in
      // createMethodData, from 0 for Update to 3 for Clone.
      return new String[]
      {
        "Update",
        "GetString",
        "GetValue",
        "Clone",
      };
    }

    @Override
    protected MethodData[] createMethodData(String sName){
      // Keys are the lowercase forms of the names above; a mixed-case name, or any other name,
      // falls through to null.
      if (sName.equals("update"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("Update", "Update", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            null,
                                            createParameterInfo("oValues", "System.Object[]", 1, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 0);
        return aMethodData;
      }
      else if (sName.equals("getstring"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        // Slot 0 carries the return type with no name; Update, which returns nothing, has null in
        // that slot instead.
        aMethodData[0] = CreateMethodData("GetString", "GetString", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "System.String", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 1);
        return aMethodData;
      }
      else if (sName.equals("getvalue"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "System.Object", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 2);
        return aMethodData;
      }
      else if (sName.equals("clone"))
      {
        MethodData[] aMethodData = new MethodData[1];
        GenericParameterType[] aGenericParameter = null;
        aMethodData[0] = CreateMethodData("Clone", "Clone", 198, 0, null, null, "",
                                          new ParameterInfo[]
                                          {
                                            createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, aGenericParameter)
                                          }, aGenericParameter, 0, 0, 3);
        return aMethodData;
      }
      return null;
    }
  }
}
