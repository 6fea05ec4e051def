/*
 * Renders a subscription-invitation screen as Compose UI: a QR code drawn over a phone image, an
 * info block with a badge and optional bullets, and a done button. ScreenContent collects three
 * typed state flows from the flow provider and hands them to Screen as Compose State objects.
 * Screen reads the main state's isNewActivation flag to pick between two layouts, takes the QR
 * link from the separate QR state, and fires a DoneClick event when the button is pressed. The
 * start/stop state and the loading flag together decide when the done button receives focus.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation

import ru.valvonex.client.R

import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SendSubscriptionInvitationQrScreenState
import ru.valvonex.models.screen.state.SendSubscriptionInvitationScreenState
import ru.valvonex.reusablecomponents.BaseHeader
import ru.valvonex.reusablecomponents.BaseHeaderAvatarParams
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * The presenter class passed to BaseComposeScreen is the one this screen is bound to, and
 * fireEvent sends the DoneClick event to it.
 */
internal class SendSubscriptionInvitationScreen @Inject constructor() : BaseComposeScreen(SendSubscriptionInvitationScreenPresenter::class.java) {

    /**
     * Each bullet pairs an icon's nameAndSize with its text. An empty array yields a block with no
     * bullets, which is what Screen passes for a new activation. The block's size is Grim for a
     * new activation and Mirror otherwise.
     */
    @Composable
    private fun InfoBlock(
        title: String,
        subtitle: String,
        badgeText: String,
        items: Array<Pair<String, String>>,
        isNewActivation: Boolean,
        modifier: Modifier = Modifier
    ) {
        DsKitInfoBlock(
            testTag = formatTestTag(postfix = "InfoBlock"),
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            textBadgeText = badgeText,
            textBadgeStyle = DsTextBadge.Style.Dur,
            badgeSize = DsTextBadge.Size.Pogok,
            bullets = items,
            size = if (isNewActivation) DsInfoBlock.Size.Grim else DsInfoBlock.Size.Mirror,
            align = DsInfoBlock.Align.Twin,
        )
    }

