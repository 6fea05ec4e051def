package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf

import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Описывает, как рисуется конечная часть верстки
 */
@Stable
sealed class LayoutEndMode {

    /**
     * Данные для варианта [LayoutEndMode.Pager]:
     * массив [choices] с текстами вариантов, например:
     * * `["14", "15", "16", "17", "18"]`.
     *
     * Состояние элемента (выбранный вариант) -- это [selected]
     */
    data class ChoiceData(
        val choices: ImmutableArray<String>,
        val selected: MutableIntState = mutableIntStateOf(0)
    )

    /**
     * A data object: one shared instance with no fields, so every use compares equal.
     */
    data object Forward : LayoutEndMode()

    /**
     * Вариант, при котором отображается текст [text]
     */
    data class More(val text: String? = null) : LayoutEndMode()

    /**
     * Вариант, когда показываем текстовые [choiceData], которые можно выбирать (переключаются между собой).
     * Дополнительно можно задать [moreOverlay] в виде [LayoutEndMode.More]
     */
    data class Pager(
        val choiceData: ChoiceData,
        val moreOverlay: More? = null
    ) : LayoutEndMode()

    /**
     * Like Forward, this is a single stateless instance. Unlike Pager, it carries no selection
     * state.
     */
    data object Switcher : LayoutEndMode()

}
