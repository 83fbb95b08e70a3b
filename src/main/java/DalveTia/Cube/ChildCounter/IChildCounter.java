/*
 * Declares the operations the four ChildCounter classes implement: UpdateChildCount feeds in one
 * key and get_ChildCount reports how many distinct keys have been kept. A nested __Attrib
 * singleton describes the interface's type, its ChildCount property and both methods for
 * reflection lookups.
 */
package DalveTia.Cube.ChildCounter;

import clr.compiler.ITypeable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;

public interface IChildCounter extends ITypeable
{
    /**
     * Every implementation shown returns without effect on null and otherwise casts the argument
     * to its own key type, so a key of the wrong kind throws.
     */
    void UpdateChildCount(Object obj);

    /**
     * In the implementations shown, this is the size of their _aUnique dictionary, starting at 0.
     */
    int get_ChildCount();

     class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * Created directly in the field initializer, whereas the implementing classes assign their
         * _INSTANCE in a static block.
         */
        public static final  __Attrib _INSTANCE = new  __Attrib();
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData()
        {
            this.addTypeData("DalveTia.Cube.ChildCounter.IChildCounter", "DalveTia", 160, null, null, null);
        }
        
        public void createPropertyData()
        {
            this.addPropertyData("ChildCount", "System.Int32", 0, "get_ChildCount", null, null, null);
        }

        protected java.lang.String[] GetNonPrivateMethodsNames()
        {
            return new String[]{"UpdateChildCount", "get_ChildCount"};
        }
        
        /**
         * The lookup works as in the implementing classes: exact lowercase names only, and null
         * for anything else. The flag values passed for each method differ from the
         * implementations' values.
         */
        protected MethodData[] createMethodData(String methodName) {
        	GenericParameterType[] genericTypes = null;
        	if (methodName.equals("get_childcount")) return new MethodData[] { 		//$NON-NLS-1$
        	                 TypeInfo.CreateMethodData("get_ChildCount", "get_ChildCount",      //$NON-NLS-1$ //$NON-NLS-2$
        	                             3526, 0, null, null, "",                                     //$NON-NLS-1$
        	                             new ParameterInfo[] { createParameterInfo(null, "System.Int32", 0, 0, genericTypes) }, //$NON-NLS-1$
        	                             genericTypes, 0, 0, 1) //$NON-NLS-1$
        	               };
        	
        	else if (methodName.equals("updatechildcount")) //$NON-NLS-1$
        	               return new MethodData[] {
        	                 TypeInfo.CreateMethodData("UpdateChildCount", "UpdateChildCount",  //$NON-NLS-1$ //$NON-NLS-2$
        	                             1478, 0, null, null, "",                                     //$NON-NLS-1$
        	                             new ParameterInfo[] { null, createParameterInfo("oKey", "System.Object", 1, 0, genericTypes) }, //$NON-NLS-1$
        	                             genericTypes, 0, 0, 0)
        	               };
        	else return null;
        }
        
    }
}
