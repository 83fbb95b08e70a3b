/*
 * Produces a text measure by evaluating a formula with a "javascript" script evaluator instead of
 * accumulating row values. The first constructor resolves each measure token in the formula to the
 * index of the first measure with the same name in the array it is given, and stores name-to-index
 * pairs in _aMeasureTokens. The second constructor copies such a map, which lets Clone duplicate a
 * measure without resolving the tokens again. When the value is read, GetValue(Measure[]) looks up
 * each stored index in the caller's array, so that array must keep the order of the one used at
 * construction. The accessors without parameters throw, and __Attrib supplies reflection metadata
 * for the type.
 */
package DalveTia.Cube.Cell;

import DalveTia.Utilities.General;
import DalveTia.Utilities.ScriptEvaluator;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.GenericParameterType;
import system.IClrInt;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringCalculated extends Measure implements Cloneable, ITypeableImplementable
{
    final private static Class cachedClass = StringCalculated.class;
    
	protected String _sFormula;
	/**
	 * Maps each token name to an index into the measure array; when it is empty, the formula is
	 * evaluated unchanged.
	 */
	protected Dictionary_2 _aMeasureTokens;
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
	public StringCalculated(String sName, String sFormula, String sFormat, Measure[] aMeasures)
	{
		// Passes 0 as the field index; Update ignores row values, so this measure never reads a
		// field of its own.
		super(sName, 0, sFormat);
		
		_aMeasureTokens = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", StringCalculated.__Attrib._INSTANCE, 0));
		_sFormula = sFormula;
		
		super._bIsCalculated = true;
		// Resolves the tokens now, so a formula naming an unknown measure fails at construction
		// rather than at evaluation.
		SetupMeasureTokens(aMeasures);
	}
	
	public StringCalculated(String sName, String sFormula, String sFormat, Dictionary_2 aMeasureTokens) {
		super(sName, 0, sFormat);
		KeyValuePair_2 oKVP;
		Dictionary_2$Enumerator oEnum;
		
		_aMeasureTokens = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", StringCalculated.__Attrib._INSTANCE, 0));
		_sFormula = sFormula;

		super._bIsCalculated = true;

		// Copies the entries one by one into the dictionary created above, so the new measure
		// never shares the source map; a null value becomes index 0.
		oEnum = aMeasureTokens.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
		// The finally block disposes the enumerator even if a cast or an Add throws.
		try {
		while (oEnum.MoveNext()) {
			oKVP = oEnum.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
			Object oValue = oKVP.get_Value();
			int iMeasure = oValue == null ? 0 : ((IClrInt) oValue).getValue();
			_aMeasureTokens.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(StringStaticWrapper.StringCastClass(oKVP.get_Key()), Boxer.Box(iMeasure));
		}
		} finally {
			((IDisposable) oEnum).Dispose();
		}
	}
	
    public StringCalculated(ITypeable typeable) {
        super(typeable);
    }
	
	/**
	 * Does nothing, because the value is derived from other measures when it is read, not
	 * accumulated from rows.
	 */
	public void Update(Object[] oValues)
	{
		
	}
	
	public String GetString()
	{
		// Throws because the formula needs the other measures; callers must use
		// GetString(Measure[]) instead.
		throw Rethrow(ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Call to get calculated masure as a string must include the measure array.")));
	}
	
	public String GetString(Measure[] aMeasures)
	{
		// Delegates to GetValue(Measure[]), so it has the same requirement that aMeasures match
		// the indexes stored at construction.
		return StringStaticWrapper.StringCastClass(GetValue(aMeasures));
	}
	
	public Object GetValue()
	{
		throw Rethrow(ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Call to get the calculated masure value must include the measure array.")));
	}
	
	public Object GetValue(Measure[] aMeasures)
	{
		KeyValuePair_2 oKVP;
		Dictionary_2$Enumerator oEnum;
		
		// With no tokens, the formula is evaluated as written and a null variable map is passed.
		if( _aMeasureTokens.get_Count() == 0)
		{
			return ScriptEvaluator.EvaluateToString("javascript", _sFormula, null);
		}
		else
		{
			// Works on a copy so that _sFormula keeps its tokens for later calls.
			String sTempFormula = _sFormula;
			java.util.Map<String, Object> aValues = new java.util.HashMap<String, Object>();
			
			oEnum = _aMeasureTokens.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();
			try {
			while (oEnum.MoveNext()) {
				oKVP = oEnum.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
				
				Object oValue = oKVP.get_Value();
				// A null stored index falls back to 0, and the index must lie within aMeasures or
				// the array lookup throws.
				int iMeasure = oValue == null ? 0 : ((IClrInt) oValue).getValue();
				// Reads the dependency through GetString(aMeasures), so a dependency that is
				// itself a StringCalculated is evaluated in turn with the same array.
				String sValue = aMeasures[iMeasure].GetString(aMeasures);
				// Only an empty value or a number goes into the formula text; any other value is handed
				// to the script as a variable, so the data is never run as script.
				if (!StringStaticWrapper.IsNullOrEmpty(sValue) && !ClrDouble.TryParse(sValue, new ClrDouble(0)))
				{
					// Example: a text value from index 3 is bound as __Measure3, and that name
					// replaces the token; a value "10" is inserted literally.
					String sVariable = StringStaticWrapper.Concat("__Measure", ClrInt32.Static$$$toString(iMeasure));
					aValues.put(sVariable, sValue);
					sValue = sVariable;
				}
				// Replaces both token spellings, with and without brackets. Example: the formula
				// "@Measure.Sales~ * 2", with Sales at index 3 whose string is "10", becomes "10 *
				// 2". If that string were "abc", the formula would become "__Measure3 * 2" with
				// __Measure3 bound to "abc".
				sTempFormula = StringStaticWrapper.Replace(StringStaticWrapper.Replace(sTempFormula, StringStaticWrapper.Format("@Measure.{0}~", StringStaticWrapper.StringCastClass(oKVP.get_Key())), sValue), StringStaticWrapper.Format("@Measure.[{0}]~", StringStaticWrapper.StringCastClass(oKVP.get_Key())), sValue);
			}
			} finally {
				((IDisposable) oEnum).Dispose();
			}
			
			// Evaluates the substituted formula with the bound variables; the map is empty when
			// every value was numeric or empty.
			return ScriptEvaluator.EvaluateToString("javascript", sTempFormula, aValues);
		}
	}
	
	public Measure Clone()
	{
		Measure oMeasure = null;
		
		// Uses the map constructor, so the clone keeps the resolved indexes without needing the
		// measure array; only the name, formula, format, tokens and emit flag carry over.
		oMeasure = new StringCalculated(_sName, _sFormula, _sFormat, _aMeasureTokens);
		oMeasure.set_Emit(_bEmitMeasure);
		
		return oMeasure;
	}
	
	
	protected void SetupMeasureTokens(Measure[] aMeasures)
	{
		String[] aTokens = null;
		int iMeasure = -1;
		int iMeasureIndex = -1;
		
		// Extracts the token names from the formula; null or no tokens leave the map empty.
		aTokens = General.GetMeasureTokens(_sFormula);
		
		if (aTokens == null || aTokens.length == 0)
		{
			return;
		}
		
		for (int iToken = 0; iToken < aTokens.length; iToken += 1)
		{
			iMeasureIndex = -1;
			
			// Linear search in which the first non-null measure whose name equals the token wins;
			// null slots are skipped.
			for (iMeasure = 0; iMeasure < aMeasures.length; iMeasure += 1)
			{
				if (aMeasures[iMeasure] != null)
				{
					if (StringStaticWrapper.Equals(aMeasures[iMeasure].get_Name(), aTokens[iToken]))
					{
						iMeasureIndex = iMeasure;
						break; 
					}
				}
			}
			
			// An unmatched token aborts setup with an exception that names it.
			if (iMeasureIndex == -1)
			{		
				throw Rethrow(ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("No matching XOLAP measure named {0} found.", aTokens[iToken]))));
			}
			
			_aMeasureTokens.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(aTokens[iToken], Boxer.Box(iMeasureIndex));
		}
	}
	
    private void writeObject(ObjectOutputStream stream) {
        try {
            // Writes the non-transient fields, then signals the end of serialization to
            // FormatterServices; any failure is rethrown unchecked.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, cachedClass);
        } catch (Throwable thrown) {
            throw Rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException Rethrow(Throwable thrown) throws T {
        // The cast is unchecked; declaring a RuntimeException return lets callers write throw
        // Rethrow(...), so the compiler treats the branch as ending there.
        throw (T) thrown;
    }
	
   /**
    * Reflection metadata describing this type: its name, its base type, both constructors, the two
    * fields and the non-private methods.
    */
   public static class __Attrib extends TypeInfo implements Cloneable {

    /**
     * Single shared instance, returned by _GetType.
     */
    public static final StringCalculated.__Attrib _INSTANCE = new StringCalculated.__Attrib();

    public void createTypeData() {
        this.addTypeData("DalveTia.Cube.Cell.StringCalculated", "DalveTia", 1048576, null, null, null);
        this.addBaseType("DalveTia.Cube.Cell.Measure");
    }

    public void createConstructorData() {
        GenericParameterType[] types = null;
        this.addConstructorData(".ctor", 6278, 0, null, null,
            new ParameterInfo[] { null, this.createParameterInfo("sName", "System.String", 1, 0, types), this.createParameterInfo("sFormula", "System.String", 2, 0, types), this.createParameterInfo("sFormat", "System.String", 3, 0, types), this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 4, 0, types) }, null);
        this.addConstructorData(".ctor", 6278, 0, null, null,
            new ParameterInfo[] { null, this.createParameterInfo("sName", "System.String", 1, 0, types), this.createParameterInfo("sFormula", "System.String", 2, 0, types), this.createParameterInfo("sFormat", "System.String", 3, 0, types), this.createParameterInfo("aMeasureTokens", "System.Collections.Generic.Dictionary`2[System.String,System.Int32]", 4, 0, types) }, null);
    }

    public void createFieldData() {
        this.addFieldData("_sFormula", "_sFormula", "System.String", 4, null);
        this.addFieldData("_aMeasureTokens", "_aMeasureTokens", "System.Collections.Generic.Dictionary`2[System.String,System.Int32]", 4, null);
    }

    public void createReflectionCache() {
        this.InitReflectionCache(3, 0);
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[] {  "Update", "GetString", "GetValue", "Clone", "SetupMeasureTokens" };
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
            MethodData[] datas = new MethodData[2];
             datas[0] = TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) },
                types, 0, 0, 1);
            datas[1] = TypeInfo.CreateMethodData("GetString", "GetString", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types), this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 1, 0, types) },
                types, 0, 0, 2);
            return datas;
        }
        if (name.equals("getvalue")) {
            MethodData[] datas = new MethodData[2];
             datas[0] = TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.Object", 0, 0, types) },
                types, 0, 0, 3);
            datas[1] = TypeInfo.CreateMethodData("GetValue", "GetValue", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "System.Object", 0, 0, types), this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 1, 0, types) },
                types, 0, 0, 4);
            return datas;
        }
        if (name.equals("clone")) {
            MethodData[] datas = new MethodData[1];
            datas[0] = TypeInfo.CreateMethodData("Clone", "Clone", 198, 0, null, null, "",
                new ParameterInfo[] { this.createParameterInfo(null, "DalveTia.Cube.Cell.Measure", 0, 0, types) },
                types, 0, 0, 5);
            return datas;
        }
        if (name.equals("setupmeasuretokens")) {
            MethodData[] datas = new MethodData[1];
            datas[0] = TypeInfo.CreateMethodData("SetupMeasureTokens", "SetupMeasureTokens", 452, 0, null, null, "",
                new ParameterInfo[] { null, this.createParameterInfo("aMeasures", "DalveTia.Cube.Cell.Measure[]", 1, 0, types) },
                types, 0, 0, 6);
            return datas;
        }
        return null;
    }
}
    public Type _GetType() {
        // Returns the shared metadata only for an exact StringCalculated instance; a subclass gets
        // null here unless it overrides this method.
        if(cachedClass != this.getClass())
            return null;
        return StringCalculated.__Attrib._INSTANCE;
    }
}
