/*
 * Lays out a subscription card whose background is an endlessly scrolling poster strip, with one
 * horizontal block and one vertical block that can serve as that strip. The card entry point wraps
 * everything in a full-size ConstraintLayout and hands all inputs to DsKitPostersLoopLayout. The
 * horizontal block feeds every poster into one looped row. The vertical block splits the posters
 * into two looped columns that read one shared autoscroll flag and speed. Sizes, gaps and stub
 * styling come from the passed Size and Narrow values.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.ranges.until
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.IndexedPosterUrl
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedHorizontalPostersAutoscroll
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedVerticalPostersAutoscroll

/**
 * Takes the card's content and styling and forwards all of it, unchanged apart from one added
 * fixed flag, to DsKitPostersLoopLayout inside a ConstraintLayout that fills both dimensions.
 */
@Composable
internal fun DsKitSubscriptionCardLoopLayout(
    size: DsSubscriptionCard.Size.BaseSize,
    availability: DsSubscriptionCard.Availability.BaseAvailability,
    narrow: DsSubscriptionCard.Narrow,
    orientation: DsKitPostersLoopLayoutOrientation,
    posterUrls: ImmutableArray<IndexedPosterUrl>?,
    indentSpace: Int,
    captionText: String,
    subscriptionStatus: SubscriptionStatus,
    cardTitle: ImmutableArray<String>?,
    subtitle: String?,
    footer: ImmutableArray<String>?,
    footnoteData: FootnoteData,
    buttonData: ButtonData,
    needStartAutoscroll: MutableState<Boolean>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    changingSpeed: Int,
    launch: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().fillMaxHeight().testTag(""),
    ) {
        // Arguments are positional and follow the callee's parameter order, not this function's,
        // so reordering either signature silently swaps values of matching types; the sixth
        // argument is always false here.
        DsKitPostersLoopLayout(
            posterUrls,
            orientation,
            size,
            narrow,
            indentSpace,
            false,
            needStartAutoscroll,
            changingSpeed,
            availability,
            captionText,
            cardTitle,
            subscriptionStatus,
            subtitle,
            footer,
            footnoteData,
            buttonData,
            launch,
        )
    }
}

/**
 * Renders a box with a fixed height of size.posterBlockHeight across the full width, holding one
 * looped horizontal poster row.
 */
@Composable
internal fun HorizontalPosterBlock(
    uikitStyle: DsSubscriptionCard.Narrow,
    posters: ImmutableArray<IndexedPosterUrl>?,
    indentSpace: Int,
    size: DsSubscriptionCard.Size.BaseSize,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .height(size.posterBlockHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // When posters is null the row is skipped, but the box still takes its fixed height, so
        // the surrounding layout does not shift.
        posters?.let {
            // The scroll step is fixed at 40 px, and indentSpace is used as the row's starting
            // scroll offset, so it shifts where the loop begins rather than adding padding.
            LoopedHorizontalPostersAutoscroll(
                array = posters,
                posterHeight = size.posterHeight,
                posterType = uikitStyle.posterTypeData,
                itemSpacing = size.posterBlockItemGapX,
                stubStyle = uikitStyle.posterStubStyleData,
                stubHasBlinkAnimation = false,
                stubAspectRatio = uikitStyle.posterStubAspectRatio,
                stubRoundingMode = uikitStyle.posterStubRoundingModeData,
                scrollDxPx = 40,
                initialScrollOffset = indentSpace,
            )
        }
    }
}


/**
 * Renders a box of fixed posterBlockWidth by posterBlockHeight holding two looped vertical poster
 * columns side by side.
 */
@Composable
internal fun VerticalPosterBlock(
    posters: ImmutableArray<IndexedPosterUrl>?,
    indentSpace: Int,
    changingSpeed: Int,
    uikitStyle: DsSubscriptionCard.Narrow,
    size: DsSubscriptionCard.Size.BaseSize,
    modifier: Modifier,
    needStartAutoscroll: MutableState<Boolean>,
) {
    Box(
        modifier = modifier
            .width(size.posterBlockWidth)
            .height(size.posterBlockHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        posters?.let {
            // Split the posters into two columns
            val halfIndex = posters.size / 2

            // halfIndex uses integer division, so an odd count puts the extra poster on the right.
            // For example, 5 posters give halfIndex 2: the left column gets indices 0 and 1, and
            // the right gets 2, 3 and 4. A single poster leaves the left column empty, and an
            // empty array empties both.
            val leftPosters = ImmutableArray(
                posters.array.slice(0 until halfIndex).toTypedArray(),
            )
            val rightPosters = ImmutableArray(
                posters.array.slice(halfIndex until posters.size).toTypedArray(),
            )

            // The Row builds a fresh Modifier instead of using the modifier parameter, which is
            // already applied to the enclosing Box. The columns sit posterBlockItemGapX apart and
            // are aligned to the top.
            Row(
                modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(size.posterBlockItemGapX),
                verticalAlignment = Alignment.Top,
            ) {
                // Both columns receive the same needStartAutoscroll state object and
                // changingSpeed, so any change to that state is seen by both columns at once.
                LoopedVerticalPostersAutoscroll(
                    array = leftPosters,
                    posterWidth = size.posterWidth,
                    posterType = uikitStyle.posterTypeData,
                    spacing = size.posterBlockItemGapY,
                    stubStyle = uikitStyle.posterStubStyleData,
                    stubHasBlinkAnimation = false,
                    stubAspectRatio = uikitStyle.posterStubAspectRatio,
                    stubRoundingMode = uikitStyle.posterStubRoundingModeData,
                    needStartAutoscroll = needStartAutoscroll,
                    changingSpeed = changingSpeed,
                )
                // Only the right column gets a startIndex, taken from indentSpace; the left
                // column keeps the callee's default.
                LoopedVerticalPostersAutoscroll(
                    array = rightPosters,
                    posterWidth = size.posterWidth,
                    posterType = uikitStyle.posterTypeData,
                    spacing = size.posterBlockItemGapY,
                    stubStyle = uikitStyle.posterStubStyleData,
                    stubHasBlinkAnimation = false,
                    stubAspectRatio = uikitStyle.posterStubAspectRatio,
                    stubRoundingMode = uikitStyle.posterStubRoundingModeData,
                    needStartAutoscroll = needStartAutoscroll,
                    changingSpeed = changingSpeed,
                    startIndex = indentSpace,
                )
            }
        }
    }
}
