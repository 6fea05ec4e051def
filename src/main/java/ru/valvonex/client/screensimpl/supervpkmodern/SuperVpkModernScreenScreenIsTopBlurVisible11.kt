/*
 * Returns a predicate that is true while listState can still scroll backward.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.foundation.ScrollState

internal fun SuperVpkModernScreenScreenIsTopBlurVisible11(listState: ScrollState): () -> Boolean = {
    listState.canScrollBackward
}
