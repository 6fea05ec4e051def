/*
 * Renders a badge that shows one icon, picked by name through SoleaItem.iconOf. The outer Box
 * takes its height and width from VarChannelLogoBadge.ROOT, and the Image takes its own from
 * VarChannelLogoBadge.icon, both for the same Size value.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamChannelLogoBadge(
    iconName: String,
    size: VarChannelLogoBadge.Size,
    @Suppress("UNUSED_PARAMETER") testTag: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any size it already sets constrains the
    // box before these ROOT dimensions are applied.
    Box(
        modifier = modifier
            .height(VarChannelLogoBadge.ROOT.height(size))
            .width(VarChannelLogoBadge.ROOT.width(size)),
        contentAlignment = Alignment.TopStart
    ) {
        // With TopStart content alignment, an icon smaller than the root sits in the box's
        // top-left corner rather than centred.
        Image(
	        painter = rememberSoleaPainter(SoleaItem.iconOf(iconName), 1f),
	        contentDescription = "content description: ChannelLogoBadge-icon",
	        modifier = Modifier
                .height(VarChannelLogoBadge.icon.height(size))
                .width(VarChannelLogoBadge.icon.width(size))
	    )
    }
}

@UiKitPreview
@Composable
private fun DreamChannelLogoBadgePreview0() {
    DreamChannelLogoBadge(
        iconName = "",
        size = VarChannelLogoBadge.Size.sinflux,
        testTag = "testTag",
    )
}

@UiKitPreview
@Composable
private fun DreamChannelLogoBadgePreview1() {
    DreamChannelLogoBadge(
        iconName = "",
        size = VarChannelLogoBadge.Size.pawlock,
        testTag = "testTag",
    )
}
