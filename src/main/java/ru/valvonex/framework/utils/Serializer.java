/*
 * Converts objects to and from Android Parcel data, and to and from byte arrays through marshall
 * and unmarshall, by reflecting over their public non-final, non-static fields annotated with
 * Value. Each object is written as its class name, a field count, one record per field, and then
 * any extra data from a CustomSerializable. Each record holds the field-name hash, the byte size
 * of the data and the data itself. Readers resolve records by hash and jump ahead by the stored
 * size. Field lists, hash tables, unique-field sets and enum lookups are cached per class in
 * static maps. Objects implementing UniqueObject write their UniqueObjectField fields first, so a
 * reader can peek those values, build a key and reuse a pooled instance from UNIQUE_OBJECTS_POOL.
 */
package ru.valvonex.framework.utils;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.CustomSerializable;
import ru.valvonex.framework.model.value.UniqueObject;
import ru.valvonex.framework.model.value.UniqueObjectField;
import ru.valvonex.framework.model.value.Value;

public final class Serializer extends ValueHelper {

    /**
     * Null-presence marker written as an int before nullable nested objects. On read, only 0
     * counts as null and any other value as present.
     */
    private static final int NULL_FLAG = 0;
    private static final int NOT_NULL_FLAG = 1;

    /**
     * Booleans are stored as an int. On read, only 1 is true, so any other stored value reads back
     * as false.
     */
    private static final int FALSE_FLAG = 0;
    private static final int TRUE_FLAG = 1;

    /**
     * Pool of UniqueObject instances keyed by getUniqueObjectKey strings. read(Parcel, Class)
     * fills and reuses it, replacing a key's entry each time an object with that key is fully
     * read. Nothing in this class removes entries.
     */
    public static final Map<Object, Object> UNIQUE_OBJECTS_POOL = Collections.synchronizedMap(new HashMap<Object, Object>());
    /**
     * Per class, the set of serializable fields annotated UniqueObjectField, built lazily both by
     * write and by readKeys. Identity keys suffice because each class is a single Class object. An
     * empty set marks a class with no key fields.
     */
    private static final Map<Class, Collection<SerializableFieldInfo>> UNIQUE_OBJECTS_UNIQUE_FIELDS =
            Collections.synchronizedMap(new IdentityHashMap<Class, Collection<SerializableFieldInfo>>());
    /**
     * Orders key values so a key string does not depend on the order in which unique fields were
     * read. Nulls sort after non-null values, and values of different classes sort by class name.
     * Same-class Integer, Long, Byte, String and Boolean values use natural order. Any other
     * same-class pair compares equal, and because Collections.sort is stable those pairs keep
     * their read order.
     */
    private static final Comparator<Object> OBJECT_COMPARATOR = new Comparator<Object>() {
        @Override
        public int compare(Object lhs, Object rhs) {
            int result = 0;
            if (lhs == rhs) {
                return 0;
            }
            if (lhs == null) {
                return rhs == null ? 0 : 1;
            }
            if (rhs == null) {
                return -1;
            }
            Class lhsClass = lhs.getClass();
            Class rhsClass = rhs.getClass();
            // Example: an Integer and a String compare as "java.lang.Integer" against
            // "java.lang.String", so the Integer sorts first.
            if (lhsClass != rhsClass) {
                return lhsClass.getName().compareTo(rhsClass.getName());
            } else {
                if (lhsClass == Integer.class) {
                    return ((Integer) lhs).compareTo((Integer) rhs);
                }
                if (lhsClass == Long.class) {
                    return ((Long) lhs).compareTo((Long) rhs);
                }
                if (lhsClass == Byte.class) {
                    return ((Byte) lhs).compareTo((Byte) rhs);
                }
                if (lhsClass == String.class) {
                    return ((String) lhs).compareTo((String) rhs);
                } else if (lhsClass == Boolean.class) {
                    return ((Boolean) lhs).compareTo((Boolean) rhs);
                } else {
                    return result;
                }
            }
        }
    };

