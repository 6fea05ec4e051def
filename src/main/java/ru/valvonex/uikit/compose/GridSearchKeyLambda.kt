/*
 * Returns the string unchanged and ignores the index, matching the baseKey type of
 * GridSearchKeyFunction.
 */
package ru.valvonex.uikit.compose

internal class GridSearchKeyLambda : (Int, String) -> String {
    override fun invoke(index: Int, stringValue: String) = stringValue
}
