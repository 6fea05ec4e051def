/*
 * Maps HydraMovieRecommendationInfo for the mapping layer. Its one handler binds the JSON key
 * "result" to the content field, an array of CardlistContent, and covers Parcel writing and
 * reading, copying through Copier.cloneArray, and JSON reading. The element class is passed to
 * every array helper so that the items can be created with their real type.
 */
package ru.valvonex.processor;

import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;

public final class HydraMovieRecommendationInfoObjectMap extends ru.valvonex.mapping.ObjectMap<String, ru.valvonex.mapping.IFieldInfo> {
    @Override
    public final <T> T create(Class<T> entityClass) {
        // Ignores entityClass and always creates a new HydraMovieRecommendationInfo.
        return (T)new ru.valvonex.models.content.HydraMovieRecommendationInfo();
    }

    @Override
    public final <T> T[] createArray(int size) {
        return (T[])new ru.valvonex.models.content.HydraMovieRecommendationInfo[size];
    }

    @Override
    public final int getCurrentVersion() {
        // Reports the same fixed version number as MovieRecommendationInfoObjectMap.
        return 1577763921;
    }

    @Override
    public final void fill(Map<String, IFieldInfo> fields) {
        // The JSON key "result" differs from the field name content, so payloads must use "result"
        // for this field to be filled.
        fields.put("result", new ru.valvonex.mapping.JacksonJsoner.FieldInfo() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                // Writes the whole array in one call, with CardlistContent as its element type, so
                // the matching read can rebuild it.
                ru.valvonex.mapping.Serializer.writeArray(parcel, ((ru.valvonex.models.content.HydraMovieRecommendationInfo) object).content, ru.valvonex.models.content.CardlistContent.class);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.content.HydraMovieRecommendationInfo) object).content = ru.valvonex.mapping.Serializer.readArray(parcel, ru.valvonex.models.content.CardlistContent.class);
            }

            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.content.HydraMovieRecommendationInfo) dst).content = ru.valvonex.mapping.Copier.cloneArray(((ru.valvonex.models.content.HydraMovieRecommendationInfo) src).content, ru.valvonex.models.content.CardlistContent.class);
            }

            // The JSON array is read directly into the content array.
            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.content.HydraMovieRecommendationInfo) object).content = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, ru.valvonex.models.content.CardlistContent.class);
            }
        });
    }
}
