/*
 * Shows a payment-link screen with a title, a single-tab menu, a QR-code block and a footer with
 * terms links. ScreenContent collects LinkSbpState and LinkSbpQrCodeState from the provider and
 * passes them as State into Screen, which stacks every part inside one full-size Box. A
 * screen-level Lottie loader stays visible until SbpPaymentMethod sees a non-null QR URL and
 * clears the shared isLoaderVisible flag. After that, the QR image's own placeholder loader covers
 * the rest of the load. Link clicks reach the presenter only through fireEvent, and focus moves to
 * the menu tab 100 ms after the first composition.
 */
package ru.valvonex.client.screensimpl.screenlinksbp

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenlinksbp.event.LinkSbpCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.screenlinksbp.event.LinkSbpTermOfUseEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.payment.LinkSbpQrCodeState
import ru.valvonex.models.screen.state.payment.LinkSbpState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitLink
import ru.valvonex.uikit.compose.ds.DsKitTabsV2
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen bound to LinkSbpScreenPresenter through the class handed to BaseComposeScreen; it has an
 * injectable constructor with no dependencies.
 */
class LinkSbpScreen @Inject constructor() : BaseComposeScreen(
    LinkSbpScreenPresenter::class.java
) {

    /**
     * Every GridHelperV2 call in this class takes this grid type, so changing it moves all
     * grid-derived widths and offsets together.
     */
    val gridType = GridTypeV2.STB_GRID_ALT

    /**
     * Centres a looping 40dp animation in the area it fills; Screen passes in the same composition
     * it uses for its own loader, which may still be null while loading.
     */
    @Composable
    private fun QrCodeLoader(composition: LottieComposition?) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(40.dp)
                    .height(40.dp),
                isPlaying = true,
                iterations = LottieConstants.IterateForever
            )
        }
    }

    /**
     * Stacks a divider, the description and a row of link title plus links, showing any null text
     * from state as an empty string.
     */
    @Composable
    fun Footer(
        state: State<LinkSbpState>,
        sideOffset: Dp,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 1dp divider gets its end inset here, while its start inset comes from the
            // padding Screen puts on the whole footer.
            Box(
                Modifier
                    .testTag(formatTestTag("Divider"))
                    .padding(end = sideOffset, bottom = 11.dp)
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(DsColor.sofia.color.alpha(0.16f), RectangleShape)
            )

            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                testTag = formatTestTag("Description"),
                modifier = Modifier
                    .padding(end = sideOffset, bottom = 4.dp)
                    .fillMaxWidth(1f),
                text = state.value.description ?: "",
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(bottom = 23.dp)
                    .fillMaxWidth(1f),
            ) {
                DsKitTextView(
                    typo = DsTypo.kleodora,
                    color = DsColor.dublin.color,
                    testTag = formatTestTag("LinkTitle"),
                    text = state.value.linkTitle ?: "",
                )

                // Cancelling left focus stops horizontal navigation from leaving the row through
                // its first link.
                DsKitLink(
                    onClick = { fireEvent(LinkSbpTermOfUseEvent()) },
                    size = DsLink.Size.Kerzed,
                    style = DsLink.Style.Chaf,
                    typo = DsTypo.marynae,
                    text = state.value.termOfUse ?: "",
                    textColor = DsColor.dublin.color,
                    enabled = true,
                    testTag = formatTestTag("TermOfUse"),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .focusProperties { left = FocusRequester.Cancel },
                    true,
                )
                // The second link is composed only for this type; cancelling up focus keeps
                // navigation from jumping out of the footer from it.
                if (state.value.type == LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION) {
                    DsKitLink(
                        onClick = { fireEvent(LinkSbpCertificateRulesOfUseEvent()) },
                        size = DsLink.Size.Kerzed,
                        style = DsLink.Style.Chaf,
                        typo = DsTypo.marynae,
                        text = state.value.certificateRulesOfUse ?: "",
                        textColor = DsColor.dublin.color,
                        enabled = true,
                        testTag = formatTestTag("CertificateRulesOfUse"),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .focusProperties { up = FocusRequester.Cancel },
                        true,
                    )
                }
            }
        }
    }

    /**
     * Single-line, left-aligned title taken from state, with null shown as empty text.
     */
    @Composable
    fun Header(
        state: State<LinkSbpState>,
        modifier: Modifier = Modifier
    ) {
        DsKitHeader(
            size = DsHeader.Size.Haguk,
            style = DsHeader.Style.Ernie,
            textTruncateMode = DsHeader.TextTruncateMode.T1s1,
            textAlignMode = DsHeader.TextAlignMode.Left,
            testTag = formatTestTag("Title"),
            modifier = modifier,
            text = state.value.title ?: ""
        )
    }

    /**
     * One tab at index 0, bound to selectedIndex; its requester is the one Screen focuses at
     * start.
     */
    @Composable
    fun MenuBlock(
        state: State<LinkSbpState>,
        selectedIndex: MutableIntState,
        focusRequester: DpadFocusRequester,
        modifier: Modifier = Modifier
    ) {
        DsKitTabsV2(
            style = DsTabs.Style.Fir,
            variation = DsTabs.Variation.Eshta,
            selectedIndex = selectedIndex,
            modifier = modifier,
            testTag = formatTestTag("Menu"),
            items = arrayOf(
                TabsItemDataV2(
                    captionText = state.value.psMethod,
                    index = 0,
                    focusRequester = focusRequester,
                    modifier = Modifier.focusProperties {
                        // Both right and end are cancelled so the lone tab holds focus on
                        // horizontal moves whatever the layout direction.
                        right = FocusRequester.Cancel
                        end = FocusRequester.Cancel
                    },
                    leftIconImage = SoleaItem(SoleaTypedItem.sbpCompact)
                )
            )
        )
    }

    /**
     * Declared on BoxScope so it can align itself to the top end of Screen's Box; it draws a text
     * panel and, when a QR URL exists, the QR image.
     */
    @Composable
    fun BoxScope.SbpPaymentMethod(
        state: State<LinkSbpState>,
        qrCodeState: State<LinkSbpQrCodeState>,
        sideOffset: Dp,
        isLoaderVisible: MutableState<Boolean>,
        loader: LottieComposition?
    ) {
        // GridHelperV2 returns plain numbers, so the arithmetic happens before converting to dp.
        // If three items measured 400, the panel would be 368dp wide.
        val width = GridHelperV2.getItemWidth(LocalContext.current, gridType, 5).dp
        val qrCodeMockBigWidth = (GridHelperV2.getItemWidth(LocalContext.current, gridType, 3) - 32).dp
        val qrCodeSize = GridHelperV2.getItemWidth(LocalContext.current, gridType, 2)
        // The QR square spans two items plus one column gap.
        val qrCodeSizeWithGaps = (GridHelperV2.getColGap(LocalContext.current, gridType) + qrCodeSize).dp

        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 140.dp, end = sideOffset)
                .width(width)
        ) {
            // Panel corner radii are top-start, top-end, bottom-end and bottom-start, so only the
            // bottom-end corner is square. The panel background is drawn even before any QR URL
            // arrives.
            Column(
                Modifier
                    .width(qrCodeMockBigWidth)
                    .background(
                        DsColor.sofia.color.alpha(0.08f),
                        RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp)
                    )
            ) {
                // Title and description appear only once a QR URL exists, and each one only if its
                // own text is non-null; the inner it shadows the URL.
                qrCodeState.value.qrCodeUrl?.let {
                    state.value.qrTitle?.let {
                        DsKitTextView(
                            typo = DsTypo.rhetia,
                            color = DsColor.sofia.color,
                            testTag = formatTestTag("QrTitle"),
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            text = it,
                        )
                    }

                    state.value.qrDescription?.let {
                        DsKitTextView(
                            typo = DsTypo.kleodora,
                            color = DsColor.axum.color,
                            testTag = formatTestTag("QrDescription"),
                            modifier = Modifier.padding(
                                start = 20.dp,
                                top = 8.dp,
                                end = 20.dp,
                                bottom = 20.dp
                            ),
                            text = it,
                        )
                    }
                }
            }

            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(qrCodeSizeWithGaps)
            ) {
                // While the URL is non-null, this branch sets the screen loader flag false on
                // every composition. No code here sets the flag back to true, so the big loader
                // does not return if the URL later becomes null.
                qrCodeState.value.qrCodeUrl?.let {
                    Image(
                        painter = painterResource(id = R.drawable.img_sbp_qr_background),
                        contentDescription = "SbpQrBackground",
                        modifier = Modifier.fillMaxSize()
                    )
                    // A square image inset 32dp inside the background artwork and clipped to 20dp
                    // corners, with QrCodeLoader shown until the image is ready.
                    LoadableImage(
                        url = it,
                        ratio = 1f,
                        modifier = Modifier
                            .padding(32.dp)
                            .fillMaxSize(),
                        imageModifier = Modifier.clip(RoundedCornerShape(20.dp)),
                        contentDescription = "QrCode",
                        placeHolder = {
                            QrCodeLoader(loader)
                        }
                    )
                    // The QR code has its own loader, so the screen-level one is hidden
                    isLoaderVisible.value = false
                }
            }
        }
    }

    /**
     * Computes grid-based sizes, owns the loader flag, Lottie composition, focus requester and tab
     * index, and passes them to the parts.
     */
    @Composable
    fun Screen(
        state: State<LinkSbpState>,
        qrCodeState: State<LinkSbpQrCodeState>
    ) {
        val sideOffset: Dp = GridHelperV2.getSideOffset(LocalContext.current, gridType).dp
        // The menu is two grid items wide plus 4dp.
        val menuWidth = (GridHelperV2.getItemWidth(LocalContext.current, gridType, 2) + 4).dp

        val qrRootBaseWidthWithGaps = GridHelperV2.getColumnWidth(LocalContext.current, gridType) * 2 +
                GridHelperV2.getColGap(LocalContext.current, gridType) * 2
        // An end offset that centres the 40dp loader in the third column from the right. For
        // example, with side offset 48, column 100 and gap 20, the offset is 48 + 240 + 30 =
        // 318dp.
        val loaderIconOffset = (GridHelperV2.getSideOffset(LocalContext.current, gridType) +
                qrRootBaseWidthWithGaps +
                (GridHelperV2.getColumnWidth(LocalContext.current, gridType) - 40) / 2).dp

        // Starts true and is shared with SbpPaymentMethod, which is the only code here that
        // changes it.
        val isLoaderVisible = remember { mutableStateOf(true) }

        // Parsed once per composition lifetime from a raw resource; loader.value stays null until
        // parsing ends, and the same value feeds both loaders.
        val loader = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.box)
        )

        val menuFocusRequester = rememberFocusRequester(callNative = true)
        // Index 0 is the only tab MenuBlock creates.
        val selectedIndex = remember { mutableIntStateOf(0) }

        // Children are drawn in order, so later ones lie on top of earlier ones where they
        // overlap.
        Box(Modifier.fillMaxSize()) {
            Header(
                state = state,
                modifier = Modifier
                    .padding(start = sideOffset, top = 28.dp, end = sideOffset)
                    .fillMaxWidth(1f)
            )
            // The menu uses a fixed 48dp start inset and the same 140dp top as the QR block, so
            // both start on one line.
            MenuBlock(
                state = state,
                selectedIndex = selectedIndex,
                focusRequester = menuFocusRequester,
                modifier = Modifier
                    .padding(start = 48.dp, top = 140.dp)
                    .width(menuWidth)
            )
            SbpPaymentMethod(
                state = state,
                qrCodeState = qrCodeState,
                sideOffset = sideOffset,
                isLoaderVisible = isLoaderVisible,
                loader = loader.value
            )
            // Removed from composition once the flag turns false; isPlaying follows the same flag.
            if (isLoaderVisible.value) {
                LottieAnimation(
                    composition = loader.value,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 260.dp, end = loaderIconOffset)
                        .width(40.dp)
                        .height(40.dp),
                    iterations = LottieConstants.IterateForever,
                    isPlaying = isLoaderVisible.value
                )
            }
            // Pinned to the bottom, with the start inset set here and end insets applied by each
            // item inside Footer.
            Footer(
                sideOffset = sideOffset,
                state = state,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTag(formatTestTag("Footer"))
                    .padding(start = sideOffset)
                    .fillMaxWidth(1f)
            )
        }

        // Keyed on Unit, so it runs once when Screen enters composition and not on recomposition:
        // it waits 100 ms, then focuses the tab.
        LaunchedEffect(Unit) {
            delay(100)
            menuFocusRequester.requestFocus()
        }
    }

    /**
     * Both flows start from default states, so the first frame shows empty texts and the big
     * loader before the presenter emits anything.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen(
            state = provider.ofType(LinkSbpState::class.java).collectAsState(LinkSbpState()),
            qrCodeState = provider.ofType(LinkSbpQrCodeState::class.java).collectAsState(
                LinkSbpQrCodeState()
            )
        )
    }
}
