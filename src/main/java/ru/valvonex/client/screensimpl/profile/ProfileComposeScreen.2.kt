package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * A height of 0.dp means no fixed height, so the stub only gets heightMin as a minimum; any other
 * height is forced with requiredHeight, which overrides the parent's constraints.
 */
@Composable
fun BlinkingStub(
    size: DsBrickTile.Size.BaseSize,
) = DsKitStub(
    aspectRatio = "",
    modifier = if (size.height != 0.dp) Modifier.requiredHeight(size.height) else Modifier.heightIn(min = size.heightMin),
    roundingMode = DsStub.RoundingMode.Vila,
)

/**
 * A null email shows as an empty single line.
 */
@Composable
fun EmailText(
    state: State<ContactsState>,
    modifier: Modifier = Modifier,
) = DsKitTextView(
    token = DsTypo.kleodora,
    colorToken = DsColor.axum.color,
    testId = "ProfileCompose-Email",
    modifier = modifier,
    text = state.value.email.orEmpty(),
    maxLines = 1,
)

@Composable
fun ConfirmButton(
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val confirmText = stringResource(R.string.dskt_profile_mobile_confirm)
    // Built once and kept across recompositions, so the same AnnotatedString instance is passed
    // each time.
    val text = remember { AnnotatedString(confirmText) }

    DsKitTextView(
        token = DsTypo.kleodora,
        colorToken = DsColor.hanoi.color,
        testId = "ProfileCompose-ConfirmButton",
        modifier = modifier,
        text = text,
        maxLines = 1,
        clickable = true,
        onClick = onClick,
    )
}

@Composable
fun EditProfileButton(
    onClick: () -> Unit,
    text: State<AnnotatedString?>,
    textAlign: DsButton.TextAlign.BaseTextAlign,
    size: DsButton.Size.BaseSize,
    style: DsButton.Style.BaseStyle,
    modifier: Modifier = Modifier,
) = DsKitButton(
    onClick = onClick,
    testId = "ProfileCompose-EditProfileButton",
    text = text.value,
    icon = SoleaItem(
        item = SoleaTypedItem.edit_16,
        tokenColor = SoleaColors.white,
    ),
    iconMode = DsButton.IconMode.WithIcon,
    textAlign = textAlign,
    size = size,
    style = style,
    modifier = modifier,
)

/**
 * Per-width-class layout for the edit button; a null width leaves the caller's modifier as is.
 */
private data class EditButtonStyle(
    val width: Dp?,
    val textAlign: DsButton.TextAlign.BaseTextAlign,
    val size: DsButton.Size.BaseSize,
    val textId: Int?,
    val icon: SoleaItem?,
)

@Composable
fun EditProfileButtonBlock(
    callback: ProfileInfoCallback,
    modifier: Modifier = Modifier,
) {
    // Narrow screens get a compact left-aligned button without text
    val style = if (screenWidthDp() < 880.dp) {
        // Each branch has its own remembered style, so crossing the 880 dp width swaps which
        // instance is used instead of rebuilding one.
        remember {
            // 56 dp wide with no text resource, so the button gets null text on narrow screens.
            EditButtonStyle(56.dp, DsButton.TextAlign.Left, DsButton.Size.Taven, null, null)
        }
    } else {
        remember {
            // 256 dp wide, centered, with the edit label.
            EditButtonStyle(256.dp, DsButton.TextAlign.Center, DsButton.Size.Taven, R.string.dskt_profile_edit, null)
        }
    }
    // A null textId gives null button text.
    val buttonText = style.textId?.let { stringResource(it) }
    // One State object is kept, and its value follows buttonText on every recomposition, so a
    // width change updates the label.
    val text = rememberUpdatedState(buttonText?.let { AnnotatedString(it) })

    EditProfileButton(
        onClick = callback.onProfileEditClick,
        text = text,
        textAlign = style.textAlign,
        size = style.size,
        style = DsButton.Style.Makoto,
        modifier = style.width?.let { modifier.width(it) } ?: modifier,
    )
}

@Composable
fun AddPhoneButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val addPhoneText = stringResource(R.string.dskt_profile_add_phone)

    DsKitButton(
        onClick = onClick,
        testId = "ProfileCompose-ButtonAddPhone",
        text = remember { AnnotatedString(addPhoneText) },
        iconMode = DsButton.IconMode.NoIcon,
        textAlign = DsButton.TextAlign.Center,
        size = DsButton.Size.Sindel,
        style = DsButton.Style.Ran,
        modifier = modifier,
    )
}

@Composable
fun AddEmailButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val addEmailText = stringResource(R.string.dskt_profile_add_email)

    DsKitButton(
        onClick = onClick,
        testId = "ProfileCompose-ButtonAddEmail",
        text = remember { AnnotatedString(addEmailText) },
        iconMode = DsButton.IconMode.NoIcon,
        textAlign = DsButton.TextAlign.Center,
        size = DsButton.Size.Sindel,
        style = DsButton.Style.Ran,
        modifier = modifier,
    )
}

/**
 * Decorative image with no content description; Inside scales the icon down to fit but never
 * enlarges it.
 */
@Composable
fun AddEmailIcon(
    modifier: Modifier = Modifier,
) = Image(
    painter = painterResource(R.drawable.ic_mail),
    contentDescription = null,
    modifier = modifier,
    contentScale = ContentScale.Inside,
)
