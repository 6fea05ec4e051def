package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.uikit.compose.waitForScroll
import kotlin.time.Duration.Companion.seconds

/**
 * Подпишитесь на отслеживание видимых элементов Lazy списка
 * @param isVisible - видимость компонента на экране
 * @param lazyListState - стейт Lazy списка
 * @param rowPos - номер списка
 * @param startState - стейт начала/конца показа экрана
 * @param rocketRecomposeKey - ключ для перезапуска подписки
 * @param onItemsVisible - событие отслеживаения элемента
 */
@Composable
fun SubscribeToVisibleItems(
    isVisible: Boolean,
    lazyListState: LazyListState,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    rocketRecomposeKey: Any? = null,
    onItemsVisible: (IntRange) -> Unit
) {
    // The effect restarts when any key changes, so a new screen start (countStart) re-arms
    // tracking and the same range is reported again.
    LaunchedEffect(rowPos, isVisible, startState.value.countStart, rocketRecomposeKey) {
        snapshotFlow {
            // Only the first visible index drives emissions: a scroll that keeps the same first
            // item reports nothing. Null while the list is empty.
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        }
            .buffer(Channel.CONFLATED)
            .waitForScroll(lazyListState)
            .debounce(2.seconds)
            .distinctUntilChanged()
            .filter { isVisible }
            .collect {
                // The range is read again at collect time, after the 2-second debounce, so it
                // reflects the settled layout. Visible 3, 4 and 5 give 3..5.
                val visibleItemsIndex = lazyListState.layoutInfo.visibleItemsInfo
                    .map { it.index }

                // Items may be gone by the time the debounce ends; then no callback fires.
                if (visibleItemsIndex.isNotEmpty()) {
                    onItemsVisible.invoke(visibleItemsIndex.first()..visibleItemsIndex.last())
                }
            }
    }
}

/**
 * Подпишитесь на отслеживание видимых элементов Lazy списка
 * Событие вызывается сразу после действий пользователя
 * @param isVisible - видимость компонента на экране
 * @param lazyListState - стейт Lazy списка
 * @param rowPos - номер списка
 * @param startState - стейт начала/конца показа экрана
 * @param onItemsVisible - событие отслеживаения элемента
 */
@Composable
private fun SubscribeToVisibleItemsInstant(
    isVisible: Boolean,
    lazyListState: LazyListState,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onItemsVisible: (IntRange) -> Unit
) {
    // With no debounce, every change of the first index after waitForScroll reaches the callback.
    LaunchedEffect(rowPos, isVisible, startState.value.countStart) {
        snapshotFlow {
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        }
            .waitForScroll(lazyListState)
            .distinctUntilChanged()
            .filter { isVisible }
            .collect {
                val visibleItemsIndex = lazyListState.layoutInfo.visibleItemsInfo
                    .map { it.index }

                if (visibleItemsIndex.isNotEmpty()) {
                    onItemsVisible.invoke(visibleItemsIndex.first()..visibleItemsIndex.last())
                }
            }
    }
}

/**
 * The same subscription for a block whose visibility is the receiver (the pages collection row).
 */
@Composable
@JvmName("SubscribeToVisibleItemsInstantOf")
fun Boolean.SubscribeToVisibleItemsInstant(
    state: LazyListState,
    position: Int,
    screenEventState: State<OnStartStopScreenState>,
    block: (IntRange) -> Unit
) {
    SubscribeToVisibleItemsInstant(this, state, position, screenEventState, block)
}

/**
 * Подпишитесь на отслеживание видимости одного айтема
 * @param isVisible - видимость компонента на экране
 * @param rowPos - номер списка
 * @param startState - стейт начала/конца показа экрана
 * @param onVisibilityChanged - событие отслеживаения элемента
 */
@Composable
fun SubscribeToVisibleSingleItem(
    isVisible: Boolean,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    LaunchedEffect(rowPos, isVisible, startState.value.countStart) {
        // isVisible is a captured parameter, not snapshot state, so this emits once per launch.
        // Changes arrive through the effect restarting.
        snapshotFlow { isVisible }
            .buffer(Channel.CONFLATED)
            .debounce(2.seconds)
            .distinctUntilChanged()
            .filter { isVisible }
            .collect {
                // This always passes true, and only after 2 seconds without a restart.
                onVisibilityChanged(isVisible)
            }
    }
}
