/*
 * Tracks the smallest 64-bit integer seen in one column of the rows fed to a cube cell. Update
 * reads the value at _iFieldIndex, skips nulls, and lowers _iMin when the value is smaller.
 * GetString and GetValue report that minimum. The nested __Attrib class holds the type, field,
 * constructor and method metadata that _GetType hands out.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt64;
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64Min extends Measure implements Cloneable, ITypeableImplementable {

    public Int64Min(String sName, int iFieldIndex, String sFormat) {
        super(sName,iFieldIndex, sFormat);
       // Starting at Long.MAX_VALUE lets the first non-null value always replace it.
       _iMin = Long.MAX_VALUE;
    }//end of Int64Min constructor method
    
    @Override
    public void Update(Object[] oValues)
    {
        // Nulls return before _iCount is incremented, so rows 5, null, 3 leave _iMin at 3 and
        // _iCount at 2. A non-null value must implement IClrLong or the cast below throws.
        if (oValues[_iFieldIndex] == null)
            return;
        
        if (_iMin > ((IClrLong)oValues[_iFieldIndex]).getValue())
            _iMin = ((IClrLong)oValues[_iFieldIndex]).getValue();
        _iCount++;
    }

    @Override
    public String GetString() {
        if (_iCount == 0)
            return "";
        return ClrInt64.Static$$$toString(_iMin);
    }

    @Override
    public Object GetValue() {
        // There is no _iCount check here, so before any value arrives this boxes Long.MAX_VALUE.
        return Boxer.Box(_iMin);
    }

    @Override
    public Measure Clone() {
        Measure oMeasure = null;    
        // The new instance keeps the name, field index, format and emit flag but starts with a
        // fresh _iMin and count.
        oMeasure = new Int64Min(_sName, _iFieldIndex, _sFormat);
        oMeasure.set_Emit(_bEmitMeasure);
        return oMeasure;
    }    
      
    private void writeObject(ObjectOutputStream stream) {
        // Writes the default fields, then raises the end-of-serialization event using the Class
        // object that is cached in thisClass on first use.
        try{stream.defaultWriteObject();
        FormatterServices.EndSerializationEvent(this,stream,thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64Min")));}catch(Throwable e){throw sneakyThrow(e);}
    }
    
    private long _iMin;
    public static final long versionSignature = 1355918497;
    public static final long serialVersionUID = 13303790L;
    private static Class thisClass;
    /**
     * Returns the shared metadata only when the runtime class is exactly Int64Min; a subclass
     * instance gets null.
     */
    public Type _GetType() throws ClassNotFoundException{return ((thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64Min"))) == getClass()?__Attrib._INSTANCE:null);}
        public Int64Min(ITypeable typeable){super(typeable);}

    // Rethrows any throwable as is, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

   static public class __Attrib extends TypeInfo implements Cloneable
   {
      final static public __Attrib _INSTANCE = new __Attrib();
        public final static long versionSignature = 1355918497;
        protected java.lang.String[] GetNonPrivateMethodsNames(){return new java.lang.String[]{"Update","GetString","GetValue","Clone"};}
        public void createTypeData(){
addTypeData("DalveTia.Cube.Cell.Int64Min","DalveTia",1048576,null,null,null);
addBaseType("DalveTia.Cube.Cell.Measure");
}
        public void createFieldData(){
addFieldData("_iMin","_iMin","System.Int64",1,null);
}
public void createConstructorData(){
addConstructorData(".ctor",6278,0,null,null,new ParameterInfo[]{null,createParameterInfo("sName","System.String",1,0,null),createParameterInfo("iFieldIndex","System.Int32",2,0,null),createParameterInfo("sFormat","System.String",3,0,null)},null);
}
/**
 * Matches on lowercase method names, so "clone" finds Clone; any other name returns null.
 */
protected MethodData[] createMethodData(java.lang.String sMethodName){
if (sMethodName.equals("clone")){
return new MethodData[]{CreateMethodData("Clone","Clone",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"DalveTia.Cube.Cell.Measure",0,0,null)},null,0,0,3)};}
if (sMethodName.equals("getstring")){
return new MethodData[]{CreateMethodData("GetString","GetString",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"System.String",0,0,null)},null,0,0,1)};}
if (sMethodName.equals("getvalue")){
return new MethodData[]{CreateMethodData("GetValue","GetValue",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"System.Object",0,0,null)},null,0,0,2)};}
if (sMethodName.equals("update")){
return new MethodData[]{CreateMethodData("Update","Update",198,0,null,null,"",new ParameterInfo[]{null,createParameterInfo("oValues","System.Object[]",1,0,null)},null,0,0,0)};}
return null;
}

   }
}//end of Int64Min class
