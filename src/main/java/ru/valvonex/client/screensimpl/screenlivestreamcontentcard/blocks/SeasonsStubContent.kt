/*
 * Wraps a SeasonsStub call in a composable function object, so the placeholder can be passed
 * wherever a no-argument composable lambda is expected.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Re-runs [SeasonsStub] with the captured padding and modifier. */
internal class SeasonsStubContent(
    private val paddingStartEnd: Dp,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SeasonsStub(horizontalPadding = paddingStartEnd, modifier = modifier)
    }
}
