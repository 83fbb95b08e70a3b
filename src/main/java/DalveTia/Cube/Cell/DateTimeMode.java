/*
 * Tracks how often each DateTime value appears in one column of incoming rows and reports the most
 * frequent one. Update reads the cell at _iFieldIndex from each row, bumps that date's tally in
 * _aValues and adds one to the inherited _iCount. GetValue scans the tallies and keeps the winner
 * in _dtMode and its tally in _iHighCount. GetString calls GetValue first and then formats that
 * result. When no date occurs more than once, GetValue yields DateTime.MinValue and GetString
 * returns "???"; the nested __Attrib supplies name, constructor, field and method metadata for
 * runtime type lookups.
 */
package DalveTia.Cube.Cell;

public class DateTimeMode extends DalveTia.Cube.Cell.Measure implements Cloneable, clr.compiler.ITypeableImplementable {
  //Fields
  private system.Collections.Generic.Dictionary_2 _aValues;
  /**
   * Most frequent date found by the last GetValue scan, or DateTime.MinValue when no date repeats
   * or no scan has run yet.
   */
  private system.DateTime _dtMode;
  /**
   * Tally of _dtMode; it starts at 1 so that only a date seen at least twice can become the mode,
   * and it stays 1 when none does.
   */
  private int _iHighCount;
  
  //cached Class of this type
  private static java.lang.Class thisClass;
  //required by Serialization
  public static final long serialVersionUID = 13303790L;
  
  public static final long versionSignature = 1355918497L;
  
