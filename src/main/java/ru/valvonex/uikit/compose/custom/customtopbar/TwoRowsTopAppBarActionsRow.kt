/*
 * Lays out the caller's action composables in one Row, packed against the end edge and centred
 * vertically; the lambda runs in RowScope, so items may use Row modifiers.
 */
package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
private fun TwoRowsTopAppBarActionsRow(
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions()
    }
}
