/*
 * Builds the two Compose plate buttons shown over the video player, one for skipping the intro and
 * one for turning on marathon mode. Each method puts a composable lambda into the given
 * ComposeView with setContent, so a later call on the same view replaces whatever it showed
 * before. Strings are read from the view's own context inside the lambda, so they are resolved
 * when the content composes, not when the method is called. The click handler is passed straight
 * to DsKitPlateButton, and the caller owns what it does.
 */
package ru.valvonex.client.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import java.util.Objects
import ru.valvonex.client.appivi.R
import ru.valvonex.dskt.generated.organism.DsPlateButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitPlateButton
import ru.valvonex.uikit.utils.SoleaItem

object VideoPanelControllerComposeHelper {
    /**
     * JvmStatic lets Java callers use this as a plain static method on the helper, with no
     * INSTANCE reference needed.
     */
    @JvmStatic
    fun setSkipIntroButton(
        composeView: ComposeView,
        onClickSkip: () -> Unit,
        skipIntroDuration: String?,
    ) {
        val context = composeView.context
        val content = @Composable {
            val soleaItem = SoleaItem(Objects.requireNonNull(SoleaTypedItem.player_forward_16), SoleaColors.white)
            val title = AnnotatedString(context.getString(R.string.player_skip_intro))
            // The subtitle uses the caller's duration text when it is non-null and otherwise falls
            // back to the default skip-intro resource string.
            val description = AnnotatedString(skipIntroDuration ?: context.getString(R.string.player_skip_intro_default) ?: "")
            DsKitPlateButton(
                onClick = onClickSkip,
                testTag = "",
                sizeIn = DsPlateButton.Size.Ming,
                styleIn = DsPlateButton.Style.Capie,
                titleText = title,
                subtitleText = description,
                soleaItem = soleaItem,
            )
        }

        composeView.setContent(content)
    }

    /**
     * Mirrors setSkipIntroButton but has no nullable input: both texts come only from resources,
     * and the button uses the Qull style instead of Capie.
     */
    fun setMarathonEnableButton(composeView: ComposeView, onClickMarathon: () -> Unit) {
        val context = composeView.context
        val content = @Composable {
            val soleaItem = SoleaItem(Objects.requireNonNull(SoleaTypedItem.marathon_16), SoleaColors.white)
            val title = AnnotatedString(context.getString(R.string.player_marathon))
            val description = AnnotatedString(context.getString(R.string.player_marathon_description))

            DsKitPlateButton(
                onClick = onClickMarathon,
                testTag = "",
                sizeIn = DsPlateButton.Size.Ming,
                styleIn = DsPlateButton.Style.Qull,
                titleText = title,
                subtitleText = description,
                soleaItem = soleaItem,
            )
        }

        composeView.setContent(content)
    }
}
