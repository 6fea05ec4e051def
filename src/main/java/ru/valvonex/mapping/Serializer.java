/*
 * Sends each value down one of three paths: plain values (String, primitives and wrappers) go
 * straight to the typed Parcel calls, enums go as their constant name, and every other object goes
 * through the ObjectMap that ValueMapHolder returns for its class. A CustomSerializable model then
 * adds its own keyed part after the map's fields through SerializableWriter, and
 * SerializableReader reads it back. A CustomAfterRead model is called once everything is in. Reads
 * must ask for the same classes, in the same order, as the writes used, because the bytes carry no
 * type tags except where writeClass or writeObjectArray put a class name. Bundles go through the
 * platform's own android.os.Parcel instead.
 */
package ru.valvonex.mapping;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.mapping.value.ValueMapHolder;

/**
 * Binary form of the models: each value goes on a {@link Parcel} through the object map of its
 * class. An object is a presence flag, the map's version and the map's fields; arrays and maps are
 * a length (-1 for null) and their elements. Reading an object whose stored version differs from
 * the map's current one throws {@link VersionChangedException}.
 */
public final class Serializer {

    /** Old version of a class name to the version it was migrated from; none are migrated yet. */
    public static final Map<String, Integer> VERSION_MIGRATION_MAP = new ConcurrentHashMap<>();

    public static final Map<Object, Object> UNIQUE_OBJECTS_POOL = new ConcurrentHashMap<>();

    private Serializer() {
    }

    /** The stored object was written by another layout of its class. */
    public static class VersionChangedException extends RuntimeException {
        public VersionChangedException(String message) {
            super(message);
        }
    }

    /**
     * The declared class's map is tried first. The runtime class is the fallback only when an
     * instance is given and its class differs, for example a field declared as an interface that
     * holds a concrete model. With no map found either way, this throws IllegalArgumentException
     * naming the class it tried.
     */
    private static ObjectMap objectMap(Class<?> c, Object obj) {
        ObjectMap map = c == null ? null : ValueMapHolder.getObjectMap(c);
        if (map == null && obj != null && obj.getClass() != c) {
            map = ValueMapHolder.getObjectMap(obj.getClass());
        }
        if (map == null) {
            throw new IllegalArgumentException("no object map for " + (obj != null ? obj.getClass() : c));
        }
        return map;
    }

    /**
     * Whether the class goes through writePrimitiveValue and readPrimitiveValue instead of an
     * object map; which wrappers count is decided by ValueHelper.
     */
    private static boolean isPlain(Class<?> c) {
        return c == String.class || c.isPrimitive() || ValueHelper.isPrimitiveWrapperClass(c);
    }

    // ---- objects

