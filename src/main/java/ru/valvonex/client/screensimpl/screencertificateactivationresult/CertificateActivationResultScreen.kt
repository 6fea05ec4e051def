/*
 * Shows the outcome of a certificate activation as a Compose screen driven by its presenter.
 * ScreenContent collects the latest CertificateActivationResultState and hands it to Screen, which
 * picks a layout from the result type and subtype. Default is used for either type with the
 * default subtype, WithHiddenActivation for success with replacement, and WithAd for failure with
 * an ad; any other combination shows only the close button. Screen width decides both the
 * wide-screen sizing and the grid column count from which the horizontal padding is derived. User
 * actions leave the screen only as events passed to fireEvent: close, primary button and purchase
 * option taps.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPurchaseOptionClickEvent
import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.interactor.PurchaseOptionStateFactory
import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitPackageTile
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StatusBarHelper

/**
 * The presenter class is handed to BaseComposeScreen; the composables below read only the state
 * passed down from ScreenContent and report clicks through fireEvent.
 */
class CertificateActivationResultScreen : BaseComposeScreen(
    CertificateActivationResultScreenPresenter::class.java
) {

    /** A new event on every click, as PrimaryButtonClickAction fires it. */
    private fun primaryButtonClick() = fireEvent(CertificateActivationResultPrimaryButtonClickEvent())

    companion object {
        // Пороги ширины экрана, по которым выбирается число колонок сетки (1 - 2 - 3)
        val WIDTH_880 = 880.dp
        // Both thresholds are exclusive upper bounds in Screen: a width of exactly 880dp already
        // gets two columns, and exactly 1160dp gets three.
        val WIDTH_1160 = 1160.dp
    }

    @Composable
    override fun ScreenContent(uiProvider: FlowProvider) {
        // A freshly built default state is what Screen sees until the filtered flow emits, so that
        // default's type and subtype decide what is drawn first.
        val state: State<CertificateActivationResultState> =
            uiProvider.ofType(CertificateActivationResultState::class.java).collectAsState(CertificateActivationResultState())
        // The State holder itself is passed, so Default and Buttons read value where they run,
        // while WithAd and WithHiddenActivation receive a snapshot of value.
        Screen(state)
    }

    @Composable
    fun Screen(
        state: State<CertificateActivationResultState>
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        val wideScreen = isWideScreen(screenWidth)
        // Recomputed only when density or width changes, so a new savedStatusBarHeightPx alone is
        // not picked up until one of those keys changes.
        val statusBarHeight = remember(density, screenWidth) {
            with(density) { StatusBarHelper.savedStatusBarHeightPx.toDp() }
        }
        val gridType = UiKitGridType.EVEN.value
        // For example, 600dp gives 1 column, 1000dp gives 2 and 1200dp gives 3.
        val columnsCount = remember(screenWidth) {
            when {
                screenWidth < WIDTH_880 -> 1
                screenWidth < WIDTH_1160 -> 2
                else -> 3
            }
        }
        // The pixel start of the first grid column becomes the side padding for every layout;
        // columnsCount is not a key, but it follows from screenWidth, which is.
        val horizontalPadding = remember(density, screenWidth) {
            with(density) { GridHelper.getColumnStartPosition(context, gridType, columnsCount).toDp() }
        }

        // The status bar padding applies to the layouts and the close button alike, and the button
        // is drawn last so it lies above the content.
        Box(modifier = Modifier.fillMaxSize().padding(top = statusBarHeight)) {
            when (state.value.type) {
                ResultType.SUCCESS -> {
                    when (state.value.subtype) {
                        CertificateActivationResultState.Subtype.DEFAULT -> {
                            Default(wideScreen, horizontalPadding, state)
                        }

                        // The replacement subtype is handled only under SUCCESS; under FAIL it
                        // falls to the empty branch.
                        CertificateActivationResultState.Subtype.WITH_REPLACEMENT -> {
                            WithHiddenActivation(wideScreen, horizontalPadding, state.value)
                        }

                        else -> {}
                    }
                }

                ResultType.FAIL -> {
                    when (state.value.subtype) {
                        CertificateActivationResultState.Subtype.DEFAULT -> {
                            Default(wideScreen, horizontalPadding, state)
                        }

                        // The ad subtype is handled only under FAIL; under SUCCESS it falls to the
                        // empty branch.
                        CertificateActivationResultState.Subtype.WITH_AD -> {
                            WithAd(wideScreen, horizontalPadding, state.value)
                        }

                        else -> {}
                    }
                }

                // Nothing but the close button is drawn for an unknown result.
                ResultType.UNKNOWN -> {
                }

                else -> {}
            }
            // The icon size follows wideScreen: close_20 on wide screens, close_16 otherwise.
            DsKitSimpleControlButton(
                testTag = formatTestTag("close_button"),
                modifier = Modifier.align(Alignment.TopEnd),
                styleIn = DsSimpleControlButton.Style.Mox,
                sizeIn = DsSimpleControlButton.Size.Quill,
                icon = SoleaItem(
                    item = if (wideScreen) SoleaTypedItem.close_20 else SoleaTypedItem.close_16,
                    soleaColors = SoleaColors.white
                ),
                // The presenter closes the screen on CloseButtonClickEvent.
                onClick = { fireEvent(CloseButtonClickEvent()) }
            )
        }
    }

    /**
     * Lays out the single primary button, in a Row with weight 1 on wide screens and at full width
     * in a Column otherwise; with a null or blank caption the container stays empty.
     */
    @Composable
    fun Buttons(
        state: State<CertificateActivationResultState>,
        isWideScreen: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // The caption is read once for the blank check, while PrimaryButton is given
        // state.value.primaryButtonCaption again.
        val primaryButtonCaption: String? = state.value.primaryButtonCaption
        if (isWideScreen) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (!primaryButtonCaption.isNullOrBlank()) {
                    PrimaryButton(
                        text = state.value.primaryButtonCaption,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        } else {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!primaryButtonCaption.isNullOrBlank()) {
                    PrimaryButton(
                        state.value.primaryButtonCaption,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    /**
     * Centers the info view in a full-size box inset by the grid padding and pins the buttons to
     * its bottom, 32dp up on wide screens and 24dp otherwise.
     */
    @Composable
    fun Default(wideScreen: Boolean, horizontalPadding: Dp, state: State<CertificateActivationResultState>) {
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding)) {
            // AndroidView calls the factory only when the view is first created, so wideScreen is
            // baked in then, while the binder runs again when the state it reads changes.
            AndroidView(
                modifier = Modifier
                    .testTag(formatTestTag("info_block"))
                    .fillMaxWidth()
                    .align(Alignment.Center),
                factory = DefaultInfoBlockFactory(wideScreen),
                update = DefaultInfoBlockBinder(state)
            )
            Buttons(
                state,
                isWideScreen = wideScreen,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = if (wideScreen) 32.dp else 24.dp,
                    )
            )
        }
    }

    /**
     * A scrolling column, spaced 24dp apart, holding the info view, an optional top button, and a
     * rounded card with a title, text, an icon and purchase option tiles in pairs.
     */
    @Composable
    fun WithAd(wideScreen: Boolean, horizontalPadding: Dp, state: CertificateActivationResultState) {
        Column(
            modifier = Modifier
                .testTag(formatTestTag("Column"))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Верхняя инфо-блок
            AndroidView(
                modifier = Modifier
                    .testTag(formatTestTag("info_block"))
                    .fillMaxWidth()
                    .padding(top = if (wideScreen) 64.dp else 48.dp)
                    .padding(horizontal = horizontalPadding),
                factory = WithAdInfoBlockFactory(wideScreen),
                update = WithAdInfoBlockBinder(state)
            )
            // Кнока верхняя
            if (state.primaryButton?.caption != null) {
                // Shown whenever the caption is non-null, even if blank; the width wraps on wide
                // screens and fills otherwise, and the padding applied after it insets the button
                // within that width.
                DsKitButton(
                    testTag = formatTestTag("primary_button"),
                    modifier = (if (wideScreen) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
                        .padding(horizontal = horizontalPadding),
                    text = buildAnnotatedString { append(state.primaryButton?.caption) },
                    size = DsButton.Size.Shinnok,
                    style = DsButton.Style.Dafu,
                    onClick = ::primaryButtonClick,
                )
            }
            // Блок ВПК
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .background(color = DsColor.varna.color, shape = RoundedCornerShape(16.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Text takes the remaining width through its weight, leaving a fixed 44dp slot for
                // the icon.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // A null title shows as empty.
                        DsKitTextView(
                            typo = (if (wideScreen) DsTypo.thebe else DsTypo.melia),
                            color = DsColor.sofia.color,
                            text = state.superVpkTitle ?: "",
                        )
                        // The body text sits 8dp below the title at 72% opacity.
                        DsKitTextView(
                            modifier = Modifier.padding(top = 8.dp).alpha(alpha = 0.72f),
                            typo = (if (wideScreen) DsTypo.heliria else DsTypo.metioche),
                            color = DsColor.sofia.color,
                            text = state.superVpkText ?: "",
                        )
                    }
                    // A 32dp icon at the top end of a 44dp slot leaves a 12dp gap between text and
                    // icon.
                    Box(modifier = Modifier.width(44.dp)) {
                        Image(
                            painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.subscription_reposition_ivi), 1f),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp, 32.dp).align(Alignment.TopEnd)
                        )
                    }
                }
                // Options are shown two per row, for example five options give [1,2], [3,4], [5];
                // a null at any step of the chain or an empty list draws no rows.
                state.purchaseOptionsState?.subscriptionOptions?.toList()?.chunked(2)?.forEach { set: List<PurchaseOptionState> ->
                    val firstOption = remember(set) { set[0] }
                    val secondOption = remember(set) { set.getOrNull(1) }

                    // One value serves as both the gap above each row and the gap between its two
                    // tiles: 16dp on wide screens, 12dp otherwise.
                    val padding = if (wideScreen) 16f else 12f
                    Row(
                        modifier = Modifier.padding(top = padding.dp),
                        horizontalArrangement = Arrangement.spacedBy(padding.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both boxes share this weight and split the row equally, so a lone last
                        // tile still takes only half the width.
                        val boxModifier = Modifier.weight(1f)

                        Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
                            PackageTile(wideScreen, firstOption)
                        }
                        Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
                            // The second box stays empty rather than being dropped, which keeps
                            // the half-width column.
                            if (secondOption != null) {
                                PackageTile(wideScreen, secondOption)
                            }
                        }
                    }
                }
            }
            // Нижний отступ
            Spacer(modifier = Modifier.padding(bottom = 36.dp))
        }
    }

    /**
     * The same scrolling layout as WithAd without the top button or the tiles; the card ends in a
     * full-width button that is always shown, with an empty caption when none is set.
     */
    @Composable
    fun WithHiddenActivation(wideScreen: Boolean, horizontalPadding: Dp, state: CertificateActivationResultState) {
        Column(
            modifier = Modifier
                .testTag(formatTestTag("Column"))
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Верхняя инфо-блок
            AndroidView(
                modifier = Modifier
                    .testTag(formatTestTag("info_block"))
                    .fillMaxWidth()
                    .padding(top = if (wideScreen) 64.dp else 48.dp)
                    .padding(horizontal = horizontalPadding),
                factory = WithHiddenActivationInfoBlockFactory(wideScreen),
                update = WithHiddenActivationInfoBlockBinder(state)
            )
            // Блок ВПК
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .background(color = DsColor.varna.color, shape = RoundedCornerShape(16.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        DsKitTextView(
                            typo = (if (wideScreen) DsTypo.thebe else DsTypo.melia),
                            color = DsColor.sofia.color,
                            text = state.superVpkTitle ?: "",
                        )
                        DsKitTextView(
                            modifier = Modifier.padding(top = 8.dp).alpha(alpha = 0.72f),
                            typo = (if (wideScreen) DsTypo.heliria else DsTypo.metioche),
                            color = DsColor.sofia.color,
                            text = state.superVpkText ?: "",
                        )
                    }
                    Box(modifier = Modifier.width(44.dp)) {
                        Image(
                            painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.subscription_reposition_ivi), 1f),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp, 32.dp).align(Alignment.TopEnd)
                        )
                    }
                }
                // Кнока
                DsKitButton(
                    testTag = formatTestTag("primary_button"),
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    text = buildAnnotatedString { append(state.primaryButton?.caption ?: "") },
                    size = DsButton.Size.Shinnok,
                    style = DsButton.Style.Kioshi,
                    onClick = ::primaryButtonClick,
                )
            }
            // Нижний отступ
            Spacer(modifier = Modifier.padding(bottom = 36.dp))
        }
    }

    /**
     * Used by Buttons only after its caption has passed the non-blank check.
     */
    @Composable
    fun PrimaryButton(
        text: String?,
        modifier: Modifier = Modifier
    ) {
        DsKitButton(
            testTag = formatTestTag("primary_button"),
            modifier = modifier,
            text = buildAnnotatedString { append(text) },
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Kioshi,
            onClick = ::primaryButtonClick
        )
    }

    /**
     * Maps one purchase option onto a package tile, turning each null text field into an empty
     * string.
     */
    @Composable
    fun PackageTile(wideScreen: Boolean, state: PurchaseOptionState) {
        val monthlyPrice = state.monthlyPrice
        // True only on wide screens when the monthly price is at least 8 characters long, e.g.
        // "12345678"; a null price counts as length 0 and gives false.
        val longMonthlyPrice = wideScreen && (monthlyPrice?.length ?: 0) >= 8
        // String concatenation turns a null term into the text "null" in the test tag; the monthly
        // price is always sent as priceInfo and is repeated as priceText only when
        // longMonthlyPrice holds.
        DsKitPackageTile(
            aTestTag = formatTestTag("package_tile_" + state.term),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            size = if (wideScreen) DsPackageTile.Size.Timon else DsPackageTile.Size.Sham,
            style = DsPackageTile.Style.Luhum,
            term = state.term ?: "",
            badgePercent = state.badge ?: "",
            badgeCaptionText = state.badgeCaption ?: "",
            priceInner = PurchaseOptionStateFactory.getPriceInfoForCompose(state.priceInfo ?: "", state.userPriceWithCurrency ?: ""),
            priceInnerHighlight = state.userPriceWithCurrency ?: "",
            priceInfo = monthlyPrice ?: "",
            priceText = if (longMonthlyPrice && monthlyPrice != null) monthlyPrice else "",
            priceInfoNote = state.priceNote ?: "",
            detailInfo = PurchaseOptionStateFactory.getDetailForCompose(state),
            caption = if (state.isCurrent) {
                // The caption appears only on the tile of the current option; every other tile
                // gets an empty caption.
                state.caption ?: ""
            } else {
                ""
            },
            // A tile without a purchase option fires nothing.
            onClick = { state.purchaseOption?.let { fireEvent(CertificateActivationResultPurchaseOptionClickEvent(it)) } }
        )
    }
}