    /**
     * Caches SerializableFieldInfo lists per class. It also serves as the lock guarding
     * SERIALIZABLE_HASHES_CACHE, a plain HashMap that this class only touches inside that lock.
     */
    private static final BaseFieldsCache<SerializableFieldInfo> SERIALIZABLE_FIELDS_CACHE = new BaseFieldsCache<SerializableFieldInfo>() {

        @Override
        public SerializableFieldInfo getFieldInfo(Class<?> cls, Field f, Value info) {
            return new SerializableFieldInfo(f);
        }
    };
    /**
     * Maps each class to its field infos keyed by name hash, so readers can find the field for the
     * record they just read.
     */
    private static final Map<Class<?>, SparseArray<SerializableFieldInfo>> SERIALIZABLE_HASHES_CACHE = new HashMap<>();
    /**
     * Per enum class, a name-to-constant map built once by getEnum.
     */
    private static final Map<Class<? extends Enum<?>>, Map<String, ? extends Enum<?>>> ENUM_CACHE = new ConcurrentHashMap<>();




    /**
     * Builds and stores both caches for a class. Callers already hold the
     * SERIALIZABLE_FIELDS_CACHE lock, and Java monitors are reentrant, so the nested synchronized
     * block does not block. getFields returns only public fields, inherited ones included, so only
     * public members take part.
     */
    private static void addFields(Class<?> cls) {

        synchronized (SERIALIZABLE_FIELDS_CACHE) {
            Field[] fields = cls.getFields();
            ArrayList<SerializableFieldInfo> infos = new ArrayList<>(fields.length);
            for (Field f : fields) {
                int modifiers = f.getModifiers();
                if (Modifier.isFinal(modifiers) || Modifier.isStatic(modifiers)) continue; //don't process final & static fields

                Value info = f.getAnnotation(Value.class);
                if (info == null) continue;

                SerializableFieldInfo fieldInfo = SERIALIZABLE_FIELDS_CACHE.getFieldInfo(cls, f, info);
                if (fieldInfo != null) {
                    infos.add(fieldInfo);
                }
            }
            infos.trimToSize();
            SparseArray<SerializableFieldInfo> hashes = new SparseArray<>();
            for (SerializableFieldInfo fieldInfo : infos) {
                // Records are identified only by the hash of the field name. Two fields whose
                // names share a hashCode, for example "Aa" and "BB" (both 2112), would be
                // indistinguishable, so the assertion fails with an AssertionFailedError instead.
                Assert.assertFalse(hashes.indexOfKey(fieldInfo.HashCode) >= 0);

                hashes.put(fieldInfo.HashCode, fieldInfo);
            }

            // Both maps are stored together under one lock, so a containsKey check on the field
            // cache also guarantees the hash table exists.
            SERIALIZABLE_FIELDS_CACHE.put(cls, infos);
            SERIALIZABLE_HASHES_CACHE.put(cls, hashes);
        }
    }

    /**
     * Returns the cached field list, building it on first use. A class without annotated public
     * fields yields an empty list, which isSerializableClass treats as not serializable unless the
     * class is CustomSerializable.
     */
    public static Collection<SerializableFieldInfo> getFields(Class<?> cls) {

        Assert.assertNotNull(cls);

        synchronized (SERIALIZABLE_FIELDS_CACHE) {
            if (!SERIALIZABLE_FIELDS_CACHE.containsKey(cls)) {
                addFields(cls);
            }

            return SERIALIZABLE_FIELDS_CACHE.get(cls);
        }
    }

    /**
     * Uses the same lazy set-up as getFields, keyed off the field cache, so both tables are always
     * built together.
     */
    private static SparseArray<SerializableFieldInfo> getHashes(Class<?> cls) {

        Assert.assertNotNull(cls);

        synchronized (SERIALIZABLE_FIELDS_CACHE) {
            if (!SERIALIZABLE_FIELDS_CACHE.containsKey(cls)) {
                addFields(cls);
            }

            return SERIALIZABLE_HASHES_CACHE.get(cls);
        }
    }

    /**
     * Uses a double-checked lookup. The unlocked ConcurrentHashMap read serves the common case,
     * and the locked re-read stops two threads from building the same map. The map is filled
     * completely before being published. A null name returns null, and so does a name that matches
     * no constant, so an unknown stored name reads back as null rather than throwing.
     */
    public static <E extends Enum<E>> E getEnum(String name, Class<E> enumClass) {
        Map<String, E> res = (Map<String, E>) (Map) ENUM_CACHE.get(enumClass);
        if (res == null) {
            synchronized (ENUM_CACHE) {
                res = (Map<String, E>) (Map) ENUM_CACHE.get(enumClass);
                if (res == null) {
                    res = new HashMap<>();
                    E[] enums = enumClass.getEnumConstants();
                    for (E e : enums) {
                        res.put(e.name(), e);
                    }

                    ENUM_CACHE.put(enumClass, res);
                }
            }
        }

        return name != null ? res.get(name) : null;
    }

