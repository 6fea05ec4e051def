package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.custom.LoopedHorizontalPostersAutoscroll
import ru.valvonex.uikit.compose.custom.LoopedVerticalPostersAutoscroll

/**
 * Подкомпонент, содержащий [ConstraintLayout] для вёрстки содержимого [DsKitSubscriptionCardLoop].
 *
 * @param size размер карточки.
 * @param availability доступность.
 * @param narrow вариант исполнения блока с постерами.
 * @param orientation ориентация контента карточки.
 * @param posters массив урлов постеров.
 * @param posterIndex индекс постера, с которого начинается отображение.
 * @param title заголовок.
 * @param status статус подписки.
 * @param statusItems дополнительные элементы статуса.
 * @param subtitle подзаголовок.
 * @param footnoteItems дополнительные элементы футноута.
 * @param footnote данные футноута.
 * @param button кнопка.
 * @param horizontalBlockPartOffset the card's touch and focus state, which the card hands on.
 * @param isActive композиция находится в видимой части экрана.
 * @param testTag тег для тестов.
 * @param modifier размер, внешний вид и поведение в layout.
 * @param verticalBlockPartOffset указывает, где должен начаться второй постер-блок.
 * @param onClick событие клика по карточке.
 */
@Composable
fun DsKitSubscriptionCardLoopLayout(
    size: DsSubscriptionCard.Size.BaseSize,
    availability: DsSubscriptionCard.Availability.BaseAvailability,
    narrow: DsSubscriptionCard.Narrow,
    orientation: DsKitSubscriptionCardLoopLayoutOrientation,
    posters: ImmutableArray<IndexedPosterUrl>?,
    posterIndex: Int,
    title: String,
    status: SubscriptionStatus?,
    statusItems: ImmutableArray<SubscriptionBadgeData>,
    subtitle: String,
    footnoteItems: ImmutableArray<TextBadgeData>,
    footnote: FootnoteData?,
    button: ButtonData?,
    horizontalBlockPartOffset: MutableState<TouchState>,
    isActive: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    verticalBlockPartOffset: Int = 0,
    onClick: () -> Unit = {},
) {
    // Fill modifiers and the test tag are added after the caller's modifier, so they apply within
    // whatever constraints that modifier sets.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag(testTag)
    ) {
        // testTag and modifier are consumed here, and every other parameter is forwarded unchanged
        // to the content.
        DsKitSubscriptionCardLoopLayoutContent(
            size = size,
            narrow = narrow,
            availability = availability,
            orientation = orientation,
            posters = posters,
            posterIndex = posterIndex,
            title = title,
            status = status,
            statusItems = statusItems,
            subtitle = subtitle,
            footnoteItems = footnoteItems,
            footnote = footnote,
            button = button,
            horizontalBlockPartOffset = horizontalBlockPartOffset,
            verticalBlockPartOffset = verticalBlockPartOffset,
            isActive = isActive,
            onClick = onClick
        )
    }
}

/**
 * Содержимое [DsKitSubscriptionCardLoopLayout]: блок постеров, затемнения по краям и текстовый блок.
 *
 * The poster block is placed only when [posters] is non-null; the text block then follows it
 * (below it or after it, by [orientation]), or the card's paddings when there are none.
 */
