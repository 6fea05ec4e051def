/*
 * Tells generic mapping code how to handle the three CompilationInfo fields: parse them from JSON,
 * read and write them through a Parcel, and copy them between instances. fill registers one
 * anonymous handler per field, keyed by its JSON name. Each handler's read, write and clone follow
 * the field's type: text is interned, the int array is copied element by element, and the Image
 * array goes through the array helpers with Image.class.
 */
package ru.valvonex.processor;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.IFieldInfo;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.ObjectMap;
import ru.valvonex.mapping.Parcel;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.content.CompilationInfo;
import ru.valvonex.models.content.Image;

public final class CompilationInfoObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public <T> T create(final Class<T> objectClass) {
        // The objectClass argument is ignored, and the new CompilationInfo is cast unchecked to T.
        return (T) new CompilationInfo();
    }

    @Override
    public <T> T[] createArray(final int count) {
        return (T[]) new CompilationInfo[count];
    }

    @Override
    public void fill(final Map m) {
        m.put("description", new JacksonJsoner.FieldInfo<CompilationInfo, String>() {
            public void read(final CompilationInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                // A null value is kept as null; any other string is interned, so equal
                // descriptions from many objects share one instance.
                object.description = jp.getValueAsString();
                if (object.description != null) {
                    object.description = object.description.intern();
                }
            }

            @Override
            public void read(final CompilationInfo object, final Parcel parcel) {
                // The Parcel path interns too, so strings end up shared the same way whether they
                // came from JSON or a parcel.
                object.description = parcel.readString();
                if (object.description != null) {
                    object.description = object.description.intern();
                }
            }

            @Override
            public void write(final CompilationInfo object, final Parcel parcel) {
                parcel.writeString(object.description);
            }

            @Override
            public void clone(final CompilationInfo to, final CompilationInfo from) {
                // Sharing the reference is enough here, because a String can't be changed.
                to.description = from.description;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.CompilationInfo.description";
            }
        });
        m.put("episodes", new JacksonJsoner.FieldInfo<CompilationInfo, int[]>() {
            public void read(final CompilationInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                object.episodes = JacksonJsoner.readIntArray(jp);
            }

            @Override
            public void read(final CompilationInfo object, final Parcel parcel) {
                object.episodes = Serializer.readIntArray(parcel);
            }

            @Override
            public void write(final CompilationInfo object, final Parcel parcel) {
                Serializer.writeIntArray(parcel, object.episodes);
            }

            @Override
            public void clone(final CompilationInfo to, final CompilationInfo from) {
                // Copies into a new array so that changing one object's episodes doesn't change
                // the other's; for example, {4, 7, 9} becomes a separate array of length 3, and
                // null stays null.
                to.episodes = from.episodes == null ? null : Arrays.copyOf(from.episodes, from.episodes.length);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.CompilationInfo.episodes";
            }
        });
        m.put("thumbnails", new JacksonJsoner.FieldInfo<CompilationInfo, Image[]>() {
            public void read(final CompilationInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                // toArray with a zero-length Image array makes a new array of exactly the list's
                // size and element type.
                object.thumbnails = JacksonJsoner.readArray(jp, root, Image.class).toArray(new Image[0]);
            }

            @Override
            public void read(final CompilationInfo object, final Parcel parcel) {
                // Serializer.readArray must read back exactly what Serializer.writeArray produces
                // below for Image.class, or later fields are misread.
                object.thumbnails = Serializer.readArray(parcel, Image.class);
            }

            @Override
            public void write(final CompilationInfo object, final Parcel parcel) {
                Serializer.writeArray(parcel, object.thumbnails, Image.class);
            }

            @Override
            public void clone(final CompilationInfo to, final CompilationInfo from) {
                // Copier.cloneArray gets the element class so it can build an Image[] for the
                // copy.
                to.thumbnails = Copier.cloneArray(from.thumbnails, Image.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.CompilationInfo.thumbnails";
            }
        });
    }

    @Override
    public int getCurrentVersion() {
        // A fixed constant that is returned unchanged on every call.
        return 174669045;
    }
}
