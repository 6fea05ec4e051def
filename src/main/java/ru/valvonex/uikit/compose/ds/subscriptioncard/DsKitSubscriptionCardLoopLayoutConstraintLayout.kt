/*
 * Lays out a subscription card inside a constraint-layout scope. On each recomposition it marks
 * the content tracker, resets the scope and allocates six refs. It then places a poster loop,
 * which is horizontal or vertical and appears only when poster URLs exist. Next come up to four
 * edge fades, which appear only for Available cards and only on edges the size enables. Last is
 * the text block, constrained against the loop. The styling comes from dsSubscriptionCard and the
 * constraints from sizeIn, and a closing side effect passes start, end and channel to the scope
 * after composition succeeds.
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.CompositionSource
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.withGradient

/**
 * Everything is read off the receiver: scope, trackers, poster data and size. The order of the
 * steps matters because the refs must exist before any constrainAs call uses them.
 */
@Composable operator fun DsKitSubscriptionCardLoopLayoutConstraintLayout.invoke() {
    // Writes Unit on every pass, so whatever observes contentTracker sees a fresh write each time
    // this content recomposes.
    contentTracker.value = Unit
    // takeUnless with the test "!= Unknown" keeps the value only when it equals Unknown. The
    // source is therefore promoted to Content only from Unknown, and a source already set
    // elsewhere is left alone.
    compositionSource.value.takeUnless { it != CompositionSource.Unknown }?.also {
        compositionSource.value = CompositionSource.Content
    }
    // The reset runs before createRefs so that the refs come from a cleared scope on every pass.
    scope.reset()
    // The loop and content refs are always constrained here. Each of the four fade refs is used
    // only when its fade is drawn.
    val (
        loopAnchor,
        contentAnchor,
        leftFadeAnchor,
        topFadeAnchor,
        rightFadeAnchor,
        bottomFadeAnchor,
    ) = scope.createRefs()
    // Both branches draw nothing when postersUrls is null, which leaves loopAnchor unconstrained.
    // The text block's constraint key includes postersUrls, so its constraints are rebuilt when
    // posters appear or disappear.
    when (loopOrientation) {
        DsKitPostersLoopLayoutOrientation.HORIZONTAL ->
            postersUrls?.let { nonNullImages ->
                HorizontalPosterBlock(
                    dsSubscriptionCard = dsSubscriptionCard,
                    posterUrls = nonNullImages,
                    postersOffsetPx = scrollDxPx,
                    size = sizeIn,
                    modifier = with(scope) {
                        // The horizontal constraints are remembered per sizeIn, so they are
                        // rebuilt only when the size changes.
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                ref = loopAnchor,
                                constrainBlock = remember(sizeIn) { horizontalPosterBlockConstraints(sizeIn) },
                            )
                    }
                )
            }
        // The vertical block gets two offsets, scrollDxPx and rightPostersScrollOffsetPx.
        // touchState is passed only when scrollEnabledByFocus is true; otherwise null is passed in
        // its place.
        DsKitPostersLoopLayoutOrientation.VERTICAL ->
            postersUrls?.let { nonNullImages ->
                VerticalPosterBlock(
                    posterUrls = nonNullImages,
                    posterOffsetDxPx = scrollDxPx,
                    rightPosterOffsetDxPx = rightPostersScrollOffsetPx,
                    dsSubscriptionCard = dsSubscriptionCard,
                    size = sizeIn,
                    modifier = with(scope) {
                        Modifier
                            .recomposeTrafficLight()
                            .constrainAs(
                                ref = loopAnchor,
                                constrainBlock = remember(sizeIn) { verticalPosterBlockConstraints(sizeIn) },
                            )
                    },
                    touchState = if (scrollEnabledByFocus) touchState else null,
                )
            }
    }
    (availabilityIn as? DsSubscriptionCard.Availability.Available)?.also {
        // Each fade needs an Available availability plus its own flag on sizeIn, so any
        // combination of the four edges can render. takeIf only gates on the flag and passes
        // dsSubscriptionCard through as card.
        dsSubscriptionCard.takeIf { sizeIn.hasLeftFade }?.also { card ->
            Row(
                modifier = with(scope) {
                    // remember has no key here, so the first leftFadeConstraints value is kept for
                    // the life of this call site. The right, top and bottom fades follow the same
                    // pattern.
                    Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            ref = leftFadeAnchor,
                            constrainBlock = remember { leftFadeConstraints },
                        )
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The solid block of width leftFadeOffsetLeft sits at the outer left edge and the
                // gradient follows inward. Both fill the full height of the row.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(card.leftFadeOffsetLeft)
                        .fillMaxHeight(1f)
                        .background(
                            color = card.leftFadeBlockFillColor,
                            shape = RectangleShape,
                        ),
                )
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(card.leftFadeWidth)
                        .fillMaxHeight(1f)
                        .withGradient(card.leftFadeFillGradient),
                )
            }
        }
        dsSubscriptionCard.takeIf { sizeIn.hasRightFade }?.also { card ->
            Row(
                modifier = with(scope) {
                    Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            ref = rightFadeAnchor,
                            constrainBlock = remember { rightFadeConstraints },
                        )
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This mirrors the left fade: the gradient comes first and the solid block of
                // width rightFadeOffsetRight ends the row at the outer right edge.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(card.rightFadeWidth)
                        .fillMaxHeight(1f)
                        .withGradient(card.rightFadeFillGradient),
                )
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(card.rightFadeOffsetRight)
                        .fillMaxHeight(1f)
                        .background(
                            color = card.rightFadeBlockFillColor,
                            shape = RectangleShape,
                        ),
                )
            }
        }
        dsSubscriptionCard.takeIf { sizeIn.hasTopFade }?.also { card ->
            Column(
                modifier = with(scope) {
                    Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            ref = topFadeAnchor,
                            constrainBlock = remember { topFadeConstraints },
                        )
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The solid block of height topFadeOffsetTop sits at the top and the gradient
                // follows below it. Both span the full width of the column.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(card.topFadeOffsetTop)
                        .fillMaxWidth(1f)
                        .background(
                            color = card.topFadeBlockFillColor,
                            shape = RectangleShape,
                        ),
                )
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(card.topFadeHeight)
                        .fillMaxWidth(1f)
                        .withGradient(card.topFadeFillGradient),
                )
            }
        }
        dsSubscriptionCard.takeIf { sizeIn.hasBottomFade }?.also { card ->
            Column(
                modifier = with(scope) {
                    Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            ref = bottomFadeAnchor,
                            constrainBlock = remember { bottomFadeConstraints },
                        )
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The gradient comes first and the solid block of height bottomFadeOffsetBottom
                // closes the column at the bottom edge.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(card.bottomFadeHeight)
                        .fillMaxWidth(1f)
                        .withGradient(card.bottomFadeFillGradient),
                )
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(card.bottomFadeOffsetBottom)
                        .fillMaxWidth(1f)
                        .background(
                            color = card.bottomFadeBlockFillColor,
                            shape = RectangleShape,
                        ),
                )
            }
        }
    }
    // This alias is used as a remember key below, so the content constraints are rebuilt whenever
    // the loop ref changes.
    val postersLoopAnchor = loopAnchor
    with(scope) {
        // The content constraints are keyed on orientation, loop ref, size and URLs. For example,
        // switching from HORIZONTAL to VERTICAL recomputes them against the same loop ref.
        Modifier
            .recomposeTrafficLight()
            .constrainAs(
                ref = contentAnchor,
                constrainBlock = remember(loopOrientation, postersLoopAnchor, sizeIn, postersUrls) {
                    postersLoopConstraints(loopOrientation, postersLoopAnchor, sizeIn, postersUrls)
                },
            )
    }.run {
        // run makes the constrained Modifier the receiver, which is passed on as modifier = this.
        // loopAvailableButShadowedByLoop is true only for VERTICAL with non-null postersUrls, so
        // HORIZONTAL with posters gives false.
        DsKitSubscriptionCardTextBlock(
            title = title,
            subscriptionBadges = subscriptionBadges,
            subscriptionStatus = subscriptionStatus,
            description = description,
            textBadges = textBadges,
            footnoteData = footnoteData,
            buttonData = buttonData,
            loopAvailableButShadowedByLoop = loopOrientation == DsKitPostersLoopLayoutOrientation.VERTICAL && postersUrls != null,
            touchState = touchState,
            onClick = onClick,
            dsSubscriptionCard = dsSubscriptionCard,
            size = sizeIn,
            availability = availabilityIn,
            modifier = this,
        )
    }
    // The effect is built once per scope and channel pair and run by SideEffect after each
    // successful composition. start and end are read only when it is built, so a change to them
    // alone does not produce a new effect.
    SideEffect(remember(scope, channel) { scope.channelEffect(start, end, channel) })

}
