/*
 * Holds the screen size, icon and typography values used to draw a horizontal video player block,
 * along with the fade transitions for showing and hiding it. The @Immutable mark lets Compose
 * treat an equal instance as unchanged.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.video

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
data class HorizontalVideoPlayerBlockConstants(
    val screenWidth: Dp,
    val isWideScreen: Boolean,
    val moreIcon: SoleaItem,
    val aspectRatio: Float = 16f / 9f,
    val titleTypo: DsTypo,
    val ratingTypo: DsTypo,
    val subtitleMetaTypo: DsTypo,
    val synopsisTypo: DsTypo,
)

/**
 * Both fades last 300 ms, easing in when the block appears and easing out when it disappears.
 */
val ENTER_ANIMATION: EnterTransition = fadeIn(
    animationSpec = tweenIfSupported(
        durationMillis = 300,
        easing = EaseIn,
    )
)

val EXIT_ANIMATION: ExitTransition = fadeOut(
    animationSpec = tweenIfSupported(
        durationMillis = 300,
        easing = EaseOut,
    )
)
