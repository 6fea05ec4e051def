/*
 * Maps public fields annotated with Value onto JSON objects, Android Parcels, equality, hashing
 * and text by reflection, so subclasses only need to declare annotated fields. JSON reading runs
 * createFromJson, then createInstance, then fillFromJson, then setFieldFromJson for each keyed
 * field, recursing into nested values and arrays, and finally calls the afterCreateFromJson hook.
 * Parcel writing walks getFields() in writeToParcel and writeFieldToParcel, and reading walks the
 * same list through the Creator from getCreator, createFromParcel and setFieldFromParcel. Both
 * sides must therefore see the same fields in the same order, and afterWriteToParcel and
 * afterCreateFromParcel frame any extra data. The remaining helpers convert arrays and nested
 * objects by hand for subclasses that build JSON themselves.
 */
package ru.valvonex.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;

/**
 * Базовый класс для данных, передающихся с помощью Parcelable, и данных для сериализации в JSON.
 */
public class GrandValue implements Parcelable {
    /**
     * Turns on timing and mismatch logging through L.d; when false the clock is still read but
     * nothing is logged.
     */
    private static boolean LOGGING = false;

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, for any subclass.
        return 0;
    }

    /**
     * Вызывается после создания из json. Используется для анализа полей, значения которых зависят от остальных
     * @param json исходный json
     * @throws JSONException данный метод не обязан кидать исключение, но подкласс вполне может кидать
     */
    public void afterCreateFromJson(JSONObject json) throws JSONException {

    }

    /**
     * True for the six scalar types the reflection code converts directly; String counts here
     * although it is not a Java primitive, while boxed types such as Integer do not.
     */
    public static boolean isSupportedPrimitive(Class<?> clazz) {
        return clazz.equals(double.class) || clazz.equals(float.class) || clazz.equals(long.class) || clazz.equals(int.class)
                || clazz.equals(boolean.class) || clazz.equals(String.class);
    }

    /**
     * Метод, который может создать объект класса, наслдедуемого из GrandValue, и установить значения полей
     * с аннотацией Value(key) из json, если для исходного json корректный ключ(т.е. json с ключом) для поля
     * не найден, то соответсвющее поле не инициализируется.
     *
     * @param json  исходный json
     * @param clazz класс для создания
     * @return объект, созданный на основании json
     * @throws JSONException кидается в случае некорректного преобразования из json(например тип поля не соответсвует
     *                       типу, объявленному для ключа в json)
     */
    public static <T extends GrandValue> T createFromJson(JSONObject json, Class<T> clazz) throws JSONException {
        // Read only for the optional timing log below.
        long time = System.currentTimeMillis();
        // The instance is built first through the public no-argument constructor, so field
        // initialisers run and supply the values that keys absent from json leave in place.
        T result = createInstance(clazz);
        if (LOGGING) {
            L.d("Time of creating object: " + (System.currentTimeMillis() - time));
        }
        // Fills only the fields visible through clazz, which is the same class the instance was
        // built from.
        fillFromJson(result, json, clazz);
        return result;
    }

    /**
     * Fills an existing object instead of creating one, so clazz may be a superclass of result's
     * class and only that class's public fields are set; fields without Value or with an empty key
     * are skipped.
     */
    public static <T extends GrandValue> void fillFromJson(T result, JSONObject json, Class<T> clazz) throws JSONException {
        long time = System.currentTimeMillis();

        // getFields() returns public fields only, inherited ones included, so non-public annotated
        // fields are never read from JSON.
        for (Field field : clazz.getFields()) {
            final Value annot = field.getAnnotation(Value.class);

            if (annot == null || annot.key().equals("")) {
                continue;
            }

            final Class<?> type = field.getType();
            final String key = annot.key();
            try {
                setFieldFromJson(json, key, field, result, type);
            } catch (IllegalArgumentException e) {
                // A value of the wrong Java type for field.set, such as a JSON array element the
                // target array cannot hold, is reported as a JSONException like the other
                // conversion errors.
                throw new JSONException("Type of field: " + type + " is not match with type of " + json.get(key));
            } catch (IllegalAccessException e) {
                // A final field is one case that reaches here, because Field.set refuses to change
                // it without setAccessible.
                throw new RuntimeException("Field " + field.getName() + " is not visible", e);
            } catch (UnknownFieldTypeException e) {
                // Unsupported field types end in an unchecked exception rather than a
                // JSONException, so callers that handle JSONException do not catch them.
                throw new RuntimeException("Unknown type if field " + field.getName() + " in class " + clazz);
            }
        }

        // Runs only after every keyed field is set, so the hook can derive values from them.
        result.afterCreateFromJson(json);

        if (LOGGING) {
            L.d("Time of create from json: " + (System.currentTimeMillis() - time));
        }
    }

    private static <T> void setFieldFromJson(final JSONObject json, final String key, final Field field, final T result,
                                             final Class<?> type) throws IllegalArgumentException, IllegalAccessException,
            JSONException, UnknownFieldTypeException {
        // A missing key or a JSON null returns without touching the field and keeps the
        // constructor's value; for example {"n": null} leaves an int field at 0 unless the class
        // initialises it otherwise.
        if (!json.has(key) || json.isNull(key)) {
            return;
        }

        if (type.equals(double.class)) {
            field.set(result, json.getDouble(key));
        } else if (type.equals(float.class)) {
            // JSON numbers are read as double and then narrowed, so 1.1 becomes the nearest float.
            field.set(result, (float) json.getDouble(key));
        } else if (type.equals(long.class)) {
            field.set(result, json.getLong(key));
        } else if (type.equals(int.class)) {
            // org.json coerces numeric strings and truncates doubles here, so "7" and 7.9 both
            // give 7.
            field.set(result, json.getInt(key));
        } else if (type.equals(boolean.class)) {
            field.set(result, json.getBoolean(key));
        } else if (type.equals(String.class)) {
            field.set(result, json.getString(key));
        } else if (GrandValue.class.isAssignableFrom(type)) {
            // Nested values recurse through createFromJson, so the nested class also needs a
            // public no-argument constructor and gets its own afterCreateFromJson call; a value
            // that is not an object makes getJSONObject throw JSONException.
            field.set(result, GrandValue.createFromJson(json.getJSONObject(key), (Class<? extends GrandValue>) type));
        } else if (type.isArray()) {
            // получим тип элемента массива
            final Class<?> elementClazz = type.getComponentType();
            final JSONArray jsonArray = json.getJSONArray(key);
            final int size = jsonArray.length();
            // The array is sized from the JSON array, and null elements are skipped so their slots
            // keep the default 0, false or null; [1.5, null] for a float[] gives {1.5f, 0.0f}.
            final Object array = Array.newInstance(elementClazz, size);
            for (int i = 0; i < size; ++i) {
                if (!jsonArray.isNull(i)) {
                    if (isSupportedPrimitive(elementClazz)) {
                        // Floats need explicit narrowing because Array.set only widens, and a
                        // boxed Double cannot go into a float[].
                        if (elementClazz.equals(float.class)) {
                            Array.setFloat(array, i, (float) jsonArray.getDouble(i));
                        } else {
                            // Other elements are stored as org.json returned them, so Array.set
                            // must unwrap or widen them to the component type: an Integer fits an
                            // int[], long[] or double[], while a Double in an int[] throws
                            // IllegalArgumentException.
                            Array.set(array, i, jsonArray.get(i));
                        }
                    } else if (GrandValue.class.isAssignableFrom(elementClazz)) {
                        // Each object element is built recursively; an element that is not an
                        // object makes getJSONObject throw JSONException.
                        final Object value = GrandValue.createFromJson(jsonArray.getJSONObject(i), (Class<? extends GrandValue>) elementClazz);
                        Array.set(array, i, value);
                    } else {
                        throw new UnknownFieldTypeException();
                    }
                }

            }
            // The field is replaced only after every element has converted, so a failure partway
            // through leaves the old value.
            field.set(result, array);
        } else {
            // Any other field type, for example a List or a boxed Integer, is rejected.
            throw new UnknownFieldTypeException();
        }
    }

    /**
     * Создает экземпляр класса наследуемого от GrandValue
     *
     * @param clazz класс
     * @return экземпляр класса
     */
    public static <T extends GrandValue> T createInstance(Class<T> clazz) {
        try {
            // getConstructor finds only a public constructor without parameters, so every class
            // created here must have one.
            final Constructor<T> constructor = clazz.getConstructor();
            return constructor.newInstance();
        } catch (IllegalArgumentException e) {
            // Not expected, since newInstance receives no arguments.
            throw new RuntimeException("Not reachable", e);
        } catch (InstantiationException e) {
            // Raised, for example, for abstract classes.
            throw new RuntimeException("Class " + clazz + " cannot be instantiated", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Constructor is not visible", e);
        } catch (InvocationTargetException e) {
            // Wraps whatever the constructor itself threw.
            throw new RuntimeException("Exception in empty constructor has throwed", e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("There is no empty constructor in " + clazz);
        }
    }

    /**
     * Reads one field with the same order and encoding that writeFieldToParcel used, so each
     * branch here must mirror the branch there; a reordered or missing branch shifts every
     * following read.
     */
    private static void setFieldFromParcel(Field field, Object result, Parcel dest, Class<?> type)
            throws UnknownFieldTypeException, IllegalArgumentException, IllegalAccessException {
        if (type.equals(double.class)) {
            field.set(result, dest.readDouble());
        } else if (type.equals(float.class)) {
            field.set(result, dest.readFloat());
        } else if (type.equals(long.class)) {
            field.set(result, dest.readLong());
        } else if (type.equals(int.class)) {
            field.set(result, dest.readInt());
        } else if (type.equals(boolean.class)) {
            // Booleans travel as one byte, 1 for true and 0 for false, matching writeFieldToParcel
            // and readBoolean.
            field.set(result, dest.readByte() == 1);
        } else if (type.equals(String.class)) {
            field.set(result, dest.readString());
        } else if (Parcelable.class.isAssignableFrom(type)) {
            // Parcelable fields, GrandValue ones included, go through readParcelable with the
            // field type's class loader, which finds the creator for the concrete class that
            // writeParcelable recorded.
            field.set(result, dest.readParcelable(type.getClassLoader()));
        } else if (GrandValue.class.isAssignableFrom(type)) {
            field.set(result, dest.readParcelable(type.getClassLoader()));
        } else if (type.isArray()) {
            // получим тип элемента массива
            final Class<?> elementClass = type.getComponentType();
            // Consumes the length that writeFieldToParcel writes in front of every array, where -1
            // marks a null array; the typed create...Array calls below then read their own length
            // prefix.
            final int length = dest.readInt();
            if (length == -1) {
                field.set(result, null);
            } else if (isSupportedPrimitive(elementClass)) {
                Object value;
                if (elementClass.equals(int.class)) {
                    value = dest.createIntArray();
                } else if (elementClass.equals(double.class)) {
                    value = dest.createDoubleArray();
                } else if (elementClass.equals(float.class)) {
                    value = dest.createFloatArray();
                } else if (elementClass.equals(long.class)) {
                    value = dest.createLongArray();
                } else if (elementClass.equals(boolean.class)) {
                    value = dest.createBooleanArray();
                } else if (elementClass.equals(String.class)) {
                    value = dest.createStringArray();
                } else {
                    throw new UnknownFieldTypeException();
                }
                field.set(result, value);
            } else if (GrandValue.class.isAssignableFrom(elementClass)) {
                // readParcelableArray returns a Parcelable[], so its elements are copied into a
                // new array of the real element class, which field.set accepts for the typed
                // field.
                final Parcelable[] parcelables = dest.readParcelableArray(elementClass.getClassLoader());
                final Object array = Array.newInstance(elementClass, parcelables.length);
                for (int i = 0; i < parcelables.length; ++i) {
                    Array.set(array, i, parcelables[i]);
                }

                field.set(result, array);
            } else {
                throw new UnknownFieldTypeException();
            }
        } else {
            // The rejected types here are the same ones writeFieldToParcel rejects, so the reading
            // and writing branches cover the same fields.
            throw new UnknownFieldTypeException();
        }
    }

    /**
     * Создает объект в зависимости от значений, полученных из dest, установив поля соответствующие полю {@link #writeToParcel(Parcel, int)} и с аннотацией Value
     *
     * @param dest   параметр, получаемый в {@link #CREATOR}
     * @return объект, размещенный в Parcel
     */
    public static <T extends GrandValue> T createFromParcel(Parcel dest, Class<T> clazz) {
        // Fields are walked with clazz.getFields() and the same Value.parcelable() filter as
        // writeToParcel, so the reading order matches the written order only when clazz is the
        // class that wrote the parcel.
        T result = createInstance(clazz);

        for (final Field field : clazz.getFields()) {
            final Value value = field.getAnnotation(Value.class);
            // Unlike JSON, equality and toString, this path ignores the key; only the parcelable
            // flag decides.
            if (value == null || !value.parcelable()) {
                continue;
            }

            final Class<?> type = field.getType();
            try {
                setFieldFromParcel(field, result, dest, type);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException("Wrong type of setting parameter. Type of field "
                        + field.getName() + " in class " + clazz.getSimpleName() + " is "
                        + type.getSimpleName(), e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Field " + field.getName() + " is not accessible", e);
            } catch (UnknownFieldTypeException e) {
                throw new RuntimeException("Unknown type " + type + " of field " + field.getName() + " in class " + clazz);
            }
        }

        return result;
    }

    /**
     * Called by the Creator from getCreator after all annotated fields are read, at the parcel
     * position where afterWriteToParcel began writing, so an override must read exactly what its
     * afterWriteToParcel wrote.
     */
    protected void afterCreateFromParcel(Parcel source) {
    }

    /**
     * Writes one field; arrays get an int length prefix, -1 for null, before the typed array data.
     */
    private static void writeFieldToParcel(Parcel dest, Field field, Object obj, int flags, Class<?> type)
            throws IllegalArgumentException, IllegalAccessException, UnknownFieldTypeException {
        if (type.equals(double.class)) {
            dest.writeDouble(field.getDouble(obj));
        } else if (type.equals(float.class)) {
            dest.writeFloat(field.getFloat(obj));
        } else if (type.equals(int.class)) {
            dest.writeInt(field.getInt(obj));
        } else if (type.equals(long.class)) {
            dest.writeLong(field.getLong(obj));
        } else if (type.equals(boolean.class)) {
            dest.writeByte((byte) (field.getBoolean(obj) ? 1 : 0));
        } else if (type.equals(String.class)) {
            // writeString accepts null, so String fields need no separate null marker.
            dest.writeString((String) field.get(obj));
        } else if (Parcelable.class.isAssignableFrom(type)) {
            // writeParcelable records the concrete class name before the data and writes a null
            // marker for a null field, which readParcelable reverses.
            dest.writeParcelable((Parcelable) field.get(obj), flags);
        } else if (GrandValue.class.isAssignableFrom(type)) {
            dest.writeParcelable((Parcelable) field.get(obj), flags);
        } else if (type.isArray()) {
            final Class<?> elementClass = type.getComponentType();
            final Object value = field.get(obj);
            if (value == null) {
                // -1 is the only length after which setFieldFromParcel reads nothing more for this
                // field.
                dest.writeInt(-1);
            } else {
                final int length = Array.getLength(value);
                dest.writeInt(length);

                if (isSupportedPrimitive(elementClass)) {
                    if (elementClass.equals(int.class)) {
                        dest.writeIntArray((int[]) value);
                    } else if (elementClass.equals(double.class)) {
                        dest.writeDoubleArray((double[]) value);
                    } else if (elementClass.equals(float.class)) {
                        dest.writeFloatArray((float[]) value);
                    } else if (elementClass.equals(long.class)) {
                        dest.writeLongArray((long[]) value);
                    } else if (elementClass.equals(boolean.class)) {
                        dest.writeBooleanArray((boolean[]) value);
                    } else if (elementClass.equals(String.class)) {
                        dest.writeStringArray((String[]) value);
                    } else {
                        throw new UnknownFieldTypeException();
                    }
                } else if (GrandValue.class.isAssignableFrom(elementClass)) {
                    // The cast holds because an array of any GrandValue subclass is a Parcelable[]
                    // subtype.
                    dest.writeParcelableArray((Parcelable[]) value, flags);
                } else {
                    throw new UnknownFieldTypeException();
                }
            }
        } else {
            throw new UnknownFieldTypeException();
        }
    }

    /**
     * Метод, сохраняющий поля объекта с аннотацией в {@link Value} в dest.<br/>
     * Поддерживаются только базовые типы, нельзя использовать пользовательские типы, кроме {@link Parcelable}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getClass() means the runtime subclass's public fields are the ones written, and the
        // clazz given to getCreator must match it when reading back.
        for (final Field field : getClass().getFields()) {
            final Value value = field.getAnnotation(Value.class);
            if (value == null || !value.parcelable()) {
                continue;
            }

            final Class<?> type = field.getType();
            try {
                writeFieldToParcel(dest, field, this, flags, type);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Field " + field.getName() + " in class " + getClass().getSimpleName() + " is not accessible", e);
            } catch (UnknownFieldTypeException e) {
                throw new RuntimeException("Unknown type " + type + " of field " + field.getName() + " in class " + getClass().getSimpleName());
            }
        }
        // Extra subclass data goes after all annotated fields, which is where
        // afterCreateFromParcel expects it.
        afterWriteToParcel(dest);
    }

    /**
     * Empty by default; an override pairs with afterCreateFromParcel.
     */
    protected void afterWriteToParcel(Parcel dest) {
    }

    /**
     * Переопределенный метод проверки эквивалентности, сравнение происходит по полям,
     * которые помечены аннотацией Value с непустым ключом.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other.getClass() != this.getClass()) {
            // Classes must match exactly, so a subclass instance never equals a parent instance
            // even when the keyed fields are equal.
            return false;
        } else {
            // Starts false and turns true at the first equal keyed field, so two distinct
            // instances of a class with no keyed fields are unequal, matching hashCode's fallback
            // to the identity hash.
            boolean result = false;
            final Class<?> clazz = this.getClass();

            for (final Field field : clazz.getFields()) {
                Value annot = field.getAnnotation(Value.class);
                if (annot != null && !annot.key().equals("")) {
                    // The first differing keyed field ends the loop with false.
                    if (equalField(this, other, field)) {
                        result = true;
                    } else {
                        return false;
                    }
                }
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        // Folds the keyed field hashes with multiplier 31; a single keyed int field holding 5
        // gives 31 * 1 + 5 = 36.
        int hash = 1;
        boolean keyed = false;
        for (final Field field : getClass().getFields()) {
            final Value annot = field.getAnnotation(Value.class);
            if (annot != null && !annot.key().equals("")) {
                keyed = true;
                try {
                    // Arrays go through valueHashCode, so arrays with equal elements hash alike,
                    // as the element-wise comparison in equals requires.
                    hash = 31 * hash + valueHashCode(field.get(this));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Not reachable");
                }
            }
        }
        return keyed ? hash : super.hashCode();
    }

    /**
     * Hashes non-arrays by their own hashCode and arrays element by element, boxing primitives
     * through Array.get; the array {1, 2} gives (31 * 1 + 1) * 31 + 2 = 994.
     */
    private static int valueHashCode(final Object value) {
        if (value == null) {
            return 0;
        }
        if (!value.getClass().isArray()) {
            return value.hashCode();
        }
        int hash = 1;
        for (int i = 0; i < Array.getLength(value); ++i) {
            final Object element = Array.get(value, i);
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }

    /**
     * Поэлементно сравнивает массивы
     *
     * @param one   первый массив
     * @param other вторрой массив
     * @return true, если равны ссылки или массивы поэлементно равны, иначе false
     */
    private static boolean deepEquals(final Object one, final Object other) {
        // The same reference counts as equal; equalField passes only non-null values.
        if (one == other) {
            return true;
        }

        // Elements are boxed by Array.get and compared with equals, so two separate int[]{1}
        // arrays are equal, while nested arrays compare by reference.
        if (Array.getLength(one) == Array.getLength(other)) {
            for (int i = 0; i < Array.getLength(one); ++i) {
                final Object elementOne = Array.get(one, i);
                final Object elementOther = Array.get(other, i);
                if (elementOne == null ? elementOther != null : !elementOne.equals(elementOther)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Сравнивает соответсвующие поля у разных объетов. Эквавалетны поля значения, которых либо равны, либо равны обе ссылки равно null
     *
     * @param one   первый объект
     * @return true, если соответсвующие поля у объектов равны, иначе false
     */
    private static boolean equalField(final Object one, final Object other, final Field field) {
        try {
            final Object valueOne = field.get(one);
            final Object valueOther = field.get(other);
            boolean result;

            // Two nulls count as equal and a single null as unequal, so no method is ever called
            // on a null field value.
            if (valueOne == null && valueOther == null) {
                result = true;
            } else if (valueOne == null || valueOther == null) {
                result = false;
            } else {
                // The declared field type, not the runtime value, chooses element-wise comparison.
                if (field.getType().isArray()) {
                    result = deepEquals(valueOne, valueOther);
                } else {
                    result = valueOne.equals(valueOther);
                }

                if (!result && LOGGING) {
                    L.d("Not equal field: " + field.getName() + " Value one: " + valueOne + " Value other: " + valueOther);
                }
            }

            return result;
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Not reachable");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Not reachable");
        }
    }

    /**
     * Appends "key":value followed by ", " for one keyed field; toString trims the last separator.
     */
    private static void writeFieldToString(final StringBuilder b, final Field field, final Object obj, final Value annot, final Class<?> type)
            throws IllegalArgumentException, IllegalAccessException {
        b.append('"').append(annot.key()).append('"');
        b.append(':');
        final Object value = field.get(obj);

        // A null value is written as a bare null for every field type, including nested and
        // unsupported ones.
        if (value == null) {
            b.append("null");
            b.append(", ");
        } else {
            if (isSupportedPrimitive(type)) {
                if (type.equals(String.class)) {
                    // Only String values get quotes; numbers and booleans use their own text.
                    b.append('"').append(value).append('"');
                } else {
                    b.append(value);
                }
            } else if (type.isArray()) {
                final Class<?> elementClass = type.getComponentType();
                b.append('[');

                final int len = Array.getLength(value);
                for (int i = 0; i < len; ++i) {
                    if (elementClass.equals(String.class)) {
                        b.append('"').append(String.valueOf(Array.get(value, i))).append('"');
                    } else {
                        // Non-String elements use String.valueOf, so a nested GrandValue element
                        // prints through its own toString.
                        b.append(String.valueOf(Array.get(value, i)));
                    }

                    if (i != len - 1) {
                        b.append(", ");
                    }
                }

                b.append(']');
            } else if (GrandValue.class.isAssignableFrom(type)) {
                // Nested values print recursively inside their own braces.
                b.append(value.toString());
            } else {
                // Unsupported types throw at once, so toString fails for any object that has one
                // with a non-null value.
                throw new RuntimeException("Unknown type " + type.getSimpleName() + " of field " + field.getName() + " in class " + obj.getClass().getSimpleName());
            }

            b.append(", ");
        }
    }

    @Override
    public String toString() {
        final long time = System.currentTimeMillis();
        final StringBuilder b = new StringBuilder();
        b.append('{');
        for (final Field field : this.getClass().getFields()) {
            final Value annot = field.getAnnotation(Value.class);
            if (annot == null || annot.key().equals("")) {
                continue;
            }

            final Class<?> type = field.getType();

            try {
                writeFieldToString(b, field, this, annot, type);
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Removes the trailing ", " left by the last field; with no keyed fields only "{" is
        // present and the result is "{}", and fields a=1 and s="x" give {"a":1, "s":"x"}.
        if (b.length() > 1) {
            b.delete(b.length() - 2, b.length());
        }
        b.append('}');

        if (LOGGING) {
            L.d("Time: " + (System.currentTimeMillis() - time));
        }

        return b.toString();
    }

    /**
     * Builds a Parcelable.Creator for clazz; subclasses assign it to a static CREATOR field, which
     * Parcel looks up when reading them back.
     */
    public static <T extends GrandValue> Creator<T> getCreator(final Class<T> clazz) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                T result = GrandValue.createFromParcel(source, clazz);
                // The hook runs after all annotated fields are read, so it continues at the right
                // parcel position.
                result.afterCreateFromParcel(source);
                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance creates an array whose runtime type really is T[], so the
                // unchecked cast holds.
                return (T[]) Array.newInstance(clazz, size);
            }
        };
    }

    /**
     * Returns an empty object unless overridden; toJsonArray(T[]) uses it to convert each element.
     */
    public JSONObject toJSON() throws JSONException {
        return new JSONObject();
    }

    public final String jsonOptString(final JSONObject json, final String title) {
        final Object object = json.opt(title);
        // JSONObject.NULL becomes Java null and other values become their toString text, so the
        // number 5 gives "5".
        return JSONObject.NULL.equals(object) ? null : object.toString();
    }

    /**
     * Returns null when the key is missing or not an array, otherwise an array of the same size
     * filled through optString.
     */
    public final String[] jsonGetStringArray(final JSONObject json, final String title) {
        String[] value = null;
        final JSONArray jsonArray = json.optJSONArray(title);
        if (jsonArray != null) {
            final int size = jsonArray.length();
            value = new String[size];
            for (int i = 0; i < size; ++i) {
                value[i] = jsonArray.optString(i);
            }
        }
        return value;
    }

    /**
     * Elements that are not numbers become 0 through optInt, and a null result means the key held
     * no array.
     */
    public final int[] jsonGetIntArray(final JSONObject json, final String title) {
        int[] value = null;
        final JSONArray jsonArray = json.optJSONArray(title);
        if (jsonArray != null) {
            final int size = jsonArray.length();
            value = new int[size];
            for (int i = 0; i < size; ++i) {
                value[i] = jsonArray.optInt(i);
            }
        }
        return value;
    }

    /**
     * A null input gives an empty JSONArray rather than null; each element is converted by its own
     * toJSON.
     */
    public final <T extends GrandValue> JSONArray toJsonArray(final T[] value) throws JSONException {
        final JSONArray jsonArray = new JSONArray();

        if (value != null) {
            for (int i = 0; i < value.length; ++i) {
                jsonArray.put(value[i].toJSON());
            }
        }

        return jsonArray;
    }

    public final JSONArray toJsonArray(final int[] value) {
        final JSONArray jsonArray = new JSONArray();

        if (value != null) {
            for (int i : value) {
                jsonArray.put(i);
            }
        }

        return jsonArray;
    }

    public final JSONArray toJsonArray(final JSONObject[] value) {
        final JSONArray jsonArray = new JSONArray();

        if (value != null) {
            for (JSONObject i : value) {
                jsonArray.put(i);
            }
        }

        return jsonArray;
    }

    public final JSONArray toJsonArray(final String[] value) {
        final JSONArray jsonArray = new JSONArray();

        if (value != null) {
            for (String i : value) {
                jsonArray.put(i);
            }
        }

        return jsonArray;
    }

    /**
     * Copies every key of append into base, replacing values for keys both have, and returns base
     * itself rather than a copy.
     */
    public final JSONObject appendJsonObject(final JSONObject base, final JSONObject append) throws JSONException {
        final Iterator<String> keysIterator = append.keys();
        while (keysIterator.hasNext()) {
            final String key = keysIterator.next();
            base.put(key, append.get(key));
        }
        return base;
    }

    /**
     * Follows the same rules as jsonGetIntArray, with optLong giving 0 for non-numbers.
     */
    public final long[] jsonGetLongArray(final JSONObject json, final String title) {
        long[] value = null;
        final JSONArray jsonArray = json.optJSONArray(title);
        if (jsonArray != null) {
            final int size = jsonArray.length();
            value = new long[size];
            for (int i = 0; i < size; ++i) {
                value[i] = jsonArray.optLong(i);
            }
        }
        return value;
    }

    /**
     * Returns null unless the key holds a JSON object, which creator then converts.
     */
    public final <T> T jsonGetObject(final JSONObject json, final String title, final BaseCreator<T> creator) {
        T value = null;
        final JSONObject jsonObject = json.optJSONObject(title);
        if (jsonObject != null) {
            value = creator.createFromJson(jsonObject);
        }
        return value;
    }

    /**
     * The array comes from creator.newArray so it has the creator's element type; optJSONObject
     * gives null for elements that are not objects, and that null is passed to createFromJson as
     * is.
     */
    public final <T> T[] jsonGetTypedArray(final JSONObject json, final String title, final BaseCreator<T> creator) {
        T[] objects = null;
        final JSONArray array = json.optJSONArray(title);
        if (array != null) {
            final int size = array.length();
            objects = creator.newArray(size);

            for (int i = 0; i < size; ++i) {
                final JSONObject object = array.optJSONObject(i);
                objects[i] = creator.createFromJson(object);
            }
        }
        return objects;
    }

    /**
     * Uses the same one-byte encoding as the reflection path, so hand-written parcel code in the
     * after-hooks stays compatible with it.
     */
    public final void writeBoolean(final Parcel in, final boolean val) {
        final byte b = (byte) (val ? 1 : 0);
        in.writeByte(b);
    }

    public final boolean readBoolean(final Parcel in) {
        return in.readByte() == 1;
    }

    /**
     * Adds a JSON factory to Parcelable.Creator for jsonGetObject and jsonGetTypedArray.
     */
    public static abstract class BaseCreator<T> implements Creator<T> {
        public abstract T createFromJson(JSONObject json);
    }

    /**
     * Checked, so the reflection helpers must declare it; fillFromJson, createFromParcel and
     * writeToParcel each turn it into a RuntimeException naming the field.
     */
    public static class UnknownFieldTypeException extends Exception {
        private static final long serialVersionUID = 1L;

        public UnknownFieldTypeException(String string) {
            super(string);
        }

        public UnknownFieldTypeException() {
        }
    }

}
