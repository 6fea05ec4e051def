/*
 * Presents a season as SheldonContent by forwarding every getter except duration and isFake to its
 * nested SheldonCompilation. A season therefore shows the compilation's title, posters, id and
 * catalogue fields. seasonId and seasonNumber are not read by any of these getters.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SheldonSeason : BaseValue(), SheldonContent {
    @Value
    @JvmField
    var compilation : SheldonCompilation? = null

    @Value(jsonKey = "season_id")
    @JvmField
    var seasonId : Int? = null

    @Value(jsonKey = "season_number")
    @JvmField
    var seasonNumber : Int? = null

    /**
     * Reads the compilation's posters field directly, so a compilation with null catalogueData
     * still yields its posters, while a null compilation gives null.
     */
    override fun getContentPosters() = compilation?.posters

    override fun getContentTitle() = compilation?.getContentTitle() ?: ""

    override fun getDurationMinutes(): Int = -1
    override fun getCountry(): Int = compilation?.getCountry() ?: -1
    /**
     * This returns the compilation's catalogue id, not seasonId, so two seasons of one compilation
     * report the same id.
     */
    override fun getId(): Int = compilation?.getId() ?: -1
    override fun isFake(): Boolean = false
    override fun getGenres(): IntArray? = compilation?.getGenres()
    override fun getRestrict(): Int = compilation?.getRestrict() ?: -1
    override fun getYears(): IntArray? = compilation?.getYears()
    override fun isAudio(): Boolean = compilation?.isAudio() ?: false
    override fun isVertical(): Boolean = compilation?.isVertical() ?: false
}
