/*
 * Turns JSON into model objects with Jackson's streaming parser. readObject dispatches on the
 * class: strings and wrappers go through readPlain, enums through readEnum, and other classes
 * through an ObjectMap from ValueMapHolder, which creates the instance and reads each field in
 * readFields. The readers expect the parser to stand on the value's token, and moveToToken
 * advances a fresh parser onto it. On a value of the wrong shape they skip the whole structure and
 * return null, so the enclosing loop stays aligned. The answer readers open a parser over a
 * ResponseData body and either stream the result/error envelope or buffer the body as a tree
 * first.
 */
package ru.valvonex.mapping;

import androidx.core.util.Pair;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.mapping.value.TokenizedEnum;
import ru.valvonex.mapping.value.ValueMapHolder;
import ru.valvonex.models.response.ErrorObject;

/**
 * Reads models from JSON with Jackson's streaming parser, field by field through the object map
 * of each class. The API answers {"result": X} on success and {"error": {...}} on failure; the
 * *OrError readers give a Pair of (value, ErrorObject), one of them null.
 */
public final class JacksonJsoner {

    /**
     * The single shared mapper; JsonableReader also traverses trees with it, and every readTree
     * and readValue call here goes through it.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Whole documents and response bodies are parsed with the mapper's own factory.
     */
    private static final JsonFactory FACTORY = MAPPER.getFactory();

    private JacksonJsoner() {
    }

    // ---- scalars: the parser stands on the value

    public static boolean tryParseBoolean(JsonParser jp) throws IOException {
        // Accepts true, any non-zero integer, or the text true (any case) or 1 after trimming; for
        // example 2 gives true, " 1 " gives true, and false, floats, "yes" and null all give
        // false.
        final JsonToken token = jp.currentToken();
        if (token == JsonToken.VALUE_TRUE) {
            return true;
        } else if (token == JsonToken.VALUE_NUMBER_INT) {
            return jp.getIntValue() != 0;
        } else if (token == JsonToken.VALUE_STRING) {
            final String text = jp.getText().trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return false;
    }

    public static int tryParseInteger(JsonParser jp) throws IOException {
        // Jackson's coercion applies: floats are truncated, numeric strings are parsed, true and
        // false give 1 and 0, and anything that cannot convert gives 0.
        return jp.getValueAsInt(0);
    }

    public static long tryParseLong(JsonParser jp) throws IOException {
        return jp.getValueAsLong(0L);
    }

    public static float tryParseFloat(JsonParser jp) throws IOException {
        // The value is read as a double and then narrowed, so precision is lost and values beyond
        // the float range become infinity.
        return (float) jp.getValueAsDouble(0.0);
    }

    public static double tryParseDouble(JsonParser jp) throws IOException {
        return jp.getValueAsDouble(0.0);
    }

    public static byte tryParseByte(JsonParser jp) throws IOException {
        // The value is narrowed from int, so 300 wraps to 44 and -1 stays -1.
        return (byte) jp.getValueAsInt(0);
    }

    /** "yyyy-MM-dd HH:mm:ss" (UTC) or a number of seconds, as milliseconds; 0 when neither. */
    public static long tryParseTimeStamp(String text) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        try {
            // A plain integer is taken as seconds, so "1700000000" gives 1700000000000.
            return Long.parseLong(text) * 1000L;
        } catch (NumberFormatException ignored) {
        }
        // A new formatter is made for each call because SimpleDateFormat holds parse state. Its
        // zone is fixed to UTC, so text without an offset is not read in the device zone. Any text
        // after the seconds is ignored by parse.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** An ISO 8601 date-time (with or without offset, no offset meaning UTC) as milliseconds; 0 when none. */
    public static long tryParseIso8601Timestamp(String text) {
        if (text == null || text.isEmpty()) {
            return 0L;
        }
        try {
            // Text with an offset or a Z keeps its own instant.
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                // Text with no offset fails the first parse and is then read as UTC local time;
                // anything else gives 0.
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                return 0L;
            }
        }
    }

