/*
 * Adapts rowItemKey into a one-argument Lambda so each index maps to rowItemKey(index).
 */
package ru.valvonex.uikit.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RowItemKeyMapper(
    val rowItemKey: (Int) -> Any,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = rowItemKey(index)
}