    static boolean readBoolean(Parcel in) {
        return in.readInt() == TRUE_FLAG;
    }

    static void writeBoolean(Parcel out, boolean val) {
        out.writeInt(val ? TRUE_FLAG : FALSE_FLAG);
    }

    static boolean readIsNull(Parcel in) {
        return in.readInt() == NULL_FLAG;
    }

    static void writeIsNull(Parcel out, Object val) {
        out.writeInt(val == null ? NULL_FLAG : NOT_NULL_FLAG);
    }

    /**
     * Returns null when ArrayUtils.isEmpty accepts the data; otherwise reads the whole array
     * starting at offset 0.
     */
    public static <T> T read(byte[] data) {
        return !ArrayUtils.isEmpty(data) ? (T) read(data, 0, data.length) : null;
    }

    /**
     * Copies the byte range into a freshly obtained Parcel, rewinds it and reads one class-tagged
     * object. An unmarshall failure returns null. The finally block recycles the Parcel on every
     * path, including that early return.
     */
    public static <T> T read(byte[] data, int offset, int length) {

        T res = null;

        if (!ArrayUtils.isEmpty(data)) {

            Parcel in = null;

            try {
                in = Parcel.obtain();
                try {
                    in.unmarshall(data, offset, length);
                    // unmarshall leaves the position at the end of the copied data, so it must be
                    // rewound before reading.
                    in.setDataPosition(0);
                } catch (Exception ex) {
                    L.e(ex);
                    return res;
                }
                res = (T) read(in);
            } finally {
                if (in != null) {
                    in.recycle();
                }
            }
        }

        return res;
    }

    /**
     * Reads the class name written by write(Parcel, Object); a null or empty name returns null
     * without reading further. The class is loaded with initialize set to false, so its static
     * initializers do not run. It must pass isSerializableClass before any instance is created.
     * Any exception while reading fields is caught and the result is null, with the Parcel
     * position left wherever reading stopped.
     */
    public static <T> T read(Parcel in) {

        T res = null;

        String type = in.readString();
        if (!TextUtils.isEmpty(type)) {
            Class<? extends T> cls;
            try {
                Class<?> loaded = Class.forName(type, false, Serializer.class.getClassLoader());
                if (!isSerializableClass(loaded)) {
                    L.e(new IllegalArgumentException("Class " + type + " is not serializable"));
                    return res;
                }
                cls = (Class<? extends T>) loaded;
            } catch (ClassNotFoundException ex) {
                L.e(ex);
                return res;
            }

            try {
                res = (T) read(in, cls);
            } catch (Exception ex) {
                L.e(ex);
            }
        }

        return res;
    }

    /**
     * True when the class is CustomSerializable or has at least one annotated public field.
     * Calling getFields also caches the field list, even when it is empty.
     */
    private static boolean isSerializableClass(Class<?> cls) {
        return CustomSerializable.class.isAssignableFrom(cls) || !getFields(cls).isEmpty();
    }

    /**
     * For UniqueObject classes, the key is computed by peeking the unique fields without moving
     * the position. If a pooled instance exists and its skipOnRead returns true, the field records
     * are skipped and the pooled instance is returned unchanged. Otherwise the pooled instance, or
     * a new one from create, is filled from the data and stored under the key. A null key always
     * creates a new instance and leaves the pool untouched.
     */
    public static <T> T read(Parcel in, Class<T> cls) {
        T res;

        if (UniqueObject.class.isAssignableFrom(cls)) {
            String key = getUniqueObjKeyName(in, cls);
            res = key != null ? (T) UNIQUE_OBJECTS_POOL.get(key) : null;
            if (res != null && ((UniqueObject) res).skipOnRead()) {
                skipObject(in, cls);
            } else {
                if (res == null) {
                    res = create(cls);
                }
                read(in, res);
                if (key != null) {
                    UNIQUE_OBJECTS_POOL.put(key, res);
                }
            }
        } else {
            res = create(cls);
            read(in, res);
        }
        return res;
    }

    /**
     * Peeks the unique field values and turns them into the pool key; the result is null when the
     * class declares no unique fields.
     */
    @NonNull
    private static <T> String getUniqueObjKeyName(Parcel in, Class<T> cls) {
        List<Object> keys = readKeys(in, cls);
        return getUniqueObjectKey(cls, keys);
    }

