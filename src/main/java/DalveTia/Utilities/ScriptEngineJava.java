/*
 * Evaluates a script through the javax.script engine looked up by the name "javascript", binds the
 * optional map entries as script variables, and returns the script's value as text, or the text
 * the script printed when that value is null. Eval never throws. On failure it returns an empty
 * string and stores the exception message, which callers read through get_LastException after the
 * call. Eval does not clear that message on success, so a message from an earlier failed call
 * stays until set_LastException replaces it. The nested __Attrib class describes this type to the
 * runtime type system, and _GetType hands it out.
 */
package DalveTia.Utilities;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;

import java.io.StringWriter;


public class ScriptEngineJava extends system.Object implements Cloneable, ITypeableImplementable
{
  /**
   * Message of the latest failure inside Eval; empty means no failure has been recorded on this
   * instance.
   */
  private String _sLastException;

  public final String get_LastException()
  {
    return _sLastException;
  }

  public final void set_LastException(String value)
  {
    _sLastException = value;
  }

  public ScriptEngineJava()
  {
    super();

    // Starting empty rather than null lets an emptiness check report success for a fresh engine.
    this._sLastException = "";
  }

  /**
   * Runs the script with each entry of aValues (may be null) set as a script variable.
   */
  public final String Eval(String sExpression, java.util.Map<String, Object> aValues)
  {
    // Remains "" when evaluation throws, so a failed call returns an empty string, not null.
    String functionReturnValue = "";

    javax.script.ScriptEngine oScriptEngine = null;
    javax.script.ScriptContext oScriptContext = null;
    StringWriter objStringWriter = null;
    Object objReturn = null;

    try
    {
      // A new manager and engine on each call keep variables from one Eval out of the next. If no
      // engine is registered under this name, getEngineByName gives null, getContext then throws,
      // and the catch records the message.
      oScriptEngine = new javax.script.ScriptEngineManager().getEngineByName("javascript");
      oScriptContext = oScriptEngine.getContext();
      // Output the script prints goes into this writer, which becomes the fallback result below.
      oScriptContext.setWriter((objStringWriter = new StringWriter()));
      if (aValues != null)
      {
        // Engine-scope bindings make each key a top-level script variable; for example, {"x": 2}
        // lets the script read x.
        oScriptContext.getBindings(javax.script.ScriptContext.ENGINE_SCOPE).putAll(aValues);
      }

      objReturn = oScriptEngine.eval(sExpression);

      // A script whose last expression has a value returns it. A script that only prints evaluates
      // to null, so its captured output is returned instead.
      if(objReturn != null)
      {
        functionReturnValue = ObjectStaticWrapper.toString(objReturn);
      }
      else
      {
        functionReturnValue = ObjectStaticWrapper.toString(objStringWriter);
      }
    }
    catch(Throwable ex)
    {
      // Catch any exception that occurs and put the text of the exception into this Last Exception var, to be accessed by a client who can decide if they want to throw it
      _sLastException = ExceptionStaticWrapper.getMessage(ex);
    }

    return functionReturnValue;
  }

  /**
   * Provides a Type object that represents this Class.
   */
  public system.Type _GetType() throws java.lang.ClassNotFoundException
  {
    // Returns the shared __Attrib descriptor only when the runtime class is exactly this one; a
    // subclass instance gets null. The Class lookup is done once and kept in typeCache.
    return this.getClass() == (((ScriptEngineJava.typeCache == null) ?
        (ScriptEngineJava.typeCache = java.lang.Class.forName("DalveTia.Utilities.ScriptEngineJava")) :
        ScriptEngineJava.typeCache)) ? __Attrib._INSTANCE : null;
  }

  /**
   * Type descriptor whose create methods register the type name and namespace, the base type, the
   * constructor, the LastException property backed by its get and set methods, the field, and the
   * public methods.
   */
  public static class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
  {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497;

    public void createTypeData()
    {
      addTypeData("DalveTia.Utilities.ScriptEngineJava", "DalveTia", 1048576, null, null, null);
      addBaseType("System.Object");
    }

    public void createConstructorData()
    {
      addConstructorData(".ctor", 6278, 0, null, null, new system.Reflection.ParameterInfo[]
      {
        null
      }, null);
    }

    public void createPropertyData()
    {
      addPropertyData("LastException", "System.String", 0, "get_LastException", "set_LastException", null, null);
    }

    public void createFieldData()
    {
      addFieldData("_sLastException", "_sLastException", "System.String", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[]{"get_LastException", "set_LastException", "Eval"};
    }

    /**
     * Names are matched in lower case ("eval", not "Eval"), and an unknown name yields null. In
     * each parameter array, slot 0 holds the return type (null for void) and the declared
     * parameters follow in order.
     */
    protected MethodData[] createMethodData(String name)
    {
      if (name.equals("eval"))
      {
        return new MethodData[]
        {
          CreateMethodData("Eval", "Eval", 134, 0, null, null, "", new system.Reflection.ParameterInfo[]
          {
            createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sExpression", "System.String", 1, 0, null), createParameterInfo("aValues", "System.Collections.Generic.IDictionary`2[System.String,System.Object]", 2, 0, null)
          }, null, 0, 0, 2)
        };
      }
      if (name.equals("get_lastexception"))
      {
        return new MethodData[]
        {
          CreateMethodData("get_LastException", "get_LastException", 2182, 0, null, null, "", new system.Reflection.ParameterInfo[]
          {
            createParameterInfo(null, "System.String", 0, 0, null)
          }, null, 0, 0, 0)
        };
      }
      if (name.equals("set_lastexception"))
      {
        return new MethodData[]
        {
          CreateMethodData("set_LastException", "set_LastException", 2182, 0, null, null, "", new system.Reflection.ParameterInfo[]
          {
            null, createParameterInfo("value", "System.String", 1, 0, null)
          }, null, 0, 0, 1)
        };
      }
      return null;
    }
  }

  public static final long serialVersionUID = 13303790;
  public static final long versionSignature = 1355918497;

  /**
   * Serialization hook. It writes the default fields, then signals end of serialization to the
   * runtime with this class. Any exception, checked ones included, is rethrown unchecked through
   * rethrow.
   */
  private void writeObject(java.io.ObjectOutputStream stream)
  {
    try
    {
      stream.defaultWriteObject();
      system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, stream, ((typeCache == null) ? (typeCache = java.lang.Class.forName("DalveTia.Utilities.ScriptEngineJava")) : typeCache));
    }
    catch (Throwable ex)
    {
      throw rethrow(ex);
    }
  }

  /**
   * Passes straight to the base constructor and leaves _sLastException null, unlike the
   * no-argument constructor.
   */
  public ScriptEngineJava(clr.compiler.ITypeable typeable)
  {
    super(typeable);
  }

  /**
   * The cast to T lets a checked Throwable escape without a throws clause. The method never
   * returns; the RuntimeException return type only lets callers write "throw rethrow(ex)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
    throws T
  {
    throw (T)throwable;
  }

  /**
   * Filled on first use by _GetType or writeObject, then reused.
   */
  private static java.lang.Class typeCache = null;
}
