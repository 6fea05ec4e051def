/*
 * A composable function object that fills a ConstraintLayout scope with one subscription card's
 * content: a looping poster block, optional edge fades over it, and the text block. Each time it
 * is invoked, it writes the tracker state, resets the scope, creates fresh refs, and then places
 * each child with constrainAs using remembered constraint objects. The posters are laid out
 * horizontally or vertically, or omitted when there are no poster URLs. The text block's
 * constraints depend on that orientation and on whether posters exist. The same touch state
 * reaches the text block and, when focus allows scrolling, the vertical poster block.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.withGradient

internal class SubscriptionCardLoopContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val postersUrls: ImmutableArray<String>?,
    private val loopOrientation: DsKitPostersLoopLayoutOrientation,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
    private val scrollDxPx: Int,
    private val scrollEnabledByFocus: Boolean,
    private val touchState: MutableState<Unit>,
    private val rightPostersScrollOffsetPx: Int,
    private val availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    private val title: String,
    private val subscriptionBadges: ImmutableArray<DsSubscriptionCard.Badge>?,
    private val subscriptionStatus: SubscriptionStatus,
    private val description: String,
    private val textBadges: ImmutableArray<DsSubscriptionCard.TextBadge>?,
    private val footnoteData: FootnoteData,
    private val buttonData: ButtonData,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Composes the card's children in a fixed order: posters, then fades, then text.
     */
    @Composable
    override fun invoke() {
        // Writes to contentTracker on every composition of this content, so readers of that state
        // can observe each run, subject to the state's equality policy.
        contentTracker.value = Unit
        with(scope) {
            // Clears the refs and helpers that the scope created on the previous run, so that
            // createRefs below starts from an empty set instead of adding more refs on each
            // recomposition.
            reset()
            // The destructuring order fixes which ref each child gets. A ref whose child is not
            // composed this run, such as a disabled fade, is left with no constraints.
            val (posters, text, leftFade, topFade, rightFade, bottomFade) = createRefs()
            // In both orientations, a null postersUrls composes no poster block, and the posters
            // ref then has nothing attached to it.
            when (loopOrientation) {
                DsKitPostersLoopLayoutOrientation.HORIZONTAL -> if (postersUrls != null) {
                    // The constraints object is remembered with sizeIn as its key, so a new
                    // HorizontalPosterConstraints is built only when the size changes.
                    HorizontalPosterBlock(
                        dsSubscriptionCard,
                        postersUrls,
                        scrollDxPx,
                        sizeIn,
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                posters,
                                remember(sizeIn) { HorizontalPosterConstraints(sizeIn) }
                            )
                    )
                }

                // The vertical layout also takes the right column's scroll offset, and its
                // constraints are remembered per sizeIn like the horizontal ones.
                DsKitPostersLoopLayoutOrientation.VERTICAL -> if (postersUrls != null) {
                    VerticalPosterBlock(
                        postersUrls = postersUrls,
                        scrollDxPx = scrollDxPx,
                        rightPostersScrollOffsetPx = rightPostersScrollOffsetPx,
                        side = dsSubscriptionCard,
                        sizeIn = sizeIn,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                posters,
                                remember(sizeIn) { VerticalPosterConstraints(sizeIn) }
                            ),
                        touchState = if (scrollEnabledByFocus) touchState else null
                    )
                }
            }
            // Fades over the posters are drawn only for an available card
            if (availabilityIn is DsSubscriptionCard.Availability.Available) {
                // The left fade is a Row of two full-height boxes: a solid block
                // leftFadeOffsetLeft wide at the outer edge, then a gradient leftFadeWidth wide
                // toward the centre. Its constraints object is remembered without keys, so it is
                // created once for the life of this call site.
                if (sizeIn.hasLeftFade) {
                    Row(
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                leftFade,
                                remember { LeftFadeConstraints }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The solid part comes first in the Row, so it sits flush against the left
                        // edge.
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .width(dsSubscriptionCard.leftFadeOffsetLeft)
                                .fillMaxHeight(1f)
                                .background(dsSubscriptionCard.leftFadeBlockFillColor, RectangleShape)
                        )
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .width(dsSubscriptionCard.leftFadeWidth)
                                .fillMaxHeight(1f)
                                .withGradient(dsSubscriptionCard.leftFadeFillGradient)
                        )
                    }
                }
                // The right fade mirrors the left one. The gradient comes first and the solid
                // block rightFadeOffsetRight wide comes last, so the solid part touches the right
                // edge.
                if (sizeIn.hasRightFade) {
                    Row(
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                rightFade,
                                remember { RightFadeConstraints }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .width(dsSubscriptionCard.rightFadeWidth)
                                .fillMaxHeight(1f)
                                .withGradient(dsSubscriptionCard.rightFadeFillGradient)
                        )
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .width(dsSubscriptionCard.rightFadeOffsetRight)
                                .fillMaxHeight(1f)
                                .background(dsSubscriptionCard.rightFadeBlockFillColor, RectangleShape)
                        )
                    }
                }
                // The top fade stacks vertically: a solid block topFadeOffsetTop high at the top
                // edge, then a gradient topFadeHeight high below it, both filling the width.
                if (sizeIn.hasTopFade) {
                    Column(
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                topFade,
                                remember { TopFadeConstraints }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .height(dsSubscriptionCard.topFadeOffsetTop)
                                .fillMaxWidth(1f)
                                .background(dsSubscriptionCard.topFadeBlockFillColor, RectangleShape)
                        )
                        // The gradient sits below the solid block, which gives the transition
                        // between them and the posters.
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .height(dsSubscriptionCard.topFadeHeight)
                                .fillMaxWidth(1f)
                                .withGradient(dsSubscriptionCard.topFadeFillGradient)
                        )
                    }
                }
                // The bottom fade reverses the top one. The gradient comes first and the solid
                // block bottomFadeOffsetBottom high comes last, so the solid part lies along the
                // bottom edge.
                if (sizeIn.hasBottomFade) {
                    Column(
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                bottomFade,
                                remember { BottomFadeConstraints }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .height(dsSubscriptionCard.bottomFadeHeight)
                                .fillMaxWidth(1f)
                                .withGradient(dsSubscriptionCard.bottomFadeFillGradient)
                        )
                        Box(
                            Modifier
                                .recomposeTrafficLight()
                                .height(dsSubscriptionCard.bottomFadeOffsetBottom)
                                .fillMaxWidth(1f)
                                .background(dsSubscriptionCard.bottomFadeBlockFillColor, RectangleShape)
                        )
                    }
                }
            }
            // The text block's constraints are rebuilt whenever the orientation, the posters ref,
            // the size or the URL array changes. VerticalAlignmentConstraints receives
            // postersUrls, so its result can differ when there are no posters to align against.
            DsKitSubscriptionCardTextBlock(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(
                        text,
                        remember(
                            loopOrientation,
                            posters,
                            sizeIn,
                            postersUrls
                        ) { VerticalAlignmentConstraints(loopOrientation, posters, sizeIn, postersUrls) }
                    ),
                title = title,
                subscriptionBadges = subscriptionBadges,
                subscriptionStatus = subscriptionStatus,
                description = description,
                textBadges = textBadges,
                footnote = footnoteData,
                button = buttonData,
                availability = availabilityIn,
                size = sizeIn,
                side = dsSubscriptionCard,
                enabled = loopOrientation == DsKitPostersLoopLayoutOrientation.VERTICAL && postersUrls != null,
                touchState = touchState,
                onClick = onClick
            )
        }
    }
}
