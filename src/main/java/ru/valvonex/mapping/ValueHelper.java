/*
 * Creates objects through their public no-argument constructor and gathers, once per class, the
 * non-final, non-static public fields marked with Value. getFields checks the cache first and
 * scans the class only on a miss. The scan and the store run under a lock on the cache object, so
 * callers asking for the same class share one list. Small checks tell primitives and String apart
 * from boxed wrappers.
 */
package ru.valvonex.mapping;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

/**
 * Вспомогательные методы для создания объектов и сбора полей, помеченных аннотацией {@link Value}.
 */
public abstract class ValueHelper {
    /**
     * The message is the class name, or the component name plus [] for an array, so int[] gives
     * "int[]".
     */
    public static class UnknownFieldTypeException extends Exception {
        public UnknownFieldTypeException(final Class<?> clazz) {
            super(clazz.isArray() ? (clazz.getComponentType().getName() + "[]") : clazz.getName());
        }
    }

    /**
     * Every reflective failure becomes an unchecked RuntimeException; a missing constructor is
     * reported without its cause.
     */
    public static Object create(final Class clazz) {
        final ConcurrentHashMap map = Assert.INFO_DRAWABLES;
        try {
            final Constructor ctor = clazz.getConstructor();
            return ctor.newInstance();
        } catch (final IllegalArgumentException ex) {
            throw new RuntimeException("Not reachable", ex);
        } catch (final InstantiationException ex) {
            throw new RuntimeException("Class " + clazz + " cannot be instantiated", ex);
        } catch (final IllegalAccessException ex) {
            throw new RuntimeException("Constructor is not visible", ex);
        } catch (final InvocationTargetException ex) {
            throw new RuntimeException("Exception in empty constructor has throwed", ex);
        } catch (final NoSuchMethodException ex) {
            throw new RuntimeException("There is no empty constructor in " + clazz);
        }
    }

    /**
     * Class.getFields also returns inherited public fields; annotated ones for which getFieldInfo
     * returns null are left out, and a class with none still caches an empty list.
     */
    public static Collection getFields(final BaseFieldsCache cache, final Class clazz) {
        final ConcurrentHashMap map = Assert.INFO_DRAWABLES;
        synchronized (cache) {
            // Поля этого класса уже собраны и лежат в кэше
            final Collection cachedFields = (Collection) cache.get(clazz);
            if (cachedFields != null) {
                return cachedFields;
            }

            final Field[] fields = clazz.getFields();
            final ArrayList<Jsoner.JsonableFieldInfo> ctrs = new ArrayList<>(fields.length);
            for (final Field field : fields) {
                final int modificators = field.getModifiers();
                if (Modifier.isFinal(modificators) || Modifier.isStatic(modificators)) {
                    continue;
                }

                final Value annotation = field.getAnnotation(Value.class);
                if (annotation != null) {
                    final Jsoner.JsonableFieldInfo ctr = cache.getFieldInfo(field, annotation);
                    if (ctr != null) {
                        ctrs.add(ctr);
                    }
                }
            }
            // The list stays in the cache, so spare capacity is released.
            ctrs.trimToSize();

            // Putting inside the lock makes the lookup and the store one step for callers locking
            // the same cache.
            cache.put(clazz, ctrs);
            return ctrs;
        }
    }

    public static class FieldInfo {
        public final Field Field;
        public FieldInfo(final Field field) {
            new IdentityHashMap<>();
            new IdentityHashMap<>();
            Field = field;
        }

        /**
         * String counts here, while byte, short and char do not.
         */
        public static boolean isPrimitive(final Class clazz) {
            return boolean.class == clazz || int.class == clazz || long.class == clazz ||
                    float.class == clazz || double.class == clazz || String.class == clazz;
        }
    }

    /**
     * Subclasses decide how one annotated field is described, or return null to skip it.
     */
    public abstract static class BaseFieldsCache<F extends FieldInfo> extends ConcurrentHashMap<Class<?>, Collection<F>> {
        public abstract Jsoner.JsonableFieldInfo getFieldInfo(final Field field, final Value annotation);
    }

    /**
     * All eight boxed types, but not String.
     */
    public static boolean isPrimitiveWrapperClass(Class c) {
        return (c == Double.class || c == Float.class || c == Long.class
                || c == Integer.class || c == Short.class || c == Character.class
                || c == Byte.class || c == Boolean.class);
    }
}
