/*
 * Builds a full-screen popup with an info block, one main action button, an optional close button
 * and an optional footer, picking sizes, alignments and layout order from isWideScreen().
 * InfoBlockWithOneButton places the close button in the top end corner of a Box and stacks the
 * content in a Column. The Column passes the texts to InfoBlock, which wraps DsKitInfoBlock, and
 * passes the action to the Button extension, which wraps DsKitButton. The same optional
 * DpadFocusRequester factory goes to the button and, when requestFocus is set, is called in a
 * LaunchedEffect to move focus there. Test tags come from LocalScreen.current.format with fixed
 * suffixes.
 */
package ru.valvonex.reusablecomponents.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.popupPaddingStartEnd
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Declared on ColumnScope so it can centre itself horizontally in the parent Column; the caller's
 * modifier is applied before that alignment. Style is always Kioshi with centred text, and
 * focusRequester is passed through unchanged, so it may be null.
 */
@Composable
fun ColumnScope.Button(
    text: String,
    sizeIn: DsButton.Size.BaseSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: (() -> DpadFocusRequester)? = null
) = DsKitButton(
    modifier = modifier
        .align(Alignment.CenterHorizontally),
    text = AnnotatedString(text),
    size = sizeIn,
    style = DsButton.Style.Kioshi,
    textAlign = DsButton.TextAlign.Center,
    testTag = LocalScreen.current.format("Button"),
    dpadFocusRequester = focusRequester,
    onClick = onClick
)

/**
 * Fills the width and adds 24dp below itself. The size follows the screen width, while alignment
 * comes from the caller. texts is spread into a new Array<String?> because the used parameter
 * takes nullable elements, and a null texts stays null. linkText is shown as bottomText, and link
 * is always null.
 */
@Composable
fun InfoBlock(
    title: String,
    subtitle: String,
    badgeText: String?,
    texts: Array<String>?,
    linkText: String?,
    alignIn: DsInfoBlock.Align.BaseAlign,
    iconContainerStyle: DsIconContainer.Style.BaseStyle,
    icon: SoleaItem? = null,
    emptyAspectRatio: Float = 1f
) {
    val isWide = isWideScreen()
    val size = if (isWide) {
        DsInfoBlock.Size.Limbo
    } else {
        DsInfoBlock.Size.Ghost
    }
    DsKitInfoBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        title = title,
        subtitle = subtitle,
        info = badgeText,
        iconContainerStyle = iconContainerStyle,
        iconContainerOpaqueEmptyAspectRatio = emptyAspectRatio,
        used = texts?.let { arrayOf<String?>(*it) },
        bottomText = linkText,
        size = size,
        align = alignIn,
        link = null,
        icon = icon,
        testingName = LocalScreen.current.format("InfoBlock")
    )
}

/**
 * Попап, используемый в сценариях,
 * для которых предполагается выведение окна с текстовой информацией.
 *
 * Для данного попапа есть 2 варианта исполнения для узкого и широкого экрана.
 */
