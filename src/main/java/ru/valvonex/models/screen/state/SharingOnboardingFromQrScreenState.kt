/*
 * Takes titles, two icon strings and two slot counts as mutable, nullable constructor parameters
 * marked @Value, all defaulting to null, so callers may supply any subset.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingOnboardingFromQrScreenState(
    @Value
    var title: String? = null,
    @Value
    var subtitle: String? = null,
    @Value
    var firstPlankTitle: String? = null,
    @Value
    var secondPlankTitle: String? = null,
    @Value
    var firstPlankIconNameAndSize: String? = null,
    @Value
    var secondPlankIconNameAndSize: String? = null,
    @Value
    var totalSlots: Int? = null,
    @Value
    var busySlots: Int? = null,
) : ScreenState()
