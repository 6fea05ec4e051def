/*
 * Registers per-field handlers for the nested class VideoFull.ContentFormatsWithAvailability,
 * whose instances create and createArray produce. Two String fields are read as text and interned
 * when non-null, while the Boolean available field goes through the Copier,
 * JacksonJsoner.readObject and Serializer helpers with Boolean.class, so it keeps the boxed type
 * and can hold null. The JSON key for qualitySuffix is quality, so the map key and getName differ
 * from the Java field name.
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
import ru.valvonex.models.content.VideoFull;

public final class ContentFormatsWithAvailabilityObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final int getCurrentVersion() {
        // Returns a fixed int, negative here; nothing in the class derives it.
        return -869526754;
    }

    @Override
    public final <T> T create(final Class<T> type) {
        // Ignores the type argument and returns the nested class through an unchecked cast.
        return (T) (new VideoFull.ContentFormatsWithAvailability());
    }

    @Override
    public final <T> T[] createArray(final int count) {
        return (T[]) (new VideoFull.ContentFormatsWithAvailability[count]);
    }

    @Override
    public final void fill(Map map) {
        map.put("available", new JacksonJsoner.FieldInfo() { //available

            // Unlike the String fields, which copy references, available goes through
            // Copier.cloneObject typed to Boolean.
            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((VideoFull.ContentFormatsWithAvailability) destObj).available = Copier.cloneObject(((VideoFull.ContentFormatsWithAvailability) sourceObj).available, java.lang
                        .Boolean.class);
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((VideoFull.ContentFormatsWithAvailability) object).available = JacksonJsoner.readObject(jp, node, Boolean.class);
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((VideoFull.ContentFormatsWithAvailability) object).available = Serializer.read(parcel, Boolean.class);
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                Serializer.write(parcel, ((VideoFull.ContentFormatsWithAvailability) object).available, Boolean.class);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.content.VideoFull.ContentFormatsWithAvailability.available";
            }
        });

        // The key quality feeds the field qualitySuffix, so renaming either side means editing the
        // key, getName and every field access separately.
        map.put("quality", new JacksonJsoner.FieldInfo() { //qualitySuffix

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((VideoFull.ContentFormatsWithAvailability) destObj).qualitySuffix = ((VideoFull.ContentFormatsWithAvailability) sourceObj).qualitySuffix;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix = jp.getValueAsString();
                // Guard against the null that getValueAsString returns for a JSON null or
                // non-scalar token before interning.
                if (((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix != null) {
                    ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix = ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix = parcel.readString();
                if (((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix != null) {
                    ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix = ((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                parcel.writeString(((VideoFull.ContentFormatsWithAvailability) object).qualitySuffix);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.content.VideoFull.ContentFormatsWithAvailability.quality";
            }
        });

        // restricted is a String, not a boolean: getValueAsString returns a scalar such as a
        // number or boolean as its text.
        map.put("restricted", new JacksonJsoner.FieldInfo() { //restricted

            @Override
            public final void clone(java.lang.Object destObj, java.lang.Object sourceObj) {
                ((VideoFull.ContentFormatsWithAvailability) destObj).restricted = ((VideoFull.ContentFormatsWithAvailability) sourceObj).restricted;
            }

            @Override
            public final void read(java.lang.Object object, JsonParser jp, JsonNode node) throws IOException {
                ((VideoFull.ContentFormatsWithAvailability) object).restricted = jp.getValueAsString();
                if (((VideoFull.ContentFormatsWithAvailability) object).restricted != null) {
                    ((VideoFull.ContentFormatsWithAvailability) object).restricted = ((VideoFull.ContentFormatsWithAvailability) object).restricted.intern();
                }
            }

            @Override
            public final void read(final java.lang.Object object, final Parcel parcel) {
                ((VideoFull.ContentFormatsWithAvailability) object).restricted = parcel.readString();
                // Same null guard on the parcel path, since readString can yield null.
                if (((VideoFull.ContentFormatsWithAvailability) object).restricted != null) {
                    ((VideoFull.ContentFormatsWithAvailability) object).restricted = ((VideoFull.ContentFormatsWithAvailability) object).restricted.intern();
                }
            }

            @Override
            public final void write(final java.lang.Object object, final Parcel parcel) {
                // Writes the raw string, null included, as the single parcel value for this field.
                parcel.writeString(((VideoFull.ContentFormatsWithAvailability) object).restricted);
            }

            @Override
            public final String getName() {
                return "ru.valvonex.models.content.VideoFull.ContentFormatsWithAvailability.restricted";
            }
        });
    }
}
