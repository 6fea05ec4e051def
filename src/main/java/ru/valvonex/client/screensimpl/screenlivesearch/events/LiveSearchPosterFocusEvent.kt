package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState

/**
 * A live search poster gained or lost focus (TV grid). Data class, so the same poster with the
 * same focus compares equal.
 */
data class LiveSearchPosterFocusEvent(
    val item: LiveSearchHorizontalItemState,
    val hasFocus: Boolean,
) : ScreenEvent()
