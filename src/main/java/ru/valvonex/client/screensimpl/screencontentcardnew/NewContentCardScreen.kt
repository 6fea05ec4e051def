package ru.valvonex.client.screensimpl.screencontentcardnew

import android.content.Context
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Typed as CubicBezierEasing, so only cubic-bezier curves such as EaseIn can be assigned here.
 */
val STUBS_ANIMATION_EASING: CubicBezierEasing = EaseIn

@Composable
fun CastButton(modifier: Modifier) {
    val screen = LocalScreen.current
    // Remembered per screen, so recomposition reuses one factory lambda instead of allocating a
    // new one each time.
    val viewFactory = remember(screen) { { context: Context -> screen.createCastButton(context) } }
    AndroidView(factory = viewFactory, modifier = modifier.testTag(screen.format("CastButton")))
}

@Composable
fun GoBackArrow(onClick: () -> Unit, modifier: Modifier, isAboveContent: Boolean = true) {
    val screen = LocalScreen.current
    val description = stringResource(R.string.description_close)
    // The 20x30 dp box is the tap zone, larger than the icon, which is aligned to its top-start
    // corner rather than centred.
    Box(
        modifier = modifier
            .size(20.dp, 30.dp)
            .combinedClickable(
                describedInteractionHandler(
                    contentDescription = description,
                    onClickFast = onClick,
                ),
                isAboveContent = isAboveContent,
            )
            .testTag(screen.format("BackIconZone")),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon has no description of its own; the clickable box carries description_close, so
        // accessibility announces it once.
        UseDsIconPainterAndComposeOnSuccess(
            soleaItem = SoleaItem(
                dsResKey = SoleaTypedItem.arrowLeft_8x20,
                colorSelector = SoleaColors.white,
            ),
        ) { painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .testTag(screen.format("BackIcon")),
            )
        }
    }
}
