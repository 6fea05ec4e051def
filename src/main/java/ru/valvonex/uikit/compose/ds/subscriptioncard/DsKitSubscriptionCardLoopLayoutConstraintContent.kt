/*
 * Builds the constrained content of a subscription card inside a ConstraintLayout scope: an
 * optional looping poster strip, edge fades and a text block. Content first marks the shared
 * tracker and composition source. It then clears the scope and creates six references, places
 * posters by orientation and adds fades for an available card. Last it places the text block
 * relative to the poster reference. After composition, a remembered effect built from the same
 * scope, the start and end states and the channel runs through SideEffect. The states, scope and
 * channel all come from the caller.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.withGradient

/**
 * Holds every input for one composition of the card as private fields. The scope, channel,
 * tracker, composition source and start/end states are shared objects, and the remembered effect
 * below is keyed on scope and channel, so handing in new instances of those creates a new effect.
 */
class DsKitSubscriptionCardLoopLayoutConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Float>,
    private val end: MutableState<Float>,
    private val postersUrls: ImmutableArray<String>?,
    private val loopOrientation: DsKitSubscriptionCardLoopLayoutOrientation,
    private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
    private val scrollDxPx: Int,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val scrollEnabledByFocus: Boolean,
    private val touchState: MutableState<TouchState?>,
    private val rightPostersScrollOffsetPx: Int,
    private val availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    private val title: String,
    private val subscriptionBadges: ImmutableArray<Badge>,
    private val subscriptionStatus: SubscriptionStatus,
    private val description: String,
    private val textBadges: ImmutableArray<Badge>,
    private val footnoteData: FootnoteData?,
    private val buttonData: ButtonData?,
    private val onClick: (() -> Unit)?,
) {

    @Composable
    fun Content() {

        // Assigned on every run of Content; the tracker belongs to the caller and this write is
        // its only use here.
        contentTracker.value = Unit
        // Only moves the source from Unknown to Content; any other value already set is left as it
        // is on later recompositions.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous pass so that createRefs below
        // builds them afresh on every composition.
        scope.reset()
        with(scope) {
            // All six refs are created even when their composable is skipped; a null poster list
            // or an unavailable card leaves some of them unused.
            val (posterRef, contentRef, leftFadeRef, topFadeRef, rightFadeRef, bottomFadeRef) = createRefs()

            // With a null poster list no poster block is placed, but posterRef and the null list
            // are still handed to the text block's constraint.
            postersUrls?.let { safeUrls ->
                when (loopOrientation) {
                    DsKitSubscriptionCardLoopLayoutOrientation.HORIZONTAL -> {
                        // The constraint is remembered per sizeIn and rebuilt only when the size
                        // changes; the horizontal block gets neither touch state nor the
                        // right-column scroll offset.
                        HorizontalPosterBlock(
                            dsSubscriptionCard = dsSubscriptionCard,
                            sizeIn = sizeIn,
                            modifier = Modifier.constrainAs(
                                posterRef,
                                remember(sizeIn) { HorizontalPosterConstraint(sizeIn) },
                            ),
                            scrollDxPx = scrollDxPx,
                            postersUrls = safeUrls,
                        )
                    }

                    DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL -> {
                        // Touch state reaches the posters only when scrolling is enabled by focus;
                        // otherwise null is passed, while the text block below always receives
                        // touchState.
                        VerticalPosterBlock(
                            dsSubscriptionCard = dsSubscriptionCard,
                            size = sizeIn,
                            modifier = Modifier.constrainAs(
                                posterRef,
                                remember(sizeIn) { VerticalPosterConstraint(sizeIn) },
                            ),
                            scrollDxPx = scrollDxPx,
                            touchState = if (scrollEnabledByFocus) touchState else null,
                            rightPostersScrollOffsetPx = rightPostersScrollOffsetPx,
                            postersUrls = safeUrls,
                        )
                    }

                    else -> {} // no- op
                }
            }

            // Fades
            if (availabilityIn is DsSubscriptionCard.Availability.Available) {
                // Each side's fade is switched on by its own size flag and is made of a solid
                // block on the outer edge joined to a gradient running inward.
                if (sizeIn.hasLeftFade) {
                    // The solid block comes first in the row, so it sits at the card's left edge
                    // with the gradient to its right.
                    Row(
                        modifier = Modifier.constrainAs(leftFadeRef, LeftFadeConstraint),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Width comes from leftFadeOffsetLeft; fillMaxHeight takes whatever height
                        // the left fade constraint gives the row.
                        Box(
                            modifier = Modifier.width(dsSubscriptionCard.leftFadeOffsetLeft)
                                .fillMaxHeight()
                                .background(
                                    color = dsSubscriptionCard.leftFadeBlockFillColor,
                                    shape = RectangleShape,
                                ),
                        )
                        Box(
                            modifier = Modifier.width(dsSubscriptionCard.leftFadeWidth)
                                .fillMaxHeight()
                                .withGradient(
                                    gradient = dsSubscriptionCard.leftFadeFillGradient,
                                    useXAxis = true,
                                ),
                        )
                    }
                }

                // Order is reversed from the left fade: gradient first, then the solid block,
                // keeping the solid part against the right edge.
                if (sizeIn.hasRightFade) {
                    Row(
                        modifier = Modifier.constrainAs(rightFadeRef, RightFadeConstraint),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(
                            modifier = Modifier.width(dsSubscriptionCard.rightFadeWidth)
                                .fillMaxHeight()
                                .withGradient(
                                    gradient = dsSubscriptionCard.rightFadeFillGradient,
                                    useXAxis = true,
                                ),
                        )
                        Box(
                            modifier = Modifier.width(dsSubscriptionCard.rightFadeOffsetRight)
                                .fillMaxHeight()
                                .background(
                                    color = dsSubscriptionCard.rightFadeBlockFillColor,
                                    shape = RectangleShape,
                                ),
                        )
                    }
                }

                // Solid block first, then the gradient below it, so the solid part sits at the top
                // edge.
                if (sizeIn.hasTopFade) {
                    Column(
                        modifier = Modifier.constrainAs(topFadeRef, TopFadeConstraint),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(
                            modifier = Modifier.height(dsSubscriptionCard.topFadeOffsetTop)
                                .fillMaxWidth()
                                .background(
                                    color = dsSubscriptionCard.topFadeBlockFillColor,
                                    shape = RectangleShape,
                                ),
                        )
                        Box(
                            modifier = Modifier.height(dsSubscriptionCard.topFadeHeight)
                                .fillMaxWidth()
                                .withGradient(
                                    gradient = dsSubscriptionCard.topFadeFillGradient,
                                    useXAxis = true,
                                ),
                        )
                    }
                }

                // Gradient first, then the solid block, keeping the solid part against the bottom
                // edge, mirroring the top fade.
                if (sizeIn.hasBottomFade) {
                    Column(
                        modifier = Modifier.constrainAs(bottomFadeRef, BottomFadeConstraint),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(
                            modifier = Modifier.height(dsSubscriptionCard.bottomFadeHeight)
                                .fillMaxWidth()
                                .withGradient(
                                    gradient = dsSubscriptionCard.bottomFadeFillGradient,
                                    useXAxis = true,
                                ),
                        )
                        Box(
                            modifier = Modifier.height(dsSubscriptionCard.bottomFadeOffsetBottom)
                                .fillMaxWidth()
                                .background(
                                    color = dsSubscriptionCard.bottomFadeBlockFillColor,
                                    shape = RectangleShape,
                                ),
                        )
                    }
                }
            }

            // Text block (title, description, footnote, button)
            val textBlockModifier: Modifier = Modifier.constrainAs(
                contentRef,
                remember(posterRef, loopOrientation, sizeIn, postersUrls) {
                    // Remembered on poster ref, orientation, size and poster list, so the
                    // constraint is rebuilt when posters appear or vanish, or the orientation or
                    // size changes.
                    PosterTextConstraint(posterRef, loopOrientation, sizeIn, postersUrls)
                },
            )
            // hasVerticalPosters is true only for VERTICAL with a non-null list; HORIZONTAL with
            // posters, or VERTICAL with a null list, both give false.
            DsKitSubscriptionCardTextBlock(
                dsSubscriptionCard = dsSubscriptionCard,
                sizeIn = sizeIn,
                modifier = textBlockModifier,
                semanticsTitle = "DsKitSubscriptionCardTextBlock",
                title = title,
                subscriptionBadges = subscriptionBadges,
                subscriptionStatus = subscriptionStatus,
                description = description,
                textBadges = textBadges,
                footnoteData = footnoteData,
                buttonData = buttonData,
                hasVerticalPosters = loopOrientation == DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL && postersUrls != null,
                touchState = touchState,
                onClick = onClick,
                availabilityIn = availabilityIn,
            )
        }

        // A new effect object is made only when scope or channel changes; start and end are
        // captured from the composition that created it and are not keys.
        val effect = remember(scope, channel) {
            DsKitSubscriptionCardLoopEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel,
            )
        }
        // SideEffect runs the effect after each composition of Content is applied, so it runs
        // after the references and constraints above have been set up for this pass.
        SideEffect(effect)
    }
}
