/*
 * Maps MovieRecommendationInfo for the mapping layer. It has a single handler that binds the JSON
 * key "content" to the field of the same name, an array of CardlistContent. That handler covers
 * Parcel writing and reading, copying through Copier.cloneArray, and JSON reading. Its layout is
 * like the Hydra variant, except that the key name matches the field and JSON input is converted
 * to an array.
 */
package ru.valvonex.processor;

import java.util.Map;

import ru.valvonex.mapping.IFieldInfo;

public final class MovieRecommendationInfoObjectMap extends ru.valvonex.mapping.ObjectMap<String, ru.valvonex.mapping.IFieldInfo> {
    @Override
    public final <T> T create(Class<T> entityClass) {
        // Ignores entityClass and always creates a new MovieRecommendationInfo.
        return (T)new ru.valvonex.models.content.MovieRecommendationInfo();
    }

    @Override
    public final <T> T[] createArray(int size) {
        return (T[])new ru.valvonex.models.content.MovieRecommendationInfo[size];
    }

    @Override
    public final int getCurrentVersion() {
        // A fixed version constant, identical to the one in the Hydra variant.
        return 1577763921;
    }

    @Override
    public final void fill(Map<String, IFieldInfo> fields) {
        fields.put("content", new ru.valvonex.mapping.JacksonJsoner.FieldInfo() {
            @Override
            public final void write(final java.lang.Object object, final ru.valvonex.mapping.Parcel parcel) {
                ru.valvonex.mapping.Serializer.writeArray(parcel, ((ru.valvonex.models.content.MovieRecommendationInfo) object).content, ru.valvonex.models.content.CardlistContent.class);
            }

            @Override
            public final void read(final java.lang.Object object, ru.valvonex.mapping.Parcel parcel) {
                ((ru.valvonex.models.content.MovieRecommendationInfo) object).content = ru.valvonex.mapping.Serializer.readArray(parcel, ru.valvonex.models.content.CardlistContent.class);
            }

            // The copy goes through Copier.cloneArray with the element class, so dst gets the
            // result of that call and not src's array reference.
            @Override
            public final void clone(final java.lang.Object dst, final java.lang.Object src) {
                ((ru.valvonex.models.content.MovieRecommendationInfo) dst).content = ru.valvonex.mapping.Copier.cloneArray(((ru.valvonex.models.content.MovieRecommendationInfo) src).content, ru.valvonex.models.content.CardlistContent.class);
            }

            // The value from readArray is turned into a CardlistContent array with toArray. The
            // zero-length argument supplies only the element type.
            @Override
            public final void read(final java.lang.Object object, final com.fasterxml.jackson.core.JsonParser jp, final com.fasterxml.jackson.databind.JsonNode node) throws java.io.IOException {
                ((ru.valvonex.models.content.MovieRecommendationInfo) object).content = ru.valvonex.mapping.JacksonJsoner.readArray(jp, node, ru.valvonex.models.content.CardlistContent.class).toArray(new ru.valvonex.models.content.CardlistContent[0]);
            }
        });
    }
}
