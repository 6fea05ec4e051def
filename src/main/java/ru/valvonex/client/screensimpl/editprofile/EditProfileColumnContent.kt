/*
 * Builds the main edit-profile list inside one grid column as a vertical run of planks. The
 * profile name and avatar planks are always shown, and the confirm-email, add-phone and
 * edit-settings planks each appear only when their own flag is set. Content comes from three
 * shared State holders read during composition, so a change in any of them recomposes the list.
 * Every plank places itself with the same column start and span. Each click becomes its own action
 * object passed to fireEvent, so handling stays with the caller.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnScope
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.ds.getSidenoteStyle
import ru.valvonex.utils.Assert

internal class EditProfileColumnContent(
    private val paddingStartEnd: Dp,
    private val columnStart: Int,
    private val columnSpan: Int,
    private val editProfileState: State<EditProfileState>,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val confirmEmailButtonState: State<ConfirmEmailButtonState>,
    private val addPhoneButtonState: State<AddPhoneButtonState>
) {

    @Composable
    fun invoke(scope: DsKitGridColumnScope) = with(scope) {
        // Only this first plank takes paddingStartEnd as its top padding; the planks after it are
        // spaced 16.dp apart.
        Plank(
            text = editProfileState.value.profileNameTitle,
            rightText = editProfileState.value.profileName,
            rightVariation = RightVariation.AsideText,
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Busara,
            clickAction = { fireEvent(ProfileNameClickAction()) },
            modifier = Modifier
                .semantics(false) { }
                .padding(top = paddingStartEnd)
                .logTag("profileNamePlank")
                .column(columnStart)
                .columnSpan(columnSpan)
        )
        // The avatar plank shows no right text and is enabled only when isCanEditAvatar is true;
        // the same flag is also passed on as isCanEditAvatar.
        Plank(
            text = stringResource(R.string.edit_profile_header_avatar),
            rightText = "",
            rightVariation = RightVariation.Avatar,
            size = DsPlank.Size.Dylon,
            style = DsPlank.Style.Busara,
            clickAction = { fireEvent(AvatarClickAction()) },
            modifier = Modifier
                .semantics(false) { }
                .padding(top = 16.dp)
                .fillMaxWidth(1f)
                .logTag("avatarPlank")
                .column(columnStart)
                .columnSpan(columnSpan),
            isEnabled = editProfileState.value.isCanEditAvatar,
            avatarImageUrl = editProfileState.value.avatarImageUrl,
            isCanEditAvatar = editProfileState.value.isCanEditAvatar,
            profileName = editProfileState.value.profileName,
            isAvatarCommon = editProfileState.value.avatar?.isSolid() ?: true
        )
        // When isVisible is false the plank is left out entirely rather than shown disabled;
        // isEnabled then governs clicks only on a visible plank.
        if (confirmEmailButtonState.value.isVisible) {
            Plank(
                text = stringResource(R.string.edit_profile_confirm_email),
                rightText = confirmEmailButtonState.value.email.ifEmpty {
                    stringResource(R.string.edit_profile_enter_email_title)
                },
                description = confirmEmailButtonState.value.email,
                // Unknown int values fall back to AsideText after reporting the mismatch
                rightVariation = confirmEmailButtonState.value.rightVariation.let { value ->
                    RightVariation.values().firstOrNull { it.mValue == value }
                        ?: RightVariation.AsideText.also {
                            // Runs only when no entry's mValue equals the given int; the message
                            // embeds that int so the unmatched value can be identified.
                            Assert.fail("Cannot find a match between an enumeration value and an Int type value.Enum type: \"RightVariation\", Enum value: \"$value\".")
                        }
                },
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Busara,
                sidenoteStyle = getSidenoteStyle(
                    confirmEmailButtonState::class,
                    confirmEmailButtonState.value.sidenoteStyleKey,
                    confirmEmailButtonState.value.sidenoteStyle
                ),
                isEnabled = confirmEmailButtonState.value.isEnabled,
                clickAction = { fireEvent(ConfirmEmailClickAction()) },
                modifier = Modifier
                    .semantics(false) { }
                    .padding(top = 16.dp)
                    .fillMaxWidth(1f)
                    .logTag("confirmEmailPlank")
                    .column(columnStart)
                    .columnSpan(columnSpan))
        }
        // Follows the same visibility rule as the email plank; the right text falls back to a
        // string resource when phone is empty, and only the title is shown.
        if (addPhoneButtonState.value.isVisible) {
            Plank(
                text = stringResource(R.string.edit_profile_add_phone_number),
                rightText = addPhoneButtonState.value.phone.ifEmpty {
                    stringResource(R.string.edit_profile_enter_email_title)
                },
                rightVariation = RightVariation.AsideText,
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Busara,
                sidenoteStyle = getSidenoteStyle(
                    addPhoneButtonState::class,
                    addPhoneButtonState.value.sidenoteStyleKey,
                    addPhoneButtonState.value.sidenoteStyle
                ),
                textVariation = TextVariation.TitleOnly,
                isEnabled = addPhoneButtonState.value.isEnabled,
                clickAction = { fireEvent(AddPhoneClickAction()) },
                modifier = Modifier
                    .semantics(false) { }
                    .padding(top = 16.dp)
                    .fillMaxWidth(1f)
                    .logTag("addPhoneNumberPlank")
                    .column(columnStart)
                    .columnSpan(columnSpan))
        }
        // Edit settings appears only when isShowEditSettings is set and, unlike the email and
        // phone planks above, passes no isEnabled value.
        if (editProfileState.value.isShowEditSettings) {
            Plank(
                text = stringResource(R.string.edit_profile_edit_settings_button),
                rightText = "",
                rightVariation = RightVariation.AsideText,
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Busara,
                textVariation = TextVariation.TitleOnly,
                clickAction = { fireEvent(EditSettingsClickAction()) },
                modifier = Modifier
                    .semantics(false) { }
                    .padding(top = 16.dp)
                    .fillMaxWidth(1f)
                    .logTag("editSettingsPlank")
                    .column(columnStart)
                    .columnSpan(columnSpan),
            )
        }
    }
}
