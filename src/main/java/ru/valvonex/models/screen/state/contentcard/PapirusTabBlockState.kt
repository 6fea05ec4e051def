/*
 * Adds a tab name, empty by default, to the base block state.
 */
package ru.valvonex.models.screen.state.contentcard

import ru.valvonex.processor.Value

open class PapirusTabBlockState : PapirusBlockState() {
    @Value
    var tabName: String = ""
}
