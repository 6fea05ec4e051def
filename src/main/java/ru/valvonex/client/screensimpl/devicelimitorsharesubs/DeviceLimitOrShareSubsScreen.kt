/*
 * Shows a choice between two options, driven by a presenter that supplies a
 * DeviceLimitOrShareSubState flow. On wide screens the content sits in a centered rounded card
 * over a full-screen tap-to-close backdrop. Otherwise it is a modal bottom sheet that opens on
 * first composition and closes the screen once dismissed. Either way ScreenArranger renders the
 * same content: an info block, two RadioCard options with a selection held only in composition,
 * and a main button. The button fires ButtonClickEvent carrying the chosen control.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.ControlButton
import ru.valvonex.models.popupnotification.VpkBullet
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitRadioButton
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Injectable screen whose base class is handed the presenter class; the base provides the bound
 * instance as mPresenter and calls ScreenContent with a FlowProvider.
 */
@Suppress("TooManyFunctions")
class DeviceLimitOrShareSubsScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = DeviceLimitOrShareSubsScreenPresenter::class.java,
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: DeviceLimitOrShareSubsScreenPresenter
        get() = mPresenter as DeviceLimitOrShareSubsScreenPresenter

    /**
     * Chooses the centered-card or bottom-sheet layout and ties closing the screen to the sheet
     * being dismissed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("LongMethod")
    @Composable
    fun Screen(
        state: State<DeviceLimitOrShareSubState>,
    ) {
        // Scope bound to this composition; the coroutines it launches are cancelled when Screen
        // leaves composition.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The sheet starts Hidden and, with skipHalfExpanded, moves straight between Hidden and
        // Expanded. The spring parameters only shape that animation.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f,
            ),
            skipHalfExpanded = true,
        )
        // Remembers whether the sheet was visible at the previous settled value, so an initial
        // Hidden is not taken as a dismissal.
        var isBackPressed by remember { mutableStateOf(false) }
        // Re-runs each time the sheet settles on a new value. Trace: Hidden at start leaves the
        // flag false. show() reaching Expanded sets it true. A later hide or scrim tap reaching
        // Hidden finds it true and closes the screen.
        LaunchedEffect(key1 = modalBottomSheetState.currentValue) {
            // Close the screen once the sheet has been dismissed after being shown
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden && isBackPressed) {
                // The close action object is built for this screen and then invoked as a function
                // inside the launched coroutine.
                coroutineScope.launch { ScreenCloseAction(this@DeviceLimitOrShareSubsScreen)() }
            }
            // Updated after the check so that the check always compares against the value seen on
            // the previous run.
            isBackPressed = modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden
        }
        // Wide screens get a floating card; narrow ones get the bottom sheet.
        if (isWideScreen()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent, shape = RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Transparent full-screen layer behind the card; tapping anywhere outside the card
                // runs the alternate close action.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Transparent, shape = RectangleShape)
                        .combinedClickable(onClick = ScreenCloseActionAlt(this@DeviceLimitOrShareSubsScreen)),
                )
                // The card is at most 512dp wide and at most the screen height divided by 1.1,
                // e.g. 800dp tall gives about 727dp. zIndex 2 draws it above the backdrop sibling.
                Box(
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(min = 0.dp, max = screenHeightDp() / 1.1f)
                        .shadow(
                            elevation = 5.dp, shape = RoundedCornerShape(16.dp)
                        )
                        .clip(shape = RoundedCornerShape(16.dp))
                        .background(
                            color = DsColor.metz.color, shape = RectangleShape
                        )
                        .align(Alignment.Center)
                        .zIndex(zIndex = 2f)
                        .clickable(enabled = false, onClick = {}),
                ) {
                    // Close icon pinned to the card's top-end corner, raised above the arranged
                    // content that shares the Box.
                    DsKitSimpleControlButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                end = if (isWideScreen()) 6.dp else 0.dp,
                            )
                            .zIndex(zIndex = 2f),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            item = SoleaTypedItem.closeCircle_28,
                            soleaColors = SoleaColors.whiteIbizaBana,
                        ),
                        testTag = formatTestTag("CloseButton"),
                        onClick = ScreenCloseAction(this@DeviceLimitOrShareSubsScreen),
                    )
                    // Same content composable the sheet uses, so both layouts show identical
                    // controls.
                    ScreenArranger(state = state)
                }
            }
        } else {
            // The sheet background is transparent because ScreenArranger paints its own rounded
            // top. Tapping the area behind the sheet animates it to Hidden, which the effect above
            // turns into a screen close.
            ModalBottomSheetLayout(
                sheetContent = { ScreenArranger(state = state) },
                modifier = Modifier,
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .combinedClickable(onClick = {
                                coroutineScope.launch { modalBottomSheetState.hide() }
                            }),
                    )
                },
            )
        }
        // Keyed on Unit, so it runs once per entry into composition. Because the state starts
        // Hidden, this show() is the transition that arms the close-on-dismiss flag.
        LaunchedEffect(key1 = Unit) {
            coroutineScope.launch { modalBottomSheetState.show() }
        }
    }

    /**
     * Lays out a scrollable region (info block plus two radio cards) above a fixed main button,
     * and owns the radio selection.
     */
    @Composable
    @Suppress("LongMethod")
    fun ScreenArranger(
        state: State<DeviceLimitOrShareSubState>,
    ) {
        // Selection is local remembered state, not part of the presenter state, so it starts with
        // the first option selected each time this composable enters composition.
        val firstControl = remember { mutableStateOf(true) }
        val secondControl = remember { mutableStateOf(false) }
        // Shared by the scrolling Column and the gradient modifier so that the edge gradients
        // follow the scroll position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(
                    color = DsColor.metz.color,
                    shape = RectangleShape,
                ),
        ) {
            // weight with fill = false lets this box use at most the remaining column height
            // without stretching. Long content then scrolls inside it while the button below stays
            // visible. The gradient gets flags for whether there is hidden content above or below.
            Box(
                modifier = Modifier
                    .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = false)
                    .drawColumnGradient(
                        offsetPx = LocalDensity.current.run {
                            // Converts 64dp to pixels with the current density, e.g. 176px at
                            // density 2.75.
                            64.dp.toPx()
                        },
                        withUpward = scrollState.canScrollBackward,
                        withDownward = scrollState.canScrollForward,
                    ),
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(state = scrollState),
                ) {
                    // Taller top gap on wide screens, where the close button overlays this area.
                    Spacer(
                        modifier = Modifier
                            .height(
                                height = if (isWideScreen()) 52.dp else 32.dp
                            ),
                    )
                    // A missing badge and empty badge text both become null here.
                    val infoBadgeText: String? = state.value.badge?.text?.takeIf { it.isNotEmpty() }
                    DsKitInfoBlock(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        testTag = formatTestTag("InfoBlock"),
                        hasScroll = false,
                        text = state.value.title,
                        descriptionText = state.value.text,
                        badgeText = infoBadgeText,
                        badgeStyle = DsTextBadge.Style.Alli,
                        badgeSize = DsTextBadge.Size.Nokro,
                        size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                        align = if (isWideScreen()) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin,
                    )
                    // Both radio click handlers receive both selection states, so each click
                    // handler can update its own card and the other one.
                    RadioCard(
                        button = state.value.firstControl,
                        isSelected = firstControl,
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 12.dp),
                        onClick = FirstRadioClick(firstControl, this@DeviceLimitOrShareSubsScreen, state, secondControl),
                    )
                    RadioCard(
                        button = state.value.secondControl,
                        isSelected = secondControl,
                        modifier = Modifier
                            .padding(bottom = 12.dp),
                        onClick = SecondRadioClick(secondControl, this@DeviceLimitOrShareSubsScreen, state, firstControl),
                    )
                }
            }
            // A null button text becomes an empty string.
            val mainButtonText: AnnotatedString = AnnotatedString(
                text = state.value.mainButtonText.orEmpty(),
            )
            // The event carries firstControl's button and isShare = true when the first option is
            // selected. Otherwise it carries secondControl's button and isShare = false, whatever
            // secondControl's own value is.
            DsKitButton(
                modifier = Modifier
                    .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
                    .padding(top = 8.dp, bottom = 24.dp)
                    .fillMaxWidth(fraction = 1f),
                onClick = {
                    fireEvent(
                        DeviceLimitOrShareSubsScreenEvents.ButtonClickEvent(
                            if (firstControl.value) state.value.firstControl else state.value.secondControl,
                            isShare = firstControl.value,
                        )
                    )
                },
                testTag = formatTestTag("Button"),
                text = mainButtonText,
                size = DsButton.Size.Kabal,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Collects the presenter's state flow; until the first emission the screen renders a
        // default-constructed state.
        Screen(state = provider.ofType(DeviceLimitOrShareSubState::class.java).collectAsState(initial = DeviceLimitOrShareSubState()))
    }

    /**
     * One selectable option card. Every part of it is optional: a null button or empty fields
     * simply hide the matching row or section.
     */
    @Composable
    fun RadioCard(
        button: ControlButton?,
        isSelected: MutableState<Boolean>,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // A neutral background is always drawn. When selected, an 8% tint of the same colour is
        // layered on top and a 2dp border is added. Both use the same 16dp shape, so the tint and
        // border line up with the card edge.
        Column(
            modifier = modifier
                .fillMaxWidth(fraction = 1f)
                .background(color = DsColor.varna.color, shape = RoundedCornerShape(16.dp))
                .conditional(
                    isSelected.value,
                    { background(color = DsColor.sofia.color.copy(alpha = 0.08f), shape = RoundedCornerShape(16.dp)) },
                    null,
                )
                .conditional(
                    isSelected.value,
                    { border(width = 2.dp, color = DsColor.sofia.color, shape = RoundedCornerShape(16.dp)) },
                    null,
                )
                .combinedClickable(onClick = onClick),
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 6.dp,
                        bottom = 16.dp,
                    )
                    .fillMaxWidth(fraction = 1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is composed only for a non-empty name; a null button counts as empty.
                if (!button?.icon.isNullOrEmpty()) {
                    Image(
                        modifier = Modifier.size(size = 40.dp),
                        painter = rememberSoleaPainter(
                            SoleaItem.iconOf(button?.icon.orEmpty()),
                            1f,
                        ),
                        contentDescription = "soleaIcon",
                    )
                }
                DsKitTextView(
                    modifier = Modifier
                        .padding(start = 16.dp),
                    typo = DsTypo.amphiris,
                    color = DsColor.sofia.color,
                    text = button?.caption.orEmpty(),
                    testTag = formatTestTag("radioCardTitle"),
                )
                // Flexible spacer that pushes the radio button to the card's trailing edge
                // whatever the caption length.
                Spacer(modifier = Modifier.weight(weight = 1f))
                // The radio button receives the same MutableState as the card, so the card styling
                // and the check mark stay in step.
                DsKitRadioButton(
                    modifier = Modifier
                        .padding(start = 12.dp),
                    style = DsRadiobutton.Style.Carmel,
                    size = DsRadiobutton.Size.Bugi,
                    isChecked = isSelected,
                    onClick = onClick,
                    testTag = formatTestTag("radioCardRadioButton"),
                )
            }
            // The lower section (divider, title, bullets and bottom gap) appears only when a title
            // or at least one bullet exists. Otherwise the card ends after the header row.
            if (
                !button?.title.isNullOrEmpty() ||
                !button?.bullets.isNullOrEmpty()
            ) {
                // A 1dp divider at 12% opacity, inset 16dp on each side.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(fraction = 1f)
                        .height(height = 1.dp)
                        .background(color = alpha(0.12f, DsColor.sofia.color), shape = RectangleShape),
                )
                if (!button?.title.isNullOrEmpty()) {
                    DsKitTextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 15.dp),
                        typo = DsTypo.metioche,
                        color = alpha(0.64f, DsColor.sofia.color),
                        text = button?.title.orEmpty(),
                        testTag = formatTestTag("radioCardText"),
                    )
                }
                if (!button?.bullets.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(height = 4.dp))
                    // Each bullet's text tag uses its list index, e.g. RadioCardBulletText_0, so
                    // tests can address bullets by position.
                    button?.bullets?.forEachIndexed { index: Int, bullet: VpkBullet ->
                        Row(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Bullet icon is optional and drawn at 64% opacity to match the text;
                            // the text then starts directly at the row padding.
                            if (!bullet.icon.isNullOrEmpty()) {
                                Image(
                                    modifier = Modifier
                                        .padding(end = 12.dp)
                                        .size(size = 20.dp)
                                        .alpha(alpha = 0.64f),
                                    painter = rememberSoleaPainter(
                                        SoleaItem.iconOf(
                                            bullet.icon.orEmpty(),
                                            SoleaColors.sofiaAxum,
                                        ),
                                        1f,
                                    ),
                                    contentDescription = null,
                                )
                            }
                            // The text is multiline so long bullet text wraps within the card.
                            if (!bullet.text.isNullOrEmpty()) {
                                DsKitTextView(
                                    typo = DsTypo.metioche,
                                    color = alpha(0.64f, DsColor.sofia.color),
                                    text = bullet.text.orEmpty(),
                                    testTag = "RadioCardBulletText_$index",
                                    isMultiline = true,
                                )
                            }
                        }
                    }
                }
                // Bottom gap sits inside this conditional, so cards without a lower section get no
                // extra gap.
                Spacer(
                    modifier = Modifier
                        .height(height = if (isWideScreen()) 24.dp else 16.dp),
                )
            }
        }
    }
}
