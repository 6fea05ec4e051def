/*
 * Parameters for an action that opens a compilation: its id, season id and season number, and a
 * purchase_options flag.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsCompilationOpenParams: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var season_id = -1

    @JvmField
    @Value
    var season = 0

    @JvmField
    @Value
    var purchase_options: Boolean = false
}
