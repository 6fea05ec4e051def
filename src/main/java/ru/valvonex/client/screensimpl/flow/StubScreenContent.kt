/*
 * Stores the flow constants and modifier, and when invoked inside composition draws StubScreen
 * with exactly those two values.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Визуализация функции StubScreen.
 */
internal class StubScreenContent(
    private val flowConstants: CommonFlowConstants,
    private val modifier: Modifier,
) {
    /**
     * Отображает функцию StubScreen.
     */
    @Composable
    operator fun invoke() {
        StubScreen(flowConstants, modifier)
    }
}
