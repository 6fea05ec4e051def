/*
 * Declares a composable that takes a preview state and a modifier, which defaults to Modifier.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.PreviewState

@Composable
fun Preview(
    state: PreviewState,
    modifier: Modifier = Modifier,
) {

}
