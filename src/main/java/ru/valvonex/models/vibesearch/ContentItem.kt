/*
 * Vibe search content record mapped from JSON keys, which toContent converts into the app's
 * Content model with numeric kind codes and defaults for missing values.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.processor.Value

class ContentItem : BaseValue() {
    @Value(jsonKey = "id")
    @JvmField
    var id: Int? = null

    @Value(jsonKey = "kind")
    @JvmField
    var kind: ContentTypeEnum? = null

    @Value(jsonKey = "hru")
    @JvmField
    var hru: String? = null

    @Value(jsonKey = "title")
    @JvmField
    var title: String? = null

    @Value(jsonKey = "short_description")
    @JvmField
    var shortDescription: String? = null

    @Value(jsonKey = "synopsis")
    @JvmField
    var synopsis: String? = null

    @Value(jsonKey = "posters")
    @JvmField
    var posters: Array<Image>? = null

    @Value(jsonKey = "ivi_rating_10")
    @JvmField
    var iviRating10: Float? = null

    @Value(jsonKey = "seasons_count")
    @JvmField
    var seasonsCount: Int? = null

    /**
     * Has no null state: stays 0 when absent, and toContent does not copy it.
     */
    @Value(jsonKey = "duration")
    @JvmField
    var duration: Int = 0

    @Value(jsonKey = "beerka_data")
    @JvmField
    var beerkaData: ShieldsAndTones? = null

    @Value(jsonKey = "is_audio")
    @JvmField
    var isAudio: Boolean = false

    @Value(jsonKey = "is_vertical")
    @JvmField
    var isVertical: Boolean = false

    @Value(jsonKey = "is_favourite")
    @JvmField
    var isFavourite: Boolean = false

    /**
     * Builds a fresh Content each call and copies id, kind, texts, posters, rating and the audio
     * and vertical flags; seasonsCount, duration, beerkaData and isFavourite are not carried over.
     */
    fun toContent(): Content {
        val result = Content()
        result.id = id ?: -1
        // Maps string kinds to numeric codes: COLLECTION_CT gives 4, while UNDEFINED_CT,
        // BROADCAST_CT or a null kind give -1.
        result.kind = when (kind) {
            ContentTypeEnum.VIDEO_CT -> 1
            ContentTypeEnum.COMPILATION_CT -> 2
            ContentTypeEnum.COLLECTION_CT -> 4
            else -> -1
        }
        result.hru = hru
        result.title = title
        result.short_description = shortDescription
        result.synopsis = synopsis
        result.poster_originals = posters

        // A missing rating becomes -1f, so 7.5 stays 7.5 but null turns into -1.
        result.ivi_rating_10 = iviRating10 ?: -1f
        // A new ExtraProperties holds only the two flags, which default to false when absent.
        result.extra_properties = ExtraProperties().apply {
            is_audio = isAudio
            is_vertical = isVertical
        }
        return result
    }
}