@Composable
private fun ConstraintLayoutScope.DsKitSubscriptionCardLoopLayoutContent(
    size: DsSubscriptionCard.Size.BaseSize,
    narrow: DsSubscriptionCard.Narrow,
    availability: DsSubscriptionCard.Availability.BaseAvailability,
    orientation: DsKitSubscriptionCardLoopLayoutOrientation,
    posters: ImmutableArray<IndexedPosterUrl>?,
    posterIndex: Int,
    title: String,
    status: SubscriptionStatus?,
    statusItems: ImmutableArray<SubscriptionBadgeData>,
    subtitle: String,
    footnoteItems: ImmutableArray<TextBadgeData>,
    footnote: FootnoteData?,
    button: ButtonData?,
    horizontalBlockPartOffset: MutableState<TouchState>,
    verticalBlockPartOffset: Int,
    isActive: Boolean,
    onClick: () -> Unit,
) {
    val (posterRef, contentRef, leftFadeRef, rightFadeRef, topFadeRef, bottomFadeRef) = createRefs()

    if (posters != null) {
        when (orientation) {
            DsKitSubscriptionCardLoopLayoutOrientation.HORIZONTAL -> HorizontalPosterBlock(
                narrow = narrow,
                posters = posters,
                posterIndex = posterIndex,
                size = size,
                modifier = Modifier.constrainAs(posterRef, LoopLayoutHorizontalFillConstraints(size)),
            )
            DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL -> VerticalPosterBlock(
                posters = posters,
                posterIndex = posterIndex,
                verticalBlockPartOffset = verticalBlockPartOffset,
                narrow = narrow,
                size = size,
                modifier = Modifier.constrainAs(posterRef, LoopLayoutVerticalBiasConstraints(size)),
                // Only a card on screen lets its touch and focus drive the columns' scrolling.
                horizontalBlockPartOffset = horizontalBlockPartOffset.takeIf { isActive },
            )
        }
    }

    // Fades: a solid block at the card's edge, then the gradient inwards.
    if (availability is DsSubscriptionCard.Availability.Available) {
        if (size.hasLeftFade) {
            Row(Modifier.constrainAs(leftFadeRef, LoopLayoutCenteredHeightConstraints)) {
                Box(Modifier.width(narrow.leftFadeOffsetLeft).fillMaxHeight().background(narrow.leftFadeBlockFillColor))
                Box(Modifier.width(narrow.leftFadeWidth).fillMaxHeight().withGradient(narrow.leftFadeFillGradient))
            }
        }
        if (size.hasRightFade) {
            Row(Modifier.constrainAs(rightFadeRef, LoopLayoutEndCenteredHeightConstraints)) {
                Box(Modifier.width(narrow.rightFadeWidth).fillMaxHeight().withGradient(narrow.rightFadeFillGradient))
                Box(Modifier.width(narrow.rightFadeOffsetRight).fillMaxHeight().background(narrow.rightFadeBlockFillColor))
            }
        }
        if (size.hasTopFade) {
            Column(Modifier.constrainAs(topFadeRef, LoopLayoutTopFillConstraints)) {
                Box(Modifier.height(narrow.topFadeOffsetTop).fillMaxWidth().background(narrow.topFadeBlockFillColor))
                Box(Modifier.height(narrow.topFadeHeight).fillMaxWidth().withGradient(narrow.topFadeFillGradient))
            }
        }
        if (size.hasBottomFade) {
            Column(Modifier.constrainAs(bottomFadeRef, LoopLayoutBottomFillConstraints)) {
                Box(Modifier.height(narrow.bottomFadeHeight).fillMaxWidth().withGradient(narrow.bottomFadeFillGradient))
                Box(Modifier.height(narrow.bottomFadeOffsetBottom).fillMaxWidth().background(narrow.bottomFadeBlockFillColor))
            }
        }
    }

    DsKitSubscriptionCardTextBlock(
        title = title,
        subscriptionBadges = statusItems,
        subscriptionStatus = status,
        description = subtitle,
        badges = footnoteItems,
        footnoteData = footnote,
        buttonData = button,
        // Beside vertical posters the text block takes their height, with the button at its bottom.
        heightByPosters = orientation == DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL && posters != null,
        touchState = horizontalBlockPartOffset,
        onClick = onClick,
        dsSubscriptionCard = narrow,
        sizeIn = size,
        availabilityIn = availability,
        testTag = "DsKitSubscriptionCardTextBlock",
        modifier = Modifier.constrainAs(
            contentRef,
            LoopLayoutPosterBlockConstraints(orientation, posterRef, size, posters),
        ),
    )
}

/**
 * Горизонтальный блок с постерами.
 *
 * @param narrow вариант исполнения.
 * @param posters массив урлов постеров.
 * @param posterIndex the row's initial scroll offset in pixels (the card passes 30.dp.px).
 * @param size размер карточки.
 * @param modifier модификатор.
 */
