/*
 * Builds the paywall end screen as the content of an inline Compose ConstraintLayout: a background
 * poster, an optional close icon, a text column and a subscribe button, each tied to one of four
 * refs from the shared scope. On every composition it first writes the content tracker, which the
 * measure policy also reads. It then rebuilds all constraints from scratch and, once composition
 * is applied, passes a ConstraintSetForInlineDsl back out. The first set fills both the start and
 * end states, and every later set goes through the channel.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.R
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Acts as the composable content function itself. Plain values are fixed at construction, while
 * the MutableState fields (tracker, source, start and end sets, close visibility, size) are read
 * or written on each invocation.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSetForInlineDsl>,
    private val start: MutableState<ConstraintSetForInlineDsl?>,
    private val end: MutableState<ConstraintSetForInlineDsl?>,
    private val bgUrl: String?,
    private val isCloseButtonVisible: MutableState<Boolean>,
    private val isLandscape: Boolean,
    private val maxTextWidth: Dp,
    private val alignment: Alignment.Horizontal,
    private val buttonPadding: Dp,
    private val buttonPaddingTop: Dp,
    private val onClick: () -> Unit,
    private val size: MutableState<IntSize>,
    private val onClose: () -> Unit,
    private val subscriptionName: String?,
    private val buttonText: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the state the measure policy reads inside measure, so a new content pass is
        // visible to layout.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so any source already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Drops the constraints collected on the previous pass, so each composition describes the
        // whole layout anew.
        scope.reset()
        with(scope) {
            // The order of destructuring decides which ref each child below is given.
            val (image, card, button, closeImage) = createRefs()

            if (bgUrl != null) {
                val width = size.value.width
                val height = size.value.height
                // Reading size here subscribes this composition to it, so a new size recomposes
                // with a new URL. For example, 1080x600 yields "<bgUrl>/1080x600/<level>".
                val imageUrl = "$bgUrl/${width}x$height/${PosterUtils.getImageCompressionLevel(true)}"

                Image(
                    painter = rememberImageFetcherPainter(imageUrl, 1f),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .constrainAs(image) { end.linkTo(parent.end) }
                        .drawWithContent {
                            // The poster is drawn first so the overlay lies on top of it.
                            drawContent()
                            // Landscape gets a horizontal gradient, starting dark at the left edge
                            // and fading to transparent at the right.
                            if (isLandscape) {
                                drawRect(
                                    Brush.horizontalGradient(
                                        listOf(Color(0xCC15171A), Color.Transparent)
                                    )
                                )
                            } else {
                                // Portrait dims the whole image evenly.
                                drawRect(Color(0x99000000))
                            }
                        }
                )
            }
            // Reading the state here recomposes the content when visibility flips. When it is
            // false, the closeImage ref stays unused.
            if (isCloseButtonVisible.value) {
                UseDsIconPainterAndComposeOnSuccess(
                    SoleaItem(SoleaTypedItem.closeCircle_20, SoleaColors.whiteBana)
                ) { painter ->
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(closeImage) {
                                // Inset 20dp from the top-right corner. It is composed after the
                                // image, so it draws above it.
                                end.linkTo(parent.end, 20.dp)
                                top.linkTo(parent.top, 20.dp)
                            }
                            .clickable(onClick = onClose),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(card) {
                        // The text column sits between the parent's top and the button's top. The
                        // image is never a link target, so it does not move the text.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(button.top)
                    }
                    .conditional(isLandscape, {
                        // In landscape the text width is capped at maxTextWidth.
                        widthIn(max = maxTextWidth)
                    }, {
                        // Dp.Unspecified leaves the width uncapped in portrait.
                        widthIn(max = Dp.Unspecified)
                    })
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = alignment,
            ) {
                // The badge appears only when a name is given. With null, the column starts with
                // the title.
                subscriptionName?.let {
                    DsKitTextBadge(
                        it,
                        DsTextBadge.Size.Nuboo,
                        DsTextBadge.Style.Non,
                        "",
                        iconBeforeText = SoleaItem(
                            SoleaTypedItem.lightning_12,
                            SoleaColors.mailruGold
                        )
                    )
                }
                DsKitTextView(
                    DsTypo.crephusa,
                    DsColor.sofia.color,
                    "",
                    text = stringResource(R.string.subscription_explanation_title_in_player),
                    textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start,
                    modifier = Modifier.recomposeTrafficLight(),
                )
                DsKitTextView(
                    DsTypo.metioche,
                    DsColor.sofia.color,
                    "",
                    text = stringResource(R.string.subscription_explanation_text_in_player),
                    maxLines = 2,
                    textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start,
                    modifier = Modifier.recomposeTrafficLight(),
                )
            }
            DsKitButton(
                text = buildAnnotatedString { append(buttonText) },
                onClick = { onClick() },
                style = DsButton.Style.Kioshi,
                size = DsButton.Size.Pest,
                textAlign = DsButton.TextAlign.Center,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(button) {
                        // In landscape the button is pinned to the end edge, next to the
                        // width-capped text.
                        if (isLandscape) {
                            end.linkTo(parent.end, 0.dp)
                        } else {
                            // In portrait the button is centered and, by the modifier below,
                            // stretched to full width.
                            centerHorizontallyTo(parent)
                        }
                        // The button is always anchored to the bottom, and the card's bottom links
                        // to the button's top.
                        bottom.linkTo(parent.bottom)
                    }
                    .conditional(
                        !isLandscape, {
                            // Only portrait fills the width. Landscape returns the modifier
                            // unchanged.
                            fillMaxWidth()
                        }, {
                            this
                        }
                    )
                    .padding(buttonPadding, buttonPaddingTop, buttonPadding, buttonPadding),
                testTag = "WatchWithSubscriptionButton",
            )
        }

        // Hands the freshly built constraints over after every composition
        SideEffect {
            // Runs after composition is applied and captures the constraints gathered in scope
            // during this pass.
            val constraintSet = ConstraintSetForInlineDsl(scope)
            // When either state is still null, both take the same set, so start and end describe
            // one layout.
            if (start.value == null || end.value == null) {
                start.value = constraintSet
                end.value = constraintSet
            } else {
                // trySend never suspends here. Its result is not checked, so a set the channel
                // cannot accept is dropped.
                channel.trySend(constraintSet)
            }
        }
    }
}
