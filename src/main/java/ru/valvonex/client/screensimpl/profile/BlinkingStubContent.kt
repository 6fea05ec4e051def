/*
 * Composable function object that, when invoked, draws BlinkingStub at the tile size it was built
 * with.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable

import ru.valvonex.dskt.generated.organism.DsBrickTile

private class BlinkingStubContent(private val size: DsBrickTile.Size.BaseSize) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BlinkingStub(size)
    }
}
