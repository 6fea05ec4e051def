/*
 * Keeps a block's person strings in an array that starts empty rather than null, so callers can
 * iterate it at once.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.processor.Value

@Stable
class MetaPersonsItemState: PapirusBlockState() {

    @JvmField
    @Value
    var persons: Array<String> = emptyArray()
}
