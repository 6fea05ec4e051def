/*
 * A thin composable that calls PlayerError and reorders the arguments: modifier and thumbUrl
 * first, then onBack and onRetry.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun PlayerErrorContent(
    onBack: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
    thumbUrl: String,
) {
    PlayerError(modifier, thumbUrl, onBack, onRetry)
}
