package ru.valvonex.mapping;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.valvonex.mapping.value.TokenizedEnum;
import ru.valvonex.processor.Value;

/**
 * Writes models to org.json objects by their @Value fields (key: jsonKey, else the field name),
 * then lets a CustomJsonable add its own; reads them back through JacksonJsoner.
 */
public final class Jsoner {

    /** A @Value field and its JSON key. */
    public static class JsonableFieldInfo extends ValueHelper.FieldInfo {
        public final String Key;

        public JsonableFieldInfo(Field field, String key) {
            super(field);
            Key = key;
        }

        /** The JSON key the field's @Value names; "" when it names none (a field of the app only). */
        public String getJsonKey() {
            final Value value = Field.getAnnotation(Value.class);
            return value == null ? "" : value.jsonKey();
        }

        /** Whether the server fills the field although @Value names no key for it. */
        public boolean isServerField() {
            final Value value = Field.getAnnotation(Value.class);
            return value != null && (value.isServerField() || value.serverField());
        }

        /** Whether the field's own fields are the server's (it holds values of the answer). */
        public boolean containsValues() {
            final Value value = Field.getAnnotation(Value.class);
            return value != null && value.containsValues();
        }

        /** The classes @Value lists for the field's value; Value.EmptyClass alone when it lists none. */
        public Class[] getFieldClassAlternatives() {
            final Value value = Field.getAnnotation(Value.class);
            final Class[] alternatives = value == null ? null : value.alternatives();
            return alternatives == null || alternatives.length == 0 ? new Class[]{Value.EmptyClass.class} : alternatives;
        }
    }

    public static final ValueHelper.BaseFieldsCache<JsonableFieldInfo> JSONABLE_ALL_FIELDS_CACHE =
            new ValueHelper.BaseFieldsCache<JsonableFieldInfo>() {
                @Override
                public JsonableFieldInfo getFieldInfo(Field field, Value annotation) {
                    final String key = annotation.jsonKey();
                    return new JsonableFieldInfo(field, key == null || key.isEmpty() ? field.getName() : key);
                }
            };

    private Jsoner() {
    }

    @SuppressWarnings("unchecked")
    public static Collection<JsonableFieldInfo> getAllFields(Class<?> c) {
        return (Collection<JsonableFieldInfo>) ValueHelper.getFields(JSONABLE_ALL_FIELDS_CACHE, c);
    }

    // ---- writing

    /** The JSON text of a model, an array of them, or a plain value. */
    public static String toString(Object value) {
        try {
            final Object json = toJsonValue(value, true);
            return json == null ? "null" : (json instanceof String ? JSONObject.quote((String) json) : json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A byte body as it is (UTF-8). */
    public static String toString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static JSONObject write(Object obj, boolean allFields) throws JSONException {
        final JSONObject json = new JSONObject();
        if (obj == null) {
            return json;
        }
        for (JsonableFieldInfo info : getAllFields(obj.getClass())) {
            final Object value;
            try {
                value = info.Field.get(obj);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value != null) {
                json.put(info.Key, toJsonValue(value, allFields));
            }
        }
        if (obj instanceof CustomJsonable) {
            ((CustomJsonable) obj).write(new JsonableWriter(json, allFields));
        }
        return json;
    }

    private static Object toJsonValue(Object value, boolean allFields) throws JSONException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        } else if (value instanceof TokenizedEnum) {
            return ((TokenizedEnum<?>) value).getToken();
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Character) {
            return value.toString();
        } else if (value.getClass().isArray()) {
            return toArray(value, allFields);
        } else if (value instanceof Collection) {
            return toArray(((Collection<?>) value).toArray(), allFields, true);
        } else if (value instanceof Map) {
            final JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    json.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue(), allFields));
                }
            }
            return json;
        }
        return write(value, allFields);
    }

    public static JSONArray toArray(Object array, boolean allFields) throws JSONException {
        final JSONArray json = new JSONArray();
        for (int i = 0, length = Array.getLength(array); i < length; i++) {
            json.put(toJsonValue(Array.get(array, i), allFields));
        }
        return json;
    }

    public static JSONArray toArray(Object[] array, boolean allFields, boolean skipNulls) throws JSONException {
        final JSONArray json = new JSONArray();
        if (array != null) {
            for (Object item : array) {
                if (item != null || !skipNulls) {
                    json.put(toJsonValue(item, allFields));
                }
            }
        }
        return json;
    }

    public static JSONArray toArray(Object array) {
        try {
            return array == null ? new JSONArray() : toArray(array, true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the map as an object under key; a null map puts nothing. */
    public static void putMap(JSONObject json, String key, Map<?, ?> map) throws JSONException {
        if (map != null) {
            json.put(key, toJsonValue(map, true));
        }
    }

    public static JSONObject writeMap(Map<?, ?> map) throws JSONException {
        return map == null ? new JSONObject() : (JSONObject) toJsonValue(map, true);
    }

    /** Copies every key of from into to. */
    public static void appendObject(JSONObject to, JSONObject from) throws JSONException {
        final Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    // ---- reading

    public static <T> T read(String json, Class<T> c) throws IOException {
        return JacksonJsoner.read(c, json);
    }

    /** The key under which toStringWithClass records the value's class. */
    public static final String CLASS_KEY = "__class";

    /** The value as JSON with its class name under CLASS_KEY, for read(String) to restore. */
    public static String toStringWithClass(Object value) {
        try {
            final JSONObject json = write(value, true);
            if (value != null) {
                json.put(CLASS_KEY, value.getClass().getName());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A JSON that names its own class under CLASS_KEY (as toStringWithClass writes it), read as
     * that class; null when the JSON names no class or a class that is not here.
     */
    public static Object read(String json) throws IOException {
        if (json == null) {
            return null;
        }
        final String className;
        try {
            className = new JSONObject(json).optString(CLASS_KEY, null);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (className == null) {
            return null;
        }
        try {
            return JacksonJsoner.read(Class.forName(className), json);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static <T> T read(JSONObject json, Class<T> c) throws IOException {
        return json == null ? null : JacksonJsoner.read(c, json.toString());
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] readArray(JSONObject json, String key, Class<T> c, boolean skipNulls) throws IOException {
        final JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        final java.util.List<T> items = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject item = array.optJSONObject(i);
            final T value = item == null ? null : read(item, c);
            if (value != null || !skipNulls) {
                items.add(value);
            }
        }
        return items.toArray((T[]) Array.newInstance(c, 0));
    }

    public static String[] optStringArray(JSONObject json, String key) {
        final JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        final String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.optString(i, null);
        }
        return strings;
    }

    /** The object's values as plain texts. */
    public static Map<String, String> readMap(JSONObject json) {
        final Map<String, String> map = new HashMap<>();
        if (json != null) {
            final Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, json.optString(key, null));
            }
        }
        return map;
    }
}
