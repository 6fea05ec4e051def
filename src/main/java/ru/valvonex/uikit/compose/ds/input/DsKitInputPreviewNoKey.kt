/*
 * Returns null for every item, whatever it is given.
 */
package ru.valvonex.uikit.compose.ds.input

internal object DsKitInputPreviewNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
