/*
 * Shows a full-screen promotional screen driven by SuperVpkFullScreenState, which is read from the
 * flow provider and redrawn on every emission. Screen picks one of two layouts by tablet mode, and
 * both layouts are built from the same InfoBlock and ButtonsBlock pieces. On phones the background
 * image fills the screen and a scrollable list is padded so its text sits low over the image, with
 * the buttons pinned below. On tablets a 512dp card floats over a transparent backdrop, and
 * tapping outside the card sends the same back event as the close button. Link taps and close taps
 * leave the screen only as events passed to fireEvent.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import kotlin.Pair
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.supervpkfullscreen.event.SuperVpkFullScreenScreenEvents
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Injected compose screen bound to SuperVpkFullScreenScreenPresenter through the base class, which
 * supplies mPresenter and fireEvent.
 */
class SuperVpkFullScreenScreen @Inject constructor() :
    BaseComposeScreen(SuperVpkFullScreenScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: SuperVpkFullScreenScreenPresenter
        get() = mPresenter as SuperVpkFullScreenScreenPresenter


    /**
     * Entry point called by the base screen; the state is taken from the provider by its class.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val stateFlow = flowProvider.ofType(SuperVpkFullScreenState::class.java)
        // Until the flow emits, the UI renders a default-constructed SuperVpkFullScreenState, so
        // every layout must cope with its empty or null fields.
        val state = stateFlow.collectAsState(SuperVpkFullScreenState())
        Screen(state)
    }

    /**
     * Passes the State holder rather than its value, so the chosen layout reads state.value itself
     * and recomposes on each new emission.
     */
    @Composable
    internal fun Screen(state: State<SuperVpkFullScreenState>) {
        // Tablet mode is checked on every composition, so a configuration change that flips it
        // swaps the whole layout.
        val isTablet = isTabletMode()
        if (isTablet) {
            TabletContent(state)
        } else {
            MobileContent(state)
        }
    }

    //region Composition blocks
    @Composable
    fun ButtonsBlock(state: SuperVpkFullScreenState, modifier: Modifier) = with(state) {
        val isTablet = isTabletMode()
        val buttons = @Composable { _: Modifier -> }

        // Outer column centres its children; horizontal padding is 24dp on tablets and 16dp on
        // phones.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = 12.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.padding(horizontal = if (isTablet) 24.dp else 16.dp),
        ) {
            // Tablet slots sit side by side, each with weight 1 so they split the width equally;
            // phone slots are stacked, each at full width.
            if (isTablet) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    buttons(Modifier.weight(1f))
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    buttons(Modifier.fillMaxWidth())
                }
            }

            // Bottom text part
            val buttonsBlockText = state.buttonsBlockText
            // Null or empty text adds nothing, so the column then ends at the button row.
            if (!buttonsBlockText.isNullOrEmpty()) {
                DsKitTextView(
                    typo = DsTypo.kleodora,
                    color = DsColor.sofiaZeton.color,
                    testTag = baseFormatTestTag("TextUnderButtons"),
                    modifier = Modifier.conditional(!isTablet, { fillMaxWidth() }, null),
                    text = buttonsBlockText,
                    textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
                )
            }
        }
    }

    /**
     * Maps the state's content fields onto the design-system info block and sends LinkTextClick
     * when its link is tapped.
     */
    @Composable
    fun InfoBlock(state: SuperVpkFullScreenState, modifier: Modifier) = with(state) {
        val isTablet = isTabletMode()

        // A bullet whose icon or text is null gets an empty string instead. The badge icon comes
        // from badge.icon, or from badge.picture only when icon is null. Badge color and size
        // strings go through enum valueOf, so they must equal a constant name exactly, or valueOf
        // throws IllegalArgumentException.
        DsKitInfoBlock(
            modifier = modifier,
            testTag = baseFormatTestTag("InfoBlock"),
            title = title,
            subtitle = subtitle,
            bullets = bullets?.map { Pair(it.icon.orEmpty(), it.text.orEmpty()) }?.toTypedArray(),
            texts = texts,
            linkText = linkText,
            badgeText = badge?.title,
            badgeIcon = badge?.icon?.let { SoleaItem.iconOf(s = it) }
                ?: badge?.picture?.let { SoleaItem.iconOf(s = it) },
            badgeStyle = badge?.color?.let { DsTextBadge.Style.valueOf(it) },
            badgeSize = badge?.size?.let { DsTextBadge.Size.valueOf(it) },
            size = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = if (isTablet) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
            onLinkClicked = {
                fireEvent(SuperVpkFullScreenScreenEvents.LinkTextClick)
            },
        )
    }

    /**
     * Phone layout: a full-screen background image, a list that positions the info block over it,
     * the buttons block pinned under the list, and an optional close button overlaid at the top
     * end.
     */
    @Composable
    fun MobileContent(state: State<SuperVpkFullScreenState>) = with(state.value) {
        val density = LocalDensity.current
        val backgroundUrl = backgroundMobileUrl
        // These heights are remembered across recompositions and start at 0dp, so the first frame
        // lays out with no top padding until the size callbacks report real values.
        var gradientHeight by remember { mutableStateOf(0.dp) }
        // The GRADIENT restriction flag changes three things here: the spacer height, the info
        // block's top padding, and whether the buttons block gets a solid background.
        val fullscreenQualitativeRestrictionState = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn
        var listHeight by remember { mutableStateOf(0.dp) }
        var contentHeight by remember { mutableStateOf(0.dp) }
        var topPadding by remember { mutableStateOf(0.dp) }
        // Minimum top padding is 32% of the screen height; on an 800dp screen that is 256dp, which
        // keeps that much of the background image clear above the text.
        val targetHeight = (screenHeightDp() * 0.32f)
        // The scroll state also drives the bottom gradient and whether scrolling is allowed at
        // all.
        val scrollState = rememberLazyListState(0)
        val gradientBottom = remember { SuperVpkFullScreenScreenMobileContentBottomGradient() }

        // Keeps the list content below the background image
        LaunchedEffect(listHeight, contentHeight, targetHeight) {
            // The spacer above the info block is 48dp with the flag on, otherwise 16dp.
            gradientHeight = if (fullscreenQualitativeRestrictionState) 48.dp else 16.dp
            // Pads the list so the info block ends at the list's bottom, but never less than
            // targetHeight. Example: list 700dp, content 300dp, gradient 48dp gives 352dp, which
            // beats 256dp, so nothing scrolls. With content 500dp the result is 152dp, so 256dp is
            // used and the content overflows into a scroll.
            topPadding = (listHeight - contentHeight - gradientHeight).coerceAtLeast(targetHeight)
        }

        // Параметры цепочки градиента
        val gradientSize = with(density) { 16.dp.toPx() }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // With no mobile URL, only the list and buttons are drawn, over whatever lies behind
            // the screen.
            if (backgroundUrl != null) {
                // Starts at IntSize.Zero and is updated by onSizeChanged below, so the painter is
                // handed the image's measured size once layout has run.
                val tempTargetSize = remember { mutableStateOf(IntSize.Zero) }
                val backImagePainter = rememberImageFetcherPainter(
                    holderOrUrl = backgroundUrl,
                    placeholderRatio = 9f / 16f,
                    size = tempTargetSize,
                )
                Image(
                    painter = backImagePainter,
                    contentDescription = "FullScreenBackgroundImage",
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { tempTargetSize.value = it },
                    contentScale = ContentScale.Crop,
                )
            }

            // The list takes weight 1, so it gets all the height the buttons block leaves over;
            // that height is the listHeight the padding formula uses.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Scrollable list
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .onSizeChanged { listHeight = with(density) { it.height.toDp() } }
                        .drawColumnGradient(
                            offsetPx = gradientSize,
                            withUpward = false,
                            withDownward = scrollState.canScrollForward,
                            downwardGradient = gradientBottom,
                        ),
                    state = scrollState,
                    contentPadding = PaddingValues(top = topPadding),
                    userScrollEnabled = scrollState.canScrollForward || scrollState.canScrollBackward,
                ) {
                    // Spacer of gradientHeight is counted in the padding formula, so the info
                    // block clears the space the bottom gradient covers.
                    item {
                        Spacer(modifier = Modifier.height(gradientHeight))
                    }
                    // The info block's measured height becomes contentHeight, which closes the
                    // loop with listHeight in the padding calculation.
                    item {
                        InfoBlock(
                            state = this@with,
                            modifier = Modifier
                                .padding(top = if (fullscreenQualitativeRestrictionState) 0.dp else 16.dp)
                                .onSizeChanged { contentHeight = with(density) { it.height.toDp() } },
                        )
                    }
                }

                // Buttons block
                ButtonsBlock(
                    state = this@with,
                    modifier = Modifier
                        .fillMaxWidth()
                        .conditional(fullscreenQualitativeRestrictionState, { background(DsColor.suakin.color) }, null)
                        .padding(top = 8.dp, bottom = 24.dp),
                )
            }
            // Close button sits at the end edge, pushed below the status bar by its height so it
            // is not drawn under it.
            if (hasCloseButton) {
                // Close button
                Box(
                    contentAlignment = Alignment.CenterEnd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = statusBarHeightDp().dp),
                ) {
                    DsKitSimpleControlButton(
                        describedInteractionHandler {
                            // Closing reuses the toolbar back event instead of a screen-specific
                            // event.
                            fireEvent(ToolBarBackClickEvent())
                        },
                        testTag = baseFormatTestTag("CloseButton"),
                        icon = SoleaItem(SoleaTypedItem.close_20),
                        sizeIn = DsSimpleControlButton.Size.Acor,
                        styleIn = DsSimpleControlButton.Style.Mox,
                    )
                }
            }
        }
    }

    /**
     * Tablet layout: a transparent full-screen tap target behind a centred rounded card, which
     * holds the image, the info block, the buttons and an optional close button.
     */
    @Composable
    fun TabletContent(state: State<SuperVpkFullScreenState>) {
        val density = LocalDensity.current
        val verticalScrollState = rememberLazyListState(0)
        val backgroundTabletUrl = state.value.backgroundTabletUrl
        val fullscreenQualitativeRestrictionState = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn

        val gradientTop = remember { SuperVpkFullScreenScreenTabletContentTopGradient() }
        val gradientBottom = remember { SuperVpkFullScreenScreenTabletContentBottomGradient() }

        // 358dp in pixels, handed to the painter up front because the tablet image has a fixed
        // square size and needs no measuring.
        val imageSize = with(density) { 358.dp.toPx() }.toInt()
        val gradientSize = with(density) { 16.dp.toPx() }

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
        ) {
            // Drawn first, so it lies beneath the card; taps that land outside the card reach it
            // and dismiss the screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .combinedClickable(
                        handler = describedInteractionHandler {
                            fireEvent(ToolBarBackClickEvent())
                        }
                    ),
            )

            // Card is 512dp wide, 16dp-rounded, and starts 24dp below the status bar with a 24dp
            // bottom margin.
            Box(
                modifier = Modifier
                    .padding(top = statusBarHeightDp().dp + 24.dp, bottom = 24.dp)
                    .width(512.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(DsColor.suakin.color)
                    // Consumes clicks so they do not reach the background
                    .combinedClickable(handler = describedInteractionHandler { }),
            ) {
                // The buttons block follows the list in this column, so it stays at the bottom of
                // the card.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // weight(1f, fill = false) lets the list shrink to its content yet never push
                    // the buttons block out of the card. The top gradient spans 52dp and shows
                    // only after scrolling down; the bottom one spans 16dp and shows while more
                    // content is below.
                    LazyColumn(
                        state = verticalScrollState,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                            .drawColumnGradient(
                                offsetPx = with(density) { 52.dp.toPx() },
                                withUpward = verticalScrollState.canScrollBackward,
                                withDownward = false,
                                upwardGradient = gradientTop,
                            )
                            .drawColumnGradient(
                                offsetPx = gradientSize,
                                withUpward = false,
                                withDownward = verticalScrollState.canScrollForward,
                                downwardGradient = gradientBottom,
                            ),
                        contentPadding = PaddingValues(
                            bottom = 16.dp,
                        ),
                        userScrollEnabled = verticalScrollState.canScrollForward || verticalScrollState.canScrollBackward,
                    ) {
                        item {
                            // The item is always emitted, but it stays empty when the state has no
                            // tablet URL.
                            if (backgroundTabletUrl != null) {
                                Image(
                                    painter = rememberImageFetcherPainter(
                                        holderOrUrl = backgroundTabletUrl,
                                        placeholderRatio = 1f,
                                        size = remember { mutableStateOf(IntSize(imageSize, imageSize)) },
                                    ),
                                    contentDescription = "FullScreenBackgroundTabletImage",
                                    modifier = Modifier.size(358.dp),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        // Info block is inset 16dp on both sides inside the card.
                        item {
                            InfoBlock(state = state.value, modifier = Modifier.padding(horizontal = 16.dp))
                        }
                    }
                    // Solid background here, unlike on phones, so list content scrolling beneath
                    // never shows through the buttons.
                    ButtonsBlock(
                        state = state.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(DsColor.suakin.color)
                            .padding(top = 8.dp, bottom = 24.dp),
                    )
                }
                // Drawn after the column inside the card box, so it overlays the image at the top
                // end corner.
                if (state.value.hasCloseButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .conditional(fullscreenQualitativeRestrictionState, { background(DsColor.suakin.color) }, null),
                    ) {
                        // Tablet variant uses a larger circle-close icon in a fixed white color
                        // and fires the same back event as the outside tap.
                        DsKitSimpleControlButton(
                            describedInteractionHandler {
                                fireEvent(ToolBarBackClickEvent())
                            },
                            testTag = baseFormatTestTag("CloseButton"),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = 4.dp),
                            icon = SoleaItem(
                                item = SoleaTypedItem.closeCircle_28,
                                color = SoleaColors.whiteIbizaBana,
                            ),
                            sizeIn = DsSimpleControlButton.Size.Floret,
                            styleIn = DsSimpleControlButton.Style.Flir,
                        )
                    }
                }
            }
        }
    }
    //endregion
}
