/*
 * Tells generic mapping code how to handle each of four BaseContentInfo fields: parse it from
 * JSON, read it from and write it to a Parcel, and copy it between instances. fill puts one
 * anonymous field handler per field into the supplied map, keyed by the field's JSON name. create
 * and createArray give that code new instances and arrays, and getCurrentVersion reports a fixed
 * integer. The two boolean fields share a one-byte encoding, while the two Video fields pass
 * Video.class to JacksonJsoner, Serializer and Copier.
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
import ru.valvonex.models.content.BaseContentInfo;
import ru.valvonex.models.content.Video;

public final class BaseContentInfoObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public <T> T create(final Class<T> objectClass) {
        // The objectClass argument is ignored, so every call returns a new BaseContentInfo cast
        // unchecked to T; asking for any other type fails only later, with a ClassCastException
        // where the result is used.
        return (T) new BaseContentInfo<>();
    }

    @Override
    public <T> T[] createArray(final int count) {
        // The array holds count null slots, and a negative count throws
        // NegativeArraySizeException.
        return (T[]) new BaseContentInfo[count];
    }

    @Override
    public void fill(final Map m) {
        // Map keys are the bare JSON names, while each handler's getName returns the fully
        // qualified field name.
        m.put("needReload", new JacksonJsoner.FieldInfoBoolean<BaseContentInfo>() {
            public void read(final BaseContentInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                object.needReload = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(final BaseContentInfo object, final Parcel parcel) {
                // Only byte 1 reads back as true; 0 and any other byte read as false, so a stray
                // value such as 2 becomes false.
                object.needReload = parcel.readByte() == 1;
            }

            @Override
            public void write(final BaseContentInfo object, final Parcel parcel) {
                // Writes exactly one byte, 1 or 0, and so must stay paired with the read above, or
                // every later field in the parcel is read from the wrong offset.
                parcel.writeByte(object.needReload ? (byte) 1 : (byte) 0);
            }

            @Override
            public void clone(final BaseContentInfo to, final BaseContentInfo from) {
                // A primitive copy, so the two objects stay independent.
                to.needReload = from.needReload;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.BaseContentInfo.needReload";
            }
        });
        // Uses the same one-byte encoding as needReload: writing true gives 1, and reading 1 gives
        // true.
        m.put("needReloadPaidType", new JacksonJsoner.FieldInfoBoolean<BaseContentInfo>() {
            public void read(final BaseContentInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                object.needReloadPaidType = JacksonJsoner.tryParseBoolean(jp);
            }

            @Override
            public void read(final BaseContentInfo object, final Parcel parcel) {
                object.needReloadPaidType = parcel.readByte() == 1;
            }

            @Override
            public void write(final BaseContentInfo object, final Parcel parcel) {
                parcel.writeByte(object.needReloadPaidType ? (byte) 1 : (byte) 0);
            }

            @Override
            public void clone(final BaseContentInfo to, final BaseContentInfo from) {
                to.needReloadPaidType = from.needReloadPaidType;
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.BaseContentInfo.needReloadPaidType";
            }
        });
        m.put("video", new JacksonJsoner.FieldInfo<BaseContentInfo, Video>() {
            public void read(final BaseContentInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                // Passes root along with the parser so the nested Video can be parsed as a whole
                // object rather than as a scalar.
                object.video = JacksonJsoner.readObject(jp, root, Video.class);
            }

            @Override
            public void read(final BaseContentInfo object, final Parcel parcel) {
                // Serializer.read with Video.class must consume exactly what Serializer.write
                // below produced for the same class.
                object.video = Serializer.read(parcel, Video.class);
            }

            @Override
            public void write(final BaseContentInfo object, final Parcel parcel) {
                Serializer.write(parcel, object.video, Video.class);
            }

            @Override
            public void clone(final BaseContentInfo to, final BaseContentInfo from) {
                // Goes through Copier.cloneObject instead of assigning from.video, so the copy is
                // made by the mapping code rather than by sharing the field value.
                to.video = Copier.cloneObject(from.video, Video.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.BaseContentInfo.video";
            }
        });
        // Handled just like video but stored in its own field, so the two Video values are parsed,
        // written and cloned independently.
        m.put("videoForPlayer", new JacksonJsoner.FieldInfo<BaseContentInfo, Video>() {
            public void read(final BaseContentInfo object, final JsonParser jp, final JsonNode root) throws IOException {
                object.videoForPlayer = JacksonJsoner.readObject(jp, root, Video.class);
            }

            @Override
            public void read(final BaseContentInfo object, final Parcel parcel) {
                object.videoForPlayer = Serializer.read(parcel, Video.class);
            }

            @Override
            public void write(final BaseContentInfo object, final Parcel parcel) {
                Serializer.write(parcel, object.videoForPlayer, Video.class);
            }

            @Override
            public void clone(final BaseContentInfo to, final BaseContentInfo from) {
                to.videoForPlayer = Copier.cloneObject(from.videoForPlayer, Video.class);
            }

            @Override
            public String getName() {
                return "ru.valvonex.models.content.BaseContentInfo.videoForPlayer";
            }
        });
    }

    @Override
    public int getCurrentVersion() {
        // A fixed constant that is returned unchanged on every call.
        return -487165024;
    }
}
