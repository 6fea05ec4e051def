/*
 * Builds the edit-profile screen in Compose: a navbar with a back button and a header, then a
 * vertically scrolling column of planks, a delete button and an optional warning text. Screen
 * reads the profile, e-mail-button and phone-button states on each recomposition and turns every
 * tap into a ScreenEvent passed to fireEvent, so it holds no data of its own. Plank wraps the
 * design-system plank and remembers its avatar parameters and switch state; TextView and
 * ButtonDeleteProfile style the remaining pieces, and VSpacer sets the gaps. Horizontal padding
 * comes from the grid margin, and vertical gaps come from integer resources read as dp.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import ru.valvonex.client.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ru.valvonex.client.arch.LocalScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.DeleteProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EmailClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.PhoneClickEvent
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Stateless screen body: it only reads the three states, and every click leaves through fireEvent
 * as the event the presenter handles, so the shown values change only when the presenter updates
 * those states. The planks follow the states: name and avatar always, e-mail and phone while
 * their buttons are visible, settings when the state asks for them; then the delete button.
 */
@Composable
internal fun Screen(
    editProfileState: State<EditProfileState>,
    confirmEmailButtonState: State<ConfirmEmailButtonState>,
    addPhoneButtonState: State<AddPhoneButtonState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // The Android context is needed only by GridHelper below, which works out the grid margin in
    // pixels.
    val context = LocalContext.current
    // The resource integer is taken as a count of dp, so a value of 24 gives 24.dp. This larger
    // gap frames groups, and the half gap below separates neighbouring planks.
    val itemMargin = intResource(R.integer.ivi_item_margin).dp
    val itemMarginHalf = intResource(R.integer.ivi_item_margin_half).dp
    // The grid type is fixed to EVEN here and does not depend on any state.
    val uiKitGridType = UiKitGridType.EVEN
    // Start/end margin of the EVEN grid in pixels, converted to dp for the horizontal padding of
    // the planks, warning text and delete button.
    val screenPaddingPx = GridHelper.getStartEndColumnMargin(uiKitGridType.value, context)
    // toDp divides the pixel margin by the current density, so 48 px at density 3 gives 16.dp.
    val screenMargin = LocalDensity.current.run { screenPaddingPx.toDp() }
    // Title and subtitle are each read once and used twice, in the control block's centre and in
    // the header under it.
    val avatarTitle = stringResource(R.string.new_profile_avatar_title)
    val avatarSubtitle = stringResource(R.string.new_profile_main_avatar)
    // Reading value here subscribes this composable to editProfileState, so a new EditProfileState
    // recomposes the whole body, and the click lambdas below capture this snapshot.
    val state = editProfileState.value

    val controlBlockData =
        ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
            hasBackButton = true,
            backButtonSettings = NavBarControlBlockButtonSettings(
                onClick = { fireEvent(ToolBarBackClickEvent()) }
            ),
            centerContent = NavbarHeaderBlock(
                header = avatarTitle,
                subheader = avatarSubtitle,
            )
        )
    // The block name is produced by formatting "Navbar" with the current LocalScreen. The content
    // lambda receives padding values from the navbar, and the column applies them before
    // verticalScroll, so the scrolling area stays inside that padding.
    DsKitNavbar(
        controlBlockData = controlBlockData,
        blockName = LocalScreen.current.format("Navbar"),
        style = DsNavbar.Style.Blut,
        navbarContent = ImmutableArray(
            arrayOf<NavbarContent>(
                NavbarContent.Header(
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    style = DsHeader.Style.Ernie,
                    size = DsHeader.Size.Narfu,
                    title = avatarTitle,
                    subtitle = avatarSubtitle,
                    hasSubtitle = true,
                    rowData = RowData(
                        xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                        ySpace = DsNavbarRow.YSpace.Cobalt
                    )
                )
            )
        )
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // Top gap between the navbar content area and the first plank.
            VSpacer(itemMargin)

            // Shows the name plank with a title and the current name from the state; a tap always
            // fires EditNameProfileClickEvent.
            Plank(
                text = state.profileNameTitle,
                text2 = state.profileName,
                size = DsPlank.Size.Urgen,
                modifier = Modifier.padding(horizontal = screenMargin),
                style = DsPlank.Style.Underrim,
                variation = RightVariation.AsideText,
                onClick = { fireEvent(EditNameProfileClickEvent()) }
            )
            // Each optional plank below adds its own half gap, so the spacing stays even whether
            // or not it is shown. For the avatar plank, an empty avatarImageUrl becomes null,
            // which Plank draws as a solid avatar with no picture.
            VSpacer(itemMarginHalf)
            // The avatar opens its editor only where the state allows editing it.
            Plank(
                text = stringResource(R.string.edit_profile_header_avatar),
                text2 = "",
                size = DsPlank.Size.Urgen,
                modifier = Modifier.padding(horizontal = screenMargin),
                style = DsPlank.Style.Underrim,
                variation = RightVariation.Avatar,
                onClick = { if (state.isCanEditAvatar) fireEvent(EditAvatarProfileClickEvent()) },
                avatarProfileURL = state.avatarImageUrl.ifEmpty { null },
            )
            // Reading this state's value subscribes the screen to it, so toggling visibility adds
            // or removes the plank on recomposition. A null e-mail becomes "" through orEmpty, and
            // ifEmpty then shows the enter-e-mail prompt instead.
            if (confirmEmailButtonState.value.isVisible) {
                VSpacer(itemMarginHalf)
                Plank(
                    text = stringResource(R.string.edit_profile_confirm_email),
                    text2 = confirmEmailButtonState.value.email.orEmpty()
                        .ifEmpty { stringResource(R.string.edit_profile_enter_email_title) },
                    size = DsPlank.Size.Urgen,
                    modifier = Modifier.padding(horizontal = screenMargin),
                    style = DsPlank.Style.Underrim,
                    variation = RightVariation.AsideText,
                    onClick = { fireEvent(EmailClickEvent()) }
                )
            }
            // The phone is shown exactly as the state holds it; unlike the e-mail plank, there is
            // no fallback text for an empty value.
            if (addPhoneButtonState.value.isVisible) {
                VSpacer(itemMarginHalf)
                Plank(
                    text = stringResource(R.string.edit_profile_add_phone_number),
                    text2 = addPhoneButtonState.value.phone,
                    size = DsPlank.Size.Urgen,
                    modifier = Modifier.padding(horizontal = screenMargin),
                    style = DsPlank.Style.Underrim,
                    variation = RightVariation.AsideText,
                    onClick = { fireEvent(PhoneClickEvent()) }
                )
            }
            // The settings plank shows a proceed icon on the right instead of aside text, which is
            // why text2 is empty.
            if (state.isShowEditSettings) {
                VSpacer(itemMarginHalf)
                Plank(
                    text = stringResource(R.string.edit_profile_edit_settings_button),
                    text2 = "",
                    size = DsPlank.Size.Urgen,
                    modifier = Modifier.padding(horizontal = screenMargin),
                    style = DsPlank.Style.Underrim,
                    variation = RightVariation.ProceedIcon,
                    onClick = { fireEvent(EditAvatarSettingsClickEvent()) }
                )
            }
            // The full gap sets the delete button apart from the planks above it.
            VSpacer(itemMargin)

            // isEnabled is fixed to true, so none of the three states can grey this button out.
            ButtonDeleteProfile(
                isEnabled = true,
                onClick = { fireEvent(DeleteProfileClickEvent()) },
                modifier = Modifier.padding(horizontal = screenMargin)
            )
            // The warning under the delete button, centred by TextView, when the state has one.
            state.deleteWarningMessage?.let {
                // The half gap and the text appear only while deleteWarningMessage is non-null.
                VSpacer(itemMarginHalf)
                TextView(text = it, modifier = Modifier.padding(horizontal = screenMargin))
            }
            // Bottom gap so the last item does not sit flush against the end of the scrolling
            // column.
            VSpacer(itemMargin)
        }
    }
}

