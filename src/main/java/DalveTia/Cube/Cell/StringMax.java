/*
 * Accumulates, over the rows passed to Update, the greatest non-null string in the field at
 * _iFieldIndex, as ordered by StringStaticWrapper.Compare. Update changes both _sMax and the
 * inherited _iCount. GetString uses the count to return an empty string before any value has
 * arrived, while GetValue returns the current maximum directly. Clone produces a fresh measure
 * with the same settings but no accumulated value, and __Attrib supplies reflection metadata.
 */
package DalveTia.Cube.Cell;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringMax extends Measure implements Cloneable, ITypeableImplementable
{
    final private static Class cachedClass = StringMax.class;
    
	/**
	 * Largest string seen so far; it starts empty, which compares below any non-empty string.
	 */
	private String _sMax;
	
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
	    
    public StringMax(String sName, int iFieldIndex, String sFormat)
	{
		super(sName, iFieldIndex, sFormat);

		_sMax = "";
	}    
	
	public void Update(Object[] oValues)
	{
		// Null cells are skipped and not counted, so a column of nulls leaves GetString returning
		// an empty string.
		if (oValues[_iFieldIndex] == null)
		{
			return;
		}
		
		// Example: the rows "apple", "pear" and "kiwi" leave _sMax as "pear" and _iCount as 3.
		if (StringStaticWrapper.Compare(_sMax, StringStaticWrapper.StringCastClass(oValues[_iFieldIndex])) < 0)
		{
			_sMax = StringStaticWrapper.StringCastClass(oValues[_iFieldIndex]);
		}
		
		// Counts every non-null value, including values that did not raise the maximum.
		_iCount++;
	}
	
	public String GetString()
	{
		if (_iCount == 0)
		{
			return "";
		}
		else
		{
			return ObjectStaticWrapper.toString(_sMax);
		}
	}
	
	public Object GetValue()
	{
		// Returns the raw maximum without the count check, which gives the empty string before any
		// update.
		return _sMax;
	}
	
	public Measure Clone()
	{
		Measure oMeasure = null;
		
		// Only the name, field index, format and emit flag are copied; the new measure starts over
		// from an empty maximum.
		oMeasure = new StringMax(_sName, _iFieldIndex, _sFormat);
		oMeasure.set_Emit(_bEmitMeasure);
		
		
		return oMeasure;
	}
	
    private void writeObject(ObjectOutputStream stream) {
        try {
            // Writes the fields by default, then signals the end of serialization; any failure is
            // rethrown unchecked.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, cachedClass);
        } catch (Throwable thrown) {
            throw Rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException Rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
	public StringMax(ITypeable typeable) {
        super(typeable);
    }
    
   /**
    * Reflection metadata for this type: its name, its base type, its one three-argument
    * constructor, _sMax and four methods.
    */
   public static class __Attrib extends TypeInfo implements Cloneable {

    public static final StringMax.__Attrib _INSTANCE = new StringMax.__Attrib();

    public void createTypeData() {
        this.addTypeData("DalveTia.Cube.Cell.StringMax", "DalveTia", 1048576, null, null, null);
        this.addBaseType("DalveTia.Cube.Cell.Measure");
    }

    public void createConstructorData() {
        GenericParameterType[] types = null;
        this.addConstructorData(".ctor", 6278, 0, null, null,
            new ParameterInfo[] { null, this.createParameterInfo("sName", "System.String", 1, 0, types), this.createParameterInfo("iFieldIndex", "System.Int32", 2, 0, types), this.createParameterInfo("sFormat", "System.String", 3, 0, types) }, null);
    }

    public void createFieldData() {
        this.addFieldData("_sMax", "_sMax", "System.String", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[] { "Update", "GetString", "GetValue", "Clone" };
    }

    public static final long versionSignature = 1355918497L;

    @Override
    protected MethodData[] createMethodData(String name) {
        GenericParameterType[] types = null;
        if (name.equals("update")) {
            MethodData[] datas = new MethodData[1];
            datas[0] = TypeInfo.CreateMethodData("Update", "Update", 198, 0, null, null, "",
                new ParameterInfo[] { null, this.createParameterInfo("oValues", "System.Object[]", 1, 0, types) },
                types, 0, 0, 0);
            return datas;
        }
        if (name.equals("getstring")) {
            MethodData[] datas = new MethodData[1];
             datas[0] = TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) },
                types, 0, 0, 1);
            return datas;
        }
        if (name.equals("getvalue")) {
            MethodData[] datas = new MethodData[1];
             datas[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.Object", 0, 0, types) },
                types, 0, 0, 2);
            return datas;
        }
        if (name.equals("clone")) {
            MethodData[] datas = new MethodData[1];
            datas[0] = TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, types) },
                types, 0, 0, 3);
            return datas;
        }
        return null;
    }
}
    public Type _GetType() {
        // Only an exact StringMax instance gets the shared metadata; subclasses get null.
        if(cachedClass != this.getClass())
            return null;
        return StringMax.__Attrib._INSTANCE;
    }
}