    // ---- objects and arrays: the parser stands on START_OBJECT / START_ARRAY (or null)

    /** Moves the parser onto its first token, when it has none yet. */
    public static JsonToken moveToToken(JsonParser jp) throws IOException {
        // A parser straight from a factory has no token yet; a parser that is already positioned
        // is left where it is, so callers may pass either.
        return jp.currentToken() == null ? jp.nextToken() : jp.currentToken();
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(JsonParser jp, JsonNode node, Class<T> c) throws IOException {
        final JsonToken token = moveToToken(jp);
        // JSON null or an exhausted parser gives null, and nothing more is consumed.
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }
        // Scalars are read from the current token without advancing; the caller's loop moves past
        // them.
        if (c == String.class || ValueHelper.isPrimitiveWrapperClass(c)) {
            return (T) readPlain(jp, c);
        }
        if (c.isEnum()) {
            // An enum is looked up by the value's text through readEnum.
            return (T) readEnum((Class) c, jp.getValueAsString());
        }
        // A model needs an object. A scalar here gives null, since skipChildren does nothing on a
        // scalar. An array is skipped whole and also gives null.
        if (token != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // A class with no registered object map cannot be built, so its object is skipped.
        final ObjectMap map = ValueMapHolder.getObjectMap(c);
        if (map == null) {
            jp.skipChildren();
            return null;
        }
        // create gives a fresh instance. The parser still stands on START_OBJECT, which readFields
        // needs because it begins with nextToken.
        final Object obj = map.create();
        if (obj instanceof CustomJsonable) {
            // The model reads what it handles itself from the whole tree, after the mapped fields.
            final JsonNode tree = MAPPER.readTree(jp);
            // readTree has consumed the object from the live parser. The fields are therefore read
            // again from a parser over the buffered tree, moved onto its START_OBJECT as in the
            // streaming case, with the tree passed as node.
            final JsonParser treeParser = tree.traverse(MAPPER);
            treeParser.nextToken();
            readFields(treeParser, tree, map, obj);
            ((CustomJsonable) obj).read(new JsonableReader(tree));
        } else {
            // In the streaming case, node is whatever the caller passed, which may be null.
            readFields(jp, node, map, obj);
        }
        // This runs after every field, custom ones included, so the model can derive state from
        // the complete set.
        if (obj instanceof CustomAfterRead) {
            ((CustomAfterRead) obj).afterRead();
        }
        return (T) obj;
    }

    /**
     * Loops until END_OBJECT, stepping onto each value and handing it to the object map. The map
     * must leave the parser on the value's last token, so that the next nextToken finds the
     * following field name.
     */
    private static void readFields(JsonParser jp, JsonNode node, ObjectMap map, Object obj) throws IOException {
        while (jp.nextToken() == JsonToken.FIELD_NAME) {
            final String name = jp.currentName();
            final JsonToken value = jp.nextToken();
            // The value's location is kept so the code can tell whether map.read moved the parser.
            // A JSON null is never handed to the map, so such a field keeps the value create gave
            // it.
            final JsonLocation location = jp.currentTokenLocation();
            // The object maps take the node as non-null; read from a stream there is none.
            final boolean read = value != JsonToken.VALUE_NULL
                    && map.read(name, obj, jp, node != null ? node : MissingNode.getInstance());
            // A structure the map left unread (or an unknown key) is skipped whole.
            if (value.isStructStart() && (!read || (jp.currentToken() == value
                    && sameLocation(location, jp.currentTokenLocation())))) {
                // For {"a":{"b":1},"c":2} with a unknown, read is false, so the object under a is
                // skipped and the parser lands on its END_OBJECT; the next step reaches c. A
                // structure the map consumed has moved the parser, so it is not skipped.
                jp.skipChildren();
            }
        }
    }

    /**
     * Locations are equal only when the char and byte offsets, line and column all match.
     */
    private static boolean sameLocation(JsonLocation a, JsonLocation b) {
        return a.getCharOffset() == b.getCharOffset() && a.getByteOffset() == b.getByteOffset()
                && a.getLineNr() == b.getLineNr() && a.getColumnNr() == b.getColumnNr();
    }

    /**
     * In readPlainList a JSON null also reaches here. It becomes 0 for numbers, false for Boolean
     * and a null text for String.
     */
    private static Object readPlain(JsonParser jp, Class<?> c) throws IOException {
        if (c == String.class) {
            return jp.getValueAsString();
        } else if (c == Integer.class) {
            return tryParseInteger(jp);
        } else if (c == Long.class) {
            return tryParseLong(jp);
        } else if (c == Boolean.class) {
            return tryParseBoolean(jp);
        } else if (c == Float.class) {
            return tryParseFloat(jp);
        } else if (c == Double.class) {
            return tryParseDouble(jp);
        } else if (c == Byte.class) {
            return tryParseByte(jp);
        } else if (c == Short.class) {
            // The int is narrowed, so 70000 wraps to 4464.
            return (short) tryParseInteger(jp);
        }
        // Any other class falls through to a Character: the first char of the text, or null for
        // empty or null text.
        final String text = jp.getValueAsString();
        return text == null || text.isEmpty() ? null : text.charAt(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] readArray(JsonParser jp, JsonNode node, Class<T> c) throws IOException {
        // A non-array value gives null. A stray object is skipped whole to keep the caller
        // aligned; a scalar needs no skipping.
        final JsonToken token = moveToToken(jp);
        if (token != JsonToken.START_ARRAY) {
            if (token != null && token.isStructStart()) {
                jp.skipChildren();
            }
            return null;
        }
        final List<Object> items = new ArrayList<>();
        // Each element is read with the parser on its first token. readObject leaves the parser on
        // the element's last token, so nextToken reaches the next element or END_ARRAY.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            items.add(readObject(jp, node, c));
        }
        // The typed array comes from the object map when the class has one, otherwise from
        // reflection on c; [1,null] read as Integer gives {1, null}.
        final ObjectMap map = c == String.class || c.isEnum() || ValueHelper.isPrimitiveWrapperClass(c)
                ? null : ValueMapHolder.getObjectMap(c);
        final T[] array = map != null ? (T[]) map.createArray(items.size())
                : (T[]) Array.newInstance(c, items.size());
        for (int i = 0; i < array.length; i++) {
            array[i] = (T) items.get(i);
        }
        return array;
    }

    public static <E> E[] readEnumArray(JsonParser jp, Class<E> c) throws IOException {
        // No node is passed, since readObject needs none for enums.
        return readArray(jp, null, c);
    }

    /** readEnum with the token first, as some object maps call it. */
    public static <E> E readEnum(String token, Class<E> c) {
        return readEnum(c, token);
    }

    /** The constant whose token (TokenizedEnum) or name matches, ignoring case; else the default. */
    @SuppressWarnings("unchecked")
    public static <E> E readEnum(Class<E> c, String token) {
        // getEnumConstants is null for a class that is not an enum, so such a class gives null.
        final E[] constants = c.getEnumConstants();
        if (constants == null || constants.length == 0) {
            return null;
        }
        if (token != null) {
            for (final E constant : constants) {
                // Tokenized constants are matched by their token and others by their name,
                // ignoring case in both.
                final String name = constant instanceof TokenizedEnum
                        ? ((TokenizedEnum<?>) constant).getToken() : ((Enum<?>) constant).name();
                if (token.equalsIgnoreCase(name)) {
                    return constant;
                }
            }
        }
        // A null or unmatched token falls back to getDefault of the first constant when the enum
        // is tokenized, else to null; the default is taken from the first constant alone.
        return constants[0] instanceof TokenizedEnum ? (E) ((TokenizedEnum<?>) constants[0]).getDefault() : null;
    }

    public static int[] readIntArray(JsonParser jp) throws IOException {
        // A null element, or one that was itself an array or object, becomes 0, so [1,null,[2]]
        // gives {1,0,0}.
        final List<Integer> items = readPlainList(jp, Integer.class);
        if (items == null) {
            return null;
        }
        final int[] array = new int[items.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = items.get(i) == null ? 0 : items.get(i);
        }
        return array;
    }

    public static Long[] readLongArrayW(JsonParser jp) throws IOException {
        final List<Long> items = readPlainList(jp, Long.class);
        // Here nested structures stay null, so [5,{}] gives {5, null}.
        return items == null ? null : items.toArray(new Long[0]);
    }

    public static boolean[] readBooleanArray(JsonParser jp) throws IOException {
        final List<Boolean> items = readPlainList(jp, Boolean.class);
        if (items == null) {
            return null;
        }
        final boolean[] array = new boolean[items.size()];
        for (int i = 0; i < array.length; i++) {
            // Nested structures, kept as null by readPlainList, read as false.
            array[i] = items.get(i) != null && items.get(i);
        }
        return array;
    }

    /** A Base64 string, or an array of numbers. */
    public static byte[] readByteArray(JsonParser jp) throws IOException {
        final JsonToken token = moveToToken(jp);
        if (token == JsonToken.VALUE_STRING) {
            // A string is decoded as standard Base64; the decoder throws IllegalArgumentException
            // on bad text, and this method does not catch it.
            return Base64.getDecoder().decode(jp.getText());
        }
        // Otherwise the value is an array of numbers, and each one is narrowed to a byte.
        final List<Byte> items = readPlainList(jp, Byte.class);
        if (items == null) {
            return null;
        }
        final byte[] array = new byte[items.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = items.get(i) == null ? 0 : items.get(i);
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> readPlainList(JsonParser jp, Class<T> c) throws IOException {
        final JsonToken token = moveToToken(jp);
        if (token != JsonToken.START_ARRAY) {
            if (token != null && token.isStructStart()) {
                jp.skipChildren();
            }
            return null;
        }
        final List<T> items = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
            // A nested array or object is skipped and kept as a null, so positions still match the
            // JSON.
            if (jp.currentToken().isStructStart()) {
                jp.skipChildren();
                items.add(null);
            } else {
                items.add((T) readPlain(jp, c));
            }
        }
        return items;
    }

    /** A JSON object of texts. */
    public static HashMap<String, String> readStringMap(JsonParser jp) throws IOException {
        final JsonToken token = moveToToken(jp);
        if (token != JsonToken.START_OBJECT) {
            if (token != null && token.isStructStart()) {
                jp.skipChildren();
            }
            return null;
        }
        final HashMap<String, String> map = new HashMap<>();
        while (jp.nextToken() == JsonToken.FIELD_NAME) {
            final String name = jp.currentName();
            // A nested value is kept as its JSON text, so {"a":{"b":1}} maps a to {"b":1}.
            // readTree leaves the parser on that value's end token. Scalars give their text, and
            // JSON null gives a null entry.
            if (jp.nextToken().isStructStart()) {
                map.put(name, MAPPER.readTree(jp).toString());
            } else {
                map.put(name, jp.getValueAsString());
            }
        }
        return map;
    }

    /** A JSON object as plain Java values (maps, lists, strings, numbers, booleans). */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> readObjectMap(JsonParser jp) throws IOException {
        final JsonToken token = moveToToken(jp);
        if (token != JsonToken.START_OBJECT) {
            if (token != null && token.isStructStart()) {
                jp.skipChildren();
            }
            return null;
        }
        // readValue consumes the object from START_OBJECT to the matching END_OBJECT. Nested
        // values come back as Jackson's untyped maps, lists and boxed scalars.
        return MAPPER.readValue(jp, HashMap.class);
    }

    /** A JSON array as plain Java values. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readList(JsonParser jp, JsonNode node) throws IOException {
        final JsonToken token = moveToToken(jp);
        if (token != JsonToken.START_ARRAY) {
            if (token != null && token.isStructStart()) {
                jp.skipChildren();
            }
            return null;
        }
        // Elements are whatever Jackson builds for untyped values; T is not checked against them.
        return MAPPER.readValue(jp, ArrayList.class);
    }

    /** The texts of the array under key, each read as a c (a model or a plain type). */
    public static <T> Collection<T> readStringArrayCollection(JsonNode root, String key, Class<T> c) {
        // A missing key or a value that is not an array gives an empty collection, never null.
        final JsonNode array = root == null ? null : root.get(key);
        final List<T> items = new ArrayList<>();
        if (array != null && array.isArray()) {
            for (final JsonNode item : array) {
                try {
                    // A string element asked for as a model class is parsed as a JSON document of
                    // its own, so an element holding the text of an object yields that object.
                    if (item.isTextual() && c != String.class && !c.isEnum()
                            && !ValueHelper.isPrimitiveWrapperClass(c)) {
                        items.add(read(c, item.textValue()));
                        continue;
                    }
                    // All other elements, including strings read as String or as an enum, are read
                    // directly from a parser over the element.
                    final JsonParser parser = item.traverse(MAPPER);
                    parser.nextToken();
                    items.add(readObject(parser, item, c));
                } catch (IOException e) {
                    // The IOException is rethrown unchecked because the method declares none.
                    throw new UncheckedIOException(e);
                }
            }
        }
        return items;
    }

    // ---- whole documents

    public static <T> T read(Class<T> c, String json) throws IOException {
        // A null document gives null. Text with no tokens gives null through readObject, and text
        // that is not JSON makes Jackson throw.
        if (json == null) {
            return null;
        }
        // The parser is closed once the first value is read; content after that value is never
        // looked at.
        try (JsonParser jp = FACTORY.createParser(json)) {
            jp.nextToken();
            return readObject(jp, null, c);
        }
    }

    public static <T> T read(String json, Class<T> c) throws IOException {
        return read(c, json);
    }

    public static <T> T read(JsonNode node, Class<T> c) throws IOException {
        // The node is turned back into text and parsed again, so the object maps see a stream with
        // no node.
        return node == null ? null : read(c, node.toString());
    }

    /** The "fields" request parameter of a model class, from its object map. */
    public static String getFieldsParameter(Class<?> c) {
        // A class with no object map gives null.
        final ObjectMap map = ValueMapHolder.getObjectMap(c);
        return map == null ? null : map.getFieldsParameter();
    }

    public static String getFieldsParameter(String className) {
        // An unknown class name gives null instead of an exception.
        try {
            return getFieldsParameter(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // ---- API answers

    private static JsonParser parserOf(ResponseData response) throws IOException {
        // A response with no body becomes an IOException. It carries the response's error message,
        // or "no response" when there is no response at all.
        if (response == null || response.mData == null) {
            throw new IOException(response == null ? "no response" : response.mErrorMessage);
        }
        final JsonParser jp = FACTORY.createParser(response.mData);
        // The parser is moved onto the first token, so callers can check for START_OBJECT at once.
        jp.nextToken();
        return jp;
    }

    /**
     * {"result": X} gives (X read as c, null); {"error": {...}} gives (null, error). With
     * ignoreError an error object is left unread.
     */
    public static Pair<Object, ErrorObject> readResultObjectOrError(ResponseData response, Class<?> c, boolean ignoreError) throws IOException {
        return readEnvelope(response, c, false, ignoreError);
    }

    public static Pair<Object, ErrorObject> readResultArrayOrError(ResponseData response, Class<?> c) throws IOException {
        // Errors are always read here; only the object variant can ignore them.
        return readEnvelope(response, c, true, false);
    }

    /** The answer is the object itself, or {"error": {...}}. */
    public static Pair<Object, ErrorObject> readObjectOrError(ResponseData response, Class<?> c) throws IOException {
        final JsonNode tree;
        try (JsonParser jp = parserOf(response)) {
            // The whole answer is buffered as a tree so that both the error check and the model
            // read can look at it.
            tree = MAPPER.readTree(jp);
        }
        final ErrorObject error = errorOf(tree);
        if (error != null) {
            return new Pair<>(null, error);
        }
        // Without an error object the whole tree is read as c; an "error" that is not an object
        // counts as no error.
        return new Pair<>(readNode(tree, c, false), null);
    }

    /** The answer is the array itself, or {"error": {...}}. */
    public static Pair<Object, ErrorObject> readArrayOrError(ResponseData response, Class<?> c) throws IOException {
        final JsonNode tree;
        try (JsonParser jp = parserOf(response)) {
            tree = MAPPER.readTree(jp);
        }
        final ErrorObject error = errorOf(tree);
        if (error != null) {
            return new Pair<>(null, error);
        }
        // A top-level array has no "error" field, so it always reaches this read.
        return new Pair<>(readNode(tree, c, true), null);
    }

    public static Pair<Object, ErrorObject> readDomRuObjectOrError(ResponseData response, Class<?> c) throws IOException {
        return readObjectOrError(response, c);
    }

    private static Pair<Object, ErrorObject> readEnvelope(ResponseData response, Class<?> c, boolean array,
                                                          boolean ignoreError) throws IOException {
        // Streams the envelope without buffering it. Whichever of result and error appears is
        // returned, so a body with neither gives (null, null).
        Object result = null;
        ErrorObject error = null;
        try (JsonParser jp = parserOf(response)) {
            if (jp.currentToken() != JsonToken.START_OBJECT) {
                // A top-level array or scalar is rejected, and the message names the request
                // address.
                throw new IOException("not an answer object: " + response.mUrl);
            }
            while (jp.nextToken() == JsonToken.FIELD_NAME) {
                final String name = jp.currentName();
                final JsonToken value = jp.nextToken();
                if ("result".equals(name)) {
                    // If result appears more than once, the later value replaces the earlier one.
                    result = array ? readArray(jp, null, c) : readObject(jp, null, c);
                } else if ("error".equals(name) && !ignoreError && value == JsonToken.START_OBJECT) {
                    error = readObject(jp, null, ErrorObject.class);
                } else if (value.isStructStart()) {
                    jp.skipChildren();
                }
            }
        }
        // Both halves are set when the answer carries result and error together.
        return new Pair<>(result, error);
    }

    private static ErrorObject errorOf(JsonNode tree) throws IOException {
        // Only an object under "error" counts.
        final JsonNode error = tree == null ? null : tree.get("error");
        return error != null && error.isObject() ? read(error, ErrorObject.class) : null;
    }

    private static Object readNode(JsonNode tree, Class<?> c, boolean array) throws IOException {
        if (tree == null) {
            // A null tree becomes an IOException rather than a null result.
            throw new IOException("empty answer");
        }
        final JsonParser jp = tree.traverse(MAPPER);
        // The tree itself is passed as node, so the object maps can consult it.
        jp.nextToken();
        return array ? readArray(jp, tree, c) : readObject(jp, tree, c);
    }

    /** The error of an answer: its "error" object, or the answer itself when it has none. */
    public static Object readError(ResponseData response) throws IOException {
        return readError(response, ErrorObject.class);
    }

    public static Object readError(ResponseData response, Class<?> c) throws IOException {
        final JsonNode tree;
        try (JsonParser jp = parserOf(response)) {
            tree = MAPPER.readTree(jp);
        }
        final JsonNode error = tree.get("error");
        // An "error" holding a non-object, such as a string, is ignored, and the whole answer is
        // read as c instead.
        return read(error != null && error.isObject() ? error : tree, c);
    }
}
