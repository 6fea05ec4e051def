/*
 * Wraps a two-argument span function so callers supply only an index; the matching item is taken
 * from the stored array, and both are passed through.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class NotificationsGridSpansAlt<T>(
    span: Function2<Int, T, StaggeredGridItemSpan>,
    items: Array<out T>
) : Function1<Int, StaggeredGridItemSpan> {
    private val span = span
    private val items = items

    override fun invoke(index: Int): StaggeredGridItemSpan {
        return span.invoke(
            index,
            items[index]
        )
    }
}
