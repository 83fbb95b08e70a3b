package DalveTia.Utilities;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.AsyncCallback;
import system.GenericParameterType;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * A delegate type taking any object and returning its string form; the three methods forward to
 * the delegate machinery of the base class.
 */
public class ObjectToStringMethod extends MulticastDelegate implements Cloneable, ITypeableImplementable
{
    ///====CLRSTUFF_BEGIN====
    private static Class objectToStringMethodClass;
    /**
     * Always reports this class's type data, with no check against the runtime subclass.
     */
    public Type _GetType() { return __Attrib._INSTANCE; }
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        @Override
        public void createTypeData()
        {
            this.addTypeData(/* class name */ "DalveTia.Utilities.ObjectToStringMethod",/* Assembly name*/ "DalveTia", /* Atributtes */ 256 ,null,null,null);
            this.addBaseType("System.MulticastDelegate");
        }
        @Override
        protected String[] GetNonPrivateMethodsNames()
        {
            // These are the only members exposed by reflection; lookups in the switch below use
            // the lower-cased names.
            return new String[] { "Invoke","BeginInvoke","EndInvoke", };
        }
        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            // A name not in the switch returns null instead of method data.
            switch ( methodName )
            {
                case "begininvoke" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "BeginInvoke",/* method internal name*/ "BeginInvoke", /* atributes */ 454, /* implementation atributtes */ 3, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.IAsyncResult" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("o",/* parameter name*/ "System.Object" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                                createParameterInfo("callback","System.AsyncCallback",2,0,types), /*3st Parameter*/
                                                createParameterInfo("object","System.Object",3,0,types), /*4st Parameter*/
                                            },types /*generic types*/ , 0
                                        , 0, 1);
                    return oResult;
                    }
                case "endinvoke" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "EndInvoke",/* method internal name*/ "EndInvoke", /* atributes */ 454, /* implementation atributtes */ 3, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.String" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("result",/* parameter name*/ "System.IAsyncResult" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                            },types /*generic types*/ , 0
                                        , 0, 2);
                    return oResult;
                    }
                case "invoke" :
                {
                    MethodData[] oResult  = new MethodData[1];
                    GenericParameterType[] types = null;
                    oResult[0] = TypeInfo.CreateMethodData(/* method string name */ "Invoke",/* method internal name*/ "Invoke", /* atributes */ 454, /* implementation atributtes */ 3, /* Optional data*/ null, /* Optional data*/ null,/* declaring type name*/ "",
                                            /* method return type */ new system.Reflection.ParameterInfo[] 
                                            {
                                            	createParameterInfo(null,"System.String" ,0 ,0 /*0 return type*/, types), /*1st Param*/
                                                createParameterInfo("o",/* parameter name*/ "System.Object" /*parameter type*/, 1/*parameter positions*/,0 /*0 parameter attribute*/,types), /*2st Parameter*/
                                            },types /*generic types*/ , 0
                                        , 0, 0);
                    return oResult;
                    }
            }
            return null;
        }
    }
    ///====CLRSTUFF_END====

    ///====CLRSTUFF_BEGIN====
    private void writeObject(ObjectOutputStream stream) {
      try {
        stream.defaultWriteObject();
        // The class is looked up once and cached in the static field, then handed over so
        // serialization-end callbacks run after the default field write.
        FormatterServices.EndSerializationEvent(this,stream, objectToStringMethodClass == null ? objectToStringMethodClass = Class.forName("DalveTia.Utilities.ObjectToStringMethod") : objectToStringMethodClass);
      }
      catch (Throwable throwable) {
        // Checked exceptions from the stream or the class lookup leave unwrapped, even though the
        // method declares none.
        throw rethrow(throwable);
      }
    }
    /**
     * Serialization writes the replacement produced here in place of this instance.
     */
    protected Object writeReplace()
    {
        return FormatterServices.writeObject(this);
    }
    public ObjectToStringMethod (Object _target,MethodInfo _method) { super(_target,_method); }
    public static final long versionSignature = 1355918497;
    public static final long serialVersionUID = 13303790;
    ///====CLRSTUFF_END====

    public String Invoke(Object o)
    {
        // The single argument is packed into an array for the target; the cast means a target
        // returning a non-string value fails with a ClassCastException.
        return (String) TypeSafeInvoke(new Object[] { o }  );
    }

    public IAsyncResult BeginInvoke(Object o, AsyncCallback callback, Object object)
    {
        // Same packing as the synchronous call, with the callback and the state object passed
        // alongside.
        return BeginInvoke(new Object[] { o  } , callback, object);
    }

    public String EndInvoke(IAsyncResult result)
    {
        // The result must be a string, matching the synchronous cast.
        return (String)AsyncEndInvoke(null,result);
    }

    ///====CLRSTUFF_BEGIN====
    public ObjectToStringMethod(ITypeable typeable) { super(typeable); }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
    ///====CLRSTUFF_END====

}
