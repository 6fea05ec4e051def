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
 * Stateless screen body: it only reads the three State holders, and every user input leaves
 * through onAction as an EditProfileScreenListener event, so the shown values change only when the
 * caller updates those states.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal fun Screen(
    nameState: State<EditProfileScreenState.InputFieldState>,
    avatarState: State<EditProfileScreenState.AvatarState?>,
    settingsState: State<EditProfileScreenState.SettingsState>,
    onAction: (BaseOrder.Action) -> Unit,
) {
    val context = LocalContext.current
    val itemMargin = intResource(R.integer.ivi_item_margin)
    val itemMarginHalf = intResource(R.integer.ivi_item_margin_half)
    val uiKitGridType = UiKitGridType.EVEN
    // Start/end margin of the EVEN grid in pixels, converted to dp for the horizontal padding of
    // the plank, warning text and delete button.
    val screenPaddingPx = GridHelper.getStartEndColumnMargin(uiKitGridType.value, context)
    val screenMargin = LocalDensity.current.run { screenPaddingPx.toDp() }
    val showErrorViewState = remember { mutableStateOf(false) }
    val avatarTitle = stringResource(R.string.new_profile_avatar_title)
    val avatarSubtitle = stringResource(R.string.new_profile_main_avatar)

    // The navbar control block and the header below use the same title and subtitle, so the
    // caption repeats the header text.
    val saveButtonControlBlockData =
        ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
            caption = true,
            fromEnd = NavBarControlBlockButtonSettings(
                onClick = remember(onAction) { { onAction(EditProfileScreenListener.OnSaveClick) } }
            ),
            centerContent = NavbarHeaderBlock(
                header = avatarTitle,
                subheader = avatarSubtitle,
                isMarquee = true,
            )
        )
    DsKitNavbar(
        controlBlockData = saveButtonControlBlockData,
        blockName = LocalScreen.current.format("Navbar"),
        style = DsNavbar.Style.Blut,
        navbarContent = ImmutableArray(
            NavbarContent.Header(
                textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                textAlignMode = DsHeader.TextAlignMode.Left,
                style = DsHeader.Style.Ernie,
                size = DsHeader.Size.Narfu,
                title = avatarTitle,
                subtitle = avatarSubtitle,
                isMarquee = true,
                rowData = RowData(
                    xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                    ySpace = DsNavbarRow.YSpace.Cobalt
                )
            )
        )
    ) {
        // Full item margin separates sections; the half margin below ties the warning text to the
        // switcher above it.
        VSpacer(itemMargin)

        Plank(
            text = stringResource(R.string.edit_profile_name_profile_title),
            text2 = nameState.value.text,
            size = DsPlank.Size.Urgen,
            modifier = Modifier.padding(horizontal = screenMargin),
            style = DsPlank.Style.Underrim,
            variation = RightVariation.NoIcons,
            variation1 = TextVariation.TitleOnly,
            onClick = {
                onAction(EditProfileScreenListener.OnNameClick(nameState.value.text))
                showErrorViewState.value = false
            }
        )
        // Shown only while validationError is non-null, and the same value supplies the text.
        errorView(
            showError = nameState.value.validationError != null,
            errorText = nameState.value.validationError,
            screenMargin = screenMargin,
            itemMarginHalf = itemMarginHalf
        )

        VSpacer(itemMargin)

        // The switch shows settingsState only; a toggle just sends the event and stays at its old
        // value until the state is updated.
        PlankSwitcher(
            title = stringResource(R.string.edit_profile_name_auto_profile),
            isChecked = settingsState.value.allowAutoStartVisibility,
            onCheckedChanged = { onAction(EditProfileScreenListener.OnAutoCreateProfileChecked(it)) }
        )
        VSpacer(itemMarginHalf)
        // Warning text for the auto-profile switch, centred by TextView.
        TextView(
            text = stringResource(R.string.edit_profile_name_auto_profile_warning),
            modifier = Modifier.padding(horizontal = screenMargin)
        )
        VSpacer(itemMargin)

        ButtonDeleteProfile(
            isEnabled = true,
            onClick = { onAction(EditProfileScreenListener.OnDeleteProfileClick) },
            modifier = Modifier.padding(horizontal = screenMargin)
        )
        VSpacer(itemMargin)
    }
}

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

@Composable
private fun ButtonDeleteProfile(
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonLabel = stringResource(id = R.string.new_profile_delete_profile_button)
    // The label is built once and kept across recompositions; a later change of buttonLabel is not
    // picked up by this AnnotatedString.
    val label = remember { AnnotatedString(buttonLabel) }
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
        test_id = "EditProfile-DeleteProfileButton",
    )
}

/**
 * Wrapper with avatar-free defaults: no URL or text, profile icon on, red dot off, switch on.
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
    // Rebuilt only when one of the five inputs changes; isSwitchOn feeds both the plank's switch
    // and the avatar's autostart flag.
    val avatarParameters = remember(avatarProfileURL, isSwitchOn, avatarBorder, avatarText, showProfileIcon) {
        DsKitAvatarParameters(
            avatarProfile = DsKitAvatarProfile(
                avatarSrc = avatarProfileURL,
                avatarText = avatarText,
                isEnableProfileIcon = showProfileIcon
            ),
            avatarSettings = DsKitAvatarSettings(
                isEnableEditIcon = true,
                isAutostartProfile = isSwitchOn,
                isEnableRedDot = avatarBorder
            )
        )
    }
    Box(modifier = modifier) {
        DsKitPlank(
            1920,
            text = text,
            size = size,
            style = style,
            "",
            switcherSize = DsSwitcher.Size.Mig,
            text2 = text2,
            variation = variation,
            sideNoteText = sideNoteText,
            sideNoteTitle = sideNoteTitle,
            sideNoteStyle = sideNoteStyle,
            variation1 = variation1,
            isSwitchOn = isSwitchOn,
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