    /**
     * Sorts the values in place with OBJECT_COMPARATOR, appends each one followed by '_', then
     * appends the class's toString. Example: values [7, "id"] for class a.B give "7_id_class a.B".
     * A null or empty list returns null. Because the sort happens in place, a caller passing its
     * own list will see that list reordered.
     */
    public static <T> String getUniqueObjectKey(Class<T> cls, List<Object> keys) {
        String key = null;
        if (!(keys == null || keys.size() == 0)) {
            Collections.sort(keys, OBJECT_COMPARATOR);
            StringBuilder sb = new StringBuilder();
            for (Object key1 : keys) {
                sb.append(key1).append('_');
            }
            sb.append(cls);

            key = sb.toString();
        }
        return key;
    }

    /**
     * Reads the unique field values of the object at the current position. The finally block then
     * restores the position, so the following full read starts again at the field count. Returns
     * null when the class has no UniqueObjectField fields.
     */
    private static List<Object> readKeys(Parcel in, Class<?> cls) {

        Assert.assertNotNull(in);

        SparseArray<SerializableFieldInfo> hashes = getHashes(cls);

        int startPosition = in.dataPosition();

        int count = in.readInt();

        List<Object> keys;

        try {

            int keysCount = -1;
            // This is the same lazy set that write builds. The two must agree, because write
            // places exactly these fields first.
            Collection<SerializableFieldInfo> uniqueFields = UNIQUE_OBJECTS_UNIQUE_FIELDS.get(cls);
            if (uniqueFields == null) {

                uniqueFields = new HashSet<>();
                Collection<SerializableFieldInfo> fieldInfos = getFields(cls);
                for (SerializableFieldInfo fieldInfo : fieldInfos) {
                    if (fieldInfo != null && fieldInfo.isAnnotationPresent(UniqueObjectField.class)) {
                        uniqueFields.add(fieldInfo);
                    }
                }

                UNIQUE_OBJECTS_UNIQUE_FIELDS.put(cls, uniqueFields);
            }

            // uniqueFields is non-null at this point, since it came either from the map or from
            // the new HashSet, so keysCount becomes the number of key fields to find.
            if (uniqueFields != null) keysCount = uniqueFields.size();

            if (keysCount == 0) {
                return null;
            }

            keys = new ArrayList<>(Math.max(keysCount, 1));

            // unique fields are written first, so only the leading fields need to be scanned
            for (int i = 0; i < count; ++i) {

                // Stops after keysCount records, because the writer put all key fields first. For
                // example, with two key fields among five records, only the first two records are
                // examined.
                if (keysCount > 0 && i == keysCount) break;

                int field = in.readInt();
                int fieldSize = in.readInt();

                SerializableFieldInfo fieldInfo = hashes.get(field);
                // Records that are not key fields, including hashes this class does not know, are
                // skipped by their stored size.
                if (fieldInfo != null && fieldInfo.isAnnotationPresent(UniqueObjectField.class)) {
                    try {
                        // Reading the value consumes the field data and leaves the position at the
                        // next record header.
                        Object val = fieldInfo.read(in);
                        keys.add(val);
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException("Field " + fieldInfo.Field.getName() + " is not visible", ex);
                    } catch (UnknownFieldTypeException e) {
                        throw new RuntimeException("Unknown type of field " + fieldInfo.Field.getName() + " in class "
                                + cls.getSimpleName());
                    }
                } else {
                    in.setDataPosition(in.dataPosition() + fieldSize);
                }
            }

        } finally {
            // Runs on both success and exception, so peeking never leaves the Parcel advanced.
            in.setDataPosition(startPosition);
        }

        return keys;
    }

    /**
     * Advances past the field count and every field record using only the stored sizes, without
     * decoding any values.
     */
    private static void skipObject(Parcel in, Class<?> cls) {

        Assert.assertNotNull(in);

        int count = in.readInt();

        for (int i = 0; i < count; ++i) {

            in.readInt();
            int fieldSize = in.readInt();

            in.setDataPosition(in.dataPosition() + fieldSize);
        }
    }

