/*
 * Sums one 64-bit integer column of a cube cell and reports that sum as a fraction of a total
 * supplied by the caller. Update adds each non-null value to the Decimal _dCellTotal and counts
 * it. GetValue exposes the raw sum, and GetString(Object) divides this cell's sum by the total
 * passed in. InitStructFields and CloneStructFields reset or replace the Decimal field alongside
 * the base class's own fields. The nested __Attrib class describes the type, its field, its
 * constructor and its methods, including both GetString overloads.
 */
package DalveTia.Cube.Cell;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Decimal;
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64PercentOfTotal extends Measure implements Cloneable, ITypeableImplementable {

    public Int64PercentOfTotal(String sName, int iFieldIndex, String sFormat) {
        super(sName, iFieldIndex, sFormat);
       // The running sum starts as a default Decimal, and the inherited _bIsPercentOfTotal flag
       // marks this measure as needing a total.
       _dCellTotal = new Decimal();
       _bIsPercentOfTotal  = true;
    }//end of Int64PercentOfTotal constructor method
    
    @Override
    public void Update(Object[] oValues)
    {
        if (oValues[_iFieldIndex] == null) {
            return;
        }
        // Each long is converted to Decimal before it is added, and each operand is passed as a
        // __Clone__ result. Null cells return early above, so they are neither added nor counted.
        _dCellTotal = Decimal.op_Addition((Decimal)(_dCellTotal.__Clone__()), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$J$(((IClrLong)oValues[_iFieldIndex]).getValue()));
        _iCount++;
    }
  
    // Returns this cell's total as a fraction of the given total
    @Override
    public String GetString(Object oTotal) {
        Decimal dPercentOfTotal = new Decimal();
        Decimal dTotal = new Decimal();
        // If no value has been counted, or no total is given, the cell shows an empty string.
        if ((_iCount == 0) || (oTotal == null)) {
            return "";
        }
        // The total is a parent cell's GetValue(): its raw sum, a Decimal.
        dTotal = (Decimal)(((Decimal)oTotal).__Clone__());
        Decimal dZero = new Decimal();
        dZero.__Ctor__(0, null);
        // A zero total returns an empty string instead of reaching the division below.
        if (Decimal.op_Equality((Decimal)(dTotal.__Clone__()), dZero)) {
            return "";
        }
        // The result is a plain fraction, not scaled by 100: a cell sum of 25 over a total of 100
        // gives 0.25.
        dPercentOfTotal = Decimal.op_Division((Decimal)(_dCellTotal.__Clone__()), (Decimal)(dTotal.__Clone__()));
        return dPercentOfTotal.toString();
    }
    
    //TODO - what to do when Total is not provided
    @Override
    public String GetString() {
        if (_iCount == 0) {
            return "";
        }
 
        // Without a total, any cell holding values reports 1.0, as though it were the whole total.
        return "1.0";
    }
    
    @Override
    protected void InitStructFields(){
        super.InitStructFields();
        // Resets only the sum; the count and other inherited state are handled by the base call.
        _dCellTotal  = new Decimal();
    } 
    
    @Override
    protected void CloneStructFields(){
        super.CloneStructFields();
        // Replaces the sum with its __Clone__ result after the base class has handled its own
        // fields.
        _dCellTotal  = (Decimal)_dCellTotal.__Clone__();
    }  
    
    @Override
    public Object GetValue(){
        // Returns the raw sum rather than a fraction, so a parent's value can serve as the total
        // for its children.
        return _dCellTotal.__Clone__();
    }
    
    @Override
    public Measure Clone(){
        Measure oMeasure = null;    
        // The new instance copies configuration and the emit flag but starts with an empty sum and
        // zero count.
        oMeasure = new Int64PercentOfTotal(_sName, _iFieldIndex, _sFormat);
        oMeasure.set_Emit(_bEmitMeasure);
        return oMeasure;
    }    
    
    private void writeObject(ObjectOutputStream stream) {
            try{stream.defaultWriteObject();
                // Writes the default fields, then raises the end-of-serialization event using the
                // cached Class object.
                FormatterServices.EndSerializationEvent(this,stream,thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64PercentOfTotal")));}catch(Throwable e){throw sneakyThrow(e);}
        }

 private Decimal _dCellTotal;
    public static final long versionSignature = 1355918497;
    public static final long serialVersionUID = 13303790L;
    private static Class thisClass;
    /**
     * Returns the shared metadata only when the runtime class is exactly Int64PercentOfTotal.
     */
    public Type _GetType() throws ClassNotFoundException{return ((thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64PercentOfTotal"))) == getClass()?__Attrib._INSTANCE:null);}
        public Int64PercentOfTotal(ITypeable typeable){super(typeable);}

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
addTypeData("DalveTia.Cube.Cell.Int64PercentOfTotal","DalveTia",1048576,null,null,null);
addBaseType("DalveTia.Cube.Cell.Measure");
}
        public void createFieldData(){
addFieldData("_dCellTotal","_dCellTotal","System.Decimal",1,null);
}
public void createConstructorData(){
addConstructorData(".ctor",6278,0,null,null,new ParameterInfo[]{null,createParameterInfo("sName","System.String",1,0,null),createParameterInfo("iFieldIndex","System.Int32",2,0,null),createParameterInfo("sFormat","System.String",3,0,null)},null);
}
protected MethodData[] createMethodData(java.lang.String sMethodName){
if (sMethodName.equals("clone")){
return new MethodData[]{CreateMethodData("Clone","Clone",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"DalveTia.Cube.Cell.Measure",0,0,null)},null,0,0,4)};}
if (sMethodName.equals("getstring")){
// "getstring" returns two entries, one for the overload that takes oTotal and one for the overload
// without arguments.
return new MethodData[]{CreateMethodData("GetString","GetString",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"System.String",0,0,null),createParameterInfo("oTotal","System.Object",1,0,null)},null,0,0,1),CreateMethodData("GetString","GetString",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"System.String",0,0,null)},null,0,0,2)};}
if (sMethodName.equals("getvalue")){
return new MethodData[]{CreateMethodData("GetValue","GetValue",198,0,null,null,"",new ParameterInfo[]{createParameterInfo(null,"System.Object",0,0,null)},null,0,0,3)};}
if (sMethodName.equals("update")){
return new MethodData[]{CreateMethodData("Update","Update",198,0,null,null,"",new ParameterInfo[]{null,createParameterInfo("oValues","System.Object[]",1,0,null)},null,0,0,0)};}
return null;
}

   }
}//end of Int64PercentOfTotal class
