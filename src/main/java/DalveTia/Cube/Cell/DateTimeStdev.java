/*
 * Defines a DateTime measure for standard deviation whose public three-argument constructor always
 * throws, stating that standard deviation does not apply to discrete DateTime data points. An
 * instance made through the ITypeable constructor acts as a plain counter. Update adds one to the
 * inherited _iCount for each row with a non-null cell at _iFieldIndex, and GetString and GetValue
 * report that number. The nested __Attrib lists the type, its constructor and its four public
 * methods for runtime type queries.
 */
package DalveTia.Cube.Cell;

public class DateTimeStdev extends DalveTia.Cube.Cell.Measure implements Cloneable, clr.compiler.ITypeableImplementable {
  //cached Class of this type
  private static java.lang.Class thisClass;
  //required by Serialization
  public static final long serialVersionUID = 13303790L;
  
  public static final long versionSignature = 1355918497L;
  
  //required by Reflection
  public system.Type _GetType() throws ClassNotFoundException {
    // Stores the Class the first time it is needed and answers with __Attrib._INSTANCE only when
    // getClass() is exactly this class; otherwise it returns null.
    return  ((thisClass==null)?(thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeStdev")):thisClass) != getClass()?null:__Attrib._INSTANCE;
  }
  
  
  //Constructor
  public  DateTimeStdev(/*InParam*/String sName , /*InParam*/int iFieldIndex , /*InParam*/String sFormat) {
    super(sName, iFieldIndex, sFormat);
    // The base constructor runs first, then this throw ends every call, so the three-argument form
    // never yields an object.
    throw rethrow(clr.System.ExceptionStaticWrapper.SetThrowed(clr.System.ExceptionStaticWrapper.ExceptionCtor("Standard deviation is not a valid operation for discrete DateTime data points.")));
  }
  
  
  //Functions
  public void Update(/*InParam*/Object[] oValues) {
    // Rows with a null cell at _iFieldIndex leave _iCount unchanged; non-null values are counted
    // without any type check.
    if  (  (((oValues)[this._iFieldIndex]) == null)  ) {
      return;
    }
    
    this._iCount = 
    (this._iCount + 1)
    ;
  }
  
  /**
   * Without any counted row the result is an empty string; otherwise it is _iCount as text, so
   * five non-null rows give "5".
   */
  public String GetString() {
    if  (  (this._iCount == 0)  ) {
      return  "";
    } else {
      return  system.ClrInt32.Static$$$toString(this._iCount);
    }
  }
  
  /**
   * Boxes _iCount even when it is 0, unlike GetString, which returns an empty string in that case.
   */
  public Object GetValue() {
    return clr.compiler.Boxer.Box(this._iCount);
  }
  
  public DalveTia.Cube.Cell.Measure Clone() {
    DalveTia.Cube.Cell.Measure oMeasure;
    
    oMeasure = null;
    oMeasure =  new DalveTia.Cube.Cell.DateTimeStdev(this._sName , this._iFieldIndex , this._sFormat);
    
    oMeasure.set_Emit(this._bEmitMeasure);
    
    return oMeasure;
  }
  
  //Serialization Support
 private void writeObject(java.io.ObjectOutputStream stream) {
     try {
         // Default serialization of fields comes first, then the end-of-serialization event; any
         // throwable leaves through rethrow unchanged.
         stream.defaultWriteObject();
         system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, stream, ((thisClass == null)
                 ? (thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeStdev")) : thisClass));
     } catch (java.lang.Throwable e) { throw rethrow(e); }
 }
 
 /**
  * Delegates to the base class only and skips the throwing path, so this is how an instance can
  * exist.
  */
 public DateTimeStdev(clr.compiler.ITypeable typeable) {
        super(typeable);
    }
 
 // rethrows any throwable without declaring it
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
     // The erased cast does no check, so a checked exception propagates without being declared;
     // the method never returns.
     throw (T) thrown;
 }
 
 
 //Type Attributes
public 	static class __Attrib  extends clr.compiler.TypeInfo implements Cloneable {
    //Fields
    public static final DalveTia.Cube.Cell.DateTimeStdev.__Attrib _INSTANCE = new DalveTia.Cube.Cell.DateTimeStdev.__Attrib();
    
    public static final long versionSignature = 1355918497L;
    
 
    //Methods
    public void createTypeData() {
		// Registers the full type name, the assembly name and Measure as the base type.
		String fullTypeName = "DalveTia.Cube.Cell.DateTimeStdev";
		String assemblyName = "DalveTia";
		int attributes =  1048576 ;
		String namespace_type = null;
		String className = null;
		String genericTypeName = null;
		addTypeData(fullTypeName, assemblyName, attributes, namespace_type, className, genericTypeName);
		addBaseType("DalveTia.Cube.Cell.Measure");
	}
    
	public void createConstructorData() {
		// An empty slot 0 lets the loop from index 1 place sName, iFieldIndex and sFormat at
		// positions 1, 2 and 3.
		String[] par1Types = {null, "System.String", "System.Int32", "System.String"};
		String[] par1Names = {null, "sName", "iFieldIndex", "sFormat"};
		system.GenericParameterType[] genericParametersArrays = null;
		// slot 0 stays empty
		system.Reflection.ParameterInfo[] par1Datas = new system.Reflection.ParameterInfo[4];
		for(int i=1; i<par1Datas.length;i++) {
			par1Datas[i] = createParameterInfo(par1Names[i], par1Types[i], i, 0, genericParametersArrays);
		}
		addConstructorData(".ctor", 6278, 0, null, null, par1Datas, null);
	}
    

    /**
     * This order matches the indices 0 to 3 passed as the last argument in createMethodData.
     */
    protected String[] GetNonPrivateMethodsNames() {
		return new String[] { "Update", "GetString", "GetValue", "Clone" };
	}

	/**
	 * Only lowercase names match, and an unknown name gives null. Update records its parameter
	 * oValues at position 1, while GetString, GetValue and Clone record their return type at
	 * position 0.
	 */
	protected clr.compiler.MethodData[] createMethodData(String methodName) {
		system.GenericParameterType[] genericParametersArrays;

		if (methodName.equals("update")) { 
                    genericParametersArrays = null;
		  clr.compiler.MethodData[] myArray = new clr.compiler.MethodData[1]; myArray[0] = clr.compiler.TypeInfo
		    .CreateMethodData("Update", "Update",
		  198, 0, null, null, "", new system.Reflection.ParameterInfo[] { null, createParameterInfo("oValues", "System.Object[]", 1, 0, genericParametersArrays) }, genericParametersArrays, 0, 0, 0);
		  return myArray;
		} 
		if (methodName.equals("getstring")) { 
                genericParametersArrays = null;
		  clr.compiler.MethodData[] myArray = new clr.compiler.MethodData[1]; myArray[0] = clr.compiler.TypeInfo
		    .CreateMethodData("GetString", "GetString",
		  198, 0, null, null, "", new system.Reflection.ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericParametersArrays) }, genericParametersArrays, 0, 0, 1);
		  return myArray;
		} 
		if (methodName.equals("getvalue")) { 
                genericParametersArrays = null;
		  clr.compiler.MethodData[] myArray = new clr.compiler.MethodData[1]; myArray[0] = clr.compiler.TypeInfo
		    .CreateMethodData("GetValue", "GetValue",
		  198, 0, null, null, "", new system.Reflection.ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, genericParametersArrays) }, genericParametersArrays, 0, 0, 2);
		  return myArray;
		} 
		if (methodName.equals("clone")) { 
                genericParametersArrays = null;
		  clr.compiler.MethodData[] myArray = new clr.compiler.MethodData[1]; myArray[0] = clr.compiler.TypeInfo
		    .CreateMethodData("Clone", "Clone",
		  198, 0, null, null, "", new system.Reflection.ParameterInfo[] { createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, genericParametersArrays) }, genericParametersArrays, 0, 0, 3);
		  return myArray;
		} 
		return null;
	}

}
}
