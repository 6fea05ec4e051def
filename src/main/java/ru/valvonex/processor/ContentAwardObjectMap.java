/*
 * Moves each field of a ContentAward between three forms: a JSON token stream, a Parcel, and
 * another ContentAward instance. fill registers one handler per field under its key, and each
 * handler pairs a JSON read with matching Parcel write and read steps plus a field-by-field copy.
 * Integer, boolean, string and int-array fields each follow one fixed pattern, so a handler's
 * Parcel write and read must use the same format for a value to survive the round trip. create and
 * createArray give the caller fresh ContentAward instances and arrays to fill.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.ContentAward;

/**
 * Object map implementation for the class {@link ContentAward} (version: 646115646)
 */
public final class ContentAwardObjectMap extends ObjectMap<String, IFieldInfo> {

    /**
     * Returns a fixed constant, the same number quoted in the class Javadoc.
     */
    @Override
    public final int getCurrentVersion() {
        return 646115646;
    }

    /**
     * Adds seven entries to dest, keyed by field name; Map.put replaces any handler already stored
     * under the same key. Each handler casts its Object arguments to ContentAward, so passing any
     * other type throws ClassCastException.
     */
    @Override
    public final void fill(final Map dest) {
        // Integer fields travel as a single int on the Parcel, and cloning copies the primitive
        // value.
        dest.put("award_id", new JacksonJsoner.FieldInfoInt() {
            // The current token is converted by JacksonJsoner.tryParseInteger; the root node is
            // not used for scalar fields.
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).award_id = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentAward) obj).award_id);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).award_id = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).award_id = ((ContentAward) srcObject).award_id;
            }
        });
        // String fields use writeString and readString on the Parcel, and cloning shares the
        // reference, which is enough because String is immutable.
        dest.put("award_title", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).award_title = parser.getValueAsString();
                // Interning makes equal titles across many awards share one instance; the null
                // check is needed because calling intern on null throws NullPointerException, so a
                // null value is simply left as null.
                if (((ContentAward) objectForCreation).award_title != null) {
                    ((ContentAward) objectForCreation).award_title = ((ContentAward) objectForCreation).award_title.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentAward) obj).award_title);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).award_title = source.readString();
                // The Parcel path interns as well, so objects restored from a Parcel share strings
                // the same way as ones parsed from JSON.
                if (((ContentAward) destObject).award_title != null) {
                    ((ContentAward) destObject).award_title = ((ContentAward) destObject).award_title.intern();
                }
            }

            // The reference is copied as is, without interning again.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).award_title = ((ContentAward) srcObject).award_title;
            }
        });
        // Booleans go through tryParseBoolean for JSON and travel as one byte on the Parcel.
        dest.put("is_winner", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).is_winner = JacksonJsoner.tryParseBoolean(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // For example true is written as byte 1 and false as byte 0.
                dest.writeByte((byte) (((ContentAward) obj).is_winner ? 1 : 0));
            }

            // Only a byte equal to 1 reads back as true; 0 or any other byte value gives false.
            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).is_winner = source.readByte() == 1;
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).is_winner = ((ContentAward) srcObject).is_winner;
            }
        });
        // Same int handling as award_id.
        dest.put("nomination_id", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).nomination_id = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentAward) obj).nomination_id);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).nomination_id = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).nomination_id = ((ContentAward) srcObject).nomination_id;
            }
        });
        // Same string handling as award_title, including the null check and interning on both read
        // paths.
        dest.put("nomination_title", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).nomination_title = parser.getValueAsString();
                if (((ContentAward) objectForCreation).nomination_title != null) {
                    ((ContentAward) objectForCreation).nomination_title = ((ContentAward) objectForCreation).nomination_title.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentAward) obj).nomination_title);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).nomination_title = source.readString();
                if (((ContentAward) destObject).nomination_title != null) {
                    ((ContentAward) destObject).nomination_title = ((ContentAward) destObject).nomination_title.intern();
                }
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).nomination_title = ((ContentAward) srcObject).nomination_title;
            }
        });
        // The int array is read from JSON by JacksonJsoner.readIntArray, written with
        // Serializer.writeIntArray and read back with Serializer.readIntArray, so those two
        // Serializer calls must agree on the layout.
        dest.put("persons", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).persons = JacksonJsoner.readIntArray(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                Serializer.writeIntArray(dest, ((ContentAward) obj).persons);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).persons = Serializer.readIntArray(source);
            }

            // Arrays.copyOf gives the destination its own array, so later edits to one object's
            // persons leave the other's untouched; a null source stays null, and a source of {4,
            // 9} yields a new array {4, 9} of length 2.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).persons = ((ContentAward) srcObject).persons == null ? null : Arrays.copyOf(((ContentAward) srcObject).persons, ((ContentAward) srcObject).persons.length);
            }
        });
        // year uses the same int handling as the other integer fields.
        dest.put("year", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentAward) objectForCreation).year = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentAward) obj).year);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentAward) destObject).year = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentAward) distObject).year = ((ContentAward) srcObject).year;
            }
        });
    }

    /**
     * The objectClass argument is ignored and each call returns a new ContentAward; the cast to T
     * is unchecked, so a mismatched T fails only where the caller uses the result.
     */
    @Override
    public final <T> T create (Class<T> objectClass) {
        return (T) new ContentAward();
    }

    /**
     * Returns a ContentAward array of the given length with every slot null; a negative size
     * throws NegativeArraySizeException.
     */
    @Override
    public final <T> T[] createArray (int size) {
        return (T[]) new ContentAward[size];
    }
}