    /**
     * Fills an existing instance from the field records. The count comes from the data rather than
     * from the class, so stored records without a matching field, and fields without a stored
     * record, are both tolerated.
     */
    private static void read(Parcel in, Object res) {

        Assert.assertNotNull(in);
        Assert.assertNotNull(res);

        Class<?> cls = res.getClass();

        SparseArray<SerializableFieldInfo> hashes = getHashes(cls);

        long startTimestamp = System.currentTimeMillis();
        int count = in.readInt();

        for (int i = 0; i < count; ++i) {

            int field = in.readInt();
            int fieldSize = in.readInt();
            int fieldStart = in.dataPosition();

            // A hash with no matching field is skipped by the size jump below. Fields absent from
            // the data keep the values they already had.
            SerializableFieldInfo fieldInfo = hashes.get(field);
            if (fieldInfo != null) {
                try {
                    fieldInfo.read(in, res);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException("Field " + fieldInfo.Field.getName() + " is not visible", ex);
                } catch (UnknownFieldTypeException e) {
                    throw new RuntimeException("Unknown type of field " + fieldInfo.Field.getName() + " in class "
                            + cls.getSimpleName());
                }
            }
            // Jumping to the recorded end, rather than trusting the reader, keeps the stream
            // aligned even when the field was unknown or its reader consumed a different number of
            // bytes.
            in.setDataPosition(fieldStart + fieldSize);
        }

        // Custom data follows all field records, matching the order used in write, so it must be
        // read only after the loop.
        if (res instanceof CustomSerializable) {
            SerializableReader reader = new SerializableReader(in);
            reader.startRead();
            ((CustomSerializable) res).read(reader);
            reader.endRead();
        }
    }

    /**
     * Byte-array entry point for data produced by toBytes(T[]). It returns null when
     * ArrayUtils.isEmpty accepts the data.
     */
    public static <T> T[] readArray(byte[] data, Class<T> cls) {
        return !ArrayUtils.isEmpty(data) ? (T[]) readArray(data, 0, data.length, cls) : null;
    }

    /**
     * Uses the same Parcel lifecycle as read(byte[], int, int), but decodes an array written by
     * writeArray.
     */
    public static <T> T[] readArray(byte[] data, int offset, int length, Class<T> cls) {
        T[] res = null;

        if (!ArrayUtils.isEmpty(data)) {

            Parcel in = null;

            try {
                in = Parcel.obtain();
                try {
                    in.unmarshall(data, offset, length);
                    in.setDataPosition(0);
                } catch (Exception ex) {
                    L.e(ex);
                    return res;
                }
                res = (T[]) readArray(in, cls);
            } finally {
                if (in != null) {
                    in.recycle();
                }
            }
        }

        return res;
    }

    /**
     * Reads the count written by writeArray; a negative count, such as -1 for a null array,
     * returns null, and a null Parcel also returns null. Elements flagged null are dropped rather
     * than kept as null slots, so a written [a, null, b] reads back as the length-2 array [a, b].
     * The result array uses cls as its component type, so a stored element that cannot be assigned
     * to cls makes toArray throw ArrayStoreException.
     */
    public static <T> T[] readArray(Parcel in, Class<T> cls) {

        Assert.assertNotNull(cls);

        T[] res = null;

        if (in != null) {
            int count = in.readInt();
            if (count < 0) return res;
            Collection<T> tmp = new ArrayList<>(count);

            for (int i = 0; i < count; ++i) {
                if (!readIsNull(in)) {
                    Object val = read(in);
                    tmp.add((T) val);
                }
            }

            res = tmp.toArray((T[]) Array.newInstance(cls, tmp.size()));
        }

        return res;
    }

