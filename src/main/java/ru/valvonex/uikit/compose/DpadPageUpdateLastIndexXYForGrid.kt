package ru.valvonex.uikit.compose

/**
 * Лямбда, возвращающая индекс последнего элемента строки сетки
 */
internal class DpadPageUpdateLastIndexXYForGrid(
    private val size: Int,
    private val columnsCount: Int,
    private val lastIndexY: Int
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        // The remainder is the size of a partial last row. Example: size 10, columns 4, lastIndexY
        // 2 gives 3, 3, 1 for rows 0–2.
        val lastColumnsCount = size % columnsCount
        val itemsInLine =
            if (lastColumnsCount != 0 && index == lastIndexY) lastColumnsCount else columnsCount

        return itemsInLine - 1 // индекс последнего, а не число
    }
}
