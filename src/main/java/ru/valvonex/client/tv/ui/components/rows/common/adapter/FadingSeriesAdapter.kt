package ru.valvonex.client.tv.ui.components.rows.common.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter

/**
 * Адаптер, который раскладывает элементы по таблице с заданным числом колонок
 *
 * Работа адаптера:
 *  - Переопределяем функцию, которая из листа элементов составляет табличную матрицу, а пустые ячейки
 *  заполняет заглушками.
 */
@StabilityInferred(parameters = 0)
class FadingSeriesAdapter
    (
    /**
     * Длина строки в таблице, количество колонок.
     */
    val columnsCount: Int, blockType: String?, itemsCount: Int, presenterSelector: PresenterSelector?
) : LoadingArrayObjectAdapter(presenterSelector, blockType, itemsCount) {

    // Exact when the list was padded by setItems to rows × columns cells.
    val rowsCount: Int
        get() = size() / columnsCount

    override fun setItems(items: List<*>?, callback: DiffCallback<*>?) {
        // Количество строк в таблице
        val authed_rows_count: Int = (items!!.size - 1) / columnsCount + 1
        // Зная количество строк и колонок, заполняем матрицу элементами, а недостающие ячейки - заглушками
        val fakeList = Array<Any?>(authed_rows_count * columnsCount) { it ->
            // Номер строки в таблице
            val current_row_index = it % authed_rows_count
            // Заданная сверху длина этой строки
            val current_row_length = columnsCount
            // Cells are filled column by column. With 7 items, 3 columns and 3 rows, positions
            // 0..8 take items 0,3,6,1,4,fake,2,5,fake.
            val elem_index = current_row_index * current_row_length + (it / authed_rows_count)
            // Cells beyond the input get a LocalFakeModel placeholder.
            if (elem_index < items.size)
                items[elem_index]
            else
                LocalFakeModel()
        }
        super.setItems(listOf(*fakeList), callback)
    }
}
