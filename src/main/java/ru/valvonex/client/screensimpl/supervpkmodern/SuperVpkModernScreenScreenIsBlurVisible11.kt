/*
 * Returns a predicate that is true while listState can still scroll forward.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.foundation.ScrollState

internal fun SuperVpkModernScreenScreenIsBlurVisible11(listState: ScrollState): () -> Boolean = {
    listState.canScrollForward
}
