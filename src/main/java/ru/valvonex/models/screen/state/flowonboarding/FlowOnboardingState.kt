/*
 * Holds three flags for the onboarding guides a flow screen can show, each false by default and
 * marked @Value.
 */
package ru.valvonex.models.screen.state.flowonboarding

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class FlowOnboardingState(
    @Value var showNextGuide: Boolean = false,
    @Value var showSeekToStartGuide: Boolean = false,
    @Value var showFavoritesGuide: Boolean = false,
) : ScreenState()