/**
 * Draws the text in the kleodora typography and nitra colour, centred. The caller's modifier is
 * passed straight through, so the caller decides the padding.
 */
@Composable
internal fun TextView(text: String, modifier: Modifier = Modifier) {
    DsKitTextView(
        textTypo = DsTypo.kleodora,
        color = DsColor.nitra.color,
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
    )
}

/**
 * Builds the delete button as a centred label with a white 16-size delete icon. It takes its
 * enabled flag, click handler and modifier from the caller.
 */
@Composable
private fun ButtonDeleteProfile(
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonLabel = stringResource(id = R.string.new_profile_delete_profile_button)
    val label = remember { AnnotatedString(buttonLabel) }
    // The fixed testId gives UI tests a stable handle on this button.
    DsKitButton(
        onClick = onClick,
        label = label,
        modifier = modifier,
        item = SoleaItem(dsTypedItem = SoleaTypedItem.delete_16, dsColor = SoleaColors.white),
        isEnabled = isEnabled,
        iconMode = DsButton.IconMode.WithIcon,
        size = DsButton.Size.Shinnok,
        style = DsButton.Style.Ran,
        textAlign = DsButton.TextAlign.Center,
        testId = "EditProfile-DeleteProfileButton",
    )
}

/**
 * Wrapper with avatar-free defaults: no URL or text, red dot off, switch on; showProfileIcon has no
 * counterpart on the declared avatar.
 */
