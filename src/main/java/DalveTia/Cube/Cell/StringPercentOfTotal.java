/*
 * Rejects "Percent of Total" for string data points: the three-argument constructor runs the
 * Measure setup, marks the measure as percent-of-total and then always throws, so an object can be
 * completed only through the ITypeable constructor at the end. Once built, Update counts the
 * non-null values in one column of each row into the inherited _iCount, and GetString and GetValue
 * report that count. writeObject adds a serialization event after the default field writing. The
 * nested __Attrib supplies the type, constructor and method metadata that _GetType hands out.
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

public class StringPercentOfTotal extends Measure implements Cloneable, ITypeableImplementable
{

	/**
	 * The base constructor runs first with the given name, field index and format. The try block
	 * then sets the flag and throws, so no caller ever receives an object from this constructor.
	 */
	public StringPercentOfTotal(String sName, int iFieldIndex, String sFormat)
	{
		super(sName, iFieldIndex, sFormat);
		
		try
		{
			super._bIsPercentOfTotal = true;
			
			// String data points do not support this operation
			throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("\"Percent of Total\" is not a valid operation for string data points."));
		}
		catch (Throwable undeclared)
		{
			// ExceptionStaticWrapper builds the exception, and rethrow passes it on unchanged and
			// unchecked, so the constructor needs no throws clause.
			throw rethrow(undeclared);
		}
	}
	
	
	/**
	 * Adds one to the count for each row whose value at _iFieldIndex is not null, and never reads
	 * the value itself. A null oValues or an index outside the array ends in the usual Java
	 * exception. Example: rows whose column holds "a", null and "b" leave _iCount at 2.
	 */
	public void Update(Object[] oValues)
	{
		if(oValues[super._iFieldIndex] == null)
			return;

		++super._iCount;
	}
	
	/**
	 * Returns an empty string while nothing has been counted, and otherwise the count as decimal
	 * text, so a count of 2 gives "2".
	 */
	public String GetString()
	{
		if(super._iCount == 0)
			return "";
			
		return ClrInt32.Static$$$toString(super._iCount);
	}
	
	/**
	 * Unlike GetString, this reports an empty count as a boxed 0 rather than as an empty value.
	 */
	public Object GetValue()
	{
		return Boxer.Box(super._iCount);
	}
	
	/**
	 * Rebuilds the measure from its name, field index and format and copies the emit setting, but
	 * does not carry the running count over. Because it goes through the three-argument
	 * constructor, the call raises that constructor's exception.
	 */
	public Measure Clone()
	{
		Measure oMeasure = null;
		
		oMeasure = new StringPercentOfTotal(super._sName, super._iFieldIndex, super._sFormat);

		oMeasure.set_Emit(super._bEmitMeasure);
		
		return oMeasure;
	}
	
	// ///////////////////////////////////////////////////
	// /Serialization metadata
	// ///////////////////////////////////////////////////
	
	// Serialization ID
	public static final long serialVersionUID = 13303790L;

	/**
	 * Writes the fields by default serialization first, then reports the end of serialization
	 * along with this class's Class object. Any failure, checked or not, leaves unchecked through
	 * rethrow.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, __classCache!=null?__classCache:(__classCache = Class.forName("DalveTia.Cube.Cell.StringPercentOfTotal")));
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

    /**
     * Filled lazily by Class.forName on first use and shared by writeObject and _GetType.
     */
    private static Class __classCache;
    /**
     * Returns the shared __Attrib metadata only when the runtime class is exactly this class, so
     * an instance of a subclass gets null.
     */
    public Type _GetType() throws ClassNotFoundException {
        return ((__classCache!=null?__classCache:(__classCache = Class.forName("DalveTia.Cube.Cell.StringPercentOfTotal"))) == this.getClass())? StringPercentOfTotal.__Attrib._INSTANCE : null;
    }
    // Version signature
	public static final long versionSignature = 1355918497L;

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is erased, so the cast does nothing at run time and the original throwable leaves as
		// it is. The RuntimeException return type only lets callers write throw rethrow(x), so the
		// compiler treats that branch as ending.
		throw (T) thrown;
	}

	/**
	 * Describes the enclosing class in reflection form; _INSTANCE is the single copy that _GetType
	 * returns.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
	    public static final __Attrib _INSTANCE = new __Attrib();
	    public static final long versionSignature = 1355918497L;

	    public void createTypeData() {
	        super.addTypeData("DalveTia.Cube.Cell.StringPercentOfTotal", "DalveTia", 1048576, null, null, null);
            super.addBaseType("DalveTia.Cube.Cell.Measure");
	    }
	    
	    @Override 
	    public void createConstructorData() {
	        GenericParameterType[] gen = null;
            // Slot 0 of the parameter array is null, as it is for the void Update, and the three
            // constructor parameters follow at positions 1 to 3 in declaration order.
            addConstructorData(".ctor", 6278, 0, null, null, new ParameterInfo[]
            { 
                null,
                createParameterInfo("sName", "System.String", 1, 0, gen),
            	createParameterInfo("iFieldIndex", "System.Int32", 2, 0, gen),
            	createParameterInfo("sFormat", "System.String", 3, 0, gen)
            }, null);
	    }

        /**
         * The positions of these names, 0 to 3, reappear as the last argument of the matching
         * CreateMethodData call below.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[]
            {
                    "Update",
                    "GetString",
                    "GetValue",
                    "Clone"
            };
        }
	    
	    /**
	     * Matches lowercase method names only and returns null for any other name. Each branch
	     * builds a one-element array whose parameter slot 0 carries the return type, such as
	     * System.String for GetString.
	     */
	    protected MethodData[] createMethodData(String methodName) {
	        if(methodName.equals("clone"))
	        {
	            MethodData[] data = new MethodData[1];
	            MethodData methodData;
				GenericParameterType[] genericsList_clone = null;
	            methodData = TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "", new ParameterInfo[]{
	            	createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, genericsList_clone)}, genericsList_clone, 0, 0, 3);
	            data[0] = methodData;
	            return data;
	        }
	        else if(methodName.equals("getstring"))
	        {
	            MethodData[] data = new MethodData[1];
	            MethodData methodData;
				GenericParameterType[] genericsList_getstring = null;
	            methodData = TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "", new ParameterInfo[]{
	            	createParameterInfo(null, "System.String", 0, 0, genericsList_getstring)}, genericsList_getstring, 0, 0, 1);
	            data[0] = methodData;
	            return data;
	        }
	        else if(methodName.equals("getvalue"))
	        {
	            MethodData[] data = new MethodData[1];
	            MethodData methodData;
				GenericParameterType[] genericsList_getvalue = null;
	            methodData = TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "", new ParameterInfo[]{
	            	createParameterInfo(null, "System.Object", 0, 0, genericsList_getvalue)}, genericsList_getvalue, 0, 0, 2);
	            data[0] = methodData;
	            return data;
	        }
	        else if(methodName.equals("update"))
	        {
	            MethodData[] data = new MethodData[1];
	            MethodData methodData;
				GenericParameterType[] genericsList_update = null;
	            // Update returns nothing, so slot 0 is null and oValues takes slot 1.
	            methodData = TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "", new ParameterInfo[]{
	            	null,
	            	createParameterInfo("oValues", "System.Object[]", 1, 0, genericsList_update)}, genericsList_update, 0, 0, 0);
	            data[0] = methodData;
	            return data;
	        }	        
	        return null;
	    }
	    
	}
	
	/**
	 * Hands the typeable straight to Measure and skips the throwing path, so this is the
	 * constructor that can finish.
	 */
	public StringPercentOfTotal(ITypeable typeable) {
        super(typeable);
    }
}
