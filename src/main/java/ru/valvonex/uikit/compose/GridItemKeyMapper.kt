/*
 * Maps a grid position to a list key: the row key from buildRowKey passes through baseKey and gets
 * the "gridItems_" prefix, which makes the key a String.
 */
package ru.valvonex.uikit.compose

internal class GridItemKeyMapper(
    private val baseKey: (Int, String) -> Any,
    private val collectionItems: ImmutableArray<Any>,
    private val key: (Any) -> Any,
    private val columnsCount: Int
) : (Int) -> Any {

    override fun invoke(position: Int): Any {
        val rowKey = buildRowKey(
                collectionItems,
                position,
                key,
                columnsCount
        )
        return "gridItems_${baseKey(position, rowKey)}"
    }
}
