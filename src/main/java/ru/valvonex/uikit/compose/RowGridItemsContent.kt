/*
 * Builds one grid row inside a vertical lazy list. For index yIndex, a Column first renders
 * columnContent for that collection item. Below it sits a horizontal LazyRow whose scroll state
 * comes from lazyStateXProvider and whose fling snaps items to their start. The state index is
 * shifted by startFrIndex, which is also passed to every itemContent call. Item counts and keys
 * come per row from rowItemsCountProvider and itemKey.
 */
package ru.valvonex.uikit.compose

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo

/**
 * Переиспользуемый контент для листинга грида с горизонтальными рядами.
 *
 * Для каждого элемента коллекции композится [Column] с горизонтальным [LazyRow]
 * с собственным [LazyListState] и снаппингом. Корнем всегда остаётся [Column].
 */
@OptIn(ExperimentalSnapperApi::class)
internal class RowGridItemsContent(
    val columnModifier: Modifier,
    val columnContent: @Composable (Any?) -> Unit,
    val collectionItems: ImmutableArray<Any?>,
    val lazyStateXProvider: @Composable (Int) -> LazyListState,
    val startFrIndex: Int,
    val rowModifier: Modifier,
    val paddingStartEnd: Dp,
    val spacing: Dp,
    val rowItemsCountProvider: (Int) -> Int,
    val itemKey: (Int, Int) -> Any,
    val itemContent: @Composable (Int, Int, Int) -> Unit,
) {
    /**
     * As a LazyItemScope extension it can only be called inside a lazy list item, and yIndex must
     * lie within collectionItems.array.
     */
    @Composable
    fun LazyItemScope.SingleRow(yIndex: Int) {
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            columnContent(collectionItems.array[yIndex])

            // The state index is offset, e.g. startFrIndex 10 and yIndex 2 request state 12.
            val stableLazyState = lazyStateXProvider(startFrIndex + yIndex)
            val decayAnimationSpec = exponentialDecay<Float>()
            val springAnimationSpec = springIfSupported<Float>()
            // Флинг не дальше конца прокрутки ряда
            val maximumFlingDistance: (SnapperLayoutInfo) -> Float = { it.endScrollOffset.toFloat() }
            // Снаппинг по началу элемента, без отступа в конце
            val layoutInfo = rememberLazyListSnapperLayoutInfo(
                lazyListState = stableLazyState,
                { _, _ -> 0 },
                0.dp,
            )
            // The fling behaviour is rebuilt only when one of these four keys compares unequal to
            // its previous value; otherwise the remembered instance is reused across
            // recompositions.
            val flingBehavior = remember(
                layoutInfo,
                decayAnimationSpec,
                springAnimationSpec,
                maximumFlingDistance,
            ) {
                SnapperFlingBehavior(
                    layoutInfo = layoutInfo,
                    decayAnimationSpec = decayAnimationSpec,
                    springAnimationSpec = springAnimationSpec,
                    maximumFlingDistance,
                )
            }

            LazyRow(
                modifier = rowModifier.semantics(mergeDescendants = false) {
                    // The tag embeds the row index, e.g. LazyRow_3 for yIndex 3, so UI tests can
                    // find each row. mergeDescendants = false keeps item semantics separate.
                    testTag = "LazyRow_$yIndex"
                },
                state = stableLazyState,
                flingBehavior = flingBehavior,
                contentPadding = PaddingValues(horizontal = paddingStartEnd),
                horizontalArrangement = Arrangement.spacedBy(spacing),

                ) {
                // The count is asked of the provider for this row on each build. A count of 0
                // shows no items.
                val itemsCount = rowItemsCountProvider(yIndex)

                // LazyRow rejects duplicate keys, so itemKey(yIndex, xIndex) must be unique within
                // one row.
                items(
                    count = itemsCount,
                    key = { xIndex -> itemKey(yIndex, xIndex) },
                ) { xIndex ->
                    itemContent(yIndex, xIndex, startFrIndex)
                }
            }
        }
    }
}
