package ru.valvonex.mapping;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the fields a CustomJsonable model handles itself from the JSON tree of the object
 * (mData). A missing key gives the default (null, false, 0 or the given one).
 */
public class JsonableReader extends BaseValueReader<JsonNode> {

    /**
     * As JsonableWriter.AllFields: whether the tree holds the whole stored state. The readers made
     * here read the form the server sends, so it is false.
     */
    public final boolean AllFields;

    public JsonableReader(JsonNode data) {
        super(data);
        AllFields = false;
    }

    public JsonNode getData() {
        return mData;
    }

    /** A reader of another tree, e.g. of one value of this one. */
    public JsonableReader copy(JsonNode data) {
        return new JsonableReader(data);
    }

    public boolean contains(String key) {
        return mData != null && mData.has(key) && !mData.get(key).isNull();
    }

    private JsonNode node(String key) {
        return contains(key) ? mData.get(key) : null;
    }

    public String readString(String key) {
        final JsonNode node = node(key);
        return node == null ? null : (node.isValueNode() ? node.asText() : node.toString());
    }

    public int readInt(int def, String key) {
        final JsonNode node = node(key);
        return node == null ? def : node.asInt(def);
    }

    public boolean readBoolean(String key) {
        final JsonNode node = node(key);
        if (node == null) {
            return false;
        }
        return node.isTextual() ? "true".equalsIgnoreCase(node.asText()) || "1".equals(node.asText()) : node.asBoolean();
    }

    public int[] readIntArray(String key) {
        final JsonNode node = node(key);
        if (node == null || !node.isArray()) {
            return null;
        }
        final int[] array = new int[node.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = node.get(i).asInt();
        }
        return array;
    }

    public <T> T readObject(Class<T> c, String key) {
        final JsonNode node = node(key);
        return node == null ? null : read(node, c);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] readObjectArray(Class<T> c, String key) {
        final JsonNode node = node(key);
        if (node == null || !node.isArray()) {
            return null;
        }
        final T[] array = (T[]) Array.newInstance(c, node.size());
        for (int i = 0; i < array.length; i++) {
            array[i] = read(node.get(i), c);
        }
        return array;
    }

    public <T> T[] readGenericArray(String key, Class<T> c) {
        return readObjectArray(c, key);
    }

    private static <T> T read(JsonNode node, Class<T> c) {
        try {
            final JsonParser parser = node.traverse(JacksonJsoner.MAPPER);
            parser.nextToken();
            return JacksonJsoner.readObject(parser, node, c);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the array under key; null when there is no array there. */
    public String[] readStringArray(String key) {
        final com.fasterxml.jackson.databind.JsonNode node = mData == null ? null : mData.get(key);
        if (node == null || !node.isArray()) {
            return null;
        }
        final String[] array = new String[node.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = node.get(i).asText();
        }
        return array;
    }

    /** The texts of the tree, when it is an array. */
    @Override
    public String[] readStringArray() {
        if (mData == null || !mData.isArray()) {
            return null;
        }
        final String[] array = new String[mData.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = mData.get(i).asText();
        }
        return array;
    }

    /** The tree's values as texts, when it is an object. */
    public Map<String, String> readStringMap() {
        if (mData == null || !mData.isObject()) {
            return null;
        }
        final Map<String, String> map = new HashMap<>();
        final Iterator<Map.Entry<String, JsonNode>> fields = mData.fields();
        while (fields.hasNext()) {
            final Map.Entry<String, JsonNode> field = fields.next();
            map.put(field.getKey(), field.getValue().isValueNode() ? field.getValue().asText() : field.getValue().toString());
        }
        return map;
    }

    @Override
    public Iterator<String> iterator() {
        final List<String> items = new ArrayList<>();
        if (mData != null && mData.isArray()) {
            for (JsonNode item : mData) {
                items.add(item.asText());
            }
        }
        return items.iterator();
    }
}
