/*
 * A season in a compilation: its season id (defaulting to -1), number, optional title and episode
 * count.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsSeason: BaseValue() {

    @JvmField
    @Value
    var season_id = -1

    @JvmField
    @Value
    var number = 0

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var episode_count = 0
}
