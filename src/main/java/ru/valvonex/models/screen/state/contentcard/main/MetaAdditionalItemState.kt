/*
 * Holds four nullable text values for a single item, all starting at null. @JvmField exposes each
 * value as a public field with no accessors.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class MetaAdditionalItemState : ScreenState() {
    @Value
    @JvmField
    var year: String? = null
    @Value
    @JvmField
    var duration: String? = null
    @Value
    @JvmField
    var restrict: String? = null
    @Value
    @JvmField
    var fullMetaAdditional: String? = null
}
