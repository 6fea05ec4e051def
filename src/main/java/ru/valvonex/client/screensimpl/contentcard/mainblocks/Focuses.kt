/*
 * Bundles four D-pad focus requesters into one value marked immutable, one each for the first,
 * second, watch-later and notify targets.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.runtime.Immutable

import ru.valvonex.uikit.compose.DpadFocusRequester

@Immutable
internal class Focuses(
    val firstButtonFocus: DpadFocusRequester,
    val secondButtonFocus: DpadFocusRequester,
    val watchLaterFocus: DpadFocusRequester,
    val notifyFocus: DpadFocusRequester,
)
