/*
 * Counts how many distinct boolean values have been fed in. UpdateChildCount reduces each non-null
 * key to true or false and records it once in the _aUnique dictionary, and get_ChildCount reports
 * the dictionary size, so the result is 0, 1 or 2. The nested __Attrib singleton holds the type,
 * constructor, property, field and method descriptions that _GetType returns. The constructor
 * resolves the dictionary's generic type against that same singleton.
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
import system.GenericParameterType;
import system.IClrByte;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class ChildCounterBoolean extends system.Object implements Cloneable, ITypeableImplementable, IChildCounter
{
    /**
     * Class object for this type, loaded lazily and shared by _GetType and writeObject; whichever
     * of them runs first fills it in.
     */
    private static Class thisClass;

    public Type _GetType() throws ClassNotFoundException
    {
        int isExactClass;
        if (thisClass == null) {
            thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterBoolean");
        }
        // Metadata is reported only for an exact instance of this class; an instance of a subclass
        // gets null because its getClass() differs from thisClass.
        isExactClass = thisClass != this.getClass() ? 0 : 1;
        return isExactClass != 0 ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {

        public static final  __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.ChildCounter.ChildCounterBoolean", "DalveTia", 1048576, null, null, null);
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
            // The field type name here matches the string the constructor resolves for _aUnique,
            // so the two must be changed together.
            this.addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.Boolean,System.Boolean]", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(1, 0);
        }

        protected java.lang.String[] GetNonPrivateMethodsNames()
        {
            // These names correspond to the lowercase branches of createMethodData, which builds
            // the descriptor for each of them.
            return new String[]{"UpdateChildCount", "get_ChildCount"};
        }

        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] genericTypes = null;
            // The comparison is case-sensitive against lowercase literals, so only an already
            // lowercased name finds an entry, and any other name yields null.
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
     * Serialization hook that writes the default fields, including _aUnique, and then signals the
     * end of serialization for this class, loading thisClass first if no earlier call has.
     */
    private void writeObject(ObjectOutputStream out) {
    	try {
    		out.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, out, 
					thisClass == null ? (thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterBoolean")) : thisClass);
    	}
    	catch (Throwable ex) {
    		// Rethrows any failure unchanged, checked or not, because writeObject declares no
    		// exceptions.
    		throw sneakyThrow(ex);
    	}
    	
    }	
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    /**
     * Set of the values seen so far: keys are boxed booleans and every value is boxed true, so
     * only the number of keys matters.
     */
    protected Dictionary_2 _aUnique;

    public ChildCounterBoolean()
    {
        super();
        // Reading __Attrib._INSTANCE here ensures the nested class's static block has already
        // created the singleton before the first dictionary is built.
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Boolean,System.Boolean]", __Attrib._INSTANCE, 0));
    }

    public void UpdateChildCount(Object oKey)
    {
        boolean bKey = false;
        // A null key is ignored and never counts.
        if (oKey == null) {
            return;
        }
        // The key must implement IClrByte. Any non-zero byte maps to true and zero maps to false,
        // so keys 1, 5 and 0 give two entries.
        bKey = ((IClrByte)oKey).getValue() != 0;
        // A value is added only when it is absent, so repeats leave the count unchanged: true,
        // true, false ends with a count of 2.
        if (!this._aUnique.ContainsKey(Boxer.Box(bKey))) {
            this._aUnique.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(bKey), Boxer.Box(true));
        }
    }

    public int get_ChildCount()
    {
        return this._aUnique.get_Count();
    }

    /**
     * Unlike the no-argument constructor, this one does not create _aUnique.
     */
    public ChildCounterBoolean(ITypeable typeable) {
    	super(typeable);
    }
	
	/**
	 * Casting to the inferred type parameter lets a checked Throwable pass Java's
	 * checked-exception rules; the declared return value is never produced.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

}
