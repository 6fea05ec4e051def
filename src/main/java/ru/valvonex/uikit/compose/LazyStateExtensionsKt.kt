package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Шаблон для автоматической загрузки новых Items в списке.
 * Items whose key [excludeFilter] matches (a header, a stub) are not counted while visible.
 */

@Composable
internal fun LazyListState.ApplyLoadNewDataLogic(
    size: Int,
    columns: Int,
    excludeFilter: (Any) -> Boolean = { false },
    eventDelegate: (Int) -> Unit,
) {
    val currentSize = rememberUpdatedState(size)
    LaunchedEffect(this) {
        snapshotFlow {
            // 0, пока последний видимый айтем не дошёл до конца списка, иначе общее число айтемов
            val info = layoutInfo
            val visibleItems = info.visibleItemsInfo.filterNot { excludeFilter(it.key) }
            val visibleCount = visibleItems.size
            // With no visible items, -1 keeps an empty list at 0, which the filter drops.
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: -1
            val totalItemsCount = info.totalItemsCount - (info.visibleItemsInfo.size - visibleCount)
            // Emits the total once the last visible index reaches total minus visible count. For
            // example, with 50 items and 10 visible, it fires at index 40.
            if (lastVisibleIndex < totalItemsCount - visibleCount && totalItemsCount >= visibleCount) 0 else totalItemsCount
        }.filter {
            //пока до конца списка не долистали, скипаем
            it > 0
        }.distinctUntilChanged { old, new ->
            //  _old_ это значение из предыдущей итерации, пример: old - 42
            //  _new_ это текущее значение, new - 42
            //  возвратное значение, false == продолжить эмитить значения
            //  скип при дубликате, если страниц больше, чем значение
            old == new && currentSize.value / columns > old
        }.collect {
            // A repeated total is passed on again only when size / columns no longer exceeds it.
            eventDelegate(it)
        }
    }
}

@Composable
internal fun LazyListState.ApplyLoadNewDataForCollectionLogic(
    columns: Int,
    eventDelegate: (Int) -> Unit,
) {
    LaunchedEffect(this) {
        snapshotFlow {
            // 0, пока последний видимый айтем не дошёл до конца списка, иначе общее число айтемов
            val info = layoutInfo
            val visibleItems = info.visibleItemsInfo
            val visibleCount = visibleItems.size
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: -1
            val totalItemsCount = info.totalItemsCount
            if (lastVisibleIndex < totalItemsCount - visibleCount && totalItemsCount >= visibleCount) 0 else totalItemsCount
        }.filter {
            //пока до конца списка не долистали, скипаем
            it > 0
        }.distinctUntilChanged { old, new ->
            old == new
        }.collect {
            // columns must be non-zero. For example, 40 items in 4 columns gives 10.
            eventDelegate(it / columns)
        }
    }
}
