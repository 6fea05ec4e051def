/*
 * Gives the last column index of a search grid row, where rows form four consecutive groups and
 * group N ends just before row groupNLastY. Each group's final row holds size modulo columns
 * items, or a full row when that remainder is zero.
 */
package ru.valvonex.uikit.compose

/**
 * Лямбда, возвращающая индекс последнего элемента строки сетки поиска из четырёх групп
 */
internal class DpadPageUpdateLastIndexXYForSearchGrid(
    private val group1LastY: Int,
    private val size1: Int,
    private val columns1: Int,
    private val group2LastY: Int,
    private val size2: Int,
    private val columns2: Int,
    private val group3LastY: Int,
    private val size3: Int,
    private val columns3: Int,
    private val group4LastY: Int,
    private val size4: Int,
    private val columns4: Int
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        // The last-row checks come first, so when two groups end on the same row the earlier group
        // wins. With size 7 and 3 columns that row holds 1 item, giving 0.
        return (
                if (index == group1LastY - 1) {
                    val lastColumnsCount = size1 % columns1
                    if (lastColumnsCount != 0) lastColumnsCount else columns1
                } else if (index == group2LastY - 1) {
                    val lastColumnsCount = size2 % columns2
                    if (lastColumnsCount != 0) lastColumnsCount else columns2
                } else if (index == group3LastY - 1) {
                    val lastColumnsCount = size3 % columns3
                    if (lastColumnsCount != 0) lastColumnsCount else columns3
                } else if (index == group4LastY - 1) {
                    val lastColumnsCount = size4 % columns4
                    if (lastColumnsCount != 0) lastColumnsCount else columns4
                } else if (
                    (index < 0) || (index >= group1LastY - 1)
                ) {
                    // Rows inside groups 2 to 4 get that group's column count, while negative rows
                    // and rows past group 4 count as one item and give 0.
                    if (index >= group1LastY && index < group2LastY - 1) columns2 else if (index >= group2LastY && index < group3LastY - 1) columns3 else if (index >= group3LastY && index < group4LastY - 1) columns4 else 1
                } else columns1) - 1 // index последнего
    }
}
