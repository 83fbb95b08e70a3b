/*
 * Computes the sample standard deviation of one 64-bit integer column with Welford's
 * running-update method. Update converts each non-null value to Decimal and updates the running
 * mean and the sum of squared deviations. No row list is kept. GetValue turns that sum into a
 * standard deviation, stores it in _dblStandrdDev and returns it. GetString calls GetValue first
 * and then formats the stored double. The Decimal fields are reset and replaced through
 * InitStructFields and CloneStructFields, and the nested __Attrib class holds the type, field,
 * constructor and method metadata.
 */
package DalveTia.Cube.Cell;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.Convert;
import system.Decimal;
import system.IClrLong;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Int64Stdev extends Measure implements Cloneable, ITypeableImplementable {

    public Int64Stdev(String sName, int iFieldIndex, String sFormat) {
        super(sName,iFieldIndex, sFormat);
        // All accumulators start at zero, so the first Update makes the mean equal to that first
        // value.
        _dblStandrdDev = 0.0;
        _dTotal = new Decimal();
        _dDelta = new Decimal();
        _dMean = new Decimal();
    }//end of Int64Stdev constructor method
    
    @Override
    public void Update(Object[] oValues)
    {
        Decimal dRowValue = new Decimal();
        
        if (oValues[_iFieldIndex] == null)
            return;
        // The count is raised before the mean step because the mean divides by the new count.
        _iCount++;
        dRowValue =  Decimal.op_Implicit$LSystem_Decimal$$$Decimal$J$(((IClrLong)oValues[_iFieldIndex]).getValue());
        // For rows 2, 4, 6 the delta is 2, then 2, then 3, and the mean moves from 2 to 3 to 4.
        _dDelta = Decimal.op_Subtraction((Decimal)(dRowValue.__Clone__()), (Decimal)(_dMean.__Clone__()));
        _dMean = Decimal.op_Addition((Decimal)(_dMean.__Clone__()), Decimal.op_Division((Decimal)(_dDelta.__Clone__()), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(_iCount)));
        // This adds delta times the distance from the updated mean. For 2, 4, 6 the sum grows 0,
        // then 2, then 8, giving the sum of squared deviations from the final mean.
        _dTotal = Decimal.op_Addition((Decimal)(_dTotal.__Clone__()), Decimal.op_Multiply((Decimal)(_dDelta.__Clone__()), Decimal.op_Subtraction((Decimal)(dRowValue.__Clone__()), (Decimal)(_dMean.__Clone__()))));
    }
    
    @Override
    public String GetString() {
        if (_iCount == 0)
            return "";
        // Recomputes _dblStandrdDev
        GetValue();
        // If there is one value, GetValue leaves _dblStandrdDev untouched, so the double formatted
        // here is still 0.0 from the constructor.
        return ClrDouble.Static$$$toString(_dblStandrdDev);
    }

    @Override
    protected void InitStructFields(){
        super.InitStructFields();
        // Only the Decimal accumulators are reset here; _dblStandrdDev keeps whatever value it
        // had.
        _dTotal  = new Decimal();
        _dDelta  = new Decimal();
        _dMean  = new Decimal();
    }

    @Override
    protected void CloneStructFields(){
            super.CloneStructFields();
            _dTotal  = (Decimal)_dTotal.__Clone__();
            _dDelta  = (Decimal)_dDelta.__Clone__();
            _dMean  = (Decimal)_dMean.__Clone__();
    }  
  
    @Override
    public Object GetValue() {
        // A single value has no spread, so a Decimal zero is returned. In every other case the
        // result is a boxed double, so callers receive different types.
        if (_iCount == 1)
        {
            Decimal dZero = new Decimal();
            dZero.__Ctor__(0, null);
            return dZero;
        }
        // Dividing by count minus 1 gives the sample variance. For 2, 4, 6 that is 8 / 2 = 4, so
        // the result is sqrt(4) = 2.
        _dblStandrdDev = system.Math.Sqrt(Convert.ToDouble(Decimal.op_Division((Decimal)(_dTotal.__Clone__()), Decimal.op_Implicit$LSystem_Decimal$$$Decimal$I$(_iCount-1))));
        return Boxer.Box(_dblStandrdDev);
    }

    @Override
    public Measure Clone() {
        Measure oMeasure = null;    
        // The new instance keeps configuration and the emit flag but starts with zeroed
        // accumulators.
        oMeasure = new Int64Stdev(_sName, _iFieldIndex, _sFormat);
        oMeasure.set_Emit(_bEmitMeasure);
        return oMeasure;
    }    
      
    private void writeObject(ObjectOutputStream stream) {
        try{stream.defaultWriteObject();
        // Writes the default fields, then raises the end-of-serialization event using the cached
        // Class object.
        FormatterServices.EndSerializationEvent(this,stream,thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64Stdev")));}catch(Throwable e){throw sneakyThrow(e);}
    }
    
    private double _dblStandrdDev;
    /**
     * _dTotal holds the running sum of squared deviations. _dDelta holds the latest value minus
     * the mean from before that value was added.
     */
    private Decimal _dTotal;
    private Decimal _dDelta;
    private Decimal _dMean;
    public static final long versionSignature = 1355918497;
    public static final long serialVersionUID = 13303790L;
    private static Class thisClass;
    /**
     * Returns the shared metadata only when the runtime class is exactly Int64Stdev.
     */
    public Type _GetType() throws ClassNotFoundException{return ((thisClass!=null?thisClass:(thisClass=Class.forName("DalveTia.Cube.Cell.Int64Stdev"))) == getClass()?__Attrib._INSTANCE:null);}
        public Int64Stdev(ITypeable typeable){super(typeable);}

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
addTypeData("DalveTia.Cube.Cell.Int64Stdev","DalveTia",1048576,null,null,null);
addBaseType("DalveTia.Cube.Cell.Measure");
}
        /**
         * All four instance fields are registered, including the cached double result.
         */
        public void createFieldData(){
addFieldData("_dblStandrdDev","_dblStandrdDev","System.Double",1,null);
addFieldData("_dTotal","_dTotal","System.Decimal",1,null);
addFieldData("_dDelta","_dDelta","System.Decimal",1,null);
addFieldData("_dMean","_dMean","System.Decimal",1,null);
}
public void createConstructorData(){
addConstructorData(".ctor",6278,0,null,null,new ParameterInfo[]{null,createParameterInfo("sName","System.String",1,0,null),createParameterInfo("iFieldIndex","System.Int32",2,0,null),createParameterInfo("sFormat","System.String",3,0,null)},null);
}
/**
 * Matches on lowercase method names; an unknown name returns null.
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
}//end of Int64Stdev class
