package ru.valvonex.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection helpers: fields read and written by name through the class hierarchy, stub and
 * filtering proxies, instances made through the no-argument constructor. Failures are logged and
 * give null or false, not exceptions.
 */
public final class ReflectUtils {

    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE_MAP;

    static {
        final Map<Class<?>, Class<?>> map = new HashMap<>();
        map.put(Boolean.class, boolean.class);
        map.put(Byte.class, byte.class);
        map.put(Character.class, char.class);
        map.put(Short.class, short.class);
        map.put(Integer.class, int.class);
        map.put(Long.class, long.class);
        map.put(Float.class, float.class);
        map.put(Double.class, double.class);
        map.put(Void.class, void.class);
        WRAPPER_TO_PRIMITIVE_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Called by a filtering proxy for each call on it; the default hands the call on to the
     * delegate unchanged.
     */
    public interface DelegateCallback {
        default Object onInvoke(Object delegate, Method method, Object[] args) throws Throwable {
            return method.invoke(delegate, args);
        }
    }

    private ReflectUtils() {
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                final Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>... types) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                final Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** The value of the named field of obj (declared in its class or a superclass), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T readField(Object obj, String fieldName) {
        if (obj == null) {
            return null;
        }
        final Field field = findField(obj.getClass(), fieldName);
        if (field == null) {
            Tracer.logCallStack("no field " + fieldName + " in " + obj.getClass());
            return null;
        }
        try {
            return (T) field.get(obj);
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return null;
        }
    }

    public static Object readStaticField(Class<?> cls, String fieldName) {
        final Field field = findField(cls, fieldName);
        if (field == null) {
            return null;
        }
        try {
            return field.get(null);
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return null;
        }
    }

    /** Sets the named field of obj; true when it was set. */
    public static boolean setField(Object obj, String fieldName, Object value) {
        if (obj == null) {
            return false;
        }
        final Field field = findField(obj.getClass(), fieldName);
        if (field == null) {
            Tracer.logCallStack("no field " + fieldName + " in " + obj.getClass());
            return false;
        }
        try {
            if (Modifier.isFinal(field.getModifiers())) {
                Tracer.logCallStack("final field " + fieldName + " in " + obj.getClass() + " may not take the value");
            }
            field.set(obj, value);
            return true;
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return false;
        }
    }

    /** The fields of obj's class, with those of its superclasses when withSuper. */
    public static Field[] getFields(Object obj, boolean withSuper) {
        if (obj == null) {
            return new Field[0];
        }
        final List<Field> fields = new ArrayList<>();
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = withSuper ? c.getSuperclass() : null) {
            for (final Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }

    /** Sets every non-static, non-primitive field of obj (and of its superclasses) to null. */
    public static void clearAllFields(Object obj) {
        for (final Field field : getFields(obj, true)) {
            final int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.set(obj, null);
            } catch (Exception ignored) {
                // final or otherwise not writable: left as is
            }
        }
    }

    /** Adds the methods of cls and of its superclasses (Object's left out) to out. */
    public static void addAllMethods(Class<?> cls, List<Method> out) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                method.setAccessible(true);
                out.add(method);
            }
        }
    }

    /** The classes among candidates that are cls or extend/implement it. */
    public static List<Class<?>> allChildClasses(Class<?> cls, Collection<? extends Class<?>> candidates) {
        final List<Class<?>> result = new ArrayList<>();
        for (final Class<?> candidate : candidates) {
            if (candidate != null && cls.isAssignableFrom(candidate)) {
                result.add(candidate);
            }
        }
        return result;
    }

    public static String describeField(Object obj, Field field) {
        try {
            field.setAccessible(true);
            return field.getName() + "=" + describeValue(field.get(obj));
        } catch (Exception e) {
            return field.getName() + "=?";
        }
    }

    private static String describeValue(Object value) {
        if (value != null && value.getClass().isArray()) {
            final StringBuilder sb = new StringBuilder("[");
            final int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(Array.get(value, i));
            }
            return sb.append(']').toString();
        }
        return String.valueOf(value);
    }

    /** The class name of obj followed by each of its fields and their values. */
    public static String describeFields(Object obj) {
        if (obj == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append(" {");
        for (final Field field : getFields(obj, true)) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            sb.append(' ').append(describeField(obj, field)).append(';');
        }
        return sb.append(" }").toString();
    }

    /** The text read as a value of the primitive (or wrapper, or String) type, or null. */
    public static Object parsePrimitive(Class<?> cls, String text) {
        if (cls == null || text == null) {
            return null;
        }
        try {
            if (cls == String.class || cls == CharSequence.class) {
                return text;
            } else if (cls == boolean.class || cls == Boolean.class) {
                return Boolean.parseBoolean(text);
            } else if (cls == int.class || cls == Integer.class) {
                return Integer.parseInt(text);
            } else if (cls == long.class || cls == Long.class) {
                return Long.parseLong(text);
            } else if (cls == float.class || cls == Float.class) {
                return Float.parseFloat(text);
            } else if (cls == double.class || cls == Double.class) {
                return Double.parseDouble(text);
            } else if (cls == short.class || cls == Short.class) {
                return Short.parseShort(text);
            } else if (cls == byte.class || cls == Byte.class) {
                return Byte.parseByte(text);
            } else if (cls == char.class || cls == Character.class) {
                return text.isEmpty() ? null : text.charAt(0);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** A new instance of cls through its no-argument constructor, or null. */
    public static <T> T createReflect(Class<T> cls) {
        try {
            final Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return null;
        }
    }

    /**
     * Calls the no-argument method of target whose return type is returnType (as a Dagger
     * component hands out what it builds); null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeMethodWithReturnType(Class<T> returnType, Object target) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                if (method.getParameterTypes().length == 0 && method.getReturnType() == returnType) {
                    try {
                        method.setAccessible(true);
                        return (T) method.invoke(target);
                    } catch (Exception e) {
                        Tracer.logCallStack(e);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /** Calls the named no-argument method of obj; its result or null. */
    public static Object invoke(Object obj, String methodName) {
        if (obj == null) {
            return null;
        }
        final Method method = findMethod(obj.getClass(), methodName);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(obj);
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return null;
        }
    }

    /** Calls the named method of obj that takes one boolean. */
    public static Object invokePrimitive(Object obj, String methodName, boolean value) {
        if (obj == null) {
            return null;
        }
        final Method method = findMethod(obj.getClass(), methodName, boolean.class);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(obj, value);
        } catch (Exception e) {
            Tracer.logCallStack(e);
            return null;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return (char) 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }

    /** An implementation of the interface whose methods do nothing and return 0, false or null. */
    @SuppressWarnings("unchecked")
    public static <T> T createProxyStub(Class<T> cls) {
        final InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return "stub " + cls.getName();
                    default:
                        return null;
                }
            }
            return defaultValue(method.getReturnType());
        };
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }

    /** A proxy over the interfaces of delegate whose calls go through callback. */
    @SuppressWarnings("unchecked")
    public static <T> T createFilteringProxy(T delegate, DelegateCallback callback) {
        final Class<?> cls = delegate.getClass();
        final InvocationHandler handler = (proxy, method, args) -> callback.onInvoke(delegate, method, args);
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), cls.getInterfaces(), handler);
    }
}
