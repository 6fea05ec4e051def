/*
 * Identifies a compilation for a buttons query; season_number is nullable but starts at 0, whereas
 * livestream_id starts null.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonsV1QueryCompilation : BaseValue() {
    @JvmField @Value var id = 0
    @JvmField @Value var hru: String? = null
    @JvmField @Value var episode_id = 0
    @JvmField @Value var livestream_id: Int? = null
    @JvmField @Value var season_number: Int? = 0
}
