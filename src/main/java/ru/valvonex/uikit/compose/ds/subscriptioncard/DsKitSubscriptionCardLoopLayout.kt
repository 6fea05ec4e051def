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
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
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
 * Горизонтальный блок с постерами.
 *
 * @param narrow вариант исполнения.
 * @param posters массив урлов постеров.
 * @param posterIndex индекс постера, с которого начинается отображение.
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
                index = posterIndex,
                scrollDxPx = 40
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
