/*
 * Renders placeholder tabs for a count fixed at construction, the same count on every composition.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable

internal class TabsStubsContent(private val tabsCount: Int) {
    @Composable
    operator fun invoke() {
        TabsStubs(tabsCount = tabsCount)
    }
}
