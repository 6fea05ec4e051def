/*
 * Renders the user devices screen in Compose: a navbar with a device list, plus a logout
 * confirmation. The confirmation is a modal bottom sheet on narrow screens and a crossfaded
 * overlay on wide ones. ScreenContent turns three typed flows from the base screen's FlowProvider
 * into Compose State, using default-constructed states until each flow emits, and hands them to
 * Screen. Screen keeps a local isSheetShown flag seeded from the logout state, plus a bottom-sheet
 * state, and two LaunchedEffects pass both to UserDevicesScreenEffects whenever the sheet settles
 * in a new value or the flag flips. MainBlock lays out the navbar and list from grid metrics, and
 * LogoutScreen draws the confirmation, whose buttons delegate to action classes that receive this
 * screen and the logout state.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.models.screen.state.UserDevicesState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * A shared 20 dp vertical gap, typed as an extension on LazyItemScope so it can only be emitted as
 * part of a lazy list item, and internal so other code in the module can reuse the same spacing.
 */
internal val itemSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }

/**
 * Hands UserDevicesScreenPresenter's Class object to BaseComposeScreen; the class declares no
 * fields, so all UI state below lives in Compose remember slots.
 */
class UserDevicesScreen : BaseComposeScreen(UserDevicesScreenPresenter::class.java) {

