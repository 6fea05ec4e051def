package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Логика подгрузки контента при скролле лейаута на [LazyListState]
 *
 * @param lazyState состояние [LazyListState]
 * @param itemsCount количество элементов
 * @param loadLastItemIndex индекс элемента, после которого нужно начать подгрузку новых данных (используется в [onScrolledToEnd])
 * @param onScrolledToEnd колбек, вызываемый при достижении конца списка
 */
@Composable
fun ApplyLoadNewDataLogic(
    lazyState: LazyListState?,
    itemsCount: Int,
    loadLastItemIndex: Int,
    onScrolledToEnd: (Int) -> Unit
) {
    // A zero or negative threshold turns loading off. Returning here also cancels a running
    // effect, and a later positive value starts a new one.
    if (loadLastItemIndex <= 0) return
    // A new lazyState, itemsCount or loadLastItemIndex restarts the effect; the latest callback
    // is always used.
    val currentOnScrolledToEnd = rememberUpdatedState(onScrolledToEnd)
    LaunchedEffect(lazyState, itemsCount, loadLastItemIndex) {
        lazyState.loadNewDataLogicEffect(itemsCount, loadLastItemIndex) { currentOnScrolledToEnd.value(it) }
    }
}

/**
 * Логика подгрузки контента при скролле лейаута на [LazyGridState]
 *
 * @param lazyState состояние [LazyGridState]
 * @param onPreScrolledToEnd колбек, вызываемый при достижении начала списка
 * @param onScrolledToEnd колбек, вызываемый при достижении конца списка
 */
@Composable
fun ApplyLoadNewDataLogic(
    lazyState: LazyGridState?,
    onPreScrolledToEnd: () -> Unit,
    onScrolledToEnd: (Int) -> Unit
) {
    // A Unit key starts the effect once per entry into composition, so a later lazyState instance
    // or callback is never picked up.
    LaunchedEffect(Unit) {
        lazyState.loadNewDataGridEffect(onPreScrolledToEnd, onScrolledToEnd)
    }
}

/**
 * Calls [onScrolledToEnd] with [itemsCount] each time the last visible item of the list reaches
 * [loadLastItemIndex] (once per arrival: scrolling back above it and down again calls it again).
 * A null state loads nothing.
 */
