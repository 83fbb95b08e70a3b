/*
 * Counts how many distinct 32-bit integers have been fed in. UpdateChildCount takes the int value
 * of each non-null key, boxes it, and adds it to the _aUnique dictionary only if no equal key is
 * present, and get_ChildCount reports the dictionary size. The nested __Attrib singleton carries
 * the reflection description returned by _GetType. The constructor resolves the dictionary's
 * generic type against that same singleton.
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
import system.IClrInt;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class ChildCounterInt32 extends system.Object implements Cloneable, ITypeableImplementable, IChildCounter
{
    /**
     * Lazily loaded Class object shared by _GetType and writeObject.
     */
    private static Class thisClass;

    public Type _GetType() throws ClassNotFoundException
    {
        int isExactClass;
        if (thisClass == null) {
            thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterInt32");
        }
        // Subclass instances fail this identity check and get null instead of this class's
        // metadata.
        isExactClass = thisClass != this.getClass() ? 0 : 1;
        return isExactClass != 0 ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {

        public static final  __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {
            this.addTypeData("DalveTia.Cube.ChildCounter.ChildCounterInt32", "DalveTia", 1048576, null, null, null);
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
            // This type string is the same one the constructor resolves, so a change to the key
            // type must be made in both places.
            this.addFieldData("_aUnique", "_aUnique", "System.Collections.Generic.Dictionary`2[System.Int32,System.Boolean]", 4, null);
        }

        public void createReflectionCache() {
            this.InitReflectionCache(1, 0);
        }

        
        protected java.lang.String[] GetNonPrivateMethodsNames()
        {
            // Each listed name has a lowercase counterpart in createMethodData that builds its
            // descriptor.
            return new String[]{"UpdateChildCount", "get_ChildCount"};
        }

        @Override
        protected MethodData[] createMethodData(String methodName)
        {
            GenericParameterType[] genericTypes = null;
            // Only lowercase names match exactly; "UpdateChildCount" in its original case would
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
     * Writes the default fields, _aUnique among them, then fires the end-of-serialization event
     * for this class, loading thisClass first if no earlier call did.
     */
    private void writeObject(ObjectOutputStream out) {
    	try {
    		out.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, out, 
					thisClass == null ? (thisClass = Class.forName("DalveTia.Cube.ChildCounter.ChildCounterInt32")) : thisClass);
    	}
    	catch (Throwable ex) {
    		// Rethrows the failure unwrapped, so checked exceptions surface even though none are
    		// declared.
    		throw sneakyThrow(ex);
    	}
    	
    }	
    
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    /**
     * Keys are boxed ints and every value is boxed true, so the key count is the result.
     */
    protected Dictionary_2 _aUnique;

    public ChildCounterInt32()
    {
        super();
        this._aUnique = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.Int32,System.Boolean]", __Attrib._INSTANCE, 0));
    }

    public void UpdateChildCount(Object oKey)
    {
        int iKey = 0;
        // Null keys are skipped and are not counted.
        if (oKey == null) {
            return;
        }
        // The key must implement IClrInt, or a ClassCastException is thrown. The value is boxed
        // for both lookup and insert, so equal numbers collapse: 5, 7, 5 gives a count of 2.
        iKey = ((IClrInt)oKey).getValue();
        if (!this._aUnique.ContainsKey(Boxer.Box(iKey))) {
            this._aUnique.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(iKey), Boxer.Box(true));
        }
    }

    public int get_ChildCount()
    {
        // This is 0 before any non-null key has been seen, and grows by one for each new int
        // value.
        return this._aUnique.get_Count();
    }

    /**
     * The dictionary is not created here, unlike in the no-argument constructor.
     */
    public ChildCounterInt32(ITypeable typeable) {
    	super(typeable);
    }
	
	/**
	 * The unchecked cast to the type parameter lets any Throwable be thrown without being
	 * declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

}