@Composable
private fun HorizontalPosterBlock(
    narrow: DsSubscriptionCard.Narrow,
    posters: ImmutableArray<IndexedPosterUrl>?,
    posterIndex: Int,
    size: DsSubscriptionCard.Size.BaseSize,
    modifier: Modifier = Modifier
) {
    // The height comes from size alone and does not depend on how many posters there are.
    Box(
        modifier = modifier
            .height(size.posterBlockHeight)
            .fillMaxWidth()
    ) {
        // With null posters the Box is still sized, so the card keeps the space for the poster
        // block but shows nothing in it.
        posters?.also {
            // stubHasBlinkAnimation is fixed to false here, the same as in both vertical columns.
            LoopedHorizontalPostersAutoscroll(
                postersUrls = it,
                posterHeight = size.posterHeight,
                posterType = narrow.posterTypeData,
                posterGapX = size.posterBlockItemGapX,
                stubStyle = narrow.posterStubStyleData,
                stubHasBlinkAnimation = false,
                stubAspectRatio = narrow.posterStubAspectRatio,
                stubRoundingMode = narrow.posterStubRoundingModeData,
                scrollDxPx = 40,
                scrollOffsetPx = posterIndex,
            )
        }
    }
}

/**
 * Вертикальный блок с постерами.
 *
 * Постеры делятся пополам между двумя колонками.
 *
 * @param posters массив урлов постеров.
 * @param posterIndex индекс постера, с которого начинается отображение.
 * @param verticalBlockPartOffset указывает, где должен начаться второй постер-блок.
 * @param narrow вариант исполнения.
 * @param size размер карточки.
 * @param modifier модификатор.
 * @param horizontalBlockPartOffset the card's touch and focus state, handed to the autoscroll.
 */
@Composable
private fun VerticalPosterBlock(
    posters: ImmutableArray<IndexedPosterUrl>?,
    posterIndex: Int,
    verticalBlockPartOffset: Int,
    narrow: DsSubscriptionCard.Narrow,
    size: DsSubscriptionCard.Size.BaseSize,
    modifier: Modifier = Modifier,
    horizontalBlockPartOffset: MutableState<TouchState>? = null
) {
    // Width and height are both fixed by size, so the two columns divide posterBlockWidth minus
    // posterBlockItemGapX between them.
    Box(
        modifier = modifier
            .width(size.posterBlockWidth)
            .height(size.posterBlockHeight)
    ) {
        posters?.also {
            // Integer division puts the extra poster of an odd count into the second column. For
            // example, 7 posters split as 3 and 4. A single poster leaves the first column empty,
            // and zero posters leave both columns empty.
            val half = it.size / 2
            // slice and toTypedArray build new arrays, so the split is recomputed and reallocated
            // on every recomposition of this block.
            val firstPart = ImmutableArray(it.array.slice(0 until half).toTypedArray())
            val secondPart = ImmutableArray(it.array.slice(half until it.size).toTypedArray())

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(size.posterBlockItemGapX),
                verticalAlignment = Alignment.Top
            ) {
                // This column passes no offset argument, unlike the second column.
                LoopedVerticalPostersAutoscroll(
                    postersUrls = firstPart,
                    posterWidth = size.posterWidth,
                    posterType = narrow.posterTypeData,
                    posterGapY = size.posterBlockItemGapY,
                    stubStyle = narrow.posterStubStyleData,
                    stubHasBlinkAnimation = false,
                    stubAspectRatio = narrow.posterStubAspectRatio,
                    stubRoundingMode = narrow.posterStubRoundingModeData,
                    touchState = horizontalBlockPartOffset,
                    scrollDxPx = posterIndex
                )
                // Only this column receives verticalBlockPartOffset, so the two columns start out
                // of step. Both columns still share the same posterIndex and
                // horizontalBlockPartOffset.
                LoopedVerticalPostersAutoscroll(
                    postersUrls = secondPart,
                    posterWidth = size.posterWidth,
                    posterType = narrow.posterTypeData,
                    posterGapY = size.posterBlockItemGapY,
                    stubStyle = narrow.posterStubStyleData,
                    stubHasBlinkAnimation = false,
                    stubAspectRatio = narrow.posterStubAspectRatio,
                    stubRoundingMode = narrow.posterStubRoundingModeData,
                    touchState = horizontalBlockPartOffset,
                    scrollDxPx = posterIndex,
                    scrollOffsetPx = verticalBlockPartOffset
                )
            }
        }
    }
}
