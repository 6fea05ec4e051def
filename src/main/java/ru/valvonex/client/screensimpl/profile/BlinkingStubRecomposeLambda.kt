/*
 * Composable function object that renders BlinkingStub with the tile size captured at
 * construction.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsBrickTile

private class BlinkingStubRecomposeLambda(
    private val size: DsBrickTile.Size.BaseSize
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BlinkingStub(size)
    }
}
