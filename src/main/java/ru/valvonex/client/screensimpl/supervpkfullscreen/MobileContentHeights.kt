package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Обновить все высоты, связанные с контентом в мобильной версии
 * [topGradientHeight] топовый градиент
 * [infoBlockHeight] измеренная высота блока с текстовой информацией
 * [topGradientMaxHeight] максимальная высота топового градиента
 * [infoBlockMaxHeight] максимальная высота блока с текстовой информацией
 * [topPaddingHeight] итоговый паддинг сверху для всего контента
 */
internal fun updateMobileContentHeights(
        topGradientHeight: MutableState<Dp>,
        gradientEnabled: Boolean,
        topGradientMaxHeight: Float,
        infoBlockHeight: MutableState<Dp>,
        bottomGradientHeight: Float,
        infoBlockMaxHeight: Float,
        topPaddingHeight: MutableState<Dp>,
        lazyColumnHeight: MutableState<Dp>,
) {
    // The top gradient height is set first because both padding branches below read it. A zero
    // height also drops the gradient item from the list.
    topGradientHeight.value = if (gradientEnabled) {
        topGradientMaxHeight.dp
    } else {
        0.dp
    }

    // Example with column 800, max info 300, bottom gradient 40 and top gradient 60. A measured
    // info block of 400 gives 360 > 300, so padding = 800 - 300 - 60 = 440. A measured block of
    // 250 gives 210, so padding = 800 - 250 - 60 = 490. coerceAtLeast keeps the padding at 0 or
    // more when the content is taller than the column.
    if (infoBlockHeight.value.value - bottomGradientHeight > infoBlockMaxHeight) {
        // от экрана отнимаем следующее:
        // - блок информации фиксированной высоты (можно ужать, >= bottomGradientHeight + infoBlockMaxHeight )
        // - высоту топового градиента
        topPaddingHeight.value =
                (lazyColumnHeight.value.value - infoBlockMaxHeight - topGradientHeight.value.value).coerceAtLeast(0f).dp
    } else {
        // от экрана отнимаем следующее:
        // - реальную высоту блока информации (измерянеая)
        // - высоту топового градиента
        topPaddingHeight.value =
                (lazyColumnHeight.value.value - infoBlockHeight.value.value - topGradientHeight.value.value).coerceAtLeast(0f).dp
    }
}
