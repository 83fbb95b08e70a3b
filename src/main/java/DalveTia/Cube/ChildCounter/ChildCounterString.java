/*
 * Counts how many distinct non-empty strings have been fed in. UpdateChildCount converts each
 * non-null key to a String and adds it to the _aUnique dictionary unless it is null, empty or
 * already present, and get_ChildCount reports the dictionary size. The nested __Attrib singleton
 * supplies the reflection description returned by _GetType. The constructor resolves the
 * dictionary's generic type against that same singleton.
 */
package DalveTia.Cube.ChildCounter;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class ChildCounterString extends system.Object implements Cloneable, ITypeableImplementable, IChildCounter
{
    /**
     * Class object for this type, loaded on first use by _GetType or writeObject and then reused.
     */
    private static Class thisClass;

    public Type _GetType() throws ClassNotFoundException
    {
        int isExactClass;
        if (thisClass == null) {
            thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterString");
        }
        // Only an exact ChildCounterString instance reports metadata; a subclass instance gets
        // null.
        isExactClass = thisClass != this.getClass() ? 0 : 1;
        return isExactClass != 0 ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
      
        public static final  __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.ChildCounter.ChildCounterString", "DalveTia", 1048576, null, null, null);
            this.addBaseType("System.Object");
            this.addInterfaces(new String[]{"DalveTia.Cube.ChildCounter.IChildCounter"});
        }

        public void createConstructorData() {
            this.addConstructorData(".ctor", 6278, 0, null, null, new system.Reflection.ParameterInfo[]{null}, null);
        }

        public void createPropertyData() {
            this.addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
        }

        public void createFieldData() {
            // The field type string matches the one resolved in the constructor and has to be kept
            // in step with it.
            this.addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(1, 0);
        }

        protected java.lang.String[] GetNonPrivateMethodsNames()
        {
            // These names pair with the lowercase branches of createMethodData.
            return new String[]{"UpdateChildCount", "get_ChildCount"};
        }

        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] genericTypes = null;
            // The match is case-sensitive on lowercase literals, and any other name returns null.
            if (methodName.equals("get_childcount")) {
                return new MethodData[] { TypeInfo.CreateMethodData("get_ChildCount", "get_ChildCount", 2534, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Int32", 0, 0, genericTypes) }, genericTypes, 0, 0, 1) };
            }
            else if (methodName.equals("updatechildcount")) {
                return new MethodData[] { TypeInfo.CreateMethodData("UpdateChildCount", "UpdateChildCount", 486, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("oKey", "System.Object", 1, 0, genericTypes) }, genericTypes, 0, 0, 0) };
            }
            else {
                return null;
            }
        }

        static
        {
        	 _INSTANCE = new  __Attrib();
        }
    }

    /**
     * Writes the default fields, including _aUnique, then raises the end-of-serialization event
     * for this class, loading thisClass if needed.
     */
    private void writeObject(ObjectOutputStream out) {
    	try {
    		out.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, out, 
					thisClass == null ? (thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterString")) : thisClass);
    	}
    	catch (Throwable ex) {
    		// Failures propagate unwrapped, checked exceptions included.
    		throw sneakyThrow(ex);
    	}
    	
    }	
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    /**
     * Keys are strings and every value is boxed true, so only the number of keys is used.
     */
    protected Dictionary_2 _aUnique;

    public ChildCounterString()
    {
        super();
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Boolean]", __Attrib._INSTANCE, 0));
    }

    public void UpdateChildCount(Object oKey)
    {
        String sKey = null;
        // A null argument returns at once without counting.
        if (oKey == null) {
            return;
        }
        // The argument is converted with StringCastClass, and the result is both checked for
        // emptiness and used as the key.
        sKey = StringStaticWrapper.StringCastClass(oKey);
        // Null or empty strings are skipped as well as keys ContainsKey already finds, so "a", "",
        // "a", "b" yields a count of 2.
        if (!((StringStaticWrapper.IsNullOrEmpty(sKey)) || (this._aUnique.ContainsKey(sKey)))) {
            this._aUnique.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sKey, Boxer.Box(true));
        }
    }

    public int get_ChildCount()
    {
        // Empty strings never reach the dictionary, so they never add to this count.
        return this._aUnique.get_Count();
    }

    /**
     * This constructor does not assign _aUnique, unlike the no-argument one.
     */
    public ChildCounterString(ITypeable typeable) {
    	super(typeable);
    }
	
	/**
	 * The cast to the inferred type parameter lets a checked Throwable be thrown from a method
	 * that declares none.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

}
