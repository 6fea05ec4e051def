/*
 * Maps the six fields of Comment for the mapping layer: the long added, the ints id and rate, and
 * the strings author, avatar and text. fill registers one FieldInfo per field under its JSON name,
 * and each supplies clone, JSON read, Parcel read and Parcel write for that one field. Strings are
 * interned after reading when non-null; numbers go through JacksonJsoner's tryParse helpers for
 * JSON and through matching primitive calls for the Parcel. Each FieldInfo casts its Object
 * arguments to Comment, the type create and createArray produce.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.models.content.Comment;

public final class CommentObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        // itemClass is ignored; every call returns a new Comment.
        return (T) new Comment();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        // The runtime type is Comment[], so the unchecked cast holds only when T is Comment or a
        // supertype.
        return (T[]) new Comment[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        // added is the only long field; it uses FieldInfoLong and writeLong/readLong, while id and
        // rate use the int variants, so retyping a field means changing its base class and all
        // four methods together.
        map.put("added", new JacksonJsoner.FieldInfoLong() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).added = ((Comment) sourceObject).added;
            }

            // tryParseLong converts the current token; the JsonNode argument is unused by scalar
            // fields.
            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).added = JacksonJsoner.tryParseLong(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).added = in.readLong();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeLong(((Comment) writeObject).added);
            }
        });
        map.put("author", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).author = ((Comment) sourceObject).author;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).author = jp.getValueAsString();
                // A JSON null or non-scalar token makes getValueAsString return null, which skips
                // intern; any other value, such as 42, arrives as its text "42" and is interned.
                if (((Comment) readObject).author != null) ((Comment) readObject).author =  ((Comment) readObject).author.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).author = in.readString();
                // The Parcel read interns as well, so author behaves the same whatever its source;
                // a null result stays null.
                if (((Comment) readObject).author != null) ((Comment) readObject).author =  ((Comment) readObject).author.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                // author is handed to writeString unchanged, null included.
                out.writeString(((Comment) writeObject).author);
            }
        });
        map.put("avatar", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).avatar = ((Comment) sourceObject).avatar;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).avatar = jp.getValueAsString();
                // avatar follows author's pattern: reference copy in clone, null check, then
                // intern.
                if (((Comment) readObject).avatar != null) ((Comment) readObject).avatar =  ((Comment) readObject).avatar.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).avatar = in.readString();
                if (((Comment) readObject).avatar != null) ((Comment) readObject).avatar =  ((Comment) readObject).avatar.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((Comment) writeObject).avatar);
            }
        });
        // id and rate are ints: clone copies the value, JSON goes through tryParseInteger and the
        // Parcel through writeInt/readInt.
        map.put("id", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).id = ((Comment) sourceObject).id;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).id = JacksonJsoner.tryParseInteger(jp);
            }

            // readInt must stay paired with writeInt in write so the id round-trips.
            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).id = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((Comment) writeObject).id);
            }
        });
        map.put("rate", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).rate = ((Comment) sourceObject).rate;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).rate = JacksonJsoner.tryParseInteger(jp);
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).rate = in.readInt();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeInt(((Comment) writeObject).rate);
            }
        });
        map.put("text", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((Comment) cloneableObject).text = ((Comment) sourceObject).text;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((Comment) readObject).text = jp.getValueAsString();
                // text is interned like every other string here, however long, so each distinct
                // text read is added to the JVM string pool.
                if (((Comment) readObject).text != null) ((Comment) readObject).text =  ((Comment) readObject).text.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((Comment) readObject).text = in.readString();
                // Same intern step on the Parcel path as on the JSON path.
                if (((Comment) readObject).text != null) ((Comment) readObject).text =  ((Comment) readObject).text.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((Comment) writeObject).text);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        // Fixed version constant; it does not change by itself when fields are added to or removed
        // from fill.
        return 1645624523;
    }
}
