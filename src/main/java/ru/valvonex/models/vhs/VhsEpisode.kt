/*
 * Episode info for a video: season and episode numbers (both defaulting to zero), a season title
 * and the compilation the episode belongs to.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsEpisode : BaseValue() {

    @JvmField
    @Value
    var season = 0

    @JvmField
    @Value
    var episode = 0

    @JvmField
    @Value
    var compilation: VhsEpisodeCompilationInfo? = null

    @JvmField
    @Value
    var season_title: String? = null
}