@Composable
internal fun Plank(
    text: String,
    text2: String,
    variation: RightVariation,
    size: DsPlank.Size.BaseSize,
    style: DsPlank.Style.BaseStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    sideNoteText: String = "",
    sideNoteTitle: String = "",
    sideNoteStyle: DsPlank.SidenoteStyle.BaseSidenoteStyle = DsPlank.SidenoteStyle.BaseSidenoteStyle(),
    variation1: TextVariation = TextVariation.TitleOnly,
    isSwitchOn: Boolean = true,
    avatarProfileURL: String? = null,
    avatarBorder: Boolean = false,
    avatarText: String? = null,
    showProfileIcon: Boolean = true,
) {
    // Rebuilt only when one of its inputs changes. Without a picture the avatar is a solid one.
    val avatarParameters = remember(avatarProfileURL, avatarBorder, avatarText) {
        // The edit overlay is always on, and the text badge follows avatarBorder. With
        // avatarProfileURL = null and avatarBorder = false, the result is a solid avatar with no
        // badge.
        DsKitAvatarParameters(
            profile = DsKitAvatarProfile(
                imageUrl = avatarProfileURL,
                text = avatarText,
                isSolid = avatarProfileURL == null,
            ),
            settings = DsKitAvatarSettings(
                hasEditOverlay = true,
                hasTextBadge = avatarBorder,
            )
        )
    }
    // isSwitchOn is shown by the plank's switch; a new value replaces the remembered one.
    val switcherChecked = remember(isSwitchOn) { mutableStateOf(isSwitchOn) }
    // The Box carries the caller's modifier, so the horizontal padding from Screen applies to this
    // wrapper rather than to DsKitPlank itself.
    Box(modifier = modifier) {
        // The switcher receives the remembered MutableState object rather than a plain Boolean, so
        // the plank reads the switch through state. The switcher size is fixed to Mig for every
        // plank.
        DsKitPlank(
            width = 1920f,
            title = text,
            currentSize = size,
            style = style,
            aTestTag = "",
            switcherSize = DsSwitcher.Size.Mig,
            asideText = text2,
            rightVariation = variation,
            sidenoteCaption = sideNoteText,
            sidenoteExtra = sideNoteTitle,
            sidenoteStyle = sideNoteStyle,
            avatarTextVariation = variation1,
            switcherChecked = switcherChecked,
            avatarParameters = avatarParameters,
            onClick = onClick
        )
    }
}

/** A vertical gap of the given height. */
@Composable
private fun VSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
