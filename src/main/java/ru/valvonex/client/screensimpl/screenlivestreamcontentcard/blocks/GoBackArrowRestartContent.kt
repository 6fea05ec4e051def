/*
 * Wraps GoBackArrow's three arguments in an object usable as a parameterless composable lambda.
 * Invoke forwards the back callback, the modifier and the enabled flag unchanged.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class GoBackArrowRestartContent(
    private val onBackClick: () -> Unit,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GoBackArrow(
            modifier = modifier,
            onBackClick = onBackClick,
            isEnabled = isEnabled,
        )
    }
}
