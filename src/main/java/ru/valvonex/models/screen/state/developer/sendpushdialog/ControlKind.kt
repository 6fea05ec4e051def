/*
 * Lists the three control slots, one for each ControlState field in SendPushDialogState.
 */
package ru.valvonex.models.screen.state.developer.sendpushdialog

import androidx.compose.runtime.Immutable

@Immutable
enum class ControlKind {
    CLICK,
    CONTROL1,
    CONTROL2
}