  //required by Reflection
  public system.Type _GetType() throws ClassNotFoundException {
    // Caches this Class on first use, then returns the shared __Attrib descriptor only when the
    // runtime class is exactly this one; an instance of a subclass gets null.
    return  ((thisClass==null)?(thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeMode")):thisClass) != getClass()?null:__Attrib._INSTANCE;
  }
  
  
  //Constructor
  public  DateTimeMode(/*InParam*/String sName , /*InParam*/int iFieldIndex , /*InParam*/String sFormat) {
    super(sName, iFieldIndex, sFormat);
    // The resolvable type string gives DateTime keys and Int32 values, which Update and GetValue
    // rely on when they cast keys and unbox counts.
    this._aValues = new system.Collections.Generic.Dictionary_2(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.DateTime,System.Int32]", DalveTia.Cube.Cell.DateTimeMode.__Attrib._INSTANCE, 0));
    this._dtMode = (system.DateTime) system.DateTime.MinValue.__Clone__();
    this._iHighCount = 1;
  }
  

  //Functions
  public void Update(/*InParam*/Object[] oValues) {
    Object oCurrentCount;
    system.ValueType oValue;
    system.DateTime dValue;
    system.DateTime dKey;
    int iCurrentCount;
    oCurrentCount = null;
    
    // A null cell is ignored entirely: it gets no tally and does not raise _iCount, so GetString
    // still returns an empty string when every row was null.
    if  ((((oValues)[this._iFieldIndex]) == null)) {
      return;
    }
    
    // Any non-null cell must be a DateTime; another type makes this cast throw a
    // ClassCastException before any state changes.
    oValue = (system.DateTime)((oValues)[this._iFieldIndex]);
    clr.compiler.Boxer.CheckStructCast(oValue);
    dValue = (system.DateTime) oValue.__Clone__();
    // For a date already present, the boxed count is read, a null entry is treated as 0, and count
    // plus one is stored; a date seen twice holds 2 and becomes 3.
    if  (this._aValues.ContainsKey((system.DateTime) dValue.__Clone__())) {
      dKey = (system.DateTime) dValue.__Clone__();
      oCurrentCount = this._aValues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$((system.DateTime) dKey.__Clone__());
      
      
      iCurrentCount = 
      ((oCurrentCount == null)?0:((system.IClrInt)oCurrentCount).getValue())
      ;
      
      this._aValues.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(dKey, clr.compiler.Boxer.Box(iCurrentCount + 1));
    } else {
      // The first sighting of a date starts its tally at 1.
      this._aValues.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((system.DateTime) dValue.__Clone__(), clr.compiler.Boxer.Box(1));
    }
    
    // _iCount counts every non-null row, not distinct dates, and GetString and GetValue test it
    // for emptiness.
    this._iCount = 
    (this._iCount + 1)
    ;
  }
  
  /**
   * Returns an empty string when no non-null value was counted, "???" when no date occurs more
   * than once, and otherwise the mode formatted with the fixed pattern below rather than _sFormat.
   */
  public String GetString() {
    if  (  ((this._iCount == 0)) ) {
      return  "";
    }
    
    
    // The return value is discarded; the call runs only to refresh _dtMode and _iHighCount, which
    // the branch below reads.
    this.GetValue();

    if  (  ((this._iHighCount == 1))  ) {
      return  "???";
    } else {
      return  this._dtMode.ToString("yyyy-MM-ddTHH:mm:sszzzzzz");
    }
  }
  
  public Object GetValue() {
    int iEntryCount;
    system.DateTime dTempKey;
    system.Collections.Generic.KeyValuePair_2 oTempKeyValue;
    system.Collections.Generic.Dictionary_2$Enumerator enDates;
    
    // default values of the struct locals
    oTempKeyValue = new system.Collections.Generic.KeyValuePair_2(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.KeyValuePair`2[System.DateTime,System.Int32]", DalveTia.Cube.Cell.DateTimeMode.__Attrib._INSTANCE, 1));
    enDates = new system.Collections.Generic.Dictionary_2$Enumerator(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+Enumerator[System.DateTime,System.Int32]", DalveTia.Cube.Cell.DateTimeMode.__Attrib._INSTANCE, 2));
    
    if  (  ((this._iCount == 0))  ) {
      return  (system.DateTime) system.DateTime.MinValue.__Clone__();
    } else {
      // A date replaces the current mode only when its count is strictly greater than _iHighCount.
      // Trace: tallies A:2, B:3, C:1 met in that order set the mode to A with 2, then to B with 3,
      // and C is skipped. Among dates tied for the top count, the one the enumerator yields first
      // is kept.
      enDates = this._aValues.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
      // The finally block disposes the enumerator even when MoveNext or unboxing throws.
      try {
        while  (enDates.MoveNext()) {
	        oTempKeyValue = enDates.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
    
        
        // A null value counts as 0, which can never beat _iHighCount because it is at least 1.
        iEntryCount = 
            ((oTempKeyValue.get_Value()==null)?0:((system.IClrInt)oTempKeyValue.get_Value()).getValue())
        ;
        
        
        if  ((iEntryCount > this._iHighCount)) {
          dTempKey = (system.DateTime)oTempKeyValue.get_Key();
          this._dtMode.__Copy__(dTempKey);
          
          this._iHighCount = iEntryCount;
        }
      }
      } finally {
		   ((system.IDisposable) enDates).Dispose();
	  }
      
      // no value occurs more than once: there is no mode
      if  (  (this._iHighCount == 1)  ) {
        dTempKey = (system.DateTime) system.DateTime.MinValue.__Clone__();
        this._dtMode.__Copy__(dTempKey);
      }
      
      return (system.DateTime) this._dtMode.__Clone__();
    }
  }
  
  /**
   * Builds a new measure with the same name, field index, format and emit flag. Its constructor
   * gives it an empty dictionary and a MinValue mode, so the collected tallies are not carried
   * over.
   */
  public DalveTia.Cube.Cell.Measure Clone() {
    DalveTia.Cube.Cell.Measure oMeasure;
    
    oMeasure = null;
    oMeasure =  new DalveTia.Cube.Cell.DateTimeMode(this._sName , this._iFieldIndex , this._sFormat);
    
    oMeasure.set_Emit(this._bEmitMeasure);
    
    return oMeasure;
  }
  
  //Serialization Support
 private void writeObject(java.io.ObjectOutputStream stream) {
     try {
         // Writes the serializable fields first and then signals the end of serialization for this
         // class; any failure, checked or not, leaves through rethrow without wrapping.
         stream.defaultWriteObject();
         system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, stream, ((thisClass == null)
                 ? (thisClass = Class.forName("DalveTia.Cube.Cell.DateTimeMode")) : thisClass));
     } catch (java.lang.Throwable e) { throw rethrow(e); }
 }
 
 /**
  * Passes only the ITypeable to the base class, so _aValues, _dtMode and _iHighCount are not
  * assigned here.
  */
 public DateTimeMode(clr.compiler.ITypeable typeable) {
        super(typeable);
    }
 
 
 //Used By TypeInfo
protected void InitStructFields() {
	// The base class setup runs first, then _dtMode gets a new default DateTime.
	super.InitStructFields();
	// Initialize Fields of Struct Type
	this._dtMode = new system.DateTime();
}
/**
 * The base class step runs first, then _dtMode is replaced by the result of its own __Clone__.
 */
protected void CloneStructFields() {
	super.CloneStructFields();
	// Clone Fields of Struct Type
	this._dtMode = (system.DateTime) this._dtMode.__Clone__();
}

// rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// Because T is erased, the cast is unchecked and the original throwable propagates as is; the
	// RuntimeException return type only lets callers write throw rethrow(e).
	throw (T) thrown;
}

//Type Attributes
public 	static class __Attrib  extends clr.compiler.TypeInfo implements Cloneable {
    //Fields
    public static final DalveTia.Cube.Cell.DateTimeMode.__Attrib _INSTANCE = new DalveTia.Cube.Cell.DateTimeMode.__Attrib();
    
    public static final long versionSignature = 1355918497L;
    
 
    //Methods
    public void createTypeData() {
		String fullTypeName = "DalveTia.Cube.Cell.DateTimeMode";
		String assemblyName = "DalveTia";
		int attributes =  1048576 ;
		String namespace_type = null;
		String className = null;
		String genericTypeName = null;
		addTypeData(fullTypeName, assemblyName, attributes, namespace_type, className, genericTypeName);
		addBaseType("DalveTia.Cube.Cell.Measure");
	}

	public void createConstructorData() {
		// Index 0 of both arrays is a placeholder so that positions 1 to 3 line up with sName,
		// iFieldIndex and sFormat, matching the loop that starts at 1.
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

	public void createFieldData() {
		// Three parallel arrays describe _aValues, _dtMode and _iHighCount in that order; each
		// index must name the same field in all three.
		String[] fieldNames = {"_aValues", "_dtMode", "_iHighCount"};
		String[] fieldTypes = {"System.Collections.Generic.Dictionary`2[System.DateTime,System.Int32]", "System.DateTime", "System.Int32"};
		int[] fieldModifiers = {1, 1, 1};
		system.GenericParameterType[] genericParameterTypes = null;
		for (int i = 0; i < fieldNames.length; i++) {
			addFieldData(fieldNames[i], fieldNames[i], fieldTypes[i], fieldModifiers[i], genericParameterTypes);
		}
	}
	
	public void createReflectionCache() {
		InitReflectionCache(3, 0);
	}
    

    /**
     * The order Update, GetString, GetValue, Clone matches the trailing indices 0 to 3 passed in
     * createMethodData.
     */
    protected String[] GetNonPrivateMethodsNames() {
		return new String[] { "Update", "GetString", "GetValue", "Clone" };
	}

	/**
	 * Matches lowercase names only, so callers must lowercase the method name first; any other
	 * name yields null. Update lists its oValues parameter at position 1, while the other three
	 * put their unnamed return type at position 0.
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
