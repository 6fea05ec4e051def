/*
 * Builds the Compose UI for a profile-creation screen: a title header, a row with an avatar block
 * and a name input, and an on-screen keyboard, all placed on one D-pad focus grid. ScreenContent
 * turns the provider's four typed flows into Compose State values and passes them to Screen.
 * Screen owns the DpadFocusController, and the sub-composables get their focus requesters from it
 * by row and column. A single profileName MutableState is shared by the name input and the
 * keyboard, so typing on either one updates the same text. User actions leave the screen only as
 * ScreenEvent objects passed through fireEvent.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import javax.inject.Inject

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screencreateprofile.event.AvatarClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonClickedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonStateChangedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.event.ProfileNameChangedEvent
import ru.valvonex.client.screensimpl.screencreateprofile.state.CreateProfileScreenState
import ru.valvonex.client.screensimpl.screencreateprofile.state.ProfileAvatarState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsKeyboard
import ru.valvonex.dskt.generated.organism.DsAvatarUprightBlock
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.models.screen.state.LoaderState
import ru.valvonex.reusablecomponents.loader.ScreenLoader
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.NextFocusSearchStrategy
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tvFocusOffsetYPx
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitAvatarUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitAvatarUprightBlockType
import ru.valvonex.uikit.compose.ds.DsKitKeyboard
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.subtleInput.DsKitSubtleInput
import ru.valvonex.uikit.compose.layout.arrangement.PlaceLastElementAtBottom

class CreateProfileScreen @Inject constructor() : BaseComposeScreen(CreateProfileScreenPresenter::class.java) {

    /**
     * Component is responsible for rendering screen top content such as
     * page text.
     *
     * @param paddingStartEnd start and end padding
     * @param createProfileState profile screen state data
     */
    @Composable
    fun Header(
        paddingStartEnd: Dp,
        createProfileState: State<CreateProfileScreenState>,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.padding(
                start = paddingStartEnd,
                end = paddingStartEnd
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Holds the vertical padding of the title box; the measuring callback below changes
            // it, and each change recomposes the Box with the new padding.
            val verticalPaddingState = remember {
                // during initial render, Text is not measured yet, so we use default 24.dp padding
                mutableStateOf(24.dp)
            }
            Box(
                modifier = Modifier.padding(vertical = verticalPaddingState.value),
                contentAlignment = Alignment.TopStart
            ) {
                // The -44dp offset moves the arrow icon to the left of the box's start edge, so
                // the title text stays aligned with the column margin.
                Image(
                    modifier = Modifier
                        .padding(top = 0.dp, end = 24.dp)
                        .width(20.dp)
                        .height(20.dp)
                        .align(Alignment.CenterStart)
                        .offset((-44).dp, 0.dp),
                    painter = painterResource(id = R.drawable.arrow_down_back),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )

                val density = LocalDensity.current
                // Compares the measured text height in pixels with one line of the menippe style.
                // When the text is taller, for example because it wraps, half of the extra height
                // is taken off the default 24dp. At density 1 with a 40px line height and an 80px
                // text, the difference is 40, so the padding becomes 24 - 20 = 4dp. A 100px text
                // gives 24 - 30, which is clamped to 0dp. If the text fits on one line, the
                // padding is left unchanged.
                val textModifier = Modifier.onGloballyPositioned {
                    val dsFontLineHeight = with(density) { DsTypo.menippe.lineHeight.sp.toPx() }
                    val textHeight = it.size.height

                    if (textHeight > dsFontLineHeight) {
                        val heightDifference = textHeight - dsFontLineHeight
                        val actualDifferenceInDp = with(density) {
                            (24.dp.toPx() - (heightDifference / 2f)).coerceAtLeast(0f).toDp()
                        }
                        // Writes only when the computed value differs, so repeated layout passes
                        // with the same size do not change the state again.
                        if (actualDifferenceInDp != verticalPaddingState.value) {
                            verticalPaddingState.value = actualDifferenceInDp
                        }
                    }
                }

                DsKitTextView(
                    style = DsTypo.menippe,
                    text = createProfileState.value.title,
                    modifier = textModifier,
                    color = DsColor.sofia.color,
                    testTag = formatTestTag("PageTitle")
                )
            }
        }
    }

    /**
     *  Component is responsible for editing profile name and changing avatar.
     *
     * @param profileName current profile name in subtle input
     * @param createProfileState basic screen data
     * @param profileAvatarState profile avatar state data
     * @param editNameFocusProvider focus provider for `DS Kit Subtle Input`
     * @param changeAvatarFocusProvider focus provider for `DS Avatar Block` component
     * @param fireEvent callback to trigger event invocation
     */
    @Composable
    fun ProfileBlock(
        profileName: MutableState<String>,
        createProfileState: State<CreateProfileScreenState>,
        profileAvatarState: State<ProfileAvatarState>,
        editNameFocusProvider: () -> DpadFocusRequester,
        changeAvatarFocusProvider: () -> DpadFocusRequester,
        fireEvent: (event: ScreenEvent) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The variant is stored once because it sets both the avatar's look and the height of
            // the input box next to it.
            val variant = DsAvatarUprightBlock.Variant.Kuradu
            val screenWidth = screenWidthDp()
            Box {
                DsKitAvatarUprightBlock(
                    modifier = Modifier.padding(end = 24.dp),
                    title = createProfileState.value.changeAvatarButtonTitle,
                    screenWidth = screenWidth,
                    avatarParameters = remember(profileAvatarState.value.imageUrl) {
                        DsKitAvatarParameters(
                            profile = DsKitAvatarProfile(
                                imageUrl = profileAvatarState.value.imageUrl ?: "",
                                imageSrcId = null,
                                isSolid = false
                            )
                        )
                    },
                    variantIn = variant,
                    type = DsKitAvatarUprightBlockType.AVATAR,
                    focusRequester = { changeAvatarFocusProvider() },
                    testTag = formatTestTag("Avatar")
                ) {
                    // A click on the avatar block only fires AvatarClickedEvent; any avatar change
                    // reaches this screen later through profileAvatarState.
                    fireEvent(AvatarClickedEvent())
                }
            }

            // Uses the variant's avatar height, so the input is vertically centred against the
            // avatar beside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(variant.avatarHeight),
                contentAlignment = Alignment.CenterStart
            ) {
                // Receives the shared profileName state, so keyboard input shows here and edits
                // made here are seen by the length check in Screen.
                DsKitSubtleInput(
                    modifier = Modifier,
                    type = DsSubtleInput.Type.Plain,
                    stripeMode = DsSubtleInput.StripeMode.Regular,
                    value = profileName,
                    label = stringResource(R.string.create_profile_input_placeholder),
                    isError = false,
                    dpadFocus = editNameFocusProvider,
                    aTestTag = formatTestTag("Input")
                )
            }
        }
    }

    /**
     * Main [Screen] that is responsible for create a new user profile.
     *
     * @param startScreenState state, that holds screen start count for restore the grid state/focus
     * @param createProfileState state, that holds basic of this screen data
     * @param profileAvatarState state, that holds user profile avatar data
     * @param loaderState state, that holds loader view data
     * @param fireEvent callback to fire event
     */
    @Composable
    fun Screen(
        startScreenState: State<OnStartStopScreenState>,
        createProfileState: State<CreateProfileScreenState>,
        profileAvatarState: State<ProfileAvatarState>,
        loaderState: State<LoaderState>,
        fireEvent: (event: ScreenEvent) -> Unit
    ) {
        // Reads the grid configuration, the focus helper values and the focus manager from
        // composition locals before the controller is built, because the controller is created
        // from them.
        val configuration = GridConfig.LocalEven.current
        val startEndColumnMarginDp = configuration.startEndColumnMarginDp
        val coroutineScope = rememberCoroutineScope()
        val focusHelper = tvFocusOffsetYPx()
        val focusManager = LocalFocusManager.current

        // remember creates the controller only once, so the scope, focus manager and back-press
        // lambda from the first composition stay in use. The apply block still runs on every
        // recomposition, which reapplies the grid limits and keeps isEnabled in step with the
        // current start/stop state.
        val gridController =
            remember {
                DpadFocusController(
                    mScope = coroutineScope,
                    focusManager = focusManager,
                    onBackPressed = { fireEvent(BackEvent()) },
                    offsetYPx = focusHelper,
                    nextFocusSearchStrategy = NextFocusSearchStrategy.LEFT_RIGHT_PRIORITY
                )
            }.apply {
                // The grid has Y indices 0 through 5. Rows 0 and 1 have only column 0, and every
                // later row has columns 0 through 14.
                updateLastIndexY(5)
                val keyboardKeyLastIndexX = 14
                updateLastIndexX {
                    when (it) {
                        0, 1 -> 0
                        else -> keyboardKeyLastIndexX
                    }
                }

                // Marks rows 2 through 5 as sharing an X position and passes a last-index delta of
                // -1 from another row.
                setShareXPositionForRows(
                    isShared = true,
                    rowRange = (2..5),
                    lastIndexXDeltaFromAnotherRow = -1
                )
                isEnabled = startScreenState.value.isScreenActive()
            }

        // The returned lambda is passed as the avatar block's focus requester and carries the
        // "changeAvatar" test tag.
        val profileNameFocusProvider = gridController.focusRequester(
            y = DpadRow.PROFILE_CONFIG.ordinal,
            x = 0,
            testTag = "changeAvatar"
        )
        profileNameFocusProvider.invoke()
        val profileName = remember {
            mutableStateOf("")
        }

        // Starts out false, because profileName is empty on first composition; the effect below
        // keeps it up to date from then on.
        val isKeyboardTopButtonEnabled = remember {
            mutableStateOf(profileName.value.length > 0)
        }

        // While the loader is visible, the form, its effects and the D-pad modifier are left out
        // of composition. When the loader hides, the effects start again and fire their events
        // once more.
        if (loaderState.value.isVisible) {
            ScreenLoader(text = loaderState.value.text, modifier = Modifier)
        } else {
            // Runs on the first composition and after every change to the name. The button is
            // enabled only when the name is not blank and is shorter than 40 characters. Three
            // spaces give false, a 39-character name gives true, and a 40-character name gives
            // false. The button state event is always fired before the name event.
            LaunchedEffect(profileName.value) {
                isKeyboardTopButtonEnabled.value = !profileName.value.isBlank() && profileName.value.length < 40
                fireEvent(
                    KeyboardTopButtonStateChangedEvent(
                        isKeyboardTopButtonEnabled.value
                    )
                )
                fireEvent(
                    ProfileNameChangedEvent(
                        profileName.value
                    )
                )
            }

            val startScreen = startScreenState.value
            // Runs again whenever the start count changes, and does nothing while the screen is
            // inactive. When the count is 1, focus moves to the fixed cell given by
            // requestFocus(3, 7). Any other count restores the previous focus after 300 ms.
            LaunchedEffect(startScreen.countStart) {
                if (startScreen.isScreenActive()) {
                    when (startScreen.countStart) {
                        1 -> gridController.requestFocus(
                            3,
                            7
                        )
                        else -> gridController.restoreFocusAfterDelay(
                            300L
                        )
                    }
                }
            }
            // The dpad modifier sends key handling for this whole column to gridController. The
            // arrangement is remembered so the same instance is kept across recompositions, and it
            // places the last child, the keyboard, at the bottom.
            Column(
                modifier = Modifier
                    .dpad(gridController)
                    .fillMaxSize(),
                verticalArrangement = remember { PlaceLastElementAtBottom() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Header(
                    paddingStartEnd =  startEndColumnMarginDp,
                    createProfileState = createProfileState,
                    modifier = Modifier.fillMaxWidth()
                )
                // editNameFocusProvider comes from rememberFocusRequesterLambda rather than from
                // gridController.focusRequester; the avatar side uses the grid requester.
                ProfileBlock(
                    profileName = profileName,
                    createProfileState = createProfileState,
                    profileAvatarState = profileAvatarState,
                    editNameFocusProvider = rememberFocusRequesterLambda(),
                    changeAvatarFocusProvider = profileNameFocusProvider,
                    fireEvent = fireEvent,
                    modifier = Modifier
                        .width(544.dp)
                        .padding(top = 32.dp)
                )
                // Edits the shared profileName state directly. Its top key is enabled or disabled
                // by the result of the length check above.
                DsKitKeyboard(
                    textState = profileName,
                    topKeyTitle = createProfileState.value.keyboardTopButtonTitle,
                    onClickTopKey = { fireEvent(KeyboardTopButtonClickedEvent()) },
                    testTag = "",
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    isTopKeyEnabled = isKeyboardTopButtonEnabled.value,
                    requesterFactory = { row: Int, column: Int ->
                        gridController.focusRequester(
                            y = DpadRow.KEYBOARD.ordinal + row,
                            x = column
                        ).invoke()
                    },
                    layoutParams = DsKeyboard.Layout.Umbra
                )
            }
        }
    }

    /**
     * Each collectAsState uses a default value until the provider's flow of that type emits. A
     * start count of 0 means the focus effect in Screen matches neither of its branches, and an
     * empty loader state keeps the form visible.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val startScreenState = provider
            .ofType<OnStartStopScreenState>()
            .collectAsState(OnStartStopScreenState(0, 0))
        val createProfileState = provider
            .ofType<CreateProfileScreenState>()
            .collectAsState(CreateProfileScreenState())
        val profileAvatarState = provider
            .ofType<ProfileAvatarState>()
            .collectAsState(ProfileAvatarState(null))
        val loaderState = provider
            .ofType<LoaderState>()
            .collectAsState(LoaderState())

        // The lambda passes each screen event on to the base screen's fireEvent.
        Screen(
            startScreenState = startScreenState,
            createProfileState = createProfileState,
            profileAvatarState = profileAvatarState,
            loaderState = loaderState,
            fireEvent = { fireEvent(it) }
        )
    }

    /**
     * Renders Screen inside the grid composition-local preview wrapper, using fixed states and an
     * event callback that does nothing.
     */
    @Suppress("unused")
    @Composable
    private fun ScreenPreview() {
        WithGridCompositionLocalPreview {
            Screen(
                startScreenState = remember { mutableStateOf(OnStartStopScreenState(0, 0)) },
                createProfileState = remember { mutableStateOf(CreateProfileScreenState(title = "Новый профиль")) },
                profileAvatarState = remember { mutableStateOf(ProfileAvatarState(null)) },
                loaderState = remember { mutableStateOf(LoaderState()) },
                fireEvent = {  }
            )
        }
    }
}
