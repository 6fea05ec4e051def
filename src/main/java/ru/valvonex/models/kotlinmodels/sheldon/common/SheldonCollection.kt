/*
 * Adapts a collection to SheldonContent, exposing only its posters, title and collectionId. The
 * remaining getters return fixed placeholders: -1 for numbers, null for arrays and false for
 * flags.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SheldonCollection : BaseValue(), SheldonContent {

    @Value
    @JvmField
    var posters : Array<BaseImage>? = null

    @Value
    @JvmField
    var hru : String? = null

    @Value
    @JvmField
    var title : String? = null

    @Value(jsonKey = "collection_id")
    @JvmField
    var collectionId : Int? = null

    override fun getContentPosters() = posters

    /**
     * A null title becomes an empty string, so getContentTitle never returns null.
     */
    override fun getContentTitle() = title ?: ""

    /**
     * A missing collectionId becomes -1, the same value the other SheldonContent types return for
     * a missing id.
     */
    override fun getId(): Int = collectionId ?: -1
    override fun getCountry(): Int = -1
    override fun getGenres(): IntArray? = null
    override fun getRestrict(): Int = -1
    override fun getYears(): IntArray? = null
    override fun isAudio(): Boolean = false
    override fun isVertical(): Boolean = false
    override fun isFake(): Boolean = false
    override fun getDurationMinutes(): Int = -1
}
