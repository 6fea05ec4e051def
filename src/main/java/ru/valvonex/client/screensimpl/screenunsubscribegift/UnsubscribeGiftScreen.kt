/*
 * Collects the screen's state flow and waits for its activate state. It then stacks a cropped
 * background picture, the content and a close button in one box, picking the content layout by
 * screen width. Both layouts share TitleBlock, Icons and ButtonsBlock. The narrow layout measures
 * its blocks after layout and passes the sizes back through remembered states to place its
 * spacers. Both layouts hand the screen-wide closeButtonEnabled state to ButtonsBlock as the
 * primary button's callback, which links that button to the close button.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.landing.IconWidget
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DsKitTextView
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * The gift offered instead of unsubscribing: background picture, title, icons, the two buttons
 * (activate the gift, or go on cancelling) and a close button. Below 880 dp the content is one
 * column over the picture; from 880 dp up it takes the grid's side margins.
 */
class UnsubscribeGiftScreen @Inject constructor() : BaseComposeScreen(
    UnsubscribeGiftScreenPresenter::class.java
) {

    /** A button's own flags; the buttons lock each other while one action is pending. */
    class ButtonState(
        val isEnabled: MutableState<Boolean> = mutableStateOf(true),
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
    )

    /**
     * Off while the gift is being activated, so the screen cannot be closed halfway; the primary
     * button's state drives it.
     */
    private val closeButtonEnabled = mutableStateOf(true)

    /**
     * Filters the provider's flow to UnsubscribeGiftState and collects it, starting from an empty
     * UnsubscribeGiftState until the first one arrives.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        Screen(
            state = flowProvider.ofType(UnsubscribeGiftState::class.java)
                .collectAsState(initial = UnsubscribeGiftState()) as State<UnsubscribeGiftState>
        )
    }

    @Composable
    fun Screen(state: State<UnsubscribeGiftState>) {
        // While the state carries no activate state, this returns before anything is drawn,
        // including the background and the close button.
        val activateState = state.value.activateState ?: return
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        val gridType = UiKitGridType.EVEN.value
        // The grid helper gives the side margin in pixels, which is turned into dp. It is
        // recomputed only when the density or the screen width changes. It serves as the content's
        // side padding and as the close button's end padding.
        val paddingStartEnd = remember(density, screenWidth) {
            with(density) { GridHelper.getStartEndColumnMargin(gridType, context).toDp() }
        }
        // The status bar's top inset, in dp, is added to the top padding of the content and of the
        // close button so neither sits under the status bar.
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
        // Box draws its children in order, so the picture lies underneath, the content above it
        // and the close button on top of everything.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DsColor.sofia.color)
        ) {
            AsyncImage(
                model = activateState.backgroundImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // The comparison is strict, so 879 dp goes to Screen880Dp while 880 dp and wider go to
            // Screen1160Dp.
            if (screenWidth < SCREEN_WIDTH_880) {
                Screen880Dp(activateState, context.resources, screenWidth, density, paddingStartEnd, statusBarHeight)
            } else {
                Screen1160Dp(activateState, context, gridType, density, paddingStartEnd, statusBarHeight)
            }
            // Placed in the top end corner, 16 dp under the status bar and inset from the end by
            // the grid margin. Its enabled flag is the screen-wide state that is also handed to
            // the primary button's callback.
            CloseButton(
                iconId = R.drawable.close_20_white,
                buttonEnabled = closeButtonEnabled,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = statusBarHeight + 16.dp, end = paddingStartEnd),
            )
        }
    }

    /**
     * Single-column layout for narrow screens. The spacer heights come from the remembered size
     * states, and each measured block passes its layout coordinates to a listener built from the
     * matching state and the density.
     */
    @Composable
    fun Screen880Dp(
        activateState: UnsubscribeGiftActivateState,
        resources: Resources,
        screenWidth: Dp,
        density: Density,
        paddingStartEnd: Dp,
        statusBarHeight: Dp,
    ) {
        // All four sizes start at 0.dp, so the first pass places the spacers from zero sizes.
        // Because remember has no keys here, the states and whatever values they hold survive
        // recompositions.
        val containerHeight = remember { mutableStateOf(0.dp) }
        val containerWidth = remember { mutableStateOf(0.dp) }
        val titleIconsHeight = remember { mutableStateOf(0.dp) }
        val buttonsHeight = remember { mutableStateOf(0.dp) }
        // Top space, picture height and bottom space, from what the measured blocks leave free.
        val (topSpace, pictureHeight, bottomSpace) = ContainerSizeCalculator(
            this, resources, density, screenWidth, containerHeight, containerWidth, titleIconsHeight, buttonsHeight
        ).invoke()
        // The outer column's placement goes to the container listener, together with the density
        // and the height and width states the spacer calculation reads from.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarHeight, start = paddingStartEnd, end = paddingStartEnd)
                .onGloballyPositioned(Screen880DpContainerSizeUpdater(density, containerHeight, containerWidth)),
        ) {
            // One spacer covers both the top gap and the picture height, which pushes the title
            // below the area left for the picture.
            Spacer(Modifier.height(topSpace + pictureHeight))
            // Title and icons share one inner column so their combined height is reported as a
            // single block.
            Column(Modifier.onGloballyPositioned(Screen880DpTitleIconsHeightUpdater(density, titleIconsHeight))) {
                TitleBlock(activateState)
                // A null icon array gives an empty row that still takes its 16 dp top and 24 dp
                // bottom padding. In this layout the icons are centred.
                Icons(activateState.icons ?: emptyArray(), 16.dp, 24.dp, Arrangement.Center)
            }
            // Gap between the icons and the buttons block.
            Spacer(Modifier.height(bottomSpace))
            // The box wraps the whole buttons block, description included, so its height is
            // reported as one value.
            Box(Modifier.onGloballyPositioned(ActivateButtonsHeightListener(density, buttonsHeight))) {
                ButtonsBlock(
                    activateState = activateState,
                    primaryButtonStyle = DsButton.Style.Makoto,
                    otherButtonStyle = DsButton.Style.Kioshi,
                    buttonsSize = DsButton.Size.Shinnok,
                    descriptionAlign = Gravity.CENTER,
                    bottomBlockPadding = 24.dp,
                    onPrimaryButtonStateChanged = ActivateButtonEnabledUpdater(closeButtonEnabled),
                )
            }
        }
    }

    /**
     * Wide layout: a single fixed-width column, inset by the grid margin and placed 80 dp below
     * the status bar, with title, icons and buttons centred vertically.
     */
    @Composable
    fun Screen1160Dp(
        activateState: UnsubscribeGiftActivateState,
        ctx: Context,
        gridType: Int,
        density: Density,
        paddingStartEnd: Dp,
        statusBarHeight: Dp,
    ) {
        // The column runs from the start margin to the start of grid column 6. For example, if
        // column 6 starts at 1000 px and the margin is 100 px, density 2 gives 450 dp. It is
        // recomputed only when the density or the grid type changes.
        val columnWidth = remember(density, gridType) {
            with(density) { (GridHelper.getColumnStartPosition(ctx, gridType, 6) - GridHelper.getStartEndColumnMargin(gridType, ctx)).toDp() }
        }
        // Padding is applied outside the fixed width, and fillMaxSize after width can only fill
        // the height, so the content stays columnWidth wide.
        Column(
            modifier = Modifier
                .padding(top = statusBarHeight + 80.dp, start = paddingStartEnd, end = paddingStartEnd)
                .width(columnWidth)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            TitleBlock(activateState)
            // Uses larger paddings than the narrow layout and aligns the icons to the start. A
            // null array again gives an empty row.
            Icons(activateState.icons ?: emptyArray(), 20.dp, 32.dp, Arrangement.Start)
            // Here the description under the buttons aligns to the start, and the block keeps 48
            // dp of bottom padding.
            ButtonsBlock(
                activateState = activateState,
                primaryButtonStyle = DsButton.Style.Makoto,
                otherButtonStyle = DsButton.Style.Kioshi,
                buttonsSize = DsButton.Size.Shinnok,
                descriptionAlign = Gravity.START,
                bottomBlockPadding = 48.dp,
                onPrimaryButtonStateChanged = ActivateButtonEnabledUpdater(closeButtonEnabled),
            )
        }
    }

    /**
     * A null title is shown as empty text.
     */
    @Composable
    private fun TitleBlock(activateState: UnsubscribeGiftActivateState) {
        DsKitTextView(
            typo = DsTypo.thebe,
            color = DsColor.sofia.color,
            text = activateState.title.orEmpty(),
        )
    }

    /**
     * One 56 dp image per widget, in array order. The arrangement decides whether the row is
     * centred or starts at the edge.
     */
    @Composable
    fun Icons(
        iconWidgets: Array<IconWidget>,
        topPadding: Dp,
        bottomPadding: Dp,
        horizontalArrangement: Arrangement.Horizontal,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding, bottom = bottomPadding),
            horizontalArrangement = horizontalArrangement,
        ) {
            iconWidgets.forEach { widget ->
                IconWidgetImage(widget, null, Modifier.size(56.dp))
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ButtonsBlock(
        activateState: UnsubscribeGiftActivateState,
        primaryButtonStyle: DsButton.Style.BaseStyle,
        otherButtonStyle: DsButton.Style.BaseStyle,
        buttonsSize: DsButton.Size.BaseSize,
        descriptionAlign: Int,
        bottomBlockPadding: Dp,
        onPrimaryButtonStateChanged: (ButtonState) -> Unit,
    ) {
        // Both flags are remembered at the ButtonsBlock call site, and each layout calls it from
        // its own place. Crossing the 880 dp threshold therefore creates fresh states that are
        // enabled and not loading.
        val primaryButtonState = remember { ButtonState() }
        val otherButtonState = remember { ButtonState() }
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = bottomBlockPadding)) {
            // The primary click handler receives its own state, the other button's state, the
            // callback built from closeButtonEnabled and the screen. Its label is the primary
            // caption, or empty text when that is null.
            DsKitButton(
                onClick = ButtonsBlockPrimaryButtonClick(primaryButtonState, onPrimaryButtonStateChanged, otherButtonState, this@UnsubscribeGiftScreen),
                aTestTag = "primaryButton",
                modifier = Modifier.fillMaxWidth().semantics(properties = ButtonsBlockPrimaryButtonSemantics),
                text = androidx.compose.ui.text.AnnotatedString(activateState.primaryButtonCaption.orEmpty()),
                size = buttonsSize,
                style = primaryButtonStyle,
                align = DsButton.TextAlign.Center,
                isLoading = primaryButtonState.isLoading.value,
                enabled = primaryButtonState.isEnabled.value,
            )
            // Fixed 12 dp gap between the two buttons.
            Spacer(Modifier.height(12.dp))
            // The other button's handler receives both button states and the screen, but not the
            // close-button callback.
            DsKitButton(
                onClick = ButtonsBlockOtherButtonClick(otherButtonState, primaryButtonState, this@UnsubscribeGiftScreen),
                aTestTag = "otherButton",
                modifier = Modifier.fillMaxWidth().semantics(properties = ButtonsBlockOtherButtonSemantics),
                text = androidx.compose.ui.text.AnnotatedString(activateState.otherButtonCaption.orEmpty()),
                size = buttonsSize,
                style = otherButtonStyle,
                align = DsButton.TextAlign.Center,
                isLoading = otherButtonState.isLoading.value,
                enabled = otherButtonState.isEnabled.value,
            )
            // The description appears only when present. Gravity.CENTER centres it, and any other
            // value aligns it to the start.
            activateState.upsaleDescription?.let { description ->
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    contentAlignment = if (descriptionAlign == Gravity.CENTER) Alignment.Center else Alignment.CenterStart,
                ) {
                    DsKitTextView(typo = DsTypo.heliria, color = DsColor.axum.color, text = description)
                }
            }
        }
    }

    /**
     * The image is always clickable. The enabled state goes to the click handler, together with
     * the screen, rather than to clickable.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun CloseButton(iconId: Int, buttonEnabled: State<Boolean>, modifier: Modifier) {
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = modifier
                .semantics(properties = CloseButtonSemantics)
                .clickable(onClick = CloseButtonClick(buttonEnabled, this)),
        )
    }

    companion object {
        /**
         * Threshold between the two layouts. Screen compares strictly, so exactly 880 dp uses the
         * grid layout.
         */
        val SCREEN_WIDTH_880 = 880.dp
    }
}
