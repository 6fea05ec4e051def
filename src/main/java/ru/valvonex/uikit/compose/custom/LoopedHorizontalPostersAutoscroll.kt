package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.autoScroll
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl

/**
 * Автоматически-бесконечно скролящийся ряд постеров
 *
 * Если постеров не больше 5, вместо них показываются 10 заглушек
 *
 * @param postersUrls - массив урлов постеров для отображения
 * @param posterHeight - высота постера
 * @param posterType - тип постера
 * @param posterGapX - ширина промежутка между постерами
 * @param stubStyle - стиль заглушки
 * @param stubHasBlinkAnimation желаемое состояние «подмигивания» заглушки
 * @param stubAspectRatio желаемый аспект рейшио
 * @param stubRoundingMode - округление плейсхолдера
 * @param modifier - модификатор ряда
 * @param scrollDxPx - шаг автоскролла в пикселях
 * @param scrollOffsetPx - начальный сдвиг прокрутки ряда в пикселях
 */
@Composable
fun LoopedHorizontalPostersAutoscroll(
    postersUrls: ImmutableArray<IndexedPosterUrl>,
    posterHeight: Dp,
    posterType: DsPoster.Type.BaseType,
    posterGapX: Dp,
    stubStyle: DsStub.Style.BaseStyle,
    stubHasBlinkAnimation: Boolean,
    stubAspectRatio: Float,
    stubRoundingMode: DsStub.RoundingMode.BaseRoundingMode,
    modifier: Modifier = Modifier,
    scrollDxPx: Int = 30,
    scrollOffsetPx: Int = 0,
) {
    val state = rememberLazyListState(initialFirstVisibleItemScrollOffset = scrollOffsetPx)
    // Derived state lets readers react only when the index changes, not on every scrolled pixel.
    val firstVisibleItemIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }
    val currentPostersUrls = remember(postersUrls) {
        // The list is remembered with the posters as key, so it is rebuilt when they change. Stubs get
        // blank URLs, which select the stub branch, and ids 0..9, which keep the keys unique.
        mutableStateOf(if (postersUrls.array.size > 5) postersUrls.array.toList() else List(10) { IndexedPosterUrl("", it) })
    }
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = state,
        horizontalArrangement = Arrangement.spacedBy(posterGapX)
    ) {
        // Keys come from poster ids, so they must be unique. Keying lets items keep their state
        // when the list is rotated.
        itemsIndexed(
            items = currentPostersUrls.value,
            key = { _, poster -> poster.id },
            itemContent = { index: Int, poster: IndexedPosterUrl ->
                if (poster.posterUrl.isBlank()) {
                    DsKitStub(
                        "",
                        modifier = Modifier.height(posterHeight),
                        aspectRatio = stubAspectRatio,
                        style = stubStyle,
                        roundingMode = stubRoundingMode,
                        hasBlinkAnimation = stubHasBlinkAnimation,
                    )
                } else {
                    DsKitPoster(
                        poster.posterUrl,
                        "",
                        modifier = Modifier.heightIn(min = posterHeight),
                        type = posterType,
                    )
                }
                // На последнем элементе уже прокрученные постеры переносятся в конец списка,
                // а позиция прокрутки возвращается к началу
                if (index == currentPostersUrls.value.lastIndex) {
                    // Items before the first visible one move to the end. For example, with 10
                    // items and the first visible index 3, the order becomes 3..9, 0..2. When that
                    // index is 0, the first part is empty and the order stays the same.
                    val firstPoster = currentPostersUrls.value.subList(0, firstVisibleItemIndex)
                    val lastPosters = currentPostersUrls.value.subList(
                        firstVisibleItemIndex,
                        currentPostersUrls.value.size
                    )
                    val coroutineScope = rememberCoroutineScope()
                    LaunchedEffect(key1 = Unit, block = {
                        coroutineScope.launch {
                            // After the rotation, the previously first visible poster sits at
                            // index 0, so scrolling there keeps the same poster in view. The
                            // offset drops by one step and never goes below 0. For example, an
                            // offset of 50 with a step of 30 gives 20.
                            state.scrollToItem(
                                index = 0,
                                scrollOffset = max(0, state.firstVisibleItemScrollOffset - scrollDxPx)
                            )
                        }
                    })
                    // This writes state during composition, so the row recomposes with the rotated
                    // list.
                    currentPostersUrls.value = lastPosters + firstPoster
                }
            }
        )
    }
    // Keyed on Unit, so autoscroll starts once and is not restarted by recompositions.
    LaunchedEffect(key1 = Unit, block = {
        state.autoScroll(scrollDxPx = scrollDxPx)
    })
}
