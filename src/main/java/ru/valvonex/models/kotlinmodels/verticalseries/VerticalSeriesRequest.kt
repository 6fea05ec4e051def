/*
 * Carries the paging parameters for a vertical series request: compilation, page size, the episode
 * to start after and whether to include it, direction and player id.
 */
package ru.valvonex.models.kotlinmodels.verticalseries

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VerticalSeriesRequest : BaseValue() {
    @JvmField
    @Value
    var compilation_id: Int? = null
    @JvmField
    @Value
    var limit: Int? = null
    @JvmField
    @Value
    var start_after_episode_id: Int? = null
    @JvmField
    @Value
    var player_uid: String? = null
    @JvmField
    @Value
    var reverse: Boolean? = null
    @JvmField
    @Value
    var include_start_after_episode: Boolean? = null
}
