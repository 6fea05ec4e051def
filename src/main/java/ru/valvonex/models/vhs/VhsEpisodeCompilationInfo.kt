/*
 * The compilation an episode belongs to: id, hru, title, seasons, episode count and rating. The id
 * stays -1 unless it is set, and VhsNextVideo.isVideoFromCompilation requires an id above 0.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.processor.Value

class VhsEpisodeCompilationInfo: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var hru = ""

    @JvmField
    @Value
    var title = ""

    @JvmField
    @Value
    var seasons: Array<VhsSeason> = emptyArray()

    @JvmField
    @Value
    var episode_count: Int? = null

    @JvmField
    @Value
    var rating: RatingInfo? = null

}