    /**
     * Writes one object: its class name, the number of field records, the records, then any
     * CustomSerializable data. The count equals fields.size() because every field is written
     * exactly once, either in the unique pass or in the remaining pass.
     */
    public static void write(Parcel out, Object obj) {

        Assert.assertNotNull(out);
        Assert.assertNotNull(obj);

        Class<?> cls = obj.getClass();

        Collection<SerializableFieldInfo> fields = getFields(cls);

        long startTimestamp = System.currentTimeMillis();
        out.writeString(cls.getName());
        out.writeInt(fields.size());

        Collection<SerializableFieldInfo> uniqueFields = UNIQUE_OBJECTS_UNIQUE_FIELDS.get(cls);
        boolean isUniqueObject = UniqueObject.class.isAssignableFrom(cls);

        // Key fields go first so readKeys can stop after scanning them. Their order among
        // themselves follows HashSet iteration, which is why getUniqueObjectKey sorts the values.
        if (isUniqueObject) {
            if (uniqueFields == null) {
                uniqueFields = new HashSet<>();
                for (SerializableFieldInfo fieldInfo : fields) {
                    if (fieldInfo != null && fieldInfo.isAnnotationPresent(UniqueObjectField.class)) {
                        uniqueFields.add(fieldInfo);
                    }
                }
                UNIQUE_OBJECTS_UNIQUE_FIELDS.put(cls, uniqueFields);
            }
            if (uniqueFields.size() > 0) {
                for (SerializableFieldInfo field : uniqueFields) {
                    if (field != null) {
                        writeField(out, obj, field);
                    }
                }
            }
        }

        // Skips the key fields already written, so no field appears twice and the record count
        // stays correct.
        if (isUniqueObject && uniqueFields != null && uniqueFields.size() > 0) {
            for (SerializableFieldInfo field : fields) {
                if (!uniqueFields.contains(field)) {
                    writeField(out, obj, field);
                }
            }

        } else {
            for (SerializableFieldInfo field : fields) {
                writeField(out, obj, field);
            }
        }


        // Extra data written by the object itself comes after all field records; read(Parcel,
        // Object) consumes it after the records, in the same order.
        if (obj instanceof CustomSerializable) {
            SerializableWriter writer = new SerializableWriter(out);
            writer.startWrite();
            ((CustomSerializable) obj).write(writer);
            writer.endWrite();
        }

        long writeTimestamp = System.currentTimeMillis() - startTimestamp;
    }

    /**
     * Writes one record: the name hash, an int size, then the value.
     */
    private static void writeField(Parcel out, Object obj, SerializableFieldInfo field) {
        out.writeInt(field.HashCode);

        // placeholder for the field size, patched after the field data is written
        int sizePosition = out.dataPosition();
        out.writeInt(0);

        int fieldStartPosition = out.dataPosition();
        try {
            field.write(out, obj);
        } catch (IllegalAccessException ex) {
        } catch (UnknownFieldTypeException e) {
            L.e(e);
        }

        int endPosition = out.dataPosition();
        // Writing at sizePosition overwrites the placeholder int in place. The position is then
        // restored to the end so later writes append after this record.
        out.setDataPosition(sizePosition);

        // Example: an int field adds 4 bytes, so the stored size becomes 4. A nested object's size
        // covers its whole encoding, so readers can skip it in a single jump.
        int filedSize = endPosition - fieldStartPosition;
        out.writeInt(filedSize);

        out.setDataPosition(endPosition);
    }

    /**
     * Returns a new Parcel positioned after the written data, or null for a null object. The
     * caller owns the Parcel and must recycle it, as toBytes does.
     */
    public static Parcel write(Object obj) {

        Parcel res;
        if (obj != null) {
            res = Parcel.obtain();
            write(res, obj);
        } else {
            res = null;
        }

        return res;
    }

    /**
     * Writes the length, or -1 for a null array. Each element then gets a null flag followed, when
     * present, by the full class-tagged object.
     */
    public static void writeArray(Parcel out, Object[] objs) {

        if (objs != null) {
            out.writeInt(objs.length);

            for (Object obj : objs) {
                writeIsNull(out, obj);

                if (obj != null) {
                    write(out, obj);
                }
            }

        } else {
            out.writeInt(-1);
        }
    }

    public static Parcel writeArray(Object[] objs) {

        Parcel res;
        if (objs != null) {
            res = Parcel.obtain();
            writeArray(res, objs);
        } else {
            res = null;
        }

        return res;
    }

    /**
     * Marshals the Parcel produced by write(Object) into bytes and recycles it in every case; a
     * null object gives null. read(byte[]) reads the output back.
     */
    public static <T> byte[] toBytes(T obj) {
        Parcel in = null;

        try {
            in = write(obj);

            return in != null ? in.marshall() : null;
        } finally {
            if (in != null) {
                in.recycle();
            }
        }
    }

    /**
     * Array counterpart of toBytes(T); readArray(byte[], Class) reads the output back.
     */
    public static <T> byte[] toBytes(T[] array) {
        Parcel in = null;

        try {
            in = writeArray(array);

            return in != null ? in.marshall() : null;
        } finally {
            if (in != null) {
                in.recycle();
            }
        }
    }

    /**
     * Field info whose HashCode, the hash of the field name, identifies its records. Renaming a
     * field therefore changes its id, and records written under the old name are skipped on read.
     */
    private static final class SerializableFieldInfo extends FieldInfo {

        public final int HashCode;

