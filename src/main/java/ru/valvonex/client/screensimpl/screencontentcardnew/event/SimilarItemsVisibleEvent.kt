package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The similar-content items in [range] became visible; the range is inclusive at both ends.
 */
data class SimilarItemsVisibleEvent(
    val range: IntRange,
) : ScreenEvent()
