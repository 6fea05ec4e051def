/*
 * Maps FavouriteContent, which holds an optional SheldonCompilation and an optional SheldonVideo,
 * between Parcel, Jackson JSON and copies. Both nested objects go to the generic Serializer,
 * JacksonJsoner and Copier helpers together with their class. The parcel holds compilation first
 * and video second, so the two parcel methods must keep that order. Equality and hashing defer to
 * the nested objects' own equals and hashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent

class FavouriteContentObjectMap : ObjectMap<FavouriteContent> {
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as FavouriteContent) {
            compilation = Serializer.read(parcel, SheldonCompilation::class.java) as SheldonCompilation?
            video = Serializer.read(parcel, SheldonVideo::class.java) as SheldonVideo?
        }
    }

    /**
     * A matched key falls through to the shared return true. A null or unknown key returns false
     * at once without touching the object.
     */
    override fun read(key: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as FavouriteContent) {
            when (key) {
                "compilation" -> compilation = JacksonJsoner.readObject(parser, node, SheldonCompilation::class.java) as SheldonCompilation?
                "video" -> video = JacksonJsoner.readObject(parser, node, SheldonVideo::class.java) as SheldonVideo?
                else -> return false
            }
            return true
        }
    }

    /**
     * Casting value means a non-FavouriteContent argument throws ClassCastException instead of
     * returning false.
     */
    override fun equals(_this: BaseValue, value: Any): Boolean {
        with(_this as FavouriteContent) {
            value as FavouriteContent
            return java.util.Objects.equals(compilation, value.compilation) &&
                    java.util.Objects.equals(video, value.video)
        }
    }

    override fun getCurrentVersion(): Int = 426726948
    override fun getFieldsParameter(): String? = null

    /**
     * Nested objects go through Copier.cloneObject instead of having their references copied
     * directly.
     */
    override fun clone(obj: Any): Any =
        (obj as FavouriteContent).let { src ->
            FavouriteContent().apply {
                compilation = ru.valvonex.mapping.Copier.cloneObject(SheldonCompilation::class.java, src.compilation) as SheldonCompilation?
                video = ru.valvonex.mapping.Copier.cloneObject(SheldonVideo::class.java, src.video) as SheldonVideo?
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<FavouriteContent>(length) as Array<Any?>
    override fun create(): Any = FavouriteContent()

    /**
     * Null parts add 0, so with both parts null the hash is 31*31 = 961.
     */
    override fun hashCode(_this: BaseValue): Int {
        with(_this as FavouriteContent) {
            var hash = 31 + (compilation?.hashCode() ?: 0)
            hash = 31 * hash + (video?.hashCode() ?: 0)
            return hash
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        with(obj as FavouriteContent) {
            Serializer.write(parcel, compilation, SheldonCompilation::class.java)
            Serializer.write(parcel, video, SheldonVideo::class.java)
        }
    }
}
