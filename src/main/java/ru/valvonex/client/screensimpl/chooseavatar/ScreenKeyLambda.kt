/*
 * Adapts an (index, item) key function to an index-only one by looking the item up.
 */
package ru.valvonex.client.screensimpl.chooseavatar

private class ScreenKeyLambda(
    val key: ((Int, Any?) -> Any),
    val items: Array<out Any>,
) : (Int) -> Any {
    override operator fun invoke(index: Int) =
        key.invoke(index, items[index])
}
