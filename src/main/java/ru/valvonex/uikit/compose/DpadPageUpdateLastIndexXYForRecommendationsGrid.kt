/*
 * Gives the last column index of a recommendations grid row, where row lastIndexY always holds
 * exactly one item.
 */
package ru.valvonex.uikit.compose

/**
 * Лямбда, возвращающая индекс последнего элемента строки сетки рекомендаций
 */
internal class DpadPageUpdateLastIndexXYForRecommendationsGrid(
    private val lastIndexY: Int,
    private val size: Int,
    private val columnsCount: Int,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return (
                if (index == lastIndexY) 1
                else {
                    val lastColumnsCount = size % columnsCount
                    // With size 10, four columns and lastIndexY 3, row 2 holds 2 items and yields
                    // 1, while row 3 yields 0.
                    if (lastColumnsCount != 0 && index == lastIndexY - 1) lastColumnsCount else columnsCount
                }
                ) - 1 // index последнего
    }
}
