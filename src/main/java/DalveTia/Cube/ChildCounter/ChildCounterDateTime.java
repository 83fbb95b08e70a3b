/*
 * Counts how many distinct DateTime values have been fed in. UpdateChildCount checks that each
 * non-null key is a DateTime and stores it in the _aUnique dictionary if no equal key is present,
 * and get_ChildCount reports the dictionary size. The nested __Attrib singleton holds the
 * reflection description returned by _GetType. The constructor resolves the dictionary's generic
 * type against that same singleton.
 */
package DalveTia.Cube.ChildCounter;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.DateTime;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class ChildCounterDateTime extends system.Object implements Cloneable, ITypeableImplementable, IChildCounter
{
    /**
     * Class object for this type, loaded lazily and shared by _GetType and writeObject.
     */
    private static Class thisClass;

    public Type _GetType() throws ClassNotFoundException
    {
        int isExactClass;
        if (thisClass == null) {
            thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterDateTime");
        }
        // Only an exact instance of this class gets the __Attrib metadata; a subclass instance
        // receives null.
        isExactClass = thisClass != this.getClass() ? 0 : 1;
        return isExactClass != 0 ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final  __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.ChildCounter.ChildCounterDateTime", "DalveTia", 1048576, null, null, null);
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
            // This field type string must stay in step with the one the constructor resolves for
            // _aUnique.
            this.addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.DateTime,System.Boolean]", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(1, 0);
        }

        protected java.lang.String[] GetNonPrivateMethodsNames()
        {
            // Each name listed here needs a matching lowercase branch in createMethodData, or
            // lookups for it return null.
            return new String[]{"UpdateChildCount", "get_ChildCount"};
        }

        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] genericTypes = null;
            // Lookup is an exact, case-sensitive match against lowercase names; unknown names
            // return null.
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
     * for this class, loading thisClass first if it is still null.
     */
    private void writeObject(ObjectOutputStream out) {
    	try {
    		out.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, out, 
					thisClass == null ? (thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterDateTime")) : thisClass);
    	}
    	catch (Throwable ex) {
    		// Any failure, including a checked exception, is rethrown as is rather than wrapped.
    		throw sneakyThrow(ex);
    	}
    	
    }	
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    /**
     * Keys are DateTime values and every value is boxed true; the number of keys is the result.
     */
    protected Dictionary_2 _aUnique;

    public ChildCounterDateTime()
    {
        super();
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.DateTime,System.Boolean]", __Attrib._INSTANCE, 0));
    }

    public void UpdateChildCount(Object oKey)
    {
        DateTime dtKey = new DateTime();
        // A null key is ignored and leaves the count unchanged.
        if (oKey == null) {
            return;
        }
        // A key of any other type fails at this cast with a ClassCastException before
        // Boxer.CheckStructCast runs.
        ValueType boxedKey = (DateTime)oKey;
        Boxer.CheckStructCast(boxedKey);
        // Each dictionary call below receives its own __Clone__ result, not the caller's object or
        // dtKey itself.
        dtKey = (DateTime)boxedKey.__Clone__();
        // Equal DateTime values collapse to one entry: two calls with the same moment and one call
        // with a different moment give a count of 2.
        if (!this._aUnique.ContainsKey((DateTime)dtKey.__Clone__())) {
            this._aUnique.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((DateTime)dtKey.__Clone__(), 
                Boxer.Box(true));
        }
    }

    public int get_ChildCount()
    {
        // Returns 0 until the first non-null key has been recorded.
        return this._aUnique.get_Count();
    }

    /**
     * This constructor leaves _aUnique unassigned, unlike the no-argument one.
     */
    public ChildCounterDateTime(ITypeable typeable) {
    	super(typeable);
    }
	
	/**
	 * Casting to the inferred type parameter lets a checked Throwable escape a method that
	 * declares none.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

}
