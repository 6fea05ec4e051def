/*
 * Renders the "watch next" row of the vertical series player: a translucent label with the count,
 * followed by either a looping Lottie animation or a static arrow icon. The animation appears only
 * when the caller passes animated and the LOTTIE_ANIMATION restriction reports isOn. Otherwise the
 * design-system icon is drawn instead.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun WatchNextBlock(
    count: Int,
    animated: Boolean,
    visible: Boolean,
    modifier: Modifier
) {
    // When visible is false nothing is emitted, so the passed modifier is ignored and the row
    // takes no space.
    if (visible) {
        val screen = LocalScreen.current
        val context = LocalContext.current
        Row(
            modifier = modifier.testTag(screen.format("WatchNextBlock")),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val header = buildAnnotatedString {
                // The count fills the format placeholder of the string resource, so a count of 5
                // yields that text with 5 substituted; no spans are added, so the annotated string
                // carries plain text.
                append(context.resources.getString(R.string.vertical_series_watch_next_number, count))
            }
            DsKitTextView(
                typo = DsTypo.eralato,
                color = DsColor.sofia.color.copy(alpha = 0.72f),
                text = header,
                modifier = Modifier.recomposeTrafficLight().padding(end = 8.dp),
                testTag = ""
            )
            // Both conditions must hold; if either is false, for example animated true but the
            // restriction is off, the else branch shows the static icon.
            if (animated && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.LOTTIE_ANIMATION.isOn) {
                val animationSource = LottieCompositionSpec.RawRes(
                    ru.valvonex.client.appcore.R.raw.bootstrap_animation
                )

                // The delegated composition is null until the raw resource has loaded, so the
                // animation draws nothing at first and then loops forever once loaded.
                val composition by rememberLottieComposition(animationSource)
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.recomposeTrafficLight().wrapContentSize(),
                    iterations = LottieConstants.IterateForever
                )
            } else {
                // The lambda gets the resolved painter and draws it as a decorative image with no
                // content description.
                UseDsIconPainterAndComposeOnSuccess(
                    SoleaItem(SoleaTypedItem.arrowDownSquare_16, SoleaColors.whiteZeton)
                ) { painter ->
                    Image(painter = painter, contentDescription = null)
                }
            }
        }
    }
}
