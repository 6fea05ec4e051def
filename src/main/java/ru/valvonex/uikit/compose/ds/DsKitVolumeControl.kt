/*
 * Shows a volume indicator: an icon for the current level and, when the mode asks for it, the
 * numeric volume beside it. It fades in over 150 ms and out over 300 ms. DsKitVolumeControl
 * handles visibility and the test tag, then passes layout to VolumeControlContent, which picks
 * wide or narrow style tokens by screen width.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsVolumeControl
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitVolumeControl(
    level: DsVolumeControl.Level.BaseLevel,
    volumeValue: Int,
    mode: DsVolumeControl.Mode.BaseMode,
    visible: Boolean,
    testTag: String,
    modifier: Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // The mode alone decides whether the number is shown; the value is passed on even when it
    // stays hidden.
    val showVolumeValue = mode.hasValueBlock
    AnimatedVisibilityIfSupported(
        visible = visible,
        enter = fadeIn(tweenIfSupported(150)),
        exit = fadeOut(tweenIfSupported(300)),
    ) {
        VolumeControlContent(
            screenWidth = screenWidth,
            level = level,
            volumeValue = volumeValue,
            showVolumeValue = showVolumeValue,
            modifier = modifier.testTag(testTag),
        )
    }
}

@Composable
fun VolumeControlContent(
    screenWidth: Dp,
    level: DsVolumeControl.Level.BaseLevel,

    volumeValue: Int,
    showVolumeValue: Boolean,
    modifier: Modifier,
) {
    // The 600 dp threshold is inclusive: 600 dp picks the wide tokens and 599 dp the narrow ones.
    // Those tokens supply the icon colour key, icon size and value colour.
    val value = if (screenWidth >= 600.dp) {
        DsVolumeControl.wide
    } else {
        DsVolumeControl.narrow
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val volumePainter = rememberSoleaPainter(
            solea = SoleaItem(
                level.iconData,
                value.iconColorKey,
            ),
            alpha = 1f,
        )
        // The icon has no content description, so accessibility services get nothing from it.
        Image(
            painter = volumePainter,
            contentDescription = null,
            modifier = Modifier.recomposeTrafficLight().size(value.iconSize),
        )

        if (showVolumeValue) {
            // Both texts share the CenterStart alignment, so the value is drawn over the
            // transparent placeholder. A short value such as "7" sits left-aligned in a box as
            // wide as "666", and the centred row does not shift as the digits change.
            Box(
                modifier = Modifier.recomposeTrafficLight().padding(start = 6.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Invisible placeholder that reserves the width of the widest value
                DsKitTextView(
                    DsTypo.rhetia,
                    Color.Transparent,
                    "",
                    text = "666",
                    maxLines = 1,
                )
                // This text is drawn after the placeholder so it lies on top.
                DsKitTextView(
                    DsTypo.rhetia,
                    value.valueColor,
                    "",
                    text = volumeValue.toString(),
                    maxLines = 1,
                )
            }
        }
    }
}
