/*
 * Sets up the filter button on each invoke: padding, a click listener built from the haptic
 * feedback and screen, and the bulb icon from the filters state.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback

import ru.valvonex.client.activity.`Replays$$ExternalSyntheticLambda5`
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.uikit.UiKitButton

/** Configures the filter button — adds 2× end padding, wires click + bulb visibility. */
internal class FilterButtonInit(
    private val pad: Int,
    private val filtersInfo: State<CollectionFiltersInfoState>,
    private val haptic: HapticFeedback,
    private val screen: CollectionScreen,
) : (UiKitButton) -> Unit {
    override fun invoke(button: UiKitButton) {
        // Start, top and bottom padding are reset to 0; with pad = 8 the end padding is 16.
        button.setPadding(0, 0, 2 * pad, 0)
        val clickListener = `Replays$$ExternalSyntheticLambda5`(haptic, screen, 18)
        button.setOnClickListener(clickListener)
        // Reads the state value at call time, so the bulb matches the filters state only as of
        // this invoke.
        button.isIconBulbVisible = filtersInfo.value.isFiltersBulbVisible
    }
}
