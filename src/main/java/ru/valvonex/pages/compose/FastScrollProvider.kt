/*
 * Wraps a fast-scroll flag as a getter that returns the same AtomicBoolean.
 */
package ru.valvonex.pages.compose

import java.util.concurrent.atomic.AtomicBoolean

private class FastScrollProvider(private val fast: AtomicBoolean) : () -> AtomicBoolean {
    override fun invoke() = fast
}
