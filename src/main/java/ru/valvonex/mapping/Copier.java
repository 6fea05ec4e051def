/*
 * Deep-copies objects and arrays. cloneObject uses the ObjectMap that ValueMapHolder holds for the
 * type when there is one; otherwise it creates a new instance through ValueHelper and copies each
 * field in the JSONABLE_ALL_FIELDS_CACHE set. Object arrays recurse through cloneArray, and
 * primitive arrays are copied with System.arraycopy. Non-array fields are copied by reference, so
 * nested objects stay shared between original and copy. A result that is CustomCloneable then gets
 * clone(original) as the last step.
 */
package ru.valvonex.mapping;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;

import ru.valvonex.mapping.value.ValueMapHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class Copier {

    @SuppressWarnings("unchecked")
    public static <T> T[] cloneArray(T[] array, Class<? extends T> type) {
        if (array == null) {
            return null;
        } else {
            // The element type's ObjectMap creates the array when one is registered; otherwise
            // ArrayUtils.newArray builds it from type.
            final ObjectMap objectMap = ValueMapHolder.INSTANCE.getObjectMap(type);
            final T[] newArray = (T[]) (objectMap != null ? objectMap.createArray(array.length) :
                    ArrayUtils.newArray(array.length, type));

            // Decided once from the declared type: primitive, enum and String elements are kept as
            // the same references, and elements of any other type are cloned one by one.
            final boolean needReflection = (!type.isPrimitive() && !type.isEnum() && !type.equals(String.class));
            for (int i = 0, length = array.length; i < length; i++) {
                T value = array[i];
                if (needReflection) {
                    // cloneObject looks up the ObjectMap by the declared type, but without a map
                    // it instantiates each element's own runtime class.
                    value = cloneObject((Class<T>) type, value);
                }
                newArray[i] = value;
            }
            return newArray;
        }
    }

    /** cloneArray with the type first, as some object maps call it. */
    public static <T> T[] cloneArray(Class<? extends T> type, T[] array) {
        return cloneArray(array, type);
    }

    /**
     * Builds a new array of the same component type and length; its elements are plain values, so
     * one arraycopy gives a full copy.
     */
    private static Object clonePrimitiveArray(Object array) {
        if (array == null) {
            return null;
        }
        final int length = Array.getLength(array);
        final Object newArray = Array.newInstance(array.getClass().getComponentType(), length);
        System.arraycopy(array, 0, newArray, 0, length);
        return newArray;
    }

    /** The runtime class of object, or c when object is null. */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getClass(T object, Class<T> c) {
        return object == null ? c : (Class<? extends T>) object.getClass();
    }

    /** cloneObject with the object first, as some object maps call it. */
    public static <T> T cloneObject(T object, Class<? extends T> type) {
        return cloneObject(type, object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T cloneObject(Class<? extends T> type, T object) {
        if (object == null) {
            return null;
        }
        // Types accepted by ValueHelper.isPrimitiveWrapperClass are returned as the same instance,
        // not copied.
        if (ValueHelper.isPrimitiveWrapperClass(type)) {
            return object;
        } else {
            Object newObject;
            final ObjectMap objectMap = ValueMapHolder.INSTANCE.getObjectMap(type);
            if (objectMap == null) {
                // The copy takes the runtime class of object rather than type, so a subclass keeps
                // its own fields.
                newObject = ValueHelper.create(object.getClass());
                Assert.assertNotNull(newObject);
                Class<?> objectClass = newObject.getClass();
                Collection<ValueHelper.FieldInfo> componentNoEmptyFields = ValueHelper.getFields(Jsoner.JSONABLE_ALL_FIELDS_CACHE, objectClass);
                for (ValueHelper.FieldInfo noEmptyField : componentNoEmptyFields) {
                    try {
                        Class<?> filedClass = noEmptyField.Field.getType();
                        boolean isArray = filedClass.isArray();
                        Field field = noEmptyField.Field;
                        if (isArray && filedClass.getComponentType().isPrimitive()) {
                            field.set(newObject, clonePrimitiveArray(field.get(object)));
                        } else if (isArray) {
                            // Object arrays recurse with the field's declared component type.
                            field.set(newObject, cloneArray((Object[]) field.get(object), (Class<Object>) filedClass.getComponentType()));
                        } else {
                            // Every other field, nested objects included, is assigned by
                            // reference.
                            field.set(newObject, field.get(object));
                        }
                    } catch (IllegalAccessException e) {
                        // One inaccessible field aborts the whole copy with an unchecked exception
                        // naming the field and class.
                        throw new RuntimeException("Field " + noEmptyField.Field.getName() +
                                " in class " + newObject.getClass().getSimpleName() + " is not accessible", e);
                    }
                }
            } else {
                newObject = objectMap.clone(object);
            }
            // Runs after either branch, so clone receives the original while the copy already has
            // its fields set.
            if (newObject instanceof CustomCloneable) {
                //noinspection unchecked
                ((CustomCloneable<Object>) newObject).clone(object);
            }
            return (T) newObject;
        }
    }
}