    public static <T> void write(Parcel parcel, T obj, Class<? extends T> c) {
        if (obj == null) {
            parcel.writeBoolean(false);
            return;
        }
        // With no useful declared class (null or Object), the runtime class chooses the path and
        // the object map.
        final Class<?> type = c == null || c == Object.class ? obj.getClass() : c;
        // Both classes are checked, so a plain value declared as a wider type still goes the plain
        // way. Reading it back needs a plain c, since read looks only at the class it is given.
        if (isPlain(type) || isPlain(obj.getClass())) {
            parcel.writeBoolean(true);
            writePrimitiveValue(parcel, obj);
        } else if (obj instanceof Enum) {
            parcel.writeBoolean(true);
            parcel.writeString(((Enum<?>) obj).name());
        } else {
            final ObjectMap map = objectMap(type, obj);
            parcel.writeBoolean(true);
            // The version goes before the fields so that read can reject a stale layout before it
            // parses any field bytes.
            parcel.writeInt(map.getCurrentVersion());
            map.write(obj, parcel);
            // The custom part follows the map's fields; read calls the two in this same order.
            if (obj instanceof CustomSerializable) {
                ((CustomSerializable) obj).write(new SerializableWriter(parcel));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T read(Parcel parcel, Class<T> c) {
        // The presence flag comes first for every kind of value, so a null of any class costs one
        // byte.
        if (readIsNull(parcel)) {
            return null;
        }
        if (isPlain(c)) {
            return (T) readPrimitiveValue(parcel, c);
        }
        if (c.isEnum()) {
            return (T) enumOf(c, parcel.readString());
        }
        // There is no instance to fall back on here, so c itself must have an object map, or this
        // throws.
        final ObjectMap map = objectMap(c, null);
        final int version = parcel.readInt();
        // Example: bytes stored when the map's version was 3, read after it became 4, throw here.
        // Nothing is created, and the parcel is left just past the version int.
        if (version != map.getCurrentVersion()) {
            throw new VersionChangedException(c.getName() + ": stored version " + version
                    + ", current " + map.getCurrentVersion());
        }
        // The map makes the empty instance and then fills its fields, in the order in which write
        // put them.
        final Object obj = map.create();
        map.read(obj, parcel);
        if (obj instanceof CustomSerializable) {
            ((CustomSerializable) obj).read(new SerializableReader(parcel));
        }
        // Runs after the map and the custom part have both been read, so afterRead sees the
        // complete object.
        if (obj instanceof CustomAfterRead) {
            ((CustomAfterRead) obj).afterRead();
        }
        return (T) obj;
    }

    /**
     * A null byte array reads as null; it is not treated as a written null flag.
     */
    public static <T> T read(byte[] bytes, Class<T> c) {
        return bytes == null ? null : read(new Parcel(bytes), c);
    }

    /** Whole object in one go: the parcel's bytes. */
    public static byte[] write(Object obj) {
        // The runtime class is the declared class, so a null object gives a single false byte.
        return toBytes(obj == null ? null : obj.getClass(), obj);
    }

    @SuppressWarnings("unchecked")
    public static byte[] toBytes(Class<?> c, Object obj) {
        // The buffer starts at Parcel.BYTES and doubles as needed; marshall returns only the bytes
        // written.
        final Parcel parcel = new Parcel(Parcel.BYTES);
        write(parcel, obj, (Class<Object>) c);
        return parcel.marshall();
    }

    public static byte[] toBytes(Object obj) {
        return write(obj);
    }

    /** The presence flag that starts each object: true when null was written. */
    public static boolean readIsNull(Parcel parcel) {
        // A flag byte of anything other than 1 reads as null, because Parcel.readBoolean compares
        // with 1.
        return !parcel.readBoolean();
    }

    /** Writes the runtime class name of obj (null for null) and returns that class, else c. */
    public static Class writeClass(Parcel parcel, Object obj, Class<?> c) {
        // Pairs with readClass: a null object writes a null name, and readClass then returns its
        // own fallback class.
        parcel.writeString(obj == null ? null : obj.getClass().getName());
        return obj == null ? c : obj.getClass();
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> readClass(Parcel parcel, Class<T> c) {
        final String name = parcel.readString();
        if (name == null) {
            return c;
        }
        try {
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the whole read with an unchecked exception,
            // not a null.
            throw new RuntimeException(e);
        }
    }

    // ---- arrays of objects

    public static <T> void writeArray(Parcel parcel, T[] array, Class<? extends T> c) {
        // The length -1 marks a null array; an empty array writes 0 and reads back as an empty
        // array.
        if (array == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(array.length);
        for (final T item : array) {
            // Each element carries its own presence flag and is written with the element class c,
            // so null elements keep their places.
            write(parcel, item, c);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] readArray(Parcel parcel, Class<T> c) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        // Model classes get their array from the map's createArray; plain and enum classes get one
        // by reflection.
        final ObjectMap map = isPlain(c) || c.isEnum() ? null : ValueMapHolder.getObjectMap(c);
        final T[] array = map != null ? (T[]) map.createArray(length) : (T[]) Array.newInstance(c, length);
        for (int i = 0; i < length; i++) {
            array[i] = read(parcel, c);
        }
        return array;
    }

    public static <T> T[] readArray(byte[] bytes, Class<T> c) {
        return bytes == null ? null : readArray(new Parcel(bytes), c);
    }

    @SuppressWarnings("unchecked")
    public static byte[] arrayToBytes(Object[] array, Class<?> c) {
        final Parcel parcel = new Parcel(Parcel.BYTES);
        writeArray(parcel, array, (Class<Object>) c);
        return parcel.marshall();
    }

    // ---- enums

    public static void writeEnum(Parcel parcel, Enum<?> value) {
        parcel.writeString(value == null ? null : value.name());
    }

    @SuppressWarnings("unchecked")
    public static <E> E readEnum(Parcel parcel, Class<E> c) {
        // Reads a name written by writeEnum; see enumOf for names that match no constant.
        return (E) enumOf(c, parcel.readString());
    }

    /**
     * A linear search by constant name. A null name, or a name that matches no current constant,
     * gives null instead of an exception.
     */
    private static Object enumOf(Class<?> c, String name) {
        if (name == null) {
            return null;
        }
        for (final Object constant : c.getEnumConstants()) {
            if (((Enum<?>) constant).name().equals(name)) {
                return constant;
            }
        }
        return null;
    }

    public static void writeEnumArray(Parcel parcel, Enum<?>[] array) {
        if (array == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(array.length);
        for (final Enum<?> value : array) {
            writeEnum(parcel, value);
        }
    }

    /**
     * Writes exactly what the two-argument form writes: length, then each name.
     */
    public static void writeEnumArray(Parcel parcel, Enum<?>[] array, Class<?> c) {
        writeEnumArray(parcel, array);
    }

    @SuppressWarnings("unchecked")
    public static <E> E[] readEnumArray(Parcel parcel, Class<E> c) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final E[] array = (E[]) Array.newInstance(c, length);
        for (int i = 0; i < length; i++) {
            array[i] = readEnum(parcel, c);
        }
        return array;
    }

    // ---- primitives and their arrays

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeBoolean(value);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readBoolean();
    }

    /** A boxed value (or String) after a presence flag. */
    public static void writePrimitive(Parcel parcel, Object value, Class<?> c) {
        // Example: the Integer 7 becomes a true byte and then 4 bytes; null becomes a single false
        // byte.
        parcel.writeBoolean(value != null);
        if (value != null) {
            writePrimitiveValue(parcel, value);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readPrimitive(Parcel parcel, Class<T> c) {
        return readIsNull(parcel) ? null : (T) readPrimitiveValue(parcel, c);
    }

    private static void writePrimitiveValue(Parcel parcel, Object value) {
        if (value instanceof String) {
            parcel.writeString((String) value);
        } else if (value instanceof Integer) {
            parcel.writeInt((Integer) value);
        } else if (value instanceof Long) {
            parcel.writeLong((Long) value);
        } else if (value instanceof Boolean) {
            parcel.writeBoolean((Boolean) value);
        } else if (value instanceof Float) {
            parcel.writeFloat((Float) value);
        } else if (value instanceof Double) {
            parcel.writeDouble((Double) value);
        } else if (value instanceof Byte) {
            parcel.writeByte((Byte) value);
        } else if (value instanceof Short) {
            // Short and Character take a full 4-byte int; readPrimitiveValue narrows it back, so
            // 'A' goes out as 65 and returns as (char) 65.
            parcel.writeInt((int) (Short) value);
        } else if (value instanceof Character) {
            parcel.writeInt((int) (Character) value);
        } else {
            // Only the nine listed types can go here; anything else fails at write time, not at
            // read time.
            throw new IllegalArgumentException("not a primitive: " + value.getClass());
        }
    }

    private static Object readPrimitiveValue(Parcel parcel, Class<?> c) {
        if (c == String.class) {
            return parcel.readString();
        } else if (c == Integer.class || c == int.class) {
            return parcel.readInt();
        } else if (c == Long.class || c == long.class) {
            return parcel.readLong();
        } else if (c == Boolean.class || c == boolean.class) {
            return parcel.readBoolean();
        } else if (c == Float.class || c == float.class) {
            return parcel.readFloat();
        } else if (c == Double.class || c == double.class) {
            return parcel.readDouble();
        } else if (c == Byte.class || c == byte.class) {
            return parcel.readByte();
        } else if (c == Short.class || c == short.class) {
            return (short) parcel.readInt();
        } else if (c == Character.class || c == char.class) {
            return (char) parcel.readInt();
        }
        // The class asked for here, not any data in the bytes, chooses how many bytes are read.
        throw new IllegalArgumentException("not a primitive: " + c);
    }

    public static void writeIntArray(Parcel parcel, int[] array) {
        // Example: {1, 2} takes 4 bytes of length and 8 bytes of values, 12 bytes in all.
        parcel.writeInt(array == null ? -1 : array.length);
        if (array != null) {
            for (final int value : array) {
                parcel.writeInt(value);
            }
        }
    }

    public static int[] readIntArray(Parcel parcel) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            array[i] = parcel.readInt();
        }
        return array;
    }

    public static void writeBooleanArray(Parcel parcel, boolean[] array) {
        parcel.writeInt(array == null ? -1 : array.length);
        if (array != null) {
            for (final boolean value : array) {
                // One byte per element, through Parcel.writeBoolean.
                parcel.writeBoolean(value);
            }
        }
    }

    public static boolean[] readBooleanArray(Parcel parcel) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final boolean[] array = new boolean[length];
        for (int i = 0; i < length; i++) {
            array[i] = parcel.readBoolean();
        }
        return array;
    }

    /** Boxed longs; null elements keep their place. */
    public static void writeLongWArray(Parcel parcel, Long[] array) {
        // Example: [5L, null] is a 4-byte length, then a flag and 8 bytes, then a lone flag byte,
        // 14 bytes in all.
        parcel.writeInt(array == null ? -1 : array.length);
        if (array != null) {
            for (final Long value : array) {
                writePrimitive(parcel, value, Long.class);
            }
        }
    }

    public static Long[] readLongArrayW(Parcel parcel) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final Long[] array = new Long[length];
        for (int i = 0; i < length; i++) {
            array[i] = readPrimitive(parcel, Long.class);
        }
        return array;
    }

    public static void writeStringArray(Parcel parcel, String[] array) {
        parcel.writeInt(array == null ? -1 : array.length);
        if (array != null) {
            for (final String value : array) {
                parcel.writeString(value);
            }
        }
    }

    public static String[] readStringArray(Parcel parcel) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final String[] array = new String[length];
        for (int i = 0; i < length; i++) {
            array[i] = parcel.readString();
        }
        return array;
    }

    public static void writeByteArray(Parcel parcel, byte[] array) {
        parcel.writeInt(array == null ? -1 : array.length);
        if (array != null) {
            for (final byte value : array) {
                parcel.writeByte(value);
            }
        }
    }

    public static byte[] readByteArray(Parcel parcel) {
        final int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        final byte[] array = new byte[length];
        // Reads all the bytes in one readFully; if fewer bytes remain than the length claims, it
        // fails with a RuntimeException.
        parcel.readByteArray(array);
        return array;
    }

    public static void writeStringMap(Parcel parcel, Map<String, String> map) {
        // Entries go out in the map's own iteration order. readStringMap fills a HashMap, so that
        // order is not kept, and a repeated key read later replaces the earlier value.
        parcel.writeInt(map == null ? -1 : map.size());
        if (map != null) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    public static HashMap<String, String> readStringMap(Parcel parcel) {
        final int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        final HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    // ---- Android bundles, through the platform's parcel

    public static byte[] bundleToBytes(Bundle bundle) {
        // The platform parcel comes from its pool and must be returned by recycle, which the
        // finally block does even when writing fails.
        final android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static Bundle bundleFromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        final android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Rewinds to the start after unmarshall and before reading the bundle.
            parcel.setDataPosition(0);
            // Serializer's class loader is used to resolve any class-typed values held in the
            // bundle.
            return parcel.readBundle(Serializer.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
