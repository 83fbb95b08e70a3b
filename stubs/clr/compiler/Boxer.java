// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package clr.compiler;

import system.ClrBoolean;
import system.ClrByte;
import system.ClrChar;
import system.ClrDouble;
import system.ClrInt16;
import system.ClrInt32;
import system.ClrInt64;
import system.ClrSByte;
import system.ClrSingle;
import system.ClrUInt16;
import system.ClrUInt32;
import system.ClrUInt64;
import system.ValueType;

/** Boxes primitives into .NET value boxes; BoxU for the unsigned .NET types. */
public class Boxer {
	public static ClrBoolean Box(boolean value) {
		return new ClrBoolean((byte)(value ? 1 : 0));
	}

	public static ClrSByte Box(byte value) {
		return new ClrSByte(value);
	}

	public static ClrChar Box(char value) {
		return new ClrChar((short)value);
	}

	public static ClrInt16 Box(short value) {
		return new ClrInt16(value);
	}

	public static ClrInt32 Box(int value) {
		return new ClrInt32(value);
	}

	public static ClrInt64 Box(long value) {
		return new ClrInt64(value);
	}

	public static ClrSingle Box(float value) {
		return new ClrSingle(value);
	}

	public static ClrDouble Box(double value) {
		return new ClrDouble(value);
	}

	public static ClrByte BoxU(byte value) {
		return new ClrByte(value);
	}

	public static ClrUInt16 BoxU(short value) {
		return new ClrUInt16(value);
	}

	public static ClrUInt32 BoxU(int value) {
		return new ClrUInt32(value);
	}

	public static ClrUInt64 BoxU(long value) {
		return new ClrUInt64(value);
	}

	/** Unboxing a null reference into a struct fails as in .NET. */
	public static void CheckStructCast(ValueType value) {
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
	}
}
