/*
 * Zero-argument composable function object that holds a Modifier given at construction.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Debug stub content; draws nothing.
private class PagesBlockRendererRenderDebugStub(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
    }
}
