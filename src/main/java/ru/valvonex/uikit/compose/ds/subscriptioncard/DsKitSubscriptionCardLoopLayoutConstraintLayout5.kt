/*
 * Lays out the body of a subscription card inside a ConstraintLayout: an optional poster strip, up
 * to four edge fades and the text block, each bound to one of six refs taken from the shared
 * scope. Each pass writes contentTracker, resets the scope, creates the refs and only then
 * composes children, so refs come out in a fixed order. The poster strip is drawn only when
 * postersUrls is non-null and its shape follows loopOrientation. Fades appear only for an
 * Available card and per the size's flags. The text block's constraint depends on the poster ref,
 * orientation, size and URLs.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.withGradient

/**
 * Receives every value the card body needs through its constructor, including the dirty and dirty1
 * bit sets that drive remembering and the flags passed to children. It then acts as the
 * two-argument composable body that ConstraintLayout runs.
 */
class DsKitSubscriptionCardLoopLayoutConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val postersUrls: ImmutableArray<String>?,
    private val loopOrientation: DsKitSubscriptionCardLoopLayoutOrientation,
    private val dirty: Int,
    private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
    private val scrollDxPx: Int,
    private val sizeIn: DsSubscriptionCard.Size.BaseSize,
    private val scrollEnabledByFocus: Boolean,
    private val touchState: MutableState<Unit>,
    private val rightPostersScrollOffsetPx: Int,
    private val dirty1: Int,
    private val availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    private val outerComposer: Composer,
    private val title: String,
    private val subscriptionBadges: ImmutableArray<BadgeData>,
    private val subscriptionStatus: SubscriptionStatus,
    private val description: String,
    private val textBadges: ImmutableArray<BadgeData>,
    private val footnoteData: FootnoteData,
    private val buttonData: ButtonData,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Either skips the whole body or recomposes it fully. Every startReplaceGroup below is paired
     * with an endReplaceGroup on every path, so the slot table stays balanced whichever branches
     * run.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // composed. For example, changed = 6 gives 6 and 3 = 2, so the body is skipped; changed =
        // 0 always recomposes.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Writes contentTracker first, so every non-skipped pass touches that state before any
            // layout work.
            contentTracker.value = Unit
            // Must come before createRefs, so the refs handed out below are produced afresh and in
            // the same order on each pass.
            scope.reset()
            composer.startReplaceGroup(1904939021)
            val refs = scope.createRefs()
            // The order of the componentN calls fixes the meaning of each ref. Posters, text,
            // left, top, right and bottom fades take slots one to six.
            val leftPostersRef = refs.component1()
            val textBlockRef = refs.component2()
            val leftFadeRef = refs.component3()
            val topFadeRef = refs.component4()
            val rightFadeRef = refs.component5()
            val bottomFadeRef = refs.component6()

            // Opened whether or not posters exist, and closed after the orientation switch, so the
            // group structure is the same when postersUrls is null.
            composer.startReplaceGroup(338542556)
            val postersUrlsValue: ImmutableArray<String>? = postersUrls
            val loopOrientationValue: DsKitSubscriptionCardLoopLayoutOrientation = loopOrientation
            var sizeInLocal: DsSubscriptionCard.Size.BaseSize = sizeIn
            // A null postersUrls draws no posters at all. The same null is later passed to
            // TextBlockConstraint.
            if (postersUrlsValue != null) {
                val postersModifier: Modifier
                // Each orientation branch runs in its own replace group, so a change of
                // orientation replaces that slot content rather than reading the other branch's
                // remembered constraint.
                when (loopOrientationValue) {
                    DsKitSubscriptionCardLoopLayoutOrientation.HORIZONTAL -> {
                        composer.startReplaceGroup(1904980095)
                        composer.startReplaceGroup(338548247)
                        // The stored constraint lambda is rebuilt only when bits 1–3 of dirty
                        // equal 4 or nothing is stored yet. For example, dirty = 0x5 gives 0x5 and
                        // 0xe = 4 and a rebuild; dirty = 0x2 reuses the stored value.
                        var remembered = composer.rememberedValue()
                        if (dirty and 0xe == 4 || remembered === Composer.Empty) {
                            remembered = HorizontalPosterConstraint(sizeInLocal)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val helpers = remembered as ConstrainScope.() -> Unit
                        composer.endReplaceGroup()
                        // Posters are bound to leftPostersRef in both orientations.
                        // TextBlockConstraint receives the same ref, so the text block can be
                        // placed against them.
                        postersModifier = with(scope) {
                            Modifier.constrainAs(
                                leftPostersRef,
                                helpers
                            )
                        }
                        // Compose $changed bits forwarded from the enclosing function's dirty flags
                        HorizontalPosterBlock(
                            dsSubscriptionCard,
                            postersUrlsValue,
                            scrollDxPx,
                            sizeInLocal,
                            postersModifier,
                            composer,
                            (dirty shr 6 and 0xe) or (dirty shr 9 and 0x70) or (dirty shr 9 and 0x380) or
                                (dirty shl 9 and 0x1c00),
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                    DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL -> {
                        composer.startReplaceGroup(1905525354)
                        composer.startReplaceGroup(338565644)
                        var remembered = composer.rememberedValue()
                        // Same rebuild rule as the horizontal branch, keyed on bits 1–3 of dirty,
                        // but it stores VerticalPosterConstraint.
                        if (dirty and 0xe == 4 || remembered === Composer.Empty) {
                            remembered = VerticalPosterConstraint(sizeInLocal)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val helpers = remembered as ConstrainScope.() -> Unit
                        composer.endReplaceGroup()
                        postersModifier = with(scope) {
                            Modifier.constrainAs(
                                leftPostersRef,
                                helpers
                            )
                        }

                        // touchState is passed only when scrollEnabledByFocus is true, otherwise
                        // null. The flags put dirty bits 1–3 at 13–15, dirty bits 13–18 at 1–6,
                        // dirty1 bits 22–24 at 7–9 and dirty bits 7–9 at 10–12.
                        VerticalPosterBlock(
                            postersUrlsValue,
                            scrollDxPx,
                            rightPostersScrollOffsetPx,
                            dsSubscriptionCard,
                            sizeInLocal,
                            postersModifier,
                            if (scrollEnabledByFocus) touchState else null,
                            composer,
                            (dirty shl 12 and 0xe000) or (dirty shr 12 and 0x7e) or (dirty1 shr 15 and 0x380) or
                                (dirty shl 3 and 0x1c00),
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any other orientation draws no posters. The empty group keeps the slot
                        // sequence consistent.
                        composer.startReplaceGroup(1905989672)
                        composer.endReplaceGroup()
                    }
                }
            }
            composer.endReplaceGroup()
            // This group is opened even for cards that are not Available and is closed after the
            // bottom fade, so the slot layout does not depend on availability.
            composer.startReplaceGroup(338581273)
            val availabilityInLocal: DsSubscriptionCard.Availability.BaseAvailability =
                availabilityIn
            // Only an Available card gets fades; any other availability skips all four.
            if (availabilityInLocal is DsSubscriptionCard.Availability.Available) {
                composer.startReplaceGroup(338581377)
                val sizeInLocal2: DsSubscriptionCard.Size.BaseSize =
                    sizeIn
                // The left fade is a full-height row. First comes a solid block of
                // leftFadeOffsetLeft width in leftFadeBlockFillColor, then a strip of
                // leftFadeWidth passed to withGradient.
                if (sizeInLocal2.hasLeftFade) {
                    val fadeModifier = with(scope) { Modifier.constrainAs(leftFadeRef, LeftFadeConstraint) }
                    
                    // Start arrangement keeps the solid block at the outer edge and the gradient
                    // strip after it.
                    Row(
                        fadeModifier, 
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start, 
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.leftFadeOffsetLeft
                                    width(field)
                                }
                                .run {
                                    fillMaxHeight(1f)
                                }
                                .run {
                                    val shape = androidx.compose.ui.graphics.RectangleShape
                                    background(dsSubscriptionCard.leftFadeBlockFillColor, shape)
                                }
                        )
                         // The gradient strip goes through withGradient with drawBehind = true,
                         // instead of a plain background like the solid block above.
                         Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.leftFadeWidth
                                    width(field)
                                }
                                .run {
                                    fillMaxHeight(1f)
                                }
                                .run {
                                    val gradient = dsSubscriptionCard.leftFadeFillGradient
                                    withGradient(
                                        gradient,
                                        drawBehind = true
                                    )
                                }
                        )
                    }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(338603268)
                val sizeInLocal3: DsSubscriptionCard.Size.BaseSize =
                    sizeIn
                // Mirrors the left fade: the gradient strip comes first and the solid
                // rightFadeOffsetRight block last, so the solid part sits at the outer right edge.
                if (sizeInLocal3.hasRightFade) {
                    val fadeModifier = with(scope) { Modifier.constrainAs(rightFadeRef, RightFadeConstraint) }
                    
                    Row(
                        fadeModifier, 
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start, 
                        verticalAlignment = Alignment.Top
                    ) {
                         Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.rightFadeWidth
                                    width(field)
                                }
                                .run {
                                    fillMaxHeight(1f)
                                }
                                .run {
                                    val gradient = dsSubscriptionCard.rightFadeFillGradient
                                    withGradient(
                                        gradient,
                                        drawBehind = true
                                    )
                                }
                        )
                        Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.rightFadeOffsetRight
                                    width(field)
                                }
                                .run {
                                    fillMaxHeight(1f)
                                }
                                .run {
                                    val shape = androidx.compose.ui.graphics.RectangleShape
                                    background(dsSubscriptionCard.rightFadeBlockFillColor, shape)
                                }
                        )
                    }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(338625239)
                val sizeInLocal4: DsSubscriptionCard.Size.BaseSize =
                    sizeIn
                // The vertical counterpart of the left fade. A full-width column stacks the solid
                // topFadeOffsetTop block above the topFadeHeight gradient strip.
                if (sizeInLocal4.hasTopFade) {
                    val fadeModifier = with(scope) { Modifier.constrainAs(topFadeRef, TopFadeConstraint) }
                    
                    Column(
                        fadeModifier, 
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, 
                        horizontalAlignment = Alignment.Start
                    ) {
                         Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.topFadeOffsetTop
                                    height(field)
                                }
                                .run {
                                    fillMaxWidth(1f)
                                }
                                .run {
                                    val shape = androidx.compose.ui.graphics.RectangleShape
                                    background(dsSubscriptionCard.topFadeBlockFillColor, shape)
                                }
                        )
                        Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.topFadeHeight
                                    height(field)
                                }
                                .run {
                                    fillMaxWidth(1f)
                                }
                                .run {
                                    val gradient = dsSubscriptionCard.topFadeFillGradient
                                    withGradient(
                                        gradient,
                                        drawBehind = true
                                    )
                                }
                        )
                    }
                }
                composer.endReplaceGroup()
                val sizeInLocal5: DsSubscriptionCard.Size.BaseSize =
                    sizeIn
                // Mirrors the top fade, with the gradient strip above and the solid
                // bottomFadeOffsetBottom block at the bottom. It sits directly in the availability
                // group with no replace group of its own.
                if (sizeInLocal5.hasBottomFade) {
                    val fadeModifier = with(scope) { Modifier.constrainAs(bottomFadeRef, BottomFadeConstraint) }
                    
                    Column(
                        fadeModifier, 
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, 
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.bottomFadeHeight
                                    height(field)
                                }
                                .run {
                                    fillMaxWidth(1f)
                                }
                                .run {
                                    val gradient = dsSubscriptionCard.bottomFadeFillGradient
                                    withGradient(
                                        gradient,
                                        drawBehind = true
                                    )
                                }
                        )
                        Box(
                            modifier = Modifier
                                .run {
                                    val field = dsSubscriptionCard.bottomFadeOffsetBottom
                                    height(field)
                                }
                                .run {
                                    fillMaxWidth(1f)
                                }
                                .run {
                                    val shape = androidx.compose.ui.graphics.RectangleShape
                                    background(dsSubscriptionCard.bottomFadeBlockFillColor, shape)
                                }
                        )
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(338672365)
            // Kotlin's Boolean or does not short-circuit, so outerComposer.changed(leftPostersRef)
            // is called on every pass and its slot stays aligned. The other terms check dirty bits
            // 10–12 for 0x800, bits 1–3 for 4 and bits 13–15 for 0x4000.
            val textModifierInvalid = (dirty and 0x1c00 == 2048) or
                outerComposer.changed(leftPostersRef) or
                (dirty and 0xe == 4) or
                (dirty and 0xe000 == 16384)
            var rememberedTextModifier = composer.rememberedValue()
            if (textModifierInvalid || rememberedTextModifier === Composer.Empty) {
                // The text constraint is built from orientation, poster ref, size and URLs
                // together, so a change that any term above reports rebuilds it.
                rememberedTextModifier = TextBlockConstraint(
                    loopOrientation, 
                    leftPostersRef, 
                    sizeIn, 
                    postersUrls
                )
                composer.updateRememberedValue(rememberedTextModifier)
            }
            // Same cast rule as the poster constraints: the stored value must be a ConstrainScope
            // receiver lambda.
            @Suppress("UNCHECKED_CAST")
            val textModifier = rememberedTextModifier as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val constrainedTextBlockModifier = with(scope) { Modifier.constrainAs(textBlockRef, textModifier) }

            // True only when the orientation is VERTICAL and posters exist. For example, VERTICAL
            // with null postersUrls gives false.
            val verticalPostersEnabledY: Boolean = loopOrientation == DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL && postersUrls != null
            
            // These shifted values are computed once and reused by several masks in the flag
            // arguments below.
            val dirtyShr18 = dirty shr 18
            val dirty1Shl12 = dirty1 shl 12
            val dirtyShl3 = dirty shl 3
            // The first flag argument takes dirty bits 19–21, 25–27, 22–24 and 28–30 into bits
            // 1–3, 4–6, 7–9 and 10–12. It takes dirty1 bits 1–9 into 13–21, dirty1 bits 10–12 into
            // 25–27 and dirty1 bits 25–27 into 28–30. The second argument takes dirty bits 7–9,
            // 1–3 and 4–6 into bits 1–3, 4–6 and 7–9, and sets bits 10 and 11.
            DsKitSubscriptionCardTextBlock(
                title,
                subscriptionBadges,
                subscriptionStatus,
                description,
                textBadges,
                footnoteData,
                buttonData,
                verticalPostersEnabledY,
                touchState,
                onClick,
                dsSubscriptionCard,
                sizeIn,
                availabilityIn,
                "DsKitSubscriptionCardTextBlock",
                constrainedTextBlockModifier,
                composer,
                (dirtyShr18 and 0x1c00) or (dirtyShr18 and 0xe) or (dirty shr 21 and 0x70) or
                    (dirty shr 15 and 0x380) or (dirty1Shl12 and 0xe000) or (dirty1Shl12 and 0x70000) or
                    (dirty1Shl12 and 0x380000) or (dirty1 shl 15 and 0xe000000) or (dirty1 shl 3 and 0x70000000),
                (dirty shr 6 and 0xe) or 0xc00 or (dirtyShl3 and 0x70) or (dirtyShl3 and 0x380),
                0,
            )
            // Closes the group opened right after the scope reset, ending the non-skipped path.
            composer.endReplaceGroup()
        }
    }
}
