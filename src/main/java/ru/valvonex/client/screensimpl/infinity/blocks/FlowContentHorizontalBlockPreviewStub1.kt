/*
 * Previews FlowHorizontalBlockStub with the same constants, the same 600.dp value and the same
 * choice between 400.dp and 16.dp by isWideScreen as the full block preview.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun PreviewFlowHorizontalBlockStub() {
    val constants = rememberFlowContentHorizontalBlockConstants()
    FlowHorizontalBlockStub(
        constants,
        600.dp,
        if (constants.isWideScreen) 400.dp else 16.dp
    )
}
