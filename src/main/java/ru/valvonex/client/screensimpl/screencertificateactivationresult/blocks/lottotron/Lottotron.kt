/*
 * Draws a horizontal strip of images that spins through many full rounds and stops on a chosen
 * image. A transition on isVisible fades the strip in and out. The images repeat endlessly in a
 * LazyRow where each item is as wide as the whole strip. When isSpinning becomes true, an effect
 * reads the list's current scroll position and works out a pixel target: spinRounds full cycles
 * plus the distance to targetItemIndex. It then drives an Animatable to that target over ten
 * seconds, and a snapshotFlow on its value scrolls the list after it frame by frame.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.blocks.lottotron

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.floor
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.certificate.LottotronImageData
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Реализация лоттотрона
 * @param datas массив всех картинок
 * @param targetItemIndex индекс картинки, на которую будет приземляться лоттотрон
 * @param itemSize размер одной картинки
 * @param lottotronWidth ширина самого лоттотрона
 * @param isSpinning запущено ли прокрутка сейчас
 * @param isVisible отображен ли лоттотрон сейчас
 * @param modifier модификатор лоттотрона
 * @param spinRounds количество полных оборотов перед остановкой
 */
@Composable
fun Lottotron(
    datas: Array<LottotronImageData>,
    targetItemIndex: Int,
    itemSize: Dp,
    lottotronWidth: Dp,
    isSpinning: Boolean,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    spinRounds: Int = 10,
) {
    // The fade uses a 10 ms tween, so showing or hiding is almost instant.
    val transition = updateTransition(isVisible, label = "LottotronTransitionAlpha")
    val alpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 10) },
        label = "Alpha"
    ) { state -> if (state) 1f else 0f }

    val screenWidth = screenWidthDp()
    val density = LocalDensity.current
    val listState = rememberLazyListState()

    // Animatable для точной анимации
    val animatable = remember { Animatable(0f) }

    // Запоминаем все картинки
    val painters = datas.map { rememberImageFetcherPainter(it.url, 1f) }.toTypedArray()

    // Кэшируем размер одного элемента
    val itemWidthPx: Float = remember(screenWidth) {
        // Each item is lottotronWidth wide, so this is one item's width in pixels and one item
        // fills the strip. The value is recomputed only when screenWidth changes.
        with(density) { lottotronWidth.toPx() }
    }

    // Основная кэрусель
    LazyRow(
        modifier = modifier
            .alpha(alpha)
            .width(lottotronWidth)
            .height(itemSize),
        state = listState,
    ) {
        // Int.MAX_VALUE items give a row with no end in practice. index % datas.size cycles
        // through the painters, so datas must not be empty.
        items(Int.MAX_VALUE) { index ->
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .size(lottotronWidth, itemSize),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painters[index % datas.size],
                    contentDescription = null,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.TopCenter)
                        .size(itemSize),
                )
            }
        }
    }

    // Основная анимация скроллинга
    LaunchedEffect(isSpinning) {
        // The effect restarts on every change of isSpinning. A false value only cancels a spin
        // that is running and starts nothing.
        if (!isSpinning) return@LaunchedEffect

        // Текущие параметры
        val visibleFirstIndex = listState.firstVisibleItemIndex
        val visibleFirstOffset = listState.firstVisibleItemScrollOffset
        // Absolute scroll in pixels: index 13, offset 40 and 300 px items give 3940.
        val currentScrollPx = visibleFirstIndex * itemWidthPx + visibleFirstOffset

        // Инициализируем Animatable
        animatable.snapTo(currentScrollPx)

        // Расчёт точной цели
        val totalSpins = spinRounds * datas.size
        val currentLooped = visibleFirstIndex % datas.size
        // Forward steps from the current image to the target, from 0 up to size - 1 when
        // targetItemIndex is in range. Example: size 5 and index 13 (looped 3) with target 1 give
        // (1 - 3 + 5) % 5 = 3.
        val itemsToTarget = (targetItemIndex - currentLooped + datas.size) % datas.size
        // With 10 rounds this is 50 + 3 = 53 items, landing on index 66, and 66 % 5 = 1 as
        // required.
        val totalItemsWeNeed = totalSpins + itemsToTarget

        // Финальная точка в пикселях
        val finalScrollPx = currentScrollPx + totalItemsWeNeed * itemWidthPx

        // Флаг завершения анимации
        var isAnimationFinished = false

        // Запуск анимации
        launch {
            // The easing (0.8, 0, 0.2, 1) starts slowly, speeds up in the middle and slows down
            // again toward the end of the ten seconds.
            animatable.animateTo(
                targetValue = finalScrollPx,
                animationSpec = tween(
                    durationMillis = 10000,
                    easing = CubicBezierEasing(0.8f, 0f, 0.2f, 1f),
                ),
            )
            isAnimationFinished = true
        }

        // Синхронизация скролла с анимацией
        snapshotFlow { animatable.value }.collectLatest { scrollValue ->

            if (!isAnimationFinished) {
                // Splits the pixel value back into an item index and an offset inside that item:
                // 3940 gives 13 and 40.
                val targetIndex = floor(scrollValue / itemWidthPx).toInt()
                val targetOffset = (scrollValue % itemWidthPx).toInt()
                try {
                    // Because collectLatest is used, a scroll still in progress is dropped when a
                    // newer value arrives.
                    listState.scrollToItem(targetIndex, targetOffset)
                } catch (e: Exception) {
                }
            } else {
                // Truncating drops any offset carried over from the start, so the row settles with
                // the target image aligned to the strip's edge.
                val finalIndex = (finalScrollPx / itemWidthPx).toInt()

                try {
                    listState.scrollToItem(finalIndex, 0)
                } catch (e: Exception) {
                }

                // cancel() here cancels the effect's own scope, which stops the collection and
                // ends the effect.
                cancel()
            }
        }
    }
}
