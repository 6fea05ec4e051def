/*
 * Reads the shared tab index state again on every call and exposes it as a plain function.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState

internal class TabsCurrentIndex(private val currentTabIndex: MutableState<Int>) : () -> Int {
    override fun invoke(): Int = currentTabIndex.value
}