        public SerializableFieldInfo(Field f) {
            super(f);
            HashCode = f.getName().hashCode();
        }

        /**
         * Reads one field value and sets it on res, mirroring write's per-type layout. Returns
         * false, leaving the field untouched, when an array was written as null (-1); otherwise
         * returns true. Other object types are read as a null flag followed by a nested
         * class-tagged object.
         */
        public boolean read(Parcel in, Object res) throws IllegalAccessException, UnknownFieldTypeException {

            Class<?> type = Field.getType();

            if (boolean.class == type) {
                Field.set(res, Serializer.readBoolean(in));
            } else if (int.class == type) {
                Field.set(res, in.readInt());
            } else if (long.class == type) {
                Field.set(res, in.readLong());
            } else if (float.class == type) {
                Field.set(res, in.readFloat());
            } else if (double.class == type) {
                Field.set(res, in.readDouble());
            } else if (String.class == type) {
                Field.set(res, in.readString());
            } else if (type.isEnum()) {
                Enum<?> e = getEnum(in.readString(), (Class) type);
                Field.set(res, e);
            } else if (type.isArray()) {

                // write stores this length ahead of the array. Parcel's typed array methods also
                // store their own length, and the read*Array(array) calls require that length to
                // match the array passed in.
                int len = in.readInt();
                if (len >= 0) {

                    Object array;
                    Class<?> componentType = type.getComponentType();

                    if (boolean.class == componentType) {
                        array = new boolean[len];
                        in.readBooleanArray((boolean[]) array);
                    } else if (int.class == componentType) {
                        array = new int[len];
                        in.readIntArray((int[]) array);
                    } else if (long.class == componentType) {
                        array = new long[len];
                        in.readLongArray((long[]) array);
                    } else if (float.class == componentType) {
                        array = new float[len];
                        in.readFloatArray((float[]) array);
                    } else if (double.class == componentType) {
                        array = new double[len];
                        in.readDoubleArray((double[]) array);
                    } else if (String.class == componentType) {
                        array = new String[len];
                        in.readStringArray((String[]) array);
                    } else if (componentType.isEnum()) {

                        // Enum constants travel as their names. Null entries come back as null
                        // because getEnum returns null for a null name.
                        String[] strEnums = new String[len];
                        in.readStringArray((String[]) strEnums);

                        array = Array.newInstance(componentType, len);

                        for (int i = 0; i < len; ++i) {
                            ((Enum[]) array)[i] = getEnum(strEnums[i], (Class) componentType);
                        }
                    } else {
                        // Other arrays hold, for each element, a null flag plus the nested object.
                        // Elements that were written as absent stay null in the new array.
                        array = Array.newInstance(componentType, len);

                        for (int i = 0; i < len; ++i) {
                            if (!Serializer.readIsNull(in)) {
                                ((Object[]) array)[i] = Serializer.read(in);
                            }
                        }
                    }

                    Field.set(res, array);
                } else {
                    return false;
                }

            } else if (!Serializer.readIsNull(in)) {
                Object fieldVal = Serializer.read(in);
                Field.set(res, fieldVal);
            } else {
                Field.set(res, null);
            }

            return true;
        }

        /**
         * Returns the value of this field's record without setting it anywhere; readKeys uses it
         * to collect key values. Unlike read(Parcel, Object), a null array (-1) yields null here.
         */
        public Object read(Parcel in) throws IllegalAccessException, UnknownFieldTypeException {

            Object res;

            Class<?> type = Field.getType();

            if (boolean.class == type) {
                res = Serializer.readBoolean(in);
            } else if (int.class == type) {
                res = in.readInt();
            } else if (long.class == type) {
                res = in.readLong();
            } else if (float.class == type) {
                res = in.readFloat();
            } else if (double.class == type) {
                res = in.readDouble();
            } else if (String.class == type) {
                res = in.readString();
            } else if (type.isEnum()) {
                res = getEnum(in.readString(), (Class) type);
            } else if (type.isArray()) {
                int len = in.readInt();
                if (len >= 0) {
                    Class<?> componentType = type.getComponentType();
                    if (boolean.class == componentType) {
                        res = new boolean[len];
                        in.readBooleanArray((boolean[]) res);
                    } else if (int.class == componentType) {
                        res = new int[len];
                        in.readIntArray((int[]) res);
                    } else if (long.class == componentType) {
                        res = new long[len];
                        in.readLongArray((long[]) res);
                    } else if (float.class == componentType) {
                        res = new float[len];
                        in.readFloatArray((float[]) res);
                    } else if (double.class == componentType) {
                        res = new double[len];
                        in.readDoubleArray((double[]) res);
                    } else if (String.class == componentType) {
                        res = new String[len];
                        in.readStringArray((String[]) res);
                    } else if (componentType.isEnum()) {
                        String[] strEnums = new String[len];
                        in.readStringArray((String[]) strEnums);

                        res = Array.newInstance(componentType, len);

                        for (int i = 0; i < len; ++i) {
                            ((Enum[]) res)[i] = getEnum(strEnums[i], (Class) componentType);
                        }
                    } else {
                        res = Array.newInstance(componentType, len);

                        for (int i = 0; i < len; ++i) {
                            if (!Serializer.readIsNull(in)) {
                                ((Object[]) res)[i] = Serializer.read(in);
                            }
                        }
                    }
                } else {
                    res = null;
                }
            } else {
                res = !Serializer.readIsNull(in) ? Serializer.read(in) : null;
            }

            return res;
        }


