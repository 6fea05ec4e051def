/*
 * A row item function that never returns: each call throws an Error, which a catch for Exception
 * does not catch.
 */
package ru.valvonex.uikit.compose

internal class RowGridItemStub: (Int) -> Nothing {
    override fun invoke(index: Int): Nothing {
        throw Error("stub rowItem")
    }
}
