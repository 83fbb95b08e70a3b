/*
 * Runs a formula through a fresh ScriptEngineJava and gives back either the script's text result
 * or an empty string when evaluation failed. Failure is judged only from the engine's
 * LastException, not from the returned text. The abstract class offers just this static entry
 * point, plus __Attrib metadata for the runtime type system.
 */
package DalveTia.Utilities;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;

public abstract class ScriptEvaluator extends system.Object implements Cloneable, ITypeableImplementable
{

  public static String EvaluateToString(String sLanguage, String sFormula, java.util.Map<String, Object> aValues)
  {
    String functionReturnValue = null;
    ScriptEngineJava oScriptEngine = null;
    Object objReturn = null;

    // A new engine per call means a LastException left by an earlier formula cannot mark this one
    // as failed.
    oScriptEngine = new ScriptEngineJava();
    objReturn = oScriptEngine.Eval(sFormula, aValues);

    // A script that succeeds but yields "" still takes this branch, because only the recorded
    // message decides success.
    if (StringStaticWrapper.IsNullOrEmpty(oScriptEngine.get_LastException()))
    {
      // Eval declares a String result and starts from "", so this cast is of a non-null String.
      functionReturnValue = (String)  objReturn;
    }
    else
    {
      functionReturnValue = "";
    }

    return functionReturnValue;

  }


  /**
   * Provides a Type object that represents this Class.
   */
  public system.Type _GetType() throws java.lang.ClassNotFoundException
  {
    // Returns the shared descriptor only for an instance whose class is exactly ScriptEvaluator;
    // otherwise null.
    return this.getClass() == (((ScriptEvaluator.typeCache == null) ?
        (ScriptEvaluator.typeCache = java.lang.Class.forName("DalveTia.Utilities.ScriptEvaluator")) :
        ScriptEvaluator.typeCache)) ? __Attrib._INSTANCE : null;
  }

  public static class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497;

    public void createTypeData()
    {
      addTypeData("DalveTia.Utilities.ScriptEvaluator", "DalveTia", 1048961, null, null, null);
      addBaseType("System.Object");
    }

    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[]{"EvaluateToString"};
    }

    /**
     * Matches the lower-cased name only. Slot 0 of the parameter array is the return type and the
     * three declared parameters follow.
     */
    protected MethodData[] createMethodData(String name)
    {
      if (name.equals("evaluatetostring"))
      {
        return new MethodData[]
        {
          CreateMethodData("EvaluateToString", "EvaluateToString", 150, 0, null, null, "", new system.Reflection.ParameterInfo[]
          {
            createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sLanguage", "System.String", 1, 0, null), createParameterInfo("sFormula", "System.String", 2, 0, null), createParameterInfo("aValues", "System.Collections.Generic.IDictionary`2[System.String,System.Object]", 3, 0, null)
          }, null, 0, 0, 0)
        };
      }
      return null;
    }
  }

  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;

  /**
   * Only construction path; it hands the typeable straight to the base class.
   */
  public ScriptEvaluator(clr.compiler.ITypeable typeable)
  {
    super(typeable);
  }

  private static java.lang.Class typeCache = null;
}
