/*
 * Default last-index-X lookup that reports an assertion failure for any index, then returns 0.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.utils.Assert

internal object DpadUpGridLastIndexXNotInitialized : (Int) -> Int {
    override fun invoke(index: Int): Int {
        Assert.fail("UpGridLastIndexX not initialized")
        return 0
    }
}
