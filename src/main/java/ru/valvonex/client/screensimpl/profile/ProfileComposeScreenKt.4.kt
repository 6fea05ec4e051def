package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.client.R
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.uikit.compose.compat.Linear
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTile
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTileParams
import ru.valvonex.uikit.compose.ds.bricktile.CaptionBlock
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.ShelfElement
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Phones get a certificate-activation tile that reacts to taps. Other layouts get a balance tile
 * that shows the balance as a caption block and ignores taps.
 */
@Composable
private fun BalanceTile(state: State<BalanceState>, size: DsBrickTile.Size.BaseSize, style: DsBrickTile.Style.BaseStyle, isPhone: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val balanceState = state.value
    // While the balance loads, a blinking stub of the same size stands in for the tile.
    if (balanceState.isLoading) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            screenWidthDp()
            BlinkingStub(size)
        }
    } else {
        val params = if (isPhone) {
            val iconSize = 32
            val icon = SoleaItem(SoleaTypedItem.certificate_32, SoleaColors.dublin)
            val image = ShelfElement.Image(icon, iconSize.dp, iconSize.dp)
            val title = stringResource(id = R.string.profile_compose_certificate_activation)
            val caption = stringResource(id = R.string.profile_compose_get_free_certificate)
            // Parameters are rebuilt only when the balance state changes
            remember(state.value.hashCode()) {
                DsKitBrickTileParameters(
                    title = title,
                    caption = caption,
                    isCaptionMultiline = true,
                    image = image
                )
            }
        } else {
            val iconSize = 32
            val icon = SoleaItem(SoleaTypedItem.avatar_32, SoleaColors.white)
            val image = ShelfElement.Image(icon, iconSize.dp, iconSize.dp)
            val title = stringResource(id = R.string.profile_compose_balance)
            // Keyed by the balance state's hash, so new parameters are built only when a new state
            // brings a different balance.
            remember(state.value.hashCode()) {
                DsKitBrickTileParameters(
                    title = title,
                    caption = "",
                    isCaptionMultiline = false,
                    captionBlock = CaptionBlock(
                        text = balanceState.balance
                    ),
                    image = image
                )
            }
        }

        val screenWidth = screenWidthDp()
        val viewTag = LocalScreen.current.format("CertificateActivationTile")
        // Taps reach onClick only on phones. The lambda is remembered per isPhone and onClick, so
        // its identity stays stable across recompositions.
        val onTileClick = remember(isPhone, onClick) {
            { if (isPhone) onClick() }
        }
        DsKitBrickTile(
            params = params,
            size = size,
            style = style,
            screenWidth = screenWidth,
            viewTag = viewTag,
            modifier = modifier,
            false,
            onClick = onTileClick
        )
    }
}

//Нижний блок с кнопкой войти
@Composable
private fun ButtonAuthBlock(onClickButtonAuth: () -> Unit, isPhone: Boolean, modifier: Modifier = Modifier, focusRequester: () -> FocusRequester = rememberFocusRequesterLambda()) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        val isWide = isWideScreen()
        val caption = stringResource(id = R.string.profile_compose_auth_caption)
        val icon = SoleaItem(SoleaTypedItem.avatar_16, SoleaColors.sofiaAxum)
        // The wide-phone case must come first, because the plain isPhone branch would otherwise
        // also match it.
        val buttonSize = when {
            isPhone && isWideScreen() -> DsButton.Size.Pest
            isPhone -> DsButton.Size.Sybre
            else -> DsButton.Size.Shinnok
        }
        val captionText = remember { AnnotatedString(caption) }
        // Used only on phones. On wide screens the button is centred in the box, otherwise it
        // stretches to full width. The lambda is rebuilt only when isWide flips.
        val phoneModifier = remember<Modifier.() -> Modifier>(isWide) {
            { if (isWide) align(Alignment.Center) else fillMaxWidth() }
        }

        DsKitButton(
            onClick = onClickButtonAuth,
            viewTag = "ProfileCompose-ButtonAuth",
            modifier = Modifier.conditional(isPhone, phoneModifier, null),
            text = captionText,
            leftIcon = icon,
            isIconAnimationEnabled = true,
            iconsMode = if (isPhone) DsButton.IconMode.WithIcon else DsButton.IconMode.NoIcon,
            textAlign = DsButton.TextAlign.Center,
            isFocusable = true,
            size = buttonSize,
            style = DsButton.Style.Kioshi,
            focusRequester = focusRequester
        )
    }
}

/**
 * Bar tile with a right arrow and no left icon. Its parameters are built once while the tile stays
 * in composition.
 */
@Composable
private fun CertificateActivationTile(onClickCertificateActivation: () -> Unit, modifier: Modifier = Modifier) {
    val title = stringResource(id = R.string.profile_compose_activate_certificate)
    val cardParams = remember {
        val icon = SoleaItem(SoleaTypedItem.certificate_16, SoleaColors.white)
        DsKitBarTileParams(
            isFocusable = true,
            isActionReady = false,
            shouldShowRightArrow = true,
            title = title,
            shouldShowLeftIcon = false,
            leftIconDescription = "",
            leftIcon = icon,
            shouldShowEndFadingEdge = false
        )
    }
    val viewTag = LocalScreen.current.format("CertificateActivationTile")
    DsKitBarTile(
        barTileParameters = cardParams,
        size = DsBarTile.Size.Ala,
        style = DsBarTile.Style.Default,
        viewTag = viewTag,
        modifier = modifier,
        onClick = onClickCertificateActivation
    )
}

/**
 * Lays out the subscribe tile and then the certificate block along the current orientation.
 * Reading the State values here makes the block recompose when orientation or either content
 * changes.
 */
@Composable
private fun NotificationsAndCertificatesTileBlock(params: TileParams, landWidth: Float, onGetFocusRequester: (FocusRequester?) -> Unit, orientationState: State<Orientation>, subscribeByNumberTileContent: State<@Composable () -> Unit>, certificateBlock: State<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    val orientation = orientationState.value
    Linear(orientation.linear, modifier) {
        subscribeByNumberTileContent.value()
        certificateBlock.value()
    }
}