suspend fun LazyListState?.loadNewDataLogicEffect(
    itemsCount: Int,
    loadLastItemIndex: Int,
    onScrolledToEnd: (Int) -> Unit,
) {
    val state = this ?: return
    snapshotFlow { (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= loadLastItemIndex }
        .distinctUntilChanged()
        .filter { it }
        .collect { onScrolledToEnd(itemsCount) }
}

/**
 * When the last item of the grid becomes visible, calls [onPreScrolledToEnd], then
 * [onScrolledToEnd] with the grid's total item count; a grown count reached again calls them again.
 * A null state loads nothing.
 */
suspend fun LazyGridState?.loadNewDataGridEffect(
    onPreScrolledToEnd: () -> Unit,
    onScrolledToEnd: (Int) -> Unit,
) {
    val state = this ?: return
    snapshotFlow {
        val layoutInfo = state.layoutInfo
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        if (lastVisible == layoutInfo.totalItemsCount - 1) layoutInfo.totalItemsCount else 0
    }
        .filter { it > 0 }
        .distinctUntilChanged()
        .collect {
            onPreScrolledToEnd()
            onScrolledToEnd(it)
        }
}

/**
 * Asks for more data on a grid: when the last visible item reaches the end, the grid's total
 * item count goes to [eventDelegate]; [size] is read at each check, so a request is repeated while
 * the loaded count has not grown past it (ApplyLoadNewDataLogicCollector). This is the form the
 * grid's composable content (ApplyLoadNewDataLogicLambda5) calls.
 */
@Composable
@JvmName("ApplyLoadNewDataLogicOf")
fun LazyGridState.ApplyLoadNewDataLogic(
    size: () -> Int,
    eventDelegate: (Int) -> Unit,
) {
    val state = this
    LaunchedEffect(state) {
        ApplyLoadNewDataLogicCollector(state, size, eventDelegate).invoke(this)
    }
}

/**
 * Reports the settled first/last visible positions of a list to [eventDelegate] (through
 * lazyListVisibilityFlow): [filter] picks the counted items, [countOfItemsBeforeGrid] shifts the
 * positions, [isLastItemMatched] marks trailing items trimmed from the end position, and with
 * [columns] each row stands for its columns' items. This is the form the list's composable content
 * (LazyListVisibleChangedLogicContent) calls.
 */
@Composable
fun LazyListState.ApplyItemsVisibleChangedLogic(
    debounceDurationSeconds: Duration = 2.seconds,
    columns: Int? = null,
    countOfItemsBeforeGrid: Int = 0,
    filter: (Any?) -> Boolean = AlwaysTrueFilter,
    isLastItemMatched: (Any?) -> Boolean = AlwaysFalseFilter,
    eventDelegate: (Int, Int) -> Unit,
) {
    val state = this
    // Callbacks and offsets keep their values from launch; only a new receiver restarts
    // collection.
    LaunchedEffect(state) {
        lazyListVisibilityFlow(
            debounceDurationSeconds = debounceDurationSeconds,
            eventDelegate = eventDelegate,
            columns = columns,
            state = state,
            countOfItemsBeforeGrid = countOfItemsBeforeGrid,
            isLastItemMatched = isLastItemMatched,
            filter = filter,
        )
    }
}

/**
 * Reports the settled first/last visible indices of a grid's items that pass [filter] to
 * [eventDelegate] (through collectVisibleChanges). This is the form the grid's composable content
 * (GridVisibleChangedLogicContent) calls.
 */
@Composable
fun LazyGridState.ApplyItemsVisibleChangedLogic(
    debounceDurationSeconds: Duration = 2.seconds,
    filter: (Any?) -> Boolean = AlwaysTrueFilterC,
    eventDelegate: (Int, Int) -> Unit,
) {
    val state = this
    LaunchedEffect(state) {
        collectVisibleChanges(debounceDurationSeconds, eventDelegate, state, filter)
    }
}

/**
 * The list form called with the list state as an argument: reports the settled first/last visible
 * positions to [eventDelegate]; a new [key] (e.g. the list's vertical offset on screen) restarts
 * the check, as a new state does.
 */
@Composable
fun ApplyItemsVisibleChangedLogic(
    listState: LazyListState,
    key: Any? = null,
    eventDelegate: (Int, Int) -> Unit,
) {
    LaunchedEffect(listState, key) {
        lazyListVisibilityFlow(
            debounceDurationSeconds = 2.seconds,
            eventDelegate = eventDelegate,
            columns = null,
            state = listState,
            countOfItemsBeforeGrid = 0,
            isLastItemMatched = AlwaysFalseFilter,
            filter = AlwaysTrueFilter,
        )
    }
}

/**
 * The list form above with its own [debounce]: the settled first/last visible positions go to
 * [onItemsVisibleChanged] once the list has held still for [debounce]; a new [key] restarts the check.
 */
@Composable
fun ApplyItemsVisibleChangedLogicWithKey(
    listState: LazyListState,
    key: Any?,
    debounce: Duration = 2.seconds,
    onItemsVisibleChanged: (Int, Int) -> Unit,
) {
    LaunchedEffect(listState, key) {
        lazyListVisibilityFlow(
            debounceDurationSeconds = debounce,
            eventDelegate = onItemsVisibleChanged,
            columns = null,
            state = listState,
            countOfItemsBeforeGrid = 0,
            isLastItemMatched = AlwaysFalseFilter,
            filter = AlwaysTrueFilter,
        )
    }
}

/** The grid form called with the grid state as an argument (see LazyGridState.ApplyItemsVisibleChangedLogic). */
@Composable
fun ApplyItemsVisibleChangedLogic(
    listState: LazyGridState,
    onItemsVisibleChanged: (Int, Int) -> Unit,
) = listState.ApplyItemsVisibleChangedLogic(eventDelegate = onItemsVisibleChanged)

/***
 * Логика вычисления видимых элементов лейаута на [LazyStaggeredGridState] и вызов колбека с ключами видимых элементов
 *
 * @receiver состояние LazyStaggeredGridState
 * @param key ключ для эффекта, нужен для того, чтобы при изменении лейаута лейаут при этом не терял свои параметры
 * @param debounce время ожидания 2 сек
 * @param filter отбор ключей видимых элементов
 * @param eventDelegate колбек видимости со списком ключей видимых элементов
 */
@Composable
fun LazyStaggeredGridState.ApplyItemsVisibleChangedLogicKey(
    key: Any?,
    debounce: Duration = 2.seconds,
    filter: (Any) -> Boolean = AcceptAllKeysFilter,
    eventDelegate: (List<Any>) -> Unit,
) {
    val state = this
    // The remembered block is the third effect key: a changed argument yields a new block, which
    // restarts collection; a changed state or key restarts it too (the debounce and the last
    // delivered key list start over).
    val block: suspend CoroutineScope.() -> Unit = remember(state, debounce, filter, eventDelegate) {
        {
            staggeredKeyVisibilityEffect(
                debounce = debounce,
                eventDelegate = eventDelegate,
                state = state,
                filter = filter,
            )
        }
    }
    LaunchedEffect(state, key, block)
}

/**
 * Эффект запуска подгрузки контента при скролле лейаута на [LazyGridState]
 *
 * @receiver состояние [LazyGridState]
 * @param size текущее количество элементов (читается при каждой проверке)
 * @param columns количество колонок
 * @param topExtraRowCount количество элементов над сеткой (шапка), не входящих в строки
 * @param eventDelegate колбек, вызываемый при достижении последней строки, с количеством элементов
 */
@Composable
fun LazyGridState.ApplyLoadNewDataWithColumnsLogic(
    size: () -> Int,
    columns: Int,
    topExtraRowCount: Int,
    eventDelegate: (Int) -> Unit,
) {
    val state = this
    // The receiver, grid shape and callbacks are read at launch; a new receiver restarts the
    // collection (ApplyLoadNewDataWithColumnsLogicCollector: positions past the last row, counted
    // without the top extra rows, go to eventDelegate unless size() has not grown past them).
    LaunchedEffect(state) {
        ApplyLoadNewDataWithColumnsLogicCollector(state, topExtraRowCount, columns, size, eventDelegate)
            .invoke(this)
    }
}

/**
 * Логика вычисления видимых итемов в [androidx.compose.foundation.pager.HorizontalPager] и вызов колбека с их индексами
 *
 * @param lazyGridStates состояния сеток страниц по номеру страницы
 * @param pageNumber номер страницы, для которой считается видимость
 * @param pagerState состояние PagerState
 * @param debounceDurationSeconds время ожидания, 2 сек
 * @param visiblePartPercents доля высоты (в процентах), при которой элемент считается видимым
 * @param eventDelegate колбек с первым и последним видимыми индексами, пока показана страница [pageNumber]
 */
@Composable
fun ApplyPagerItemsVisibleChangedLogic(
    lazyGridStates: Map<Int, LazyGridState>,
    pageNumber: Int,
    pagerState: PagerState,
    debounceDurationSeconds: Duration = 2.seconds,
    visiblePartPercents: Int,
    eventDelegate: (Int, Int) -> Unit = LazyStateExtensionsApplyPagerItemsVisibleChangedLogic1,
) {
    LaunchedEffect(pagerState, pageNumber) {
        // The block reads currentPage and the grid layout, so page changes and scrolling both
        // re-trigger it. It gives (current page, first index, last index) of the page's items
        // whose visible height share meets visiblePartPercents; -1 stands for none.
        snapshotFlow {
            val currentPage = pagerState.currentPage
            val visibleItems = lazyGridStates[pageNumber]?.let { lazyGridState ->
                val layoutInfo = lazyGridState.layoutInfo
                layoutInfo.visibleItemsInfo.filter {
                    isItemFullyVisible(
                        layoutInfo.viewportStartOffset,
                        layoutInfo.viewportEndOffset,
                        it.offset.y,
                        it.size.height,
                        visiblePartPercents,
                    )
                }
            } ?: emptyList()
            Triple(
                currentPage,
                visibleItems.firstOrNull()?.index ?: -1,
                visibleItems.lastOrNull()?.index ?: -1,
            )
        }
            .debounce(debounceDurationSeconds)
            .distinctUntilChanged()
            // Fires only while the pager shows this page and both indices are real.
            .collect(LazyStateExtensionsApplyPagerItemsVisibleChangedLogic22(pageNumber, eventDelegate))
    }
}

suspend fun <T> Flow<T>.fireVisibilityChanges(
    timeout: Duration,
    onVisibleChanged: (T) -> Unit
) {
    // The debounce passes a value only after it stays unchanged for the whole timeout, and
    // distinctUntilChanged then drops a settled value equal to the last one delivered. With 2
    // seconds, scrolling away from items [0, 1, 2] and back within 2 seconds delivers nothing new.
    debounce(timeout)
        .distinctUntilChanged()
        .collect { onVisibleChanged(it) }
}

/**
 * Delivers the settled keys of the visible items through LazyStateExtensionsFireVisibilityChanges4: a key list
 * equal to the last one delivered is not sent again, and an empty one (nothing visible) is not sent.
 */
@JvmName("fireKeysVisibilityChanges")
suspend fun fireVisibilityChanges(
    itemsFlow: Flow<List<Any>>,
    debounce: Duration,
    eventDelegate: (List<Any>) -> Unit,
) {
    itemsFlow.debounce(debounce)
        .distinctUntilChanged()
        .collect(LazyStateExtensionsFireVisibilityChanges4(eventDelegate))
}

/**
 * Delivers the settled visible range as first and last index through
 * LazyStateExtensionsFireVisibilityChanges2: with columns given, each index is a row of that many
 * grid items (gridItems) and the range covers every item of those rows; an empty range is not sent.
 */
@JvmName("fireRangeVisibilityChanges")
suspend fun Flow<Pair<Int, Int>>.fireVisibilityChanges(
    timeout: Duration,
    onVisibleChanged: (Int, Int) -> Unit,
    columns: Int?,
) {
    debounce(timeout)
        .distinctUntilChanged()
        .collect(LazyStateExtensionsFireVisibilityChanges2(columns, onVisibleChanged))
}

suspend fun Flow<List<IndexedValue<Any?>>>.fireVisibilityChanges(
    timeout: Duration,
    onVisibleChanged: (LocalDateTime, List<IndexedValue<Any?>>) -> Unit,
    key: Int?
) {
    debounce(timeout)
        .distinctUntilChanged()
        .collect {
            // The timestamp is taken when the debounced list is delivered, which is at least the
            // timeout after the last visibility change.
            if (key == null) {
                onVisibleChanged(LocalDateTime.now(), it)
            } else {
                // При заданном ключе элементы без данных отбрасываются
                onVisibleChanged(LocalDateTime.now(), it.filterNot { it.value == null })
            }
        }
}
