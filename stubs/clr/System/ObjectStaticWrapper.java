// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.System;

import system.Type;

/** .NET System.Object members applied to any Java object. */
public class ObjectStaticWrapper {
	/** The .NET type: simple names as .NET gives them ("String", "Int32", "Byte[]", "FileStream"). */
	public static Type GetType(Object o) {
		if (o instanceof String)
			return new Type("System.String");
		if (o instanceof byte[])
			return new Type("System.Byte[]");
		if (o instanceof char[])
			return new Type("System.Char[]");
		Class<?> cls = o.getClass();
		if (cls.getName().startsWith("system."))
			return new Type("S" + cls.getName().substring(1).replace(".Clr", "."));
		return new Type(cls.getName().replace('$', '+'));
	}

	/** .NET ToString(): an enum value gives its constant's name, an array its type name. */
	public static String toString(Object o) {
		if (o instanceof system.Enum) {
			int iValue = ((system.IClrInt)o).getValue();
			// A combined flags value gives its number here, where .NET joins the member names with
			// commas.
			for (java.lang.reflect.Field field : o.getClass().getFields())
				try {
					if (field.getType() == int.class && java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getInt(null) == iValue)
						return field.getName();
				}
				catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			return Integer.toString(iValue);
		}
		if (o instanceof byte[] || o instanceof char[])
			return GetType(o).get_FullName();
		return o.toString();
	}

	public static int hashCode(Object o) {
		return o.hashCode();
	}
}
