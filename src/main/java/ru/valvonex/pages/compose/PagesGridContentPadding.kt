/*
 * Shared padding provider that builds a new PaddingValues with only 52 dp at the bottom on each
 * call.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

private object PagesGridContentPadding : () -> PaddingValues {
    override fun invoke(): PaddingValues = PaddingValues(bottom = 52.dp)
}