    /**
     * Only adapts flows to State and delegates, so every layout decision lives in Screen.
     */
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Each flow is selected by the state class it carries, which keeps the three streams from
        // one FlowProvider apart.
        val screenStateFlow = flowProvider.ofType(UserDevicesState::class.java)
        val logoutStateFlow = flowProvider.ofType(UserDevicesLogoutState::class.java)
        val turkDiziFlow = flowProvider.ofType(TurkDiziState::class.java)
        // Until a flow emits, its default-constructed state is used, so the first frame renders
        // immediately instead of waiting for data.
        Screen(screenStateFlow.collectAsState(
            initial = UserDevicesState(),
        ),
            logoutStateFlow.collectAsState(
                initial = UserDevicesLogoutState(),
            ),
            turkDiziFlow.collectAsState(
                initial = TurkDiziState(),
            ))
    }

    /**
     * States are passed as State holders rather than values, so each child reads .value itself
     * when it composes.
     */
    @Composable
    fun Screen(
        screen: State<UserDevicesState>,
        logout: State<UserDevicesLogoutState>,
        turkDiziState: State<TurkDiziState>,
    ) {
        // Keyed on logout.value: every new logout state discards the local flag and reseeds it
        // from isLogoutShown, so any other change to the flag lasts only until the next logout
        // emission.
        val isSheetShown = remember(logout.value) {
            mutableStateOf(logout.value.isLogoutShown)
        }

        // skipHalfExpanded makes the sheet move only between Hidden and Expanded; the spring with
        // stiffness 300 and visibility threshold 150 shapes that animation, and the sheet starts
        // Hidden.
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = SpringSpec(
                    stiffness = 300f,
                    visibilityThreshold = 150f
                ),
                skipHalfExpanded = true
            )

        // Remembered without a key, so unlike isSheetShown it survives new logout states;
        // onSheetState receives the same MutableState on every run.
        val handledBackClicked = remember {
            mutableStateOf(false)
        }

        // Restarts each time the sheet settles into a different ModalBottomSheetValue, cancelling
        // the previous run, and hands the effects helper the sheet, both flags and the logout
        // state.
        LaunchedEffect(sheetState.currentValue) {
            UserDevicesScreenEffects.onSheetState(
                state = sheetState,
                handledBackClicked = handledBackClicked,
                logout = logout,
                isSheetShown = isSheetShown,
            )
        }

        // Restarts whenever the flag changes, whether a new logout state reseeded it or something
        // wrote to it, passing the sheet state along with the flag.
        LaunchedEffect(isSheetShown.value) {
            UserDevicesScreenEffects.onLogoutShown(
                state = sheetState,
                isSheetShown = isSheetShown,
            )
        }

        // On wide screens no bottom sheet is composed, yet sheetState is still created and fed to
        // the effects and the crossfade content.
        if (isWideScreen()) {
            // Fades between the presentations crossfadeContent produces for the current flag;
            // zIndex 1 asks a parent that honors zIndex to draw it above MainBlock, which keeps
            // the default of 0.
            CrossfadeIfSupported(
                targetState = isSheetShown.value,
                modifier = Modifier.zIndex(1f),
                content = {
                    UserDevicesScreenEffects.crossfadeContent(
                        shown = it,
                        screen = this,
                        logout = logout,
                        sheetState = sheetState,
                    )
                }
            )
            MainBlock(screen, turkDiziState)
        } else {
            // On narrow screens the main block is the layout's content and LogoutScreen its sheet.
            // The sheet background is transparent because LogoutScreen paints its own clipped
            // background, and the scrim dims the block behind with ibiza at 88% opacity.
            ModalBottomSheetLayout(
                sheetContent = {
                    LogoutScreen(
                        sheetState = sheetState,
                        logout = logout,
                    )
                },
                modifier = Modifier,
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                sheetElevation = 4.dp,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = DsColor.ibiza.color.alpha(0.88f),
                content = {
                    MainBlock(screen, turkDiziState)
                }
            )
        }
    }

    /**
     * GridHelper reports sizes in pixels, so each metric is converted to dp with the current
     * density before use.
     */
    @Composable
    fun MainBlock(state: State<UserDevicesState>,
                  turkDiziState: State<TurkDiziState>) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val gridType = UiKitGridType.EVEN.value
        val listState = rememberLazyListState()
        val sideMargin = with(density) { GridHelper.getStartEndColumnMargin(gridType, context).toDp() }
        val screenWidth = screenWidthDp()
        // Items take half of the grid columns, and a quarter on wide screens
        var columns = (GridHelper.getAllColumnsCount(gridType, context) / 2.0f).toInt()
        if (isWideScreen()) {
            columns /= 2
        }
        // Keyed only on screenWidth, so the width is recomputed when the screen width changes but
        // not when columns alone changes; it stays a MutableState for the list content to read.
        val itemWidth = remember(screenWidth) {
            mutableStateOf(with(density) { GridHelper.getItemWidth(context, gridType, columns).toDp() })
        }
        val title = stringResource(R.string.user_devices_title)
        // The control block's back button sends the screen's back event.
        val navbarData = ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
            hasBackButton = true,
            backButtonSettings = NavBarControlBlockButtonSettings(
                onClick = { MainBlockBackAction(this@UserDevicesScreen).invoke() }
            ),
            infoBlock = NavbarHeaderBlock(title = title)
        )
        // The list content receives the margin and screen width as raw dp floats through .value,
        // plus the list state remembered here, so the scroll position lives in MainBlock's slot
        // across recompositions.
        DsKitNavbar(
            data = navbarData,
            blockName = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            navbarContent = ImmutableArray(
                arrayOf<NavbarContent>(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        title = title,
                        rowData = RowData(DsNavbarRow.XSpace.Ariq.Narrow, DsNavbarRow.YSpace.Cobalt),
                    )
                )
            ),
            // called from a composable lambda: a class written as a composable function type has no
            // erased invoke for the navbar to call it through
            content = {
                MainBlockLazyColumnContent(
                    listState, sideMargin.value, turkDiziState, itemWidth, this@UserDevicesScreen, state, screenWidth.value
                )(it)
            }
        )
    }

    /**
     * Draws the confirmation for both presentations; wideScreen decides the shape, the close
     * control, alignment and how the buttons are arranged.
     */
    @Composable
    internal fun LogoutScreen(
        sheetState: ModalBottomSheetState,
        logout: State<UserDevicesLogoutState>,
    ) {
        // Tied to this composable's lifetime: coroutines launched in it are cancelled when
        // LogoutScreen leaves composition. Only the narrow-screen cancel button uses it.
        val coroutineScope = rememberCoroutineScope()

        val wideScreen = isWideScreen()

        // Wide screens round all four corners; narrow screens round only the top, matching the
        // sheetShape given to ModalBottomSheetLayout so the sheet edge and its content line up.
        val shape = if (wideScreen) {
            RoundedCornerShape(
                16.dp
            )
        } else {
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        }

        // The clip comes before the background, so the rectangular metz fill is cut to the rounded
        // shape; swapping them would paint square corners.
        val rootModifier = Modifier
            .clip(shape)
            .background(DsColor.metz.color, RectangleShape)

        Box(
            modifier = rootModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Only wide screens get a close control, a classic Android view built by
            // LogoutButtonFactory from this screen and the logout state.
            if (wideScreen) {
                // zIndex 1 keeps it drawn over the Column that follows in the same Box, which
                // would otherwise cover it; TopEnd alignment with 8 dp top and end padding pins it
                // to the top edge.
                val closeButtonBoxModifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
                    .fillMaxWidth()
                    .zIndex(1f)

                AndroidView(
                    modifier = closeButtonBoxModifier,
                    factory = LogoutButtonFactory(this@UserDevicesScreen, logout)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The exit icon is drawn white at 56 dp; wide screens center it and give it 64 dp
                // of top padding instead of 32.
                val topImage = rememberSoleaPainter(SoleaItem(SoleaTypedItem.exit_56, SoleaColors.white), 1f)
                Image(
                    painter = topImage,
                    contentDescription = "top_image",
                    modifier = Modifier
                        .padding(top = if (wideScreen) 64.dp else 32.dp, bottom = 24.dp)
                        .size(56.dp)
                        .align(if (wideScreen) Alignment.CenterHorizontally else Alignment.Start),
                    contentScale = ContentScale.Fit
                )

                // The header's alignment follows the icon: centered on wide screens, start-aligned
                // otherwise.
                DsKitTextView(
                    DsTypo.crephusa,
                    DsColor.sofia.color,
                    "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    text = stringResource(R.string.logout_header),
                    textAlign = if (wideScreen) TextAlign.Center else TextAlign.Start
                )

                // A logout state without a device yields an empty name, so the sentence is still
                // formatted instead of receiving null.
                val deviceTitle = logout.value.device?.title ?: ""

                DsKitTextView(
                    DsTypo.metioche,
                    DsColor.tbilisi.color,
                    "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    text = stringResource(R.string.logout_will_be_logged_out_from_the_app_tv, deviceTitle),
                    textAlign = if (wideScreen) TextAlign.Center else TextAlign.Start,
                )

                // Keyed on logout.value like isSheetShown: this MutableState is handed to
                // LogoutConfirmClickAction, and any new logout state replaces it with a fresh one
                // seeded from isLoading.
                val isConfirmLoading = remember(logout.value) {
                    mutableStateOf(logout.value.isLoading)
                }

                // Wide screens put cancel on the left and confirm on the right in one row; narrow
                // screens stack confirm above cancel, both full width.
                if (wideScreen) {
                    Row(
                        modifier = Modifier.padding(bottom = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both row buttons take weight 1 with fill, so each gets half the row; the
                        // 6 dp end and start paddings add up to a 12 dp gap. Here the cancel
                        // action is invoked directly.
                        DsKitButton(
                            onClick = { LogoutCancelClickAction(this@UserDevicesScreen, logout).invoke() },
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f, true),
                            label = AnnotatedString(stringResource(R.string.forget_device)),
                            size = DsButton.Size.Sybre,
                            style = DsButton.Style.Iekichi,
                        )
                        // While isConfirmLoading holds true, the icon mode switches to OnlyLoader;
                        // otherwise the button shows no icon.
                        DsKitButton(
                            onClick = { LogoutConfirmClickAction(this@UserDevicesScreen, logout, isConfirmLoading).invoke() },
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f, true),
                            label = AnnotatedString(stringResource(R.string.log_out)),
                            size = DsButton.Size.Sybre,
                            style = DsButton.Style.Kioshi,
                            iconMode = if (isConfirmLoading.value) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier.padding(bottom = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Confirm keeps the Kioshi style in both layouts and comes first on narrow
                        // screens, with 12 dp below it.
                        DsKitButton(
                            onClick = { LogoutConfirmClickAction(this@UserDevicesScreen, logout, isConfirmLoading).invoke() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp),
                            label = AnnotatedString(stringResource(R.string.log_out)),
                            size = DsButton.Size.Kabal,
                            style = DsButton.Style.Kioshi,
                            iconMode = if (isConfirmLoading.value) DsButton.IconMode.OnlyLoader else DsButton.IconMode.NoIcon,
                        )
                        // Unlike the wide-screen row, the cancel action is launched in
                        // coroutineScope, so it runs inside the composition's scope and is
                        // cancelled if LogoutScreen leaves composition before it runs.
                        DsKitButton(
                            onClick = { coroutineScope.launch { LogoutCancelClickAction(this@UserDevicesScreen, logout).invoke() } },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 24.dp),
                            label = AnnotatedString(stringResource(R.string.forget_device)),
                            size = DsButton.Size.Kabal,
                            style = DsButton.Style.Makoto,
                        )
                    }
                }
            }
        }
    }
}
