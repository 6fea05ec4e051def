/*
 * Lays out the help screen's action row: a send-log plank, a technical-info button and an optional
 * delete-account button. Every click only passes a new event object to fireEvent. The plank's
 * title and enabled flag come from logTileState, and the delete button's visibility comes from
 * userDataState; both are read during composition, so changes to either recompose the row. The
 * three focus requesters come from the dpad controller at grid positions (0,0), (1,0) and (2,0),
 * one row left to right.
 */
package ru.valvonex.client.screensimpl.help.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.client.screensimpl.help.event.SendLogClickEvent
import ru.valvonex.client.screensimpl.help.event.TechnicalInfoClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun HelpButtons(
    userDataState: State<UserDataState>,
    logTileState: State<LogTileState>,
    fireEvent: (ScreenEvent) -> Unit,
    dpad: DpadFocusController,
    modifier: Modifier = Modifier
) {
    // The same size is passed both as the plank's first argument and as its fixed width modifier,
    // so the two stay equal.
    val sendLogButtonSize = 143.dp

    // The state value is read once into a local, so the title and the enabled flag come from the
    // same snapshot.
    val sendLogTileState = logTileState.value
    val sendLogIsEnable = sendLogTileState.isEnable

    // remember keeps each requester across recompositions, so dpad.focusRequester is called once
    // per entry into composition; dpad is not a key, so passing a different controller later would
    // not recreate them.
    val logButtonFocus = remember { dpad.focusRequester(DpadFocusedPosition.Grid(0, 0), "logButton") }
    val technicalInfoButtonFocus = remember { dpad.focusRequester(DpadFocusedPosition.Grid(1, 0), "technicalInfoButton") }
    // This requester is created even when the delete button is hidden; it is only attached to a
    // button when showDeleteAccountButton is true.
    val deleteAccountButtonFocus = remember { dpad.focusRequester(DpadFocusedPosition.Grid(2, 0), "deleteAccountButtonFr") }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DsKitPlank(
            sendLogButtonSize,
            sendButtonStubText = sendLogTileState.title,
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Sultan,
            contentTestTag = "LogPlank",
            isEnabled = sendLogIsEnable,
            modifier = Modifier
                .width(sendLogButtonSize),
            isFocusable = true,
            isFixWidthWhenExpanded = true,
            focusRequester = logButtonFocus,
            onClick = {
                fireEvent(SendLogClickEvent())
            }
        )

        DsKitButton(
            text = AnnotatedString(stringResource(UiText.technical_info_button.resId)),
            onClick = {
                fireEvent(TechnicalInfoClickEvent())
            },
            size = DsButton.Size.Shinnok, // fixme brand?
            style = DsButton.Style.Makoto, // fixme brand?
            textAlign = DsButton.TextAlign.Center,
            modifier = Modifier.padding(start = 16.dp),
            contentTestTag = "TechnicalInfoButton",
            focusRequester = technicalInfoButtonFocus
        )

        // The weighted spacer takes all width left in the full-width row, pushing the delete
        // button to the right edge.
        Spacer(Modifier.weight(1f))

        // When this flag is false, no button is composed for the delete-account requester.
        if(userDataState.value.showDeleteAccountButton){
            DsKitButton(
                contentTestTag = "DeleteAccountButton",
                text = AnnotatedString(stringResource(UiText.delete_account_button.resId)),
                onClick = {
                    fireEvent(DeleteAccountClickEvent())
                },
                size = DsButton.Size.Shinnok, // fixme brand?
                style = DsButton.Style.Makoto, // fixme brand?
                iconMode = DsButton.IconMode.WithIcon,
                startIcon = SoleaItem(SoleaTypedItem.delete_16),
                textAlign = DsButton.TextAlign.Center,
                focusRequester = deleteAccountButtonFocus
            )
        }
    }
}
