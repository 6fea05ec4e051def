/*
 * Carries three nullable strings for a section item. Each defaults to null, so anything that
 * displays them must handle a missing value.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class MetaQualitiesItemState: SectionItemScreenState() {
    @JvmField
    @Value
    var volumeShieldText: String? = null

    @JvmField
    @Value
    var qualityShieldText: String? = null

    @JvmField
    @Value
    var qualities: String? = null
}