        /**
         * Writes the field's current value from res in the layout both read methods expect.
         * Primitives and Strings are written directly and enums by name, with null allowed. Arrays
         * are written as a length (-1 for null) followed by the elements. Any other type is
         * written as a null flag plus a nested class-tagged object.
         */
        private void write(Parcel out, Object res) throws IllegalAccessException, UnknownFieldTypeException {
            Class<?> type = Field.getType();

            if (boolean.class == type) {
                Serializer.writeBoolean(out, Field.getBoolean(res));
            } else if (int.class == type) {
                out.writeInt(Field.getInt(res));
            } else if (long.class == type) {
                out.writeLong(Field.getLong(res));
            } else if (float.class == type) {
                out.writeFloat(Field.getFloat(res));
            } else if (double.class == type) {
                out.writeDouble(Field.getDouble(res));
            } else if (String.class == type) {
                out.writeString((String) Field.get(res));
            } else if (type.isEnum()) {
                Enum<?> e = (Enum<?>) Field.get(res);
                out.writeString(e != null ? e.name() : null);
            } else if (type.isArray()) {
                Object array = Field.get(res);
                if (array != null) {
                    Class<?> componentType = type.getComponentType();
                    if (boolean.class == componentType) {
                        boolean[] boolArray = (boolean[]) array;
                        out.writeInt(boolArray.length);
                        out.writeBooleanArray(boolArray);
                    } else if (int.class == componentType) {
                        int[] intArray = (int[]) array;
                        out.writeInt(intArray.length);
                        out.writeIntArray(intArray);
                    } else if (long.class == componentType) {
                        long[] longArray = (long[]) array;
                        out.writeInt(longArray.length);
                        out.writeLongArray(longArray);
                    } else if (float.class == componentType) {
                        float[] floatArray = (float[]) array;
                        out.writeInt(floatArray.length);
                        out.writeFloatArray(floatArray);
                    } else if (double.class == componentType) {
                        double[] doubleArray = (double[]) array;
                        out.writeInt(doubleArray.length);
                        out.writeDoubleArray(doubleArray);
                    } else if (String.class == componentType) {
                        String[] strArray = (String[]) array;
                        out.writeInt(strArray.length);
                        out.writeStringArray(strArray);
                    } else if (componentType.isEnum()) {
                        Enum[] enumArray = (Enum[]) array;
                        String[] strEnums = new String[enumArray.length];
                        for (int i = 0; i < enumArray.length; ++i) {
                            strEnums[i] = enumArray[i] != null ? enumArray[i].name() : null;
                        }

                        out.writeInt(strEnums.length);
                        out.writeStringArray(strEnums);
                    } else {
                        // Each element gets a null flag and, when present, its own full encoding
                        // including its class name, so elements of subclasses are restored with
                        // their runtime class.
                        Object[] objArray = (Object[]) array;
                        out.writeInt(objArray.length);
                        for (Object obj : objArray) {
                            writeIsNull(out, obj);
                            if (obj != null) {
                                Serializer.write(out, obj);
                            }
                        }
                    }
                } else {
                    // -1 tells both read methods that the array itself was null.
                    out.writeInt(-1);
                }
            } else {
                Object fieldValue = Field.get(res);
                writeIsNull(out, fieldValue);

                if (fieldValue != null) {
                    Serializer.write(out, fieldValue);
                }
            }
        }
    }

}
