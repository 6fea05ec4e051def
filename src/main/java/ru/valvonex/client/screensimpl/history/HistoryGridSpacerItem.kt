/*
 * Emits a blank vertical gap of the given height, used as the full-width trailing item after the
 * last grid row.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun HistoryGridSpacerItem(
    topBottomSpacerHeight: Dp,
) = Spacer(Modifier.height(topBottomSpacerHeight))
