/*
 * Takes a title, a subtitle and a button title as mutable, nullable constructor parameters marked
 * @Value, each defaulting to null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingOnboardingScreenState(
    @Value
    var title: String? = null,
    @Value
    var subtitle: String? = null,
    @Value
    var primaryButtonTitle: String? = null,
) : ScreenState()
