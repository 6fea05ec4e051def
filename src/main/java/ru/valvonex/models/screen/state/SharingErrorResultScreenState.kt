/*
 * Takes a title, a subtitle and a button caption as mutable constructor parameters that default to
 * null, so callers may pass any subset.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingErrorResultScreenState(
    @Value
    var title: String? = null,
    @Value
    var subtitle: String? = null,
    @Value
    var primaryButtonCaption: String? = null,
    ) : ScreenState() {
}
