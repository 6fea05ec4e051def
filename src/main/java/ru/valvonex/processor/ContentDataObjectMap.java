/*
 * Binds each field of a ContentData to a handler that reads it from JSON, writes it to and reads
 * it from a Parcel, and copies it between two instances. fill stores one handler per field key in
 * the caller's map, and the caller then drives those handlers; the class itself declares no
 * fields. Int, boolean and string fields follow fixed patterns, while the nested Video array, the
 * IContent value and the single Video are handed to JacksonJsoner, Serializer and Copier together
 * with the class to use. create and createArray supply empty ContentData instances and arrays for
 * those handlers to fill.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.model.ContentData;

/**
 * Object map implementation for the class {@link ContentData} (version: 1441509062)
 */
public final class ContentDataObjectMap extends ObjectMap<String, IFieldInfo> {

    /**
     * Returns a fixed constant, the same number quoted in the class Javadoc.
     */
    @Override
    public final int getCurrentVersion() {
        return 1441509062;
    }

    /**
     * Adds thirteen entries keyed by field name; Map.put replaces any earlier handler under the
     * same key. dest is a raw Map, so the entries go in without generic type checks, and each
     * handler casts its arguments to ContentData, so any other object type throws
     * ClassCastException.
     */
    @Override
    public final void fill(final Map dest) {
        // Id is read through tryParseInteger, carried as one int on the Parcel and copied by
        // value; the root node is not used.
        dest.put("Id", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).Id = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // A field's Parcel write and read must use the same primitive type: Id is written
                // with writeInt here and read with readInt below, and mixing widths would shift
                // every value read after it.
                dest.writeInt(((ContentData) obj).Id);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).Id = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).Id = ((ContentData) srcObject).Id;
            }
        });
        // Booleans are parsed with tryParseBoolean and travel as one byte on the Parcel.
        dest.put("IsSerial", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).IsSerial = JacksonJsoner.tryParseBoolean(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // For example true becomes byte 1 and false becomes byte 0.
                dest.writeByte((byte) (((ContentData) obj).IsSerial ? 1 : 0));
            }

            // Only byte 1 reads as true, so a stored 0 or any other byte value yields false.
            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).IsSerial = source.readByte() == 1;
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).IsSerial = ((ContentData) srcObject).IsSerial;
            }
        });
        // Poster is read from the current token as text and interned on both read paths, so equal
        // values held by many objects share one String instance.
        dest.put("Poster", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).Poster = parser.getValueAsString();
                // The null check guards intern, which would throw NullPointerException on a null
                // reference; a null value passes through unchanged.
                if (((ContentData) objectForCreation).Poster != null) {
                    ((ContentData) objectForCreation).Poster = ((ContentData) objectForCreation).Poster.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentData) obj).Poster);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).Poster = source.readString();
                if (((ContentData) destObject).Poster != null) {
                    ((ContentData) destObject).Poster = ((ContentData) destObject).Poster.intern();
                }
            }

            // Cloning shares the String reference, which is enough because String is immutable,
            // and it does not intern again.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).Poster = ((ContentData) srcObject).Poster;
            }
        });
        // Same string handling as Poster, with its own key and field.
        dest.put("PosterBig", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).PosterBig = parser.getValueAsString();
                if (((ContentData) objectForCreation).PosterBig != null) {
                    ((ContentData) objectForCreation).PosterBig = ((ContentData) objectForCreation).PosterBig.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentData) obj).PosterBig);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).PosterBig = source.readString();
                if (((ContentData) destObject).PosterBig != null) {
                    ((ContentData) destObject).PosterBig = ((ContentData) destObject).PosterBig.intern();
                }
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).PosterBig = ((ContentData) srcObject).PosterBig;
            }
        });
        // Title follows the Poster pattern as well: text read, null check, intern.
        dest.put("Title", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).Title = parser.getValueAsString();
                if (((ContentData) objectForCreation).Title != null) {
                    ((ContentData) objectForCreation).Title = ((ContentData) objectForCreation).Title.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentData) obj).Title);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).Title = source.readString();
                if (((ContentData) destObject).Title != null) {
                    ((ContentData) destObject).Title = ((ContentData) destObject).Title.intern();
                }
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).Title = ((ContentData) srcObject).Title;
            }
        });
        // collectionTitle uses the same string pattern, including interning on the Parcel read
        // path.
        dest.put("collectionTitle", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).collectionTitle = parser.getValueAsString();
                if (((ContentData) objectForCreation).collectionTitle != null) {
                    ((ContentData) objectForCreation).collectionTitle = ((ContentData) objectForCreation).collectionTitle.intern();
                }
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeString(((ContentData) obj).collectionTitle);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).collectionTitle = source.readString();
                if (((ContentData) destObject).collectionTitle != null) {
                    ((ContentData) destObject).collectionTitle = ((ContentData) destObject).collectionTitle.intern();
                }
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).collectionTitle = ((ContentData) srcObject).collectionTitle;
            }
        });
        // The JSON path gets a collection of Video from JacksonJsoner.readArray, passing the root
        // node along, and turns it into a Video array; toArray with a zero-length array allocates
        // an array of exactly the right size, so three parsed videos give a Video[3].
        dest.put("collectionVideos", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).collectionVideos = JacksonJsoner.<Video>readArray(parser, root, Video.class).toArray(new Video[0]);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // The element class is given to both Serializer.writeArray and
                // Serializer.readArray, and the two must name the same class for the read to match
                // what was written.
                Serializer.writeArray(dest, ((ContentData) obj).collectionVideos, Video.class);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).collectionVideos = Serializer.readArray(source, Video.class);
            }

            // Copier.cloneArray receives the element class too; how deep the copy goes is decided
            // inside Copier.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).collectionVideos = Copier.cloneArray(((ContentData) srcObject).collectionVideos, Video.class);
            }
        });
        // content is typed by the interface IContent, and every path passes IContent.class rather
        // than a concrete class, so JSON reading, Parcel writing and reading, and cloning all work
        // against that interface.
        dest.put("content", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).content = JacksonJsoner.readObject(parser, root, IContent.class);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // Serializer.write and Serializer.read below both take IContent.class, so the
                // written form and the read-back form are tied to the same type.
                Serializer.write(dest, ((ContentData) obj).content, IContent.class);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).content = Serializer.read(source, IContent.class);
            }

            // Copier.cloneObject decides how content is copied, given the same IContent.class.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).content = Copier.cloneObject(((ContentData) srcObject).content, IContent.class);
            }
        });
        // episode uses the int pattern from Id: tryParseInteger for JSON, writeInt and readInt for
        // the Parcel.
        dest.put("episode", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).episode = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentData) obj).episode);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).episode = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).episode = ((ContentData) srcObject).episode;
            }
        });
        // isCollection uses the one-byte boolean pattern from IsSerial, so only a stored 1 reads
        // back as true.
        dest.put("isCollection", new JacksonJsoner.FieldInfoBoolean() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).isCollection = JacksonJsoner.tryParseBoolean(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeByte((byte) (((ContentData) obj).isCollection ? 1 : 0));
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).isCollection = source.readByte() == 1;
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).isCollection = ((ContentData) srcObject).isCollection;
            }
        });
        // rotatorId uses the int pattern from Id.
        dest.put("rotatorId", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).rotatorId = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentData) obj).rotatorId);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).rotatorId = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).rotatorId = ((ContentData) srcObject).rotatorId;
            }
        });
        // trailerId uses the int pattern from Id as well.
        dest.put("trailerId", new JacksonJsoner.FieldInfoInt() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).trailerId = JacksonJsoner.tryParseInteger(parser);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                dest.writeInt(((ContentData) obj).trailerId);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).trailerId = source.readInt();
            }

            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).trailerId = ((ContentData) srcObject).trailerId;
            }
        });
        // videoEpisode is a single nested Video read by JacksonJsoner.readObject with Video.class,
        // passing the root node along as the content field does.
        dest.put("videoEpisode", new JacksonJsoner.FieldInfo() {
            @Override
            public final void read(Object objectForCreation, JsonParser parser, JsonNode root) throws IOException {
                ((ContentData) objectForCreation).videoEpisode = JacksonJsoner.readObject(parser, root, Video.class);
            }

            @Override
            public final void write(Object obj, Parcel dest) {
                // Serializer.write and Serializer.read both name Video.class, matching the type
                // used on the JSON path.
                Serializer.write(dest, ((ContentData) obj).videoEpisode, Video.class);
            }

            @Override
            public final void read(Object destObject, Parcel source) {
                ((ContentData) destObject).videoEpisode = Serializer.read(source, Video.class);
            }

            // The copy is made by Copier.cloneObject with Video.class, the same class the other
            // paths use.
            @Override
            public final void clone(Object distObject, Object srcObject) {
                ((ContentData) distObject).videoEpisode = Copier.cloneObject(((ContentData) srcObject).videoEpisode, Video.class);
            }
        });

    }

    /**
     * The objectClass argument is ignored and each call returns a new ContentData; the cast to T
     * is unchecked, so a mismatched T fails only where the caller uses the result.
     */
    @Override
    public final <T> T create (Class<T> objectClass) {
        return (T) new ContentData();
    }

    /**
     * Returns a ContentData array of the given length with every slot null; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final <T> T[] createArray (int size) {
        return (T[]) new ContentData[size];
    }
}
