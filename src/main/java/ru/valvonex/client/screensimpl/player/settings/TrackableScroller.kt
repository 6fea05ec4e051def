package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier

/** Identifies the content a [TrackableScroller] shows; empty when it stands for no content. */
@JvmInline
value class ContentId(val value: String)

/**
 * Shows [content] in a box whose state is kept per [trackableScrollerContentId]: when the id
 * changes, the content starts afresh instead of keeping the state of the one it replaced.
 */
@Composable
fun TrackableScroller(
    trackableScrollerContentId: ContentId,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        key(trackableScrollerContentId.value) {
            content()
        }
    }
}
