/*
 * Describes how to create a BaseRecommendationInfo, copy it, read it from JSON, and write it to or
 * read it from a Parcel, all through one FieldInfo registered under the key "scenarioId". Callers
 * get instances from create or createArray and then reach the field through the map that fill
 * populates. The Parcel write and Parcel read of that field must stay paired as writeString and
 * readString so the value round-trips.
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
import ru.valvonex.models.content.BaseRecommendationInfo;

public final class BaseRecommendationInfoObjectMap extends ObjectMap<String, IFieldInfo> {
    @Override
    public final <T> T create(final Class<T> itemClass) {
        // itemClass is ignored; every call returns a new BaseRecommendationInfo.
        return (T) new BaseRecommendationInfo();
    }

    @Override
    public final <T> T[] createArray(final int size) {
        return (T[]) new BaseRecommendationInfo[size];
    }

    @Override
    public final void fill(final Map<String, IFieldInfo> map) {
        map.put("scenarioId", new JacksonJsoner.FieldInfo() {
            @Override
            public final void clone(final java.lang.Object cloneableObject, final java.lang.Object sourceObject) {
                ((BaseRecommendationInfo) cloneableObject).scenarioId = ((BaseRecommendationInfo) sourceObject).scenarioId;
            }

            @Override
            public final void read(final java.lang.Object readObject, final JsonParser jp, final JsonNode from) throws IOException {
                ((BaseRecommendationInfo) readObject).scenarioId = jp.getValueAsString();
                // getValueAsString gives null for a JSON null or a non-scalar token; the check
                // keeps intern off null, and non-null ids are interned so equal values share one
                // String.
                if (((BaseRecommendationInfo) readObject).scenarioId != null) ((BaseRecommendationInfo) readObject).scenarioId =  ((BaseRecommendationInfo) readObject).scenarioId.intern();
            }

            @Override
            public final void read(final java.lang.Object readObject, final Parcel in) {
                ((BaseRecommendationInfo) readObject).scenarioId = in.readString();
                if (((BaseRecommendationInfo) readObject).scenarioId != null) ((BaseRecommendationInfo) readObject).scenarioId =  ((BaseRecommendationInfo) readObject).scenarioId.intern();
            }

            @Override
            public final void write(final java.lang.Object writeObject, final Parcel out) {
                out.writeString(((BaseRecommendationInfo) writeObject).scenarioId);
            }
        });
    }

    @Override
    public final int getCurrentVersion() {
        return 1195259493;
    }
}
