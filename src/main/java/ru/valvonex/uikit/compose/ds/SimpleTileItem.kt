package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Элемент списка плиток
 * @param index - индекс элемента в списке
 * @param captionText - текст заголовка
 * @param iconName - иконка
 * @param isEnabled - флаг для включения / выключения
 * @param isSelected - состояние выбора элемента
 * @param animateFocus - флаг для включения / выключения анимации получения фокуса
 */
@Stable
data class SimpleTileItem(
    val index: Int,

    val captionText: String? = null,

    val iconName: SoleaItem? = null,

    val isEnabled: Boolean = true,

    val isSelected: MutableState<Boolean> = mutableStateOf(false),

    val animateFocus: Boolean = true,
)
