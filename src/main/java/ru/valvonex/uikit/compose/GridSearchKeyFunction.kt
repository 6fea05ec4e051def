/*
 * Builds the lazy-list key for row p. buildRowKey forms a string from the items using group 0's
 * column count, baseKey maps that string, and "gridItems_" is appended.
 */
package ru.valvonex.uikit.compose

internal class GridSearchKeyFunction<T>(
    private val baseKey: (Int, String) -> Any,
    private val collectionItems: ImmutableArray<T>,
    private val key: (T) -> Any,
    private val group0Info: GroupInfo,
): (Int) -> String {
    override fun invoke(p: Int): String {
        return (baseKey(p, buildRowKey(collectionItems, p, key, group0Info.columns))).toString() + "gridItems_"
    }
}
