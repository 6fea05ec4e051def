package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.ContactsState

// Lays out the profile info block in wide mode: the name block with the edit button, and the
// email and phone rows.
@Composable
private fun ProfileInfoBlockWide(
    callback: ProfileInfoCallback,
    authDependentProfileState: State<AuthDependentProfileState>,
    contactsState: State<ContactsState>,
    profileListState: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name block takes all free width, which pushes the edit button to the end. When
            // the name block is hidden, the edit button sits at the start.
            if (authDependentProfileState.value.isViewsVisibleForAuthorized()) {
                ProfileNameBlock(
                    profileListState,
                    Modifier
                        .weight(1f, fill = true)
                )
            }

            if (profileListState.value.canEditProfile) {
                // This aligns the button to the top of the row, overriding the row's vertical
                // centering.
                EditProfileButtonBlock(
                    callback,
                    Modifier
                        .align(Alignment.Top)
                )
            }
        }

        val currentProfile = profileListState.value.currentProfile
        // Contact rows appear only when there is a current profile and it is the master one. With
        // a null profile, only the name and edit row is drawn.
        if (currentProfile != null && (currentProfile.isMaster)) {
            // The phone row sits inside this check too, so when the email cannot be shown, neither
            // the email row nor the phone row appears.
            if (contactsState.value.canShowEmail) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .padding(top = 16.dp)
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Row measures unweighted children first, so the phone row gets its full
                        // width. This weighted email group takes what is left, and with fill =
                        // false it never grows past its own content.
                        Row(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(top = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AddEmailIcon(
                                Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically)
                            )

                            if (contactsState.value.canShowAddEmail) {
                                AddEmailButton(
                                    callback.onAddEmailClick,
                                    Modifier
                                        .padding(end = 8.dp)
                                )
                            }

                            // The email text is weighted, so it only gets the space left after the
                            // icon and buttons. A long address is squeezed instead of pushing the
                            // confirm button out of the row.
                            EmailText(
                                contactsState,
                                Modifier
                                    .weight(1f, fill = false)
                                    .padding(end = 8.dp)
                            )

                            if (contactsState.value.isConfirmed().not()) {
                                ConfirmButton(Modifier
                                    .padding(end = 8.dp), callback.onConfirmEmailClick)
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(top = 0.dp, bottom = 0.5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PhoneIcon(
                                Modifier
                                    .padding(end = 4.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically)
                            )

                            // Only one of these ever shows: the add-phone button, or the phone
                            // number.
                            if (contactsState.value.canShowAddPhone) {
                                AddPhoneButton(
                                    callback.onAddPhoneClick,
                                    Modifier
                                        .padding(end = 8.dp)
                                )
                            } else {
                                PhoneNumberText(contactsState)
                            }
                        }
                    }
                }
            }
        }
    }
}
