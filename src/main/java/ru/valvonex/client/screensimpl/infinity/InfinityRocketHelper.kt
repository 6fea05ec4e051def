package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.ranges.IntRange
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.uikit.compose.waitForScroll

@Stable
internal class InfinityRocketHelper {

    /**
     * Composable функция для отслеживания видимых элементов
     * в строке для отпраки ROCKET, с синхронизацией скейла.
     *
     * @param isVisible Флаг, указывающий на видимость строки на экране.
     * @param listState Состояние ленивого списка по оси X.
     * @param rowPos Позиция строки в списке на экране.
     * @param startState Состояние начала скриннса.
     * @param onItemsVisible Колбэк, вызываемый при видимости айтема.
     */
    @Composable
    fun SubscribeToVisibleItems(
        isVisible: Boolean,
        listState: LazyListState,
        rowPos: Int,
        startState: State<OnStartStopScreenState>,
        onItemsVisible: (visibleItems: IntRange) -> Unit,
    ) {
        val countStart = startState.value.countStart
        // Restarting on any key resets distinctUntilChanged, so the same range is reported again
        // when the screen restarts (countStart changes). isVisible is a plain value, and the
        // restart is what makes the filter below see the current one.
        LaunchedEffect(rowPos, isVisible, countStart) {
            // Only a change of the first visible index emits. Scrolling that changes just the last
            // index does not.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
                .buffer(Channel.CONFLATED)
                // waitForScroll - это логика для синхронизации Scale со скроллом
                // если он запущен, то ждет его окончания
                .waitForScroll(listState)
                .debounce(2.seconds)
                .distinctUntilChanged()
                .filter { isVisible }
                .collect {
                    // проходимся по всем видимым айтемам
                    val visibleItems = listState.layoutInfo.visibleItemsInfo.map { it.index }
                    // The list can be empty before layout. In that case the first index is null
                    // and nothing is reported.
                    if (visibleItems.isNotEmpty()) {
                        // The range spans the first to last visible index. For example, visible
                        // items 3, 4 and 5 give 3..5.
                        onItemsVisible(IntRange(visibleItems.first(), visibleItems.last()))
                    }
                }
        }
    }

    /**
     * Composable функция для отслеживания видимых элементов
     * в строке для отпраки ROCKET, без синхронизация скейла.
     *
     * @param isVisible Флаг, указывающий на видимость строки на экране.
     * @param listState Состояние ленивого списка по оси X.
     * @param rowPos Позиция строки в списке на экране.
     * @param startState Состояние начала скриннса.
     * @param onItemsVisible Колбэк, вызываемый при видимости айтема.
     */
    @Composable
    fun SubscribeToVisibleItemsInstant(
        isVisible: Boolean,
        listState: LazyListState,
        rowPos: Int,
        startState: State<OnStartStopScreenState>,
        onItemsVisible: (visibleItems: IntRange) -> Unit,
    ) {
        val countStart = startState.value.countStart
        LaunchedEffect(rowPos, isVisible, countStart) {
            // Without debounce, the range is reported as soon as waitForScroll lets the index
            // through.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
                // если скролл запущен, то ждет его окончания
                .waitForScroll(listState)
                .distinctUntilChanged()
                .filter { isVisible }
                .collect {
                    // проходимся по всем видимым айтемам
                    val visibleItems = listState.layoutInfo.visibleItemsInfo.map { it.index }
                    if (visibleItems.isNotEmpty()) {
                        onItemsVisible(IntRange(visibleItems.first(), visibleItems.last()))
                    }
                }
        }
    }


    /**
     * Composable функция для подписки на изменение видимости строки на экране.
     *
     * @param isVisible Флаг, указывающий на видимость строки на экране.
     * @param rowPos Позиция строки в списке на экране.
     * @param startState Состояние начала скриннса.
     * @param onVisibilityChanged Колбэк, вызываемый при изменении видимости строки.
     */
    @Composable
    fun SubscribeToVisibleSingleItem(
        isVisible: Boolean,
        rowPos: Int,
        startState: State<OnStartStopScreenState>,
        onVisibilityChanged: (isVisible: Boolean) -> Unit,
    ) {
        val countStart = startState.value.countStart
        LaunchedEffect(rowPos, isVisible, countStart) {
            // isVisible is not snapshot state, so this emits once per launch. The callback runs
            // only if the row stays visible for 2 seconds without a key change, because a key
            // change cancels the effect.
            snapshotFlow { isVisible }
                .buffer(Channel.CONFLATED)
                .debounce(2.seconds)
                .distinctUntilChanged()
                .filter { isVisible }
                .collect {
                    // The filter means this is only ever called with true.
                    onVisibilityChanged(isVisible)
                }
        }
    }
}
