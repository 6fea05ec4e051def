/*
 * Renders the delete-profile block for one grid column: a full-width delete button and, when the
 * profile state carries a warning message, centred warning text beneath it. The top padding, start
 * column and span come from the constructor. Whether the button is enabled, and the warning
 * itself, are read from the shared EditProfileState on each composition. A click is reported
 * upward as a DeleteProfileClickEvent through fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnScope
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.dimenResource

internal class DeleteProfileColumnContent(
    private val paddingStartEnd: Dp,
    private val columnStart: Int,
    private val columnSpan: Int,
    private val editProfileState: State<EditProfileState>,
    private val fireEvent: (ScreenEvent) -> Unit
) {

    @Composable
    fun invoke(scope: DsKitGridColumnScope) {
        Column(
            modifier = with(scope) {
                Modifier
                    .padding(top = paddingStartEnd)
                    .logTag("deleteProfileButton")
                    .column(columnStart)
                    .columnSpan(columnSpan)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once so that the padding choice and the warning text below use the same value;
            // reading State.value during composition also ties recomposition to state changes.
            val deleteWarningMessage = editProfileState.value.deleteWarningMessage
            ButtonDeleteProfile(
                modifier = Modifier
                    .padding(
                        bottom = if (deleteWarningMessage != null) {
                            dimenResource(R.dimen.ds_size_400)
                        } else {
                            dimenResource(R.dimen.ds_size_500)
                        }
                    )
                    .fillMaxWidth(),
                onClick = { fireEvent(DeleteProfileClickEvent()) },
                isEnabled = editProfileState.value.isDeleteButtonEnabled
            )
            if (deleteWarningMessage != null) {
                DsKitTextView(
                    typo = DsTypo.kleodora,
                    color = DsColor.dublin.color,
                    "",
                    modifier = Modifier.padding(bottom = dimenResource(R.dimen.ds_size_600)),
                    text = deleteWarningMessage,
                    textAlign = TextAlign.Center)
            }
        }
    }
}