@Composable
fun InfoBlockWithOneButton(
    infoBlockTitle: String,
    infoBlockSubtitle: String,
    buttonText: String,
    iconContainerStyle: DsIconContainer.Style.BaseStyle,
    buttonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    infoBlockBadgeText: String? = null,
    infoBlockTexts: Array<String>? = null,
    infoBlockLinkText: String? = null,
    defaultInfoBlockAlign: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.Twin,
    wideInfoBlockAlign: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.Mad,
    defaultButtonSize: DsButton.Size.BaseSize = DsButton.Size.Sybre,
    wideButtonSize: DsButton.Size.BaseSize = DsButton.Size.Pest,
    withFooter: Boolean = false,
    withCloseButton: Boolean = true,
    closeButtonOnClick: () -> Unit = {},
    infoBlockIcon: SoleaItem? = null,
    footer: @Composable () -> Unit = {},
    emptyAspectRatio: Float = 1f,
    popupFocusRequester: (() -> DpadFocusRequester)? = null,
    requestFocus: Boolean = false
) {
    // The button takes the caller's requester, and focus goes to it while requestFocus is set.
    if (requestFocus && popupFocusRequester != null) {
        // Keyed on the lambda instance, so a new lambda passed on recomposition restarts the
        // effect and requests focus again, while the same instance requests it only once. If
        // requestFocus becomes false, the effect leaves the composition.
        LaunchedEffect(popupFocusRequester) {
            popupFocusRequester().requestFocus()
        }
    }
    val isWide = isWideScreen()
    val popupPaddingStartEnd = popupPaddingStartEnd().dp
    val statusBarHeight = statusBarHeightDp().dp
    // Wide screens get 32dp at the bottom only when a footer is shown, and 0dp otherwise; narrow
    // screens always get 24dp, whether or not there is a footer.
    val bottomPadding = if (isWide) {
        if (withFooter) {
            32.dp
        } else {
            0.dp
        }
    } else {
        24.dp
    }
    // The top padding equals the status bar height, which keeps the close button and the content
    // below the status bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = statusBarHeight, bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Wide screens use the Acor size with the 20 close icon, and narrow screens use Quill with
        // the 16 icon.
        if (withCloseButton) {
            val size = if (isWide) {
                DsSimpleControlButton.Size.Acor
            } else {
                DsSimpleControlButton.Size.Quill
            }
            val iconItem = SoleaItem(
                if (isWide) {
                    SoleaTypedItem.close_20
                } else {
                    SoleaTypedItem.close_16
                }
            )
            // Pinned to the top end corner of the Box. The Column below is drawn after it in the
            // same Box, so the two can overlap on the screen.
            DsKitSimpleControlButton(
                modifier = Modifier
                    .align(Alignment.TopEnd),
                icon = iconItem,
                sizeIn = size,
                styleIn = DsSimpleControlButton.Style.Mox,
                testTag = LocalScreen.current.format("CloseButton"),
                onClick = closeButtonOnClick
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = popupPaddingStartEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // On wide screens, equal weighted spacers sit above the info block and below the
            // button, which centres the two as a group vertically, and the footer follows at the
            // bottom.
            if (isWide) {
                Spacer(modifier = Modifier.weight(0.5f, fill = true))
                InfoBlock(
                    title = infoBlockTitle,
                    subtitle = infoBlockSubtitle,
                    badgeText = infoBlockBadgeText,
                    texts = infoBlockTexts,
                    linkText = infoBlockLinkText,
                    alignIn = wideInfoBlockAlign,
                    iconContainerStyle = iconContainerStyle,
                    icon = infoBlockIcon,
                    emptyAspectRatio = emptyAspectRatio
                )
                // Has no width modifier, so it wraps its text and stays centred by the Button
                // extension.
                Button(
                    text = buttonText,
                    sizeIn = wideButtonSize,
                    focusRequester = popupFocusRequester,
                    onClick = buttonOnClick
                )
                Spacer(modifier = Modifier.weight(0.5f, fill = true))
                // footer is composed only when withFooter is true; otherwise the lambda is
                // ignored.
                if (withFooter) {
                    footer()
                }
            } else {
                // On narrow screens, the spacers surround only the info block. The button
                // therefore sits below the second spacer, near the bottom, just above any footer.
                Spacer(modifier = Modifier.weight(0.5f, fill = true))
                InfoBlock(
                    title = infoBlockTitle,
                    subtitle = infoBlockSubtitle,
                    badgeText = infoBlockBadgeText,
                    texts = infoBlockTexts,
                    linkText = infoBlockLinkText,
                    alignIn = defaultInfoBlockAlign,
                    iconContainerStyle = iconContainerStyle,
                    icon = infoBlockIcon,
                    emptyAspectRatio = emptyAspectRatio
                )
                Spacer(modifier = Modifier.weight(0.5f, fill = true))
                // Spans the full Column width, which is the screen width minus the horizontal
                // popup padding.
                Button(
                    text = buttonText,
                    sizeIn = defaultButtonSize,
                    modifier = Modifier.fillMaxWidth(),
                    focusRequester = popupFocusRequester,
                    onClick = buttonOnClick
                )
                if (withFooter) {
                    footer()
                }
            }
        }
    }
}
