/*
 * Draws a compact player bar with a poster, a one-line title and subtitle, a trailing control and
 * a progress bar along its bottom edge. WatchPlank is a Box whose height, corner radius, poster
 * type and typography all switch on tablet mode, and whose backdrop is either a blur of the
 * content behind it or a translucent tint. Inside it, a Row holds the poster, a text column and
 * either the looping SpinningLoader (while loading) or a play/pause button, and the progress bar
 * is laid over the Row. All accessibility descriptions and test tags for inner elements come from
 * the resources lambda by fixed keys.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.valvonex.client.R
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun SpinningLoader(
    modifier: Modifier = Modifier
) {
    // The composition is loaded from a raw resource and is nullable until loading finishes, so the
    // animation can appear a moment after first composition.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

    // IterateForever keeps looping for as long as this stays in composition, and the caller's
    // modifier sets its size.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

/**
 * Tapping anywhere on the bar calls onClick, while only the trailing button calls
 * onPlayPauseClick; state is only used when blurEnabled is true.
 */
@Composable
fun WatchPlank(
    progress: Float,
    posterUrl: String,
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    isLoading: Boolean,
    hasNoPlayback: Boolean,
    isEnded: Boolean,
    testTag: String,
    onClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    resources: (String) -> String,
    modifier: Modifier = Modifier,
    blurEnabled: Boolean,
    state: BlurState,
) {
    // This one flag picks 72 or 56 dp height, 20 or 16 dp corners, the poster type, both text
    // styles and the subtitle's bottom padding.
    val isTabletMode = isTabletMode()
    val handler = describedInteractionHandler(label = "", action = onClick)
    // clip comes before the backdrop so the blur or tint is cut to the rounded corners.
    Box(
        modifier = modifier
            .height(if (isTabletMode) 72.dp else 56.dp)
            .clip(if (isTabletMode) RoundedCornerShape(20.dp) else RoundedCornerShape(16.dp))
            .conditional(blurEnabled, {
                // The blur uses the shared BlurState to render what lies behind the bar, with the
                // same 20% sofia tint the fallback branch uses.
                bgBlurAbove(
                    state = state,
                    style = BlurStyle(DsColor.metz.color, alpha(0.2f, DsColor.sofia.color), 32.dp)
                )
            }, {
                // A plain rectangle is enough here because the clip above already rounds the
                // corners.
                background(
                    color = DsColor.sofia.color.copy(alpha = 0.2f),
                    shape = RectangleShape
                )
            })
            .combinedClickable(handler = handler)
            .semantics {
                // testTagsAsResourceId exposes the tag as a resource id so UI automation tools
                // such as UiAutomator can find the bar.
                testTagsAsResourceId = true
                this.testTag = testTag
            },
        contentAlignment = Alignment.TopStart
    ) {
        // With 8 dp padding, the phone height of 56 dp leaves 40 dp for the poster, text and
        // control.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            DsKitPoster(
                imageUrl = posterUrl,
                title = resources("MiniPlayerPoster"),
                type = if (isTabletMode) DsPoster.Type.Imma else DsPoster.Type.Wido,
                mode = DsPoster.ExtrasMode.Lu
            )

            // weight(1f) gives the text all width left over after the poster and trailing control,
            // so a long title is cut at one line instead of pushing the button out.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentHeight()
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DsKitTextView(
                    typo = if (isTabletMode) DsTypo.amete else DsTypo.helia,
                    color = DsColor.sofia.color,
                    contentDescription = resources("MiniPlayerTitle"),
                    text = title,
                    maxLines = 1
                )

                // The bottom padding lifts the subtitle slightly off the progress bar, which
                // overlaps the Row's bottom edge.
                DsKitTextView(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(bottom = if (isTabletMode) 4.dp else 2.dp),
                    typo = if (isTabletMode) DsTypo.metioche else DsTypo.kleodora,
                    color = DsColor.axum.color,
                    contentDescription = resources("MiniPlayerSubtitle"),
                    text = subtitle,
                    maxLines = 1
                )
            }

            // This handler is built before the branch but only reaches the button when playback
            // exists and has not ended.
            val playPauseHandler = describedInteractionHandler(label = "", action = onPlayPauseClick)
            if (isLoading) {
                // The loader takes the button's place with the same 12 dp start gap.
                SpinningLoader(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 12.dp)
                    .size(36.dp))
            } else {
                // The icon still follows isPlaying when the button takes no clicks, so an ended
                // item shows a play or pause icon that does nothing.
                DsKitSimpleControlButton(
                    // Without playback, or once it has ended, the button takes no clicks.
                    interactionHandler = if (!hasNoPlayback && !isEnded) playPauseHandler else DescribedInteractionHandler.Empty,
                    testTag = resources("MiniPlayerPlayPauseButton"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(start = 12.dp),
                    icon = SoleaItem(
                        if (isPlaying)
                            SoleaTypedItem.player_pause_20 else SoleaTypedItem.player_play_20,
                        SoleaColors.white
                    ),
                    sizeIn = DsSimpleControlButton.Size.Shrub,
                )
            }
        }

        // As a second child of the Box, the bar sits outside the Row's 8 dp padding and spans the
        // full width at the bottom, drawn on top of the Row.
        DsKitProgressBar(
            valueProgress = progress,
            testTag = resources("MiniPlayerProgress"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            styleIn = DsProgressBar.Style.Bunbu
        )
    }
}