    /**
     * The QR code sits inside a fixed 264dp box with the phone image as its backdrop. The fetched
     * QR image is centred at 200dp, clipped to 12dp corners, and fades in over 300ms.
     */
    @Composable
    private fun QrCode(url: String, scanQrWithPhoneText: String, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.size(264.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The painter's isLoaded flag drives the visibility below, so only the phone image
            // shows until the fetch completes.
            val qr = rememberImageFetcherPainter(url, 1f)
            Image(
                painter = painterResource(id = R.drawable.qr_phone),
                contentDescription = "Phone Image",
                modifier = Modifier.fillMaxSize(),
            )
            AnimatedVisibilityIfSupported(visible = qr.isLoaded, modifier = Modifier
                .align(Alignment.Center)
                .size(200.dp)
                .clip(RoundedCornerShape(12.dp)),
                enter = fadeIn(animationSpec = tweenIfSupported(300)),) {
                Image(
                    painter = qr,
                    contentDescription = "QR Image",
                    modifier = Modifier.fillMaxSize()
                )
            }
            // A blank caption draws nothing. A non-blank caption is 152dp wide, bottom-centred,
            // and offset 10dp downward, so it can extend past the box's bottom edge.
            if (scanQrWithPhoneText.isNotBlank()) {
                DsKitTextView(
                    typo = DsTypo.marynae,
                    color = DsColor.dublin.color,
                    "",
                    modifier = Modifier
                        .width(152.dp)
                        .offset(y = 10.dp)
                        .align(Alignment.BottomCenter),
                    text = scanQrWithPhoneText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Everything is wrapped in one AnimatedVisibility keyed on !isLoading, so nothing is shown
     * while loading and the whole layout fades in over 300ms once loading ends.
     */
    @Composable
    fun Screen(
        sendSubscriptionInvitationScreenState: State<SendSubscriptionInvitationScreenState>,
        qrState: State<SendSubscriptionInvitationQrScreenState>,
        startState: State<OnStartStopScreenState>
    ) {
        val state = sendSubscriptionInvitationScreenState.value
        val isLoading = state.isLoading
        val isNewActivation = state.isNewActivation

        // The even-grid config from the composition local supplies the horizontal margin for the
        // whole column.
        val cols = GridConfig.LocalEven.current
        // Despite its name, this value is not the QR's size, which is fixed at 264dp. It is the
        // end padding between the QR and the info column: 64dp for a new activation and 48dp
        // otherwise.
        val qrCodeSize = if (isNewActivation) 64.dp else 48.dp

        // The same focus lambda is handed to the done button and used by the LaunchedEffect at the
        // end, so both refer to one FocusRequester.
        val doneBtnFocus = rememberFocusRequesterLambda()
        AnimatedVisibilityIfSupported(
            visible = !isLoading,
            enter = fadeIn(animationSpec = tweenIfSupported(300)),
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = cols.startEndColumnMarginDp
                )
            ) {
                // An avatar appears only when isNewActivation is false. It uses the profile image
                // URL and nick, and isSolid falls back to false when profileAvatar is null.
                BaseHeader(
                    title = state.headerTitle,
                    subtitle = state.headerSubtitle,
                    avatarParams = if (!isNewActivation) BaseHeaderAvatarParams(
                        parameters = DsKitAvatarParameters(
                            profile = DsKitAvatarProfile(
                                imageUrl = state.profileAvatar?.image?.url,
                                null,
                                text = state.profileNick,
                                isSolid = state.profileAvatar?.isSolid ?: false,
                            ),
                            settings = DsKitAvatarSettings()
                        ),
                        avatarSize = DsAvatar.Size.Sheza
                    ) else null,
                    topPadding = 24.dp,
                    titleTestTag = formatTestTag(postfix = "Header"),
                    subtitleTestTag = formatTestTag(postfix = "Subtitle"),
                    avatarTestTag = formatTestTag(postfix = "Avatar"),
                )
                // The QR's vertical start differs by mode. For a new activation it is 70dp of row
                // padding plus 0dp on the QR. Otherwise it is 54dp plus 10dp, which totals 64dp.
                val qrContentTopPadding = 70.dp
                val topQrPadding = if (isNewActivation) 0.dp else 10.dp
                Row(
                    modifier = Modifier.padding(top = if (isNewActivation) qrContentTopPadding else 54.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A null or blank link omits the QR entirely, and the info column then starts
                    // at the row's leading edge.
                    qrState.value.qrLink?.takeIf { it.isNotBlank() }
                        ?.let {
                            QrCode(
                                url = it,
                                modifier = Modifier.padding(
                                    top = topQrPadding,
                                    end = qrCodeSize
                                ),
                                scanQrWithPhoneText = state.scanQrWithPhoneText
                            )
                        }

                    // A new activation uses a narrower 356dp column pushed down 46dp. Otherwise
                    // the column is 512dp wide and aligned to the row's top.
                    Column(
                        modifier = Modifier
                            .padding(top = if (isNewActivation) 46.dp else 0.dp)
                            .width(if (isNewActivation) 356.dp else 512.dp)
                    ) {
                        // Outside a new activation, three bullets describe the independent
                        // account, the account subscription and preserved viewing history. Each
                        // uses its 20-size icon name as the key.
                        val items =
                            if (isNewActivation) emptyArray<Pair<String, String>>() else arrayOf<Pair<String, String>>(
                                SoleaTypedItem.smartTvPromo_20.nameAndSize to state.independentAccountText,
                                SoleaTypedItem.payment_20.nameAndSize to state.accountSubscriptionText,
                                SoleaTypedItem.marathon_20.nameAndSize to state.viewingHistoryPreservedText
                            )
                        InfoBlock(
                            title = state.scanQrTitle,
                            subtitle = state.scanQrSubtitle,
                            badgeText = state.textBadgeText,
                            items = items,
                            isNewActivation = isNewActivation
                        )

                        // The button's only action is to send a fresh DoneClick event. Whatever
                        // happens next is handled by the presenter.
                        DsKitButton(
                            onClick = { fireEvent(SendSubscriptionInvitationScreenEvents.DoneClick()) },
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .width(216.dp),
                            text = AnnotatedString(state.buttonCaption),
                            size = DsButton.Size.Shinnok,
                            style = DsButton.Style.Makoto,
                            textAlign = DsButton.TextAlign.Center,
                            testTag = formatTestTag(postfix = "DoneButton"),
                            focusRequester = doneBtnFocus
                        )
                    }
                }
            }
        }

        // Focus the done button once the screen has started and finished loading
        val countStart = startState.value.countStart
        // The effect restarts whenever countStart or isLoading changes. Focus is requested only
        // once countStart is above zero and loading has finished. For example, countStart 1 with
        // isLoading true does nothing, and the later change to isLoading false relaunches the
        // effect and focuses the button.
        LaunchedEffect(countStart, isLoading) {
            if(countStart > 0 && !isLoading) {
                // The button is composed only inside the visible AnimatedVisibility content. The
                // 200ms pause gives it time to enter composition and attach its focus requester
                // before requestFocus runs.
                delay(200)
                doneBtnFocus().requestFocus()
            }
        }
    }

    /**
     * Each flow is filtered by state class and collected with a default initial value, so Screen
     * always has a value to read even before anything is emitted. Initial recomposition is driven
     * by those defaults, including the (0, 0) start/stop state.
     */
    @Composable
    override fun ScreenContent(
        flowProvider: FlowProvider
    ) {

        Screen(
            flowProvider.ofType(SendSubscriptionInvitationScreenState::class.java)
                .collectAsState(initial = SendSubscriptionInvitationScreenState()),
            flowProvider.ofType(SendSubscriptionInvitationQrScreenState::class.java)
                .collectAsState(initial = SendSubscriptionInvitationQrScreenState()),
            flowProvider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(initial = OnStartStopScreenState(0, 0)),
        )
    }
}
