/*
 * Builds the profile screen in Compose from State holders that a presenter fills. Screen reads
 * those holders, chooses between the auth button and the profile list for the top of the page, and
 * hands the states on to ProfileScreenColumnContent inside a grid column. That column shares two
 * remembered holders with Screen: the root height written after layout, and a
 * subscription-visibility flag. The tile composables turn state values into design-system
 * parameter objects, keep them with remember keyed on those values, and send clicks out through
 * callbacks or ScreenEvent objects. Tile widths all come from rememberCommonTileParams, which asks
 * GridHelper for a pixel width for a derived item count and converts it to Dp.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.Image
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.screens.event.LoginButtonClickEvent
import ru.valvonex.client.arch.event.ScreenEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.detectVerticalVisibilityInRoot
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.compat.Linear
import ru.valvonex.uikit.compose.ds.DsKitTextView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarPillarState
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGallery
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGalleryParameters
import ru.valvonex.utils.Assert
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.collectLatest
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.FeatureToggleState
import ru.valvonex.models.screen.state.ScrollScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnWithGaps
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.bricktile.BackgroundImage
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTile
import ru.valvonex.uikit.compose.ds.bricktile.DsKitBrickTileParameters
import ru.valvonex.uikit.compose.ds.bricktile.ShelfElement
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.client.R
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTile
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTileParams
import ru.valvonex.uikit.compose.ds.bricktile.CaptionBlock
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.DpadFocusRequester
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import androidx.compose.foundation.layout.size
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Density
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.uikit.compose.ds.DsKitTile

// Shows the login button row when it is visible, otherwise the list of profiles.
@Composable
fun LoginButtonOrProfilesBlock(
    isLoginButtonVisible: MutableState<Boolean>,
    loginTitleState: State<String>,
    isEmbedded: Boolean,
    language: Language,
    locale: Locale,
    loginButtonState: State<LoginButtonState>,
    isProfileListVisible: MutableState<Boolean>,
    profileListState: State<ProfileListState>,
    pillarPosition: State<Int>,
    horizontalNavKeyPadding: Dp,
    verticalNavKeyPadding: Dp,
    modifier: Modifier = Modifier,
    onPillarItemClick: (Int) -> Unit,
) {
    // The background is applied only when the login row is hidden and the block is not embedded,
    // which is exactly when the profile-list branch below runs. When the block is embedded and the
    // login button is hidden, neither branch runs, so the Column composes with no content and no
    // background.
    Column(
        modifier = if (!loginButtonState.value.isVisible && !isEmbedded) modifier.background(colorResource(2131102343), RectangleShape) else modifier,
        verticalArrangement = Arrangement.Center,
        content = {
            val density = LocalDensity.current
            val isWideScreen = isWideScreen()
            if (loginButtonState.value.isVisible) {
                // The same top padding is turned into pixels and passed to
                // detectVerticalVisibilityInRoot, so the visibility test uses the offset that the
                // padding below actually applies. Embedded on a wide screen the padding is 52dp;
                // in every other case it is 24dp.
                val topPadding = if (isEmbedded && isWideScreen()) 52.dp else 24.dp
                // The gap between the auth button and the language button depends on the window
                // width. For example, an 800dp width gives 8dp and a 1000dp width gives 24dp.
                // ProfileShareSubsBlockWide uses the same 880dp cut-off for its spacer.
                val horizontalArrangement = Arrangement.spacedBy(if (screenWidthDp() < 880.dp) 8.dp else 24.dp)
                // The remembered lambdas are keyed on the MutableState they write to, so the same
                // instance survives recompositions. The visibility callback stores its result in
                // isLoginButtonVisible, where the caller reads it. In embedded mode the row is
                // centred horizontally only on wide screens; on narrow screens conditional gets
                // back the modifier unchanged.
                Linear(
                    0,
                    Modifier
                        .detectVerticalVisibilityInRoot(
                            pillarPosition.value,
                            with(density) { topPadding.toPx() },
                            with(density) { verticalNavKeyPadding.toPx() },
                            remember(isLoginButtonVisible) {
                                { isVisible: Boolean -> isLoginButtonVisible.value = isVisible }
                            }
                        )
                        .padding(
                            start = horizontalNavKeyPadding,
                            top = topPadding,
                            end = horizontalNavKeyPadding
                        )
                        .conditional(
                            isEmbedded,
                            remember(isWideScreen) {
                                { current: Modifier -> if (isWideScreen) current.align(Alignment.CenterHorizontally) else current }
                            },
                            null
                        ),
                    horizontalArrangement,
                    Alignment.CenterEnd,
                    isWideScreen,
                ) {
                    // The auth and language buttons reuse onPillarItemClick with fixed positions.
                    // The caller therefore gets the same kind of Int that the profile list sends
                    // for an avatar tap, and has to tell the two cases apart by which branch is
                    // shown.
                    ProfilesButtons(
                        isWideScreen,
                        onPillarItemClick,
                        isEmbedded,
                        language,
                        locale,
                        loginTitleState
                    )
                }
            } else if (!isEmbedded) {
                // The profile list uses a fixed 8dp top padding. As in the login branch, this
                // value feeds both the visibility test and the padding, so the two stay equal.
                val topPadding = 8.dp
                // The bottom padding comes from a dimension resource passed through dimenResource
                // and then .dp. It leaves room below the list before the content that follows.
                val bottomPadding = dimenResource(R.dimen.avatar_top_padding).dp
                // Visibility of the list is written into isProfileListVisible through a lambda
                // remembered on that holder. The pillar position and the nav-key padding are
                // converted to pixels with the current density, exactly as in the login branch.
                val listModifier = Modifier
                    .detectVerticalVisibilityInRoot(
                        pillarPosition.value,
                        with(density) { topPadding.toPx() },
                        with(density) { verticalNavKeyPadding.toPx() },
                        remember(isProfileListVisible) {
                            { isVisible: Boolean -> isProfileListVisible.value = isVisible }
                        }
                    )
                    .padding(
                        start = horizontalNavKeyPadding,
                        top = topPadding,
                        end = horizontalNavKeyPadding,
                        bottom = bottomPadding,
                    )
                // The wrapper is remembered on onPillarItemClick, so ProfileList receives the same
                // lambda instance until the caller passes a different callback. This lets the
                // gallery skip recomposition when nothing else has changed.
                val onAvatarClick = remember(onPillarItemClick) {
                    { position: Int -> onPillarItemClick(position) }
                }
                ProfileList(
                    profileListState,
                    onAvatarClick,
                    listModifier
                )
            }
        }
    )
}

/**
 * Shows a decorative phone drawable next to the number. The content description is null, so
 * accessibility services skip it. ContentScale.Inside scales the drawable down to fit its bounds
 * but never enlarges it.
 */
@Composable
fun PhoneIcon(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_iphone_passport),
        contentDescription = null,
        contentScale = ContentScale.Inside,
    )
}

@Composable
fun PhoneNumberText(
    contactsState: State<ContactsState>,
    modifier: Modifier = Modifier,
) {
    // A missing phone number becomes an empty string, so the text view still composes and simply
    // shows nothing, which keeps the row layout stable.
    val phone = contactsState.value.phone ?: ""
    // The left-to-right layout direction keeps the number laid out left to right even in
    // right-to-left locales, and it is limited to a single line.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The test tag comes from LocalScreen.current.format, so the tag depends on the screen
        // that provides LocalScreen.
        DsKitTextView(
            DsTypo.kleodora,
            DsColor.axum.color,
            LocalScreen.current.format("PhoneNumberText"),
            modifier,
            text = phone,
            maxLines = 1,
            softWrap = true,
        )
    }
}

/**
 * Shows the profile header text and the avatar pillar gallery for the profiles in the state. Taps
 * report the tapped pillar's position through onAvatarClick.
 */
@Composable
fun ProfileList(
    state: State<ProfileListState>,
    onAvatarClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When isEmpty() reports true, nothing is composed, not even the header text, so the list
    // takes no space in the parent Column.
    if (!state.value.isEmpty()) {
        Column(
            modifier = modifier,
            content = {
                DsKitTextView(
                    DsTypo.petraea,
                    DsColor.axum.color,
                    "",
                    text = stringResource(R.string.core_request_auth_profiles),
                    softWrap = false,
                )
                val avatarPillarGalleryParameters = remember(state.value) {
                    // The gallery parameters are remembered on the state value, so remember
                    // compares by equality and rebuilds only when the presenter emits a different
                    // ProfileListState. Each profile becomes one pillar in list order: the chosen
                    // profile is PRIMARY, every other profile is SECONDARY, and a null title
                    // becomes an empty string.
                    DsKitAvatarPillarGalleryParameters(
                        ImmutableArray(
                            state.value.profileStates.map { item ->
                                DsKitAvatarPillarParameters(
                                    componentState = if (item.isChosen) AvatarPillarState.PRIMARY else AvatarPillarState.SECONDARY,
                                    title = item.title ?: "",
                                    avatarBlock = when (item.pillarType) {
                                        UiKitAvatarPillar.Type.STUB -> AvatarBlock.Stub
                                        UiKitAvatarPillar.Type.ADD_MORE -> AvatarBlock.AddMore
                                        // For an avatar pillar, a resource id of -1 is turned into
                                        // null by takeIf, so only a real drawable id is passed on.
                                        // A missing avatar counts as solid, because the elvis
                                        // operator falls back to true.
                                        UiKitAvatarPillar.Type.AVATAR -> AvatarBlock.Avatar(
                                            text = item.title,
                                            imageUrl = item.avatar?.image?.url,
                                            imageSrcId = item.imgResourceId.takeIf { it != -1 },
                                            isSolid = item.avatar?.isSolid() ?: true
                                        )
                                        // A null pillarType still produces a pillar, after
                                        // Assert.fail is called. This keeps the gallery the same
                                        // length as profileStates, so a tapped position still
                                        // matches the profile index that the presenter expects.
                                        null -> {
                                            Assert.fail("The parameter \"pillarType\" cannot be null. The parameter \"pillarType\" is null.")
                                            AvatarBlock.Stub
                                        }
                                    }
                                )
                            }.toTypedArray()
                        )
                    )
                }
                DsKitAvatarPillarGallery(
                    avatarPillarGalleryParameters,
                    DsAvatarPillarGallery.Size.Hozzu,
                    DsAvatarPillarGallery.Style.Chi,
                    LocalScreen.current.format("DsKitAvatarPillarGallery"),
                    Modifier.padding(top = 8.dp),
                    onClick = onAvatarClick
                )
            }
        )
    }
}

/**
 * The profile screen: the login button or the profile list on top, then the profile blocks laid
 * out on the grid column. The State holders are read where they are used, so a new emission
 * recomposes only the parts that read it. Callers pass the arguments in this parameter order.
 */
@Composable
fun Screen(
    onStartStopState: State<OnStartStopScreenState>,
    screenLoadingOverlayState: State<ScreenLoadingOverlayState>,
    scrollToTopState: MutableState<Boolean>,
    scrollScreenState: State<ScrollScreenState>,
    authDependentProfileState: State<AuthDependentProfileState>,
    featureToggleState: State<FeatureToggleState>,
    loginButtonState: State<LoginButtonState>,
    contactsState: State<ContactsState>,
    balanceState: State<BalanceState>,
    profileListState: State<ProfileListState>,
    turkDiziState: State<TurkDiziState>,
    userAccountInfoState: State<UserAccountInfoState>,
    subscriptionsTileState: State<SubscriptionsTileState>,
    referralProgramTileState: State<ReferralProgramTileState>,
    profileNotificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    onboardingTileState: State<OnboardingTileState>,
    tileListState: State<TileListState>,
    profileNotificationsState: State<ProfileNotificationsState>,
    onEvent: (ScreenEvent) -> Unit,
) {
    // The context and density are used below to ask GridHelper for column margins in pixels and
    // convert them to Dp.
    val context = LocalContext.current
    val density = LocalDensity.current
    // This one scroll state drives the Column's verticalScroll and both scroll-to-top effects
    // below. A request from either source therefore moves the same content.
    val scrollState = rememberScrollState()

    // A true value is a one-shot request from the screen to scroll to the top. Resetting it lets
    // the next request trigger again; the reset re-keys this effect but falls through.
    val scrollToTop = scrollToTopState.value
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            // animateScrollTo suspends until the animation finishes. The flag is therefore reset
            // only after the list has reached the top.
            scrollState.animateScrollTo(0)
            scrollToTopState.value = false
        }
    }
    // The presenter asks for a scroll with a number of 0 or above; the screen then returns to the
    // top while it is active.
    val scrollRequest = scrollScreenState.value
    val isScreenActive = onStartStopState.value.isScreenActive()
    // The effect is keyed on both values. A scroll request that arrives while the screen is
    // inactive is not lost: when the screen becomes active, the effect relaunches with the stored
    // request and scrolls then.
    LaunchedEffect(scrollRequest, isScreenActive) {
        if (isScreenActive && scrollRequest.needToScroll) {
            scrollState.animateScrollTo(0)
        }
    }

    // platformLocale gives the java.util.Locale behind the Compose locale. Its language code feeds
    // the Language below, and the locale itself is passed on to the column content.
    val locale = androidx.compose.ui.text.intl.Locale.current.platformLocale
    val isTurkDiziOn = turkDiziState.value.available
    // With TurkDizi on, the device locale's language is used; otherwise it is always Russian.
    val language = remember(locale, isTurkDiziOn) {
        // For example, a device locale of tr-TR with TurkDizi available gives Language("tr"). The
        // value is remembered on both keys, so a change of locale or of availability builds a new
        // Language.
        if (isTurkDiziOn) Language(locale.language) else Language.Russian
    }
    // Re-read whenever the presenter reports a new set of feature toggles.
    val isShareSubs = remember(featureToggleState.value) {
        // The toggle itself is a global read that Compose does not observe. A change to it shows
        // up only after featureToggleState emits a new value, which makes this remember build a
        // fresh MutableState.
        mutableStateOf(AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn)
    }
    // Wide screens and the shared subscriptions feature use the even grid.
    val gridType = rememberUpdatedState(
        if (!isWideScreen() && !isShareSubs.value) UiKitGridType.UNEVEN else UiKitGridType.EVEN
    )
    // GridHelper returns pixels for the grid type's int value, and toDp divides by the density.
    // For example, 48px at density 3 gives 16dp. The column margins and start/end margins are both
    // taken from the current gridType.
    val spacingBetweenColumns = with(density) {
        GridHelper.getMarginBetweenColumns(gridType.value.value, context).toDp()
    }
    val startEndPadding = with(density) {
        GridHelper.getStartEndColumnMargin(gridType.value.value, context).toDp()
    }
    // This is the top inset of the system bars as a Dp. The Column below applies statusBarsPadding
    // itself; this value is passed on separately to the column content.
    val systemBarsPadding = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
    // The root height starts at 0 and is set in pixels by onGloballyPositioned after each layout.
    // Anything that reads it sees 0 until the first layout pass has run.
    val rootContainerHeight = remember { mutableIntStateOf(0) }
    // This flag is created here and handed to ProfileScreenColumnContent, so it outlives that
    // content's recompositions and is shared with it.
    val subscriptionBlockVisible = remember { mutableStateOf(false) }

    // The Box stacks the loading overlay on top of the scrolling Column. matchParentSize gives the
    // overlay the Column's size without taking part in the Box's own measurement.
    Box(modifier = Modifier.fillMaxWidth()) {
        // onGloballyPositioned comes first in the chain. It therefore reports the size of the
        // whole Column node, including status-bar padding, rather than the length of the scrolled
        // content inside verticalScroll.
        Column(
            modifier = Modifier
                .onGloballyPositioned { rootContainerHeight.intValue = it.size.height }
                .fillMaxWidth()
                .statusBarsPadding()
                .verticalScroll(scrollState)
        ) {
            // When the login button is visible, only the auth block is shown at the top. Otherwise
            // the profile list is shown, and it may itself be empty.
            if (loginButtonState.value.isVisible) {
                // Here the auth button sends LoginButtonClickEvent directly, unlike
                // LoginButtonOrProfilesBlock, which reports position 0 through its pillar
                // callback.
                ButtonAuthBlock(
                    onClickButtonAuth = { onEvent(LoginButtonClickEvent()) },
                    isPhone = !isWideScreen(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = startEndPadding, top = 24.dp, end = startEndPadding),
                )
            } else {
                // A tapped avatar position is wrapped in a ProfileChooseEvent and sent through
                // onEvent.
                ProfileList(
                    profileListState,
                    { position -> onEvent(ProfileChooseEvent(position)) },
                    Modifier
                        .fillMaxWidth()
                        .padding(start = startEndPadding, top = 8.dp, end = startEndPadding),
                )
            }
            // The grid column lays out the profile content with the current gridType value, so
            // switching between UNEVEN and EVEN recomposes the whole column.
            DsKitGridColumnWithGaps(
                LocalScreen.current.format("ProfileGridColumn"),
                Modifier.fillMaxWidth(),
                gridType.value,
            ) {
                // The states are passed on as State holders rather than values, so reads happen
                // inside the column content, and a single emission recomposes only the tile that
                // reads it. The shared rootContainerHeight and subscriptionBlockVisible holders go
                // in here too.
                ProfileScreenColumnContent(
                    loginButtonState = loginButtonState,
                    balanceState = balanceState,
                    turkDiziState = turkDiziState,
                    language = language,
                    profilesState = profileListState,
                    authDependentState = authDependentProfileState,
                    contactsState = contactsState,
                    profileNotificationsState = profileNotificationsState,
                    context = context,
                    locale = locale,
                    fireEvent = onEvent,
                    userAccountInfoState = userAccountInfoState,
                    spacingBetweenColumns = spacingBetweenColumns,
                    systemBarsPadding = systemBarsPadding,
                    subscriptionsTileState = subscriptionsTileState,
                    rootContainerHeight = rootContainerHeight,
                    subscriptionBlockVisible = subscriptionBlockVisible,
                    referralProgramTileState = referralProgramTileState,
                    onboardingTileState = onboardingTileState,
                    notificationsAndPromotionsState = profileNotificationsAndPromotionsState,
                    currentDensity = density,
                    tileListState = tileListState,
                    isShareSubs = isShareSubs,
                    gridType = gridType,
                )
            }
        }
        // The overlay covers the content while the presenter reports loading.
        if (screenLoadingOverlayState.value.isOverlayVisible) {
            // The overlay only draws a half-transparent black layer; no click or pointer handling
            // is attached to it here.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f), RectangleShape)
            )
        }
    }
}

/**
 * Shows the share-subscription brick tile. While the account info is loading, a blinking stub of
 * the same size takes its place. Once loaded, the donor state chooses both the badge shelf and the
 * description text.
 */
@Composable
fun ShareSubscriptionTile(
    statusState: State<UserAccountInfoState>,
    sizeTile: DsBrickTile.Size.BaseSize,
    styleTile: DsBrickTile.Style.BaseStyle,
    onceClickButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (statusState.value.isLoading) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            screenWidthDp()
            // Заглушка пока не будет информации о статусе
            BlinkingStub(size = sizeTile)
        }
    } else {
        val alliDonorBadge = stringResource(R.string.profile_alli_donor_badge)
        // Only a value of exactly true counts as a donor. Both null and false go to the
        // subscription-badge branch.
        val shelfElement = if (statusState.value.canBeDonor == true) {
            // This remember has no key, so the text badge is built once, from the string read on
            // the first composition in this branch, and then reused.
            remember {
                ShelfElement.TextBadge(
                    badgeText = alliDonorBadge,
                    badgeSizeIn = DsTextBadge.Size.Dadom,
                    badgeStyleIn = DsTextBadge.Style.Alli
                )
            }
        } else {
            // The badges are rebuilt whenever the badges list changes. Each badge's style and
            // brand names are looked up with valueOf; when a lookup gives null, Erwin and Ivi
            // stand in. A null list gives exactly one default Erwin/Ivi badge.
            remember(statusState.value.badges) {
                val subscriptionBadges = statusState.value.badges?.map { badge ->
                    ShelfElement.SubscriptionBadge(
                        badgeStyleIn = DsSubscriptionBadge.Style.valueOf(badge.style ?: "")
                            ?: DsSubscriptionBadge.Style.Erwin,
                        badgeBrandIn = DsSubscriptionBadge.Brand.valueOf(badge.brand ?: "")
                            ?: DsSubscriptionBadge.Brand.Ivi,
                        badgeSizeIn = DsSubscriptionBadge.Size.Rasro,
                    )
                }?.toTypedArray()
                        ?: arrayOf(
                            ShelfElement.SubscriptionBadge(
                                badgeStyleIn = DsSubscriptionBadge.Style.Erwin,
                                badgeBrandIn = DsSubscriptionBadge.Brand.Ivi,
                                badgeSizeIn = DsSubscriptionBadge.Size.Rasro,
                            )
                        )
                ShelfElement.SubscriptionBadges(subscriptionBadges)
            }
        }
        val backgroundImage = BackgroundImage.ByResId(R.drawable.tablet_tile_share_subscription_nullui)
        // A missing share action or caption leaves the title empty. The tile is still drawn, with
        // only the description.
        val title = statusState.value.shareAction?.caption ?: ""
        // Если пользователь является донором отображаем информацию о количестве свободных слотов
        val description = if (statusState.value.canBeDonor == true) {
            // A missing slot count is treated as 0. The count is used both to pick the plural form
            // and as the format argument: 3 free slots picks the form for 3 and puts 3 into the
            // string.
            val freeSlots = statusState.value.numOfFreeSlots ?: 0
            pluralStringResource(
                id = R.plurals.free_slots,
                count = freeSlots,
                freeSlots
            )
        } else {
            stringResource(R.string.settings_share_subscription_description)
        }
        // The parameter object is built on every recomposition here, and the screen width is read
        // from screenWidthDp on each call.
        DsKitBrickTile(
            parameters = DsKitBrickTileParameters(
                title = title,
                extra = description,
                true,
                shelfElement = shelfElement,
                backgroundImage = backgroundImage,
            ),
            size = sizeTile,
            style = styleTile,
            screenWidth = screenWidthDp(),
            testTag = LocalScreen.current.format("ShareSubscriptionTile"),
            modifier = modifier,
            false,
            onClick = onceClickButton,
        )
    }
}

/**
 * Shows the full-width account-switch button with the change icon in white. Its size can be chosen
 * by the caller; ProfileShareSubsBlockWide picks Pest or Sybre.
 */
@Composable
fun SwitchAccountTile(
    modifier: Modifier = Modifier,
    sizeButton: DsButton.Size.BaseSize = DsButton.Size.Sybre,
    onceClickButton: () -> Unit,
) {
    // fillMaxWidth is appended after the caller's modifier, so every caller gets a button that
    // spans the width it is offered.
    DsKitButton(
        onClick = onceClickButton,
        aTestTag = "ProfileCompose-SwitchAccountTile",
        modifier = modifier.fillMaxWidth(),
        text = AnnotatedString(stringResource(R.string.multiprofiles_select_account_title)),
        style = DsButton.Style.Makoto,
        iconMode = DsButton.IconMode.WithIcon,
        size = sizeButton,
        item = SoleaItem(
            key = SoleaTypedItem.change_16,
            color = SoleaColors.white,
        ),
    )
}

/**
 * The login row of [LoginButtonOrProfilesBlock]: the auth button, then the language switch at a
 * fixed 72dp width (as the row's other form lays them out). Each reports its place in the row to
 * [onPillarItemClick], as the profile list there reports an avatar's.
 */
@Composable
private fun ProfilesButtons(
    isWideScreen: Boolean,
    onPillarItemClick: (Int) -> Unit,
    isEmbedded: Boolean,
    language: Language,
    locale: Locale,
    loginTitleState: State<String>,
) {
    // isPhone is the inverse of the row's wide-screen flag, so the button takes its phone form on
    // narrow screens and its non-phone form on wide ones.
    ButtonAuthBlock(
        onClickButtonAuth = { onPillarItemClick(0) },
        isPhone = !isWideScreen,
    )
    SwitchLanguageButton(
        language = language,
        modifier = Modifier.width(72.dp),
        onceClickButton = { onPillarItemClick(1) },
    )
}

/**
 * Shows the language switch button. The label is the language's displayKey and the icon comes from
 * its soleaIconKey. The size is always Sybre; the width comes from the caller, and both callers
 * here give 72dp.
 */
@Composable
fun SwitchLanguageButton(
    language: Language,
    modifier: Modifier = Modifier,
    onceClickButton: () -> Unit,
) {
    DsKitButton(
        onClick = onceClickButton,
        aTestTag = "ProfileCompose-SwitchLanguageButton",
        modifier = modifier,
        text = AnnotatedString(language.displayKey),
        style = DsButton.Style.Makoto,
        iconMode = DsButton.IconMode.WithIcon,
        size = DsButton.Size.Sybre,
        item = SoleaItem.iconOf(language.soleaIconKey),
    )
}

/**
 * Shows the balance brick tile. On phones it invites the user to activate a certificate; on wider
 * screens it shows the balance as the caption. Only the phone form reacts to taps.
 */
@Composable
internal fun BalanceTile(state: State<BalanceState>, size: DsBrickTile.Size.BaseSize, style: DsBrickTile.Style.BaseStyle, isPhone: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val balanceState = state.value
    // While loading, a blinking stub of the requested size is shown instead of the tile, so the
    // grid keeps its shape.
    if (balanceState.isLoading) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            screenWidthDp()
            BlinkingStub(size)
        }
    } else {
        // The phone form uses the certificate icon and two fixed strings. Its content therefore
        // does not show the balance value, even though its remember is keyed on the state.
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
                    captionBlock = CaptionBlock(caption = caption),
                    shelfElement = image
                )
            }
        } else {
            val iconSize = 32
            val icon = SoleaItem(SoleaTypedItem.avatar_32, SoleaColors.white)
            val image = ShelfElement.Image(icon, iconSize.dp, iconSize.dp)
            val title = stringResource(id = R.string.profile_compose_balance)
            // The wide form puts balanceState.balance into the caption. It is rebuilt when the
            // state's hashCode changes, so a new balance value leads to new parameters.
            remember(state.value.hashCode()) {
                DsKitBrickTileParameters(
                    title = title,
                    captionBlock = CaptionBlock(
                        caption = balanceState.balance
                    ),
                    shelfElement = image
                )
            }
        }

        val screenWidth = screenWidthDp()
        val viewTag = LocalScreen.current.format("CertificateActivationTile")
        // On wide screens the tap is swallowed: the lambda calls onClick only when isPhone is
        // true. It is remembered on both keys, so a change of form or of callback gives a new
        // lambda.
        val onTileClick = remember(isPhone, onClick) {
            { if (isPhone) onClick() }
        }
        DsKitBrickTile(
            parameters = params,
            size = size,
            style = style,
            screenWidth = screenWidth,
            testTag = viewTag,
            modifier = modifier,
            false,
            onClick = onTileClick
        )
    }
}

/**
 * The subscriptions tile: a blinking stub of the same size while the subscriptions load, then the
 * tile with the state's title and caption while the state is visible.
 */
@Composable
internal fun SubscriptionTile(state: State<SubscriptionsTileState>, size: DsBrickTile.Size.BaseSize, style: DsBrickTile.Style.BaseStyle, isShareSubs: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val tileState = state.value
    // When the state is neither loading nor visible, nothing is composed, so the tile takes no
    // space in the grid.
    if (tileState.isLoading) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            BlinkingStub(size)
        }
    } else if (tileState.isVisible) {
        // The parameters are remembered on the whole tile state and compared by equality. A null
        // title or caption becomes an empty string.
        val params = remember(tileState) {
            DsKitBrickTileParameters(
                title = tileState.title ?: "",
                captionBlock = CaptionBlock(caption = tileState.caption ?: "")
            )
        }
        DsKitBrickTile(
            parameters = params,
            size = size,
            style = style,
            screenWidth = screenWidthDp(),
            testTag = LocalScreen.current.format("SubscriptionTile"),
            modifier = modifier,
            false,
            onClick = onClick
        )
    }
}

//Нижний блок с кнопкой войти
@Composable
internal fun ButtonAuthBlock(onClickButtonAuth: () -> Unit, isPhone: Boolean, modifier: Modifier = Modifier, focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda()) {
    // The auth button is placed inside a Box, so the phone modifier below can centre it with align
    // on wide screens.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        val isWide = isWideScreen()
        val caption = stringResource(id = R.string.profile_compose_auth_caption)
        val icon = SoleaItem(SoleaTypedItem.avatar_16, SoleaColors.sofiaAxum)
        // The size follows two flags. For example, isPhone true on a wide screen gives Pest,
        // isPhone true on a narrow screen gives Sybre, and isPhone false gives Shinnok whatever
        // the width.
        val buttonSize = when {
            isPhone && isWideScreen() -> DsButton.Size.Pest
            isPhone -> DsButton.Size.Sybre
            else -> DsButton.Size.Shinnok
        }
        // This remember has no key, so the AnnotatedString is built once, from the caption read on
        // first composition, and then reused.
        val captionText = remember { AnnotatedString(caption) }
        // The modifier lambda is remembered on isWide. On wide screens it centres the button in
        // the Box; otherwise it stretches the button to full width. conditional applies it only
        // when isPhone is true, and the icon is likewise shown only in the phone form.
        val phoneModifier = remember<Modifier.() -> Modifier>(isWide) {
            { if (isWide) align(Alignment.Center) else fillMaxWidth() }
        }

        DsKitButton(
            onClick = onClickButtonAuth,
            aTestTag = "ProfileCompose-ButtonAuth",
            modifier = Modifier.conditional(isPhone, phoneModifier, null),
            text = captionText,
            leftIconItem = icon,
            iconMode = if (isPhone) DsButton.IconMode.WithIcon else DsButton.IconMode.NoIcon,
            textAlign = DsButton.TextAlign.Center,
            size = buttonSize,
            style = DsButton.Style.Kioshi,
            focusRequester = focusRequester
        )
    }
}

/**
 * Shows the bar tile that opens certificate activation, with a fixed caption and no bulb.
 */
@Composable
internal fun CertificateActivationTile(onClickCertificateActivation: () -> Unit, modifier: Modifier = Modifier) {
    val title = stringResource(id = R.string.profile_compose_activate_certificate)
    // The parameters are remembered with no key, so the caption read on first composition is kept
    // for the life of this composable.
    val cardParams = remember {
        val icon = SoleaItem(SoleaTypedItem.certificate_16, SoleaColors.white)
        // No left icon and no action ready, so neither the icon nor the bulb shows.
        DsKitBarTileParams(
            isEnabled = true,
            isSelected = false,
            hasIcon = false,
            captionText = title,
            hasExtra = false,
            extraText = "",
            iconName = icon,
            isBulbVisible = false,
        )
    }
    // This test tag is formatted from the same name that BalanceTile uses for its own tile.
    val viewTag = LocalScreen.current.format("CertificateActivationTile")
    DsKitBarTile(
        params = cardParams,
        size = DsBarTile.Size.Ala,
        style = DsBarTile.Style.Default,
        aTestTag = viewTag,
        modifier = modifier,
        onClick = onClickCertificateActivation
    )
}

/**
 * Lays out the two supplied composable blocks, the subscribe-by-number tile first and the
 * certificate block second, along the direction given by the orientation. Both blocks are held in
 * State, so handing in a new lambda recomposes this block with the new content.
 */
@Composable
internal fun NotificationsAndCertificatesTileBlock(params: TileParams, landWidth: Float, onGetFocusRequester: (FocusRequester?) -> Unit, orientationState: State<Orientation>, subscribeByNumberTileContent: State<@Composable () -> Unit>, certificateBlock: State<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    val orientation = orientationState.value
    Linear(orientation.linear, modifier) {
        subscribeByNumberTileContent.value()
        certificateBlock.value()
    }
}

/**
 * Shows the notifications-and-promotions bar tile. The title comes from one state and the bulb
 * from the notifications state.
 */
@Composable
internal fun NotificationsAndPromotionsTile(
    notificationsAndPromotionsStateProvider: State<ProfileNotificationsAndPromotionsState>,
    notificationsStateProvider: State<ProfileNotificationsState>,
    onNotificationsTileClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val notificationsAndPromotions = notificationsAndPromotionsStateProvider.value
    val notificationsTileViewModel = notificationsStateProvider.value
    // The parameters are rebuilt when either state value changes, so the bulb follows hasUnread
    // and the caption follows the title.
    val notificationsTileParams = remember(notificationsAndPromotions, notificationsTileViewModel) {
        // The bulb marks unread notifications.
        DsKitBarTileParams(
            isEnabled = true,
            isSelected = false,
            hasIcon = true,
            captionText = notificationsAndPromotionsStateProvider.value.title,
            hasExtra = false,
            extraText = "",
            iconName = SoleaItem(SoleaTypedItem.pull_16, SoleaColors.white),
            isBulbVisible = notificationsStateProvider.value.hasUnread
        )
    }

    DsKitBarTile(
        params = notificationsTileParams,
        size = DsBarTile.Size.Ala,
        style = DsBarTile.Style.Default,
        aTestTag = LocalScreen.current.format("NotificationsAndPromotionsTile"),
        modifier = modifier,
        onClick = onNotificationsTileClicked,
    )
}

/**
 * The onboarding tile and the referral tile (never with a shared subscription), each shown while
 * the state the presenter fills for it is visible, along the current orientation; in a row both
 * take the compact width when both are shown.
 */
@Composable
internal fun OnboardingAndReferralTileBlock(
    context: Context,
    gridType: UiKitGridType,
    spacingBetweenColumns: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    orientation: State<Orientation>,
    referralProgramTileState: State<ReferralProgramTileState>,
    onboardingTileState: State<OnboardingTileState>,
    authDependentState: State<AuthDependentProfileState>,
    profileNotificationsState: State<ProfileNotificationsState>,
    notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    turkDiziState: State<TurkDiziState>,
    isShareSubs: Boolean,
    modifier: Modifier = Modifier,
) {
    val isOnboardingVisible = onboardingTileState.value.isVisible
    // Referral visibility needs both the tile's own flag and share subs being off.
    val isReferralVisible = referralProgramTileState.value.isVisible && !isShareSubs
    val density = LocalDensity.current
    // In the horizontal orientation, the tiles use the compact count of 4 only when both tiles are
    // shown, and 6 otherwise. In the vertical orientation, isShareSubs picks the 8dp gap over
    // 16dp.
    val params = if (orientation.value == Orientation.Horizontal) {
        rememberCommonHorizTileParams(density, context, gridType, isOnboardingVisible && isReferralVisible)
    } else {
        rememberCommonVerticalTileParams(density, context, gridType, isShareSubs)
    }
    // Both tiles share this modifier, so they get the same width and the same top padding from the
    // chosen TileParams.
    val tileModifier = Modifier.width(params.width).padding(top = params.paddingTop)
    // The Linear follows the orientation and puts the grid's column spacing between the two tiles.
    // With only one tile shown, no gap is added.
    Linear(
        orientation = orientation.value.linear,
        modifier = modifier,
        arrangement = Arrangement.spacedBy(spacingBetweenColumns),
    ) {
        if (isOnboardingVisible) {
            // Every event of the teaser tile reaches onResize, so the click goes there.
            OnboardingTile(onResize = OnboardingClickAction(fireEvent), modifier = tileModifier)
        }
        if (isReferralVisible) {
            // The referral tile's click is built from fireEvent, so taps leave the block as screen
            // events.
            ReferralProgramTile(ReferralProgramClickAction(fireEvent), tileModifier)
        }
    }
}

/**
 * Shows the onboarding teaser tile with a fixed caption and the recommendations picture. A tap
 * calls onResize.
 */
@Composable
internal fun OnboardingTile(
    onResize: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DsKitTeaserTile(
        caption = stringResource(R.string.onboarding_tile_text),
        size = DsTeaserTile.Size.Laralla,
        style = DsTeaserTile.Style.Haesh,
        testTag = LocalScreen.current.format("OnboardingTile"),
        modifier = modifier,
        picture = SoleaItem(SoleaTypedItem.recommendations, SoleaColors.white),
        onClick = onResize,
    )
}

/**
 * Lays out the narrow profile info: the name row with the edit button, then, for the master
 * profile, the email row stacked above the phone row.
 */
@Composable
internal fun ProfileInfoBlockNarrow(
    callback: ProfileInfoCallback,
    authDependentProfileFOFProvider: State<AuthDependentProfileState>,
    contactInfoStateProvider: State<ContactsState>,
    profileFOFProvider: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The three state values are read inside the Column's content lambda, so a new emission
        // recomposes this content.
        val authDependentProfileState = authDependentProfileFOFProvider.value
        val contactsState = contactInfoStateProvider.value
        val profileFOF = profileFOFProvider.value
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 20.dp)
        ) {
            // The name block is shown only to authorized users. Its weight of 1 takes the row's
            // free width and pushes the edit button to the end.
            if (authDependentProfileState.isViewsVisibleForAuthorized()) {
                ProfileNameBlock(
                    state = profileFOFProvider,
                    modifier = Modifier.weight(1f),
                )
            }

            // The edit button is top-aligned, so a name that wraps onto several lines does not
            // move it down.
            if (profileFOF.canEditProfile) {
                EditProfileButtonBlock(
                    callback = callback,
                    modifier = Modifier.align(Alignment.Top),
                )
            }
        }

        // Contact rows appear only when there is a current profile, that profile is the master,
        // and email may be shown. A null current profile shows nothing below the name row.
        profileFOF.getCurrentProfile()?.let { currentProfile ->
            if (currentProfile.isMaster && contactsState.canShowEmail) {
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                top = 10.dp
                            )
                            .align(Alignment.Bottom)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(top = 7.dp)
                        ) {
                            AddEmailIcon(
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            if (contactsState.canShowAddEmail) {
                                AddEmailButton(
                                    onClick = callback.onAddEmailClick,
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                )
                            }

                            // With weight 1 and fill false, the email text may shrink below its
                            // natural width, so the confirm button that follows keeps its space.
                            // If it fits, the text takes only the width it needs.
                            EmailText(
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .padding(end = 8.dp),
                                state = contactInfoStateProvider
                            )
                            // The confirm button appears only while the email is not confirmed.
                            if (!contactsState.isConfirmed) {
                                ConfirmButton(
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                    onClick = callback.onConfirmEmailClick,
                                )
                            }
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 0.dp)
                        ) {
                            PhoneIcon(
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            // The phone row shows either the add-phone button or the stored
                            // number, never both.
                            if (contactsState.canShowAddPhone) {
                                AddPhoneButton(
                                    onClick = callback.onAddPhoneClick,
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                )
                            } else {
                                PhoneNumberText(
                                    contactsState = contactInfoStateProvider,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// Lays out the profile info block in wide mode: the name block with the edit button, and the
// email and phone rows.
@Composable
internal fun ProfileInfoBlockWide(
    callback: ProfileInfoCallback,
    authDependentProfileState: State<AuthDependentProfileState>,
    contactsState: State<ContactsState>,
    profileListState: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (authDependentProfileState.value.isViewsVisibleForAuthorized()) {
                ProfileNameBlock(
                    profileListState,
                    Modifier
                        .weight(1f, fill = true)
                )
            }

            if (profileListState.value.canEditProfile) {
                EditProfileButtonBlock(
                    callback,
                    Modifier
                        .align(Alignment.Top)
                )
            }
        }

        // The contact rows need both a current profile and that profile being the master. A null
        // current profile shows only the name row.
        val currentProfile = profileListState.value.getCurrentProfile()
        if (currentProfile != null && (currentProfile.isMaster)) {
            if (contactsState.value.canShowEmail) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // In the wide layout, the email row and the phone row sit side by side inside
                    // this one Row, while the narrow layout stacks them. The weight with fill true
                    // makes this Row take the rest of the outer row's width.
                    Row(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .padding(top = 16.dp)
                            .align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The email row has weight 1 with fill false. Weighted children are
                        // measured after the others, so the phone row gets its natural width
                        // first, and the email row may then use at most what is left.
                        Row(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(top = 0.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AddEmailIcon(
                                Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically)
                            )

                            if (contactsState.value.canShowAddEmail) {
                                AddEmailButton(
                                    callback.onAddEmailClick,
                                    Modifier
                                        .padding(end = 8.dp)
                                )
                            }

                            EmailText(
                                contactsState,
                                Modifier
                                    .weight(1f, fill = false)
                                    .padding(end = 8.dp)
                            )

                            // isConfirmed.not() means the same as the narrow layout's test: the
                            // confirm button shows only for an unconfirmed email.
                            if (contactsState.value.isConfirmed.not()) {
                                ConfirmButton(callback.onConfirmEmailClick, Modifier
                                    .padding(end = 8.dp))
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(top = 0.dp, bottom = 0.5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PhoneIcon(
                                Modifier
                                    .padding(end = 4.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically)
                            )

                            if (contactsState.value.canShowAddPhone) {
                                AddPhoneButton(
                                    callback.onAddPhoneClick,
                                    Modifier
                                        .padding(end = 8.dp)
                                )
                            } else {
                                PhoneNumberText(contactsState)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the narrow share-subs header: settings and notifications buttons on either side of the
 * avatar, then the profile name with an edit icon, then the balance when it is not zero. Every
 * profile element opens profile editing.
 */
@Composable
internal fun ProfileShareSubsBlockNarrow(
    callback: ProfileInfoCallback,
    currentProfileState: State<ProfileListState>,
    newBalanceState: State<BalanceState>,
    profileNotificationsBadgeState: State<ProfileNotificationsState>,
    modifier: Modifier = Modifier,
) {

    val currentProfile: ProfileState? = currentProfileState.value.getCurrentProfile()
    val title = currentProfile?.title
    // With no current profile, or no avatar, isSolid falls back to true, and the title stays null.
    val isSolid = currentProfile?.avatar?.isSolid ?: true


    Box(
        modifier = modifier
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The three controls share one full-width Box and are placed by align: settings at the
            // start, the avatar in the centre, notifications at the end. The avatar therefore
            // stays centred whatever widths the buttons have.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                DsKitButton(
                    size = DsButton.Size.Reiko,
                    style = DsButton.Style.Makoto,
                    iconMode = DsButton.IconMode.OnlyIcon,
                    item = SoleaItem(SoleaTypedItem.settings_16),
                    onClick = callback.onSettingsClick,
                    testTag = "ProfileCompose-ButtonSettings",
                    isLoading = true,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(40.dp),
                )
                DsKitAvatar(
                    avatarSize = DsAvatar.Size.Cloven,
                    parameters = DsKitAvatarParameters(
                        DsKitAvatarProfile(
                            imageUrl = currentProfile?.avatar?.image?.url,
                            isSolid = isSolid,
                            text = title
                        ), DsKitAvatarSettings()
                    ),
                    testTag = "",
                    screenWidth = screenWidthDp(),
                    onClick = callback.onProfileEditClick,
                    modifier = Modifier.align(Alignment.Center)
                )

                // The notifications button's bulb follows the unread flag of the notifications
                // state.
                DsKitButton(
                    size = DsButton.Size.Reiko,
                    style = DsButton.Style.Makoto,
                    item = SoleaItem(SoleaTypedItem.pull_16),
                    testTag = "ProfileCompose-ButtonNotifications",
                    hasBulb = profileNotificationsBadgeState.value.hasUnread,
                    iconMode = DsButton.IconMode.OnlyIcon,
                    onClick = callback.onNotificationsClick,
                    isLoading = true,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(40.dp),
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The name is limited to one line. Its weight of 1 with fill false lets it shrink
                // so the edit icon after it stays visible.
                DsKitTextView(
                    text = title ?: "",
                    typo = DsTypo.crephusa,
                    maxLines = 1,
                    modifier = Modifier
                        .combinedClickable(onClick = callback.onProfileEditClick)
                        .weight(1f, false),
                    textColor = DsColor.sofia.color,
                    testTag = LocalScreen.current.format("Nick"),
                )
                // The edit icon's content description is the nickname-edit string with the title
                // filled in, or an empty string when there is no title.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .combinedClickable(callback.onProfileEditClick),
                    painter = SoleaItem(SoleaTypedItem.edit_16, SoleaColors.axum).rememberSoleaPainter(1f),
                    contentDescription = stringResource(R.string.de_compose_profile_nickname_edit_test_tag, title ?: ""),
                    contentScale = ContentScale.Crop
                )
            }
            // The balance line is left out when the balance state reports zero. Tapping it also
            // opens profile editing.
            if (!newBalanceState.value.isZero) {
                DsKitTextView(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .combinedClickable(onClick = callback.onProfileEditClick),
                    maxLines = 1,
                    typo = DsTypo.metioche,
                    textColor = DsColor.axum.color,
                    text = stringResource(
                        R.string.de_compose_profile_balance,
                        newBalanceState.value.balance
                    ),
                    testTag = LocalScreen.current.format("Balance"),
                )
            }
        }
    }
}

/**
 * Shows the wide share-subs header in one row: the avatar, then the name and balance column, then
 * the language switch when TurkDizi is available, then the account switch button.
 */
@Composable
internal fun ProfileShareSubsBlockWide(
    balanceState: State<BalanceState>,
    callback: ProfileInfoCallback,
    turkDiziState: State<TurkDiziState>,
    language: Language,
    profileListState: State<ProfileListState>,
    modifier: Modifier = Modifier
) {
    val title = profileListState.value.getCurrentProfile()?.title
    Row(
        modifier = modifier.padding(top = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarUrl = profileListState.value.getCurrentProfile()?.avatar?.image?.url
        // When there is no current profile or avatar, isSolid falls back to true.
        val isSolid = profileListState.value.getCurrentProfile()?.avatar?.isSolid() ?: true
        DsKitAvatar(
            screenWidthDp(),
            DsKitAvatarParameters(
                DsKitAvatarProfile(avatarUrl, text = title, isSolid = isSolid),
                DsKitAvatarSettings(isClickable = true)
            ),
            "",
            Modifier.align(Alignment.CenterVertically),
            DsAvatar.Size.Cloven,
            onClick = callback.onProfileEditClick
        )
        // The name column has weight 1, so it takes all the width left after the avatar and the
        // buttons, and pushes them to the row's ends.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 24.dp)
                .align(Alignment.CenterVertically)
                .combinedClickable(callback.onProfileEditClick)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                DsKitTextView(
                    DsTypo.thebe,
                    DsColor.sofia.color,
                    LocalScreen.current.format("Nick"),
                    Modifier
                        .combinedClickable(callback.onProfileEditClick)
                        .weight(1f, fill = false),
                    text = title ?: "",
                    maxLines = 1,
                    ellipsize = true
                )
                Image(
                    painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.edit_16, SoleaColors.axum), 1f),
                    contentDescription = stringResource(R.string.profile_content_description, title ?: ""),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .combinedClickable(callback.onProfileEditClick),
                    contentScale = ContentScale.Fit
                )
            }
            // The balance line is left out when the balance is zero.
            if (!balanceState.value.isZero) {
                DsKitTextView(
                    DsTypo.metioche,
                    DsColor.axum.color,
                    LocalScreen.current.format("Balance"),
                    Modifier.padding(top = 8.dp),
                    text = stringResource(2131954186, balanceState.value.balance),
                    maxLines = 1,
                    ellipsize = true
                )
            }
        }
        // The language button and the spacer after it appear only when TurkDizi is available. The
        // spacer follows the same 880dp rule as the login row: for example, 8dp at 800dp width and
        // 24dp at 1000dp.
        if (turkDiziState.value.available) {
            SwitchLanguageButton(
                language,
                Modifier.width(72.dp).align(Alignment.CenterVertically),
                callback.onSwitchLanguageClick
            )
            // narrower gap on screens below 880dp
            Spacer(Modifier.width(if (screenWidthDp() < 880.dp) 8.dp else 24.dp))
        }
        // When TurkDizi is enabled, the account button uses the Pest size at its own height.
        // Otherwise it fills the row's height and uses the Sybre size.
        val enabled = turkDiziState.value.enabled
        SwitchAccountTile(
            Modifier
                .conditional(!enabled, { fillMaxHeight() }, null)
                .align(Alignment.CenterVertically)
                .testTag("ProfileCompose-SwitchAccountTile"),
            if (enabled) DsButton.Size.Pest else DsButton.Size.Sybre,
            callback.onSwitchAccountClick
        )
    }
}

/**
 * Shows the referral-program bar tile with the referral icon and a fixed title. A tap calls
 * onClick.
 */
@Composable
internal fun ReferralProgramTile(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(2131954222)
    // The arguments are positional, in the same order CertificateActivationTile names them:
    // enabled, not selected, with an icon, the title as caption, no extra, empty extra text, the
    // referral icon, no bulb. The remember has no key, so the title read first is kept.
    val params = remember {
        DsKitBarTileParams(
            true,
            false,
            true,
            title,
            false,
            "",
            SoleaItem(SoleaTypedItem.referral_16, SoleaColors.white),
            false
        )
    }
    DsKitBarTile(
        params,
        DsBarTile.Size.Ala,
        DsBarTile.Style.Default,
        LocalScreen.current.format("ReferralProgramTile"),
        modifier,
        onClick
    )
}

/**
 * Shows the share-subscription tile only on medium-width wide screens, while the account info is
 * loading or once it offers a share action.
 */
@Composable
internal fun ShareSubsBlock(
    context: Context,
    gridType: UiKitGridType,
    onShareClick: (UserAccountInfoState) -> Unit,
    isWide: Boolean,
    userAccountInfoState: State<UserAccountInfoState>,
    modifier: Modifier = Modifier
) {
    // the tile is shown here only on wide screens narrower than 880dp
    val isMediumWidth = isWide && isWideScreen() && screenWidthDp() < 880.dp
    // Both the isWide argument and isWideScreen() must hold. For example, a wide 800dp screen with
    // a share action shows the tile, while a 900dp screen shows nothing. Once loading is over and
    // no share action remains, the tile disappears.
    if (isMediumWidth && (userAccountInfoState.value.shareAction != null || userAccountInfoState.value.isLoading)) {
        Box(modifier) {
            // Only the top padding is taken from these parameters. With all three flags false, the
            // tile count is 6 and the gap is 32dp.
            val paddingTop = rememberSubscriptionHorizTileParams(
                LocalDensity.current,
                context,
                gridType,
                false,
                false,
                false
            ).paddingTop
            // The click lambda reads userAccountInfoState.value when it is tapped, so onShareClick
            // receives the latest account info rather than the value from when the lambda was
            // made.
            ShareSubscriptionTile(
                userAccountInfoState,
                DsBrickTile.Size.Zati,
                DsBrickTile.Style.Burrow,
                remember(onShareClick, userAccountInfoState) {
                    { onShareClick(userAccountInfoState.value) }
                },
                Modifier.fillMaxWidth().padding(top = paddingTop)
            )
        }
    }
}

// Lays the tiles out row by row, columnCount tiles per row; the click callback gets the tile's flat index.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun TileGrid(
    tileListState: State<TileListState>,
    notificationsState: State<ProfileNotificationsState>,
    spacing: Dp,
    columnCount: Int,
    tileWidth: Dp,
    onTileClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screenWidthDp = screenWidthDp()
    val isWideScreen = isWideScreen()
    // A null items array composes nothing at all.
    val items = tileListState.value.items
    if (items != null) {
        // chunked splits the items into rows of columnCount. For example, 7 items with 3 columns
        // give rows of 3, 3 and 1, and only the last row is shorter. columnCount must be positive,
        // because chunked rejects a size of zero or less.
        val rows = items.asIterable().chunked(columnCount)
        // testTagsAsResourceId makes the test tags below visible as resource ids to UI automation
        // tools.
        Column(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            rows.forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    // The flat index is rowIndex × columnCount + columnIndex. For example, row 2,
                    // column 1 with 3 columns gives 7. The same index is used for the test tag and
                    // for the click callback.
                    row.forEachIndexed { columnIndex, tile ->
                        val index = rowIndex * columnCount + columnIndex
                        val type = if (!isWideScreen) DsTile.Type.Regular.Narrow else DsTile.Type.Regular.Wide
                        // The bulb shows only on tiles marked as notifications, and only while
                        // there are unread notifications.
                        val hasBadge = tile.isNotification && notificationsState.value.hasUnread
                        DsKitTile(
                            type,
                            tile.title,
                            LocalScreen.current.format("TileItem_#$index"),
                            Modifier.width(tileWidth),
                            false,
                            SoleaItem.iconOf(tile.iconStr),
                            isWithBulb = hasBadge,
                            screenWidth = screenWidthDp,
                            onClick = { onTileClick(index) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sizes tiles for the horizontal layout. The compact count of 4 gives 3 grid items per width; the
 * count of 6 gives 4. The gap between tiles is always 24dp.
 */
@Composable
internal fun rememberCommonHorizTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isCompact: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isCompact) 4 else 6 },
    hGap = 24.dp,
)

/**
 * A tile count of 4 on wide screens gives 3 items, and 2 on narrow screens gives 2. The compact
 * flag picks an 8dp gap over 24dp.
 */
@Composable
private fun rememberSubscriptionVerticalTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isCompact: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isWideScreen()) 4 else 2 },
    hGap = if (isCompact) 8.dp else 24.dp,
)

/**
 * Uses the same counts as the subscription vertical parameters, but with a 16dp gap unless is16px
 * asks for 8dp.
 */
@Composable
fun rememberCommonVerticalTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    is16px: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = { if (isWideScreen()) 4 else 2 },
    hGap = if (is16px) 8.dp else 16.dp,
)

/**
 * Any one of the three flags gives a count of 4, and only all false gives 6. Every true branch
 * yields the same count, so the order of the when branches does not change the result.
 */
@Composable
fun rememberSubscriptionHorizTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    isSubsProceedsEnabled: Boolean,
    isChooseServiceTilesWhiteTheme: Boolean,
    compatiblePromoServicesOnAccountAreEnabled: Boolean
): TileParams = rememberCommonTileParams(
    density = density,
    context = context,
    gridType = gridType,
    tileCount = {
        when {
            compatiblePromoServicesOnAccountAreEnabled -> 4
            isChooseServiceTilesWhiteTheme -> 4
            isSubsProceedsEnabled -> 4
            else -> 6
        }
    },
    hGap = 32.dp,
)

@Composable
fun rememberCommonTileParams(
    density: Density,
    context: Context,
    gridType: UiKitGridType,
    tileCount: @Composable () -> Int,
    hGap: Dp
): TileParams {
    // tileCount is a composable lambda invoked during composition, so it may call isWideScreen().
    // A change in its result reaches the remember below through the itemCountPerPage key.
    val itemCountPerPage = tileCount()

    val tileWidth = remember(density, context, gridType.value, itemCountPerPage) {
        // The count is halved with integer division and then increased by one. For example, 6
        // gives 4, 4 gives 3, 2 gives 2 and 5 gives 3. This item count is what GridHelper uses to
        // size one tile.
        val itemCount = itemCountPerPage / 2 + 1
        val itemWidthPx = GridHelper.getItemWidth(context, gridType.value, itemCount)
        // GridHelper gives the width in pixels, and toDp divides by the density. For example,
        // 600px at density 2 gives 300dp.
        with(density) { itemWidthPx.toDp() }
    }

    // A new TileParams is made only when the width or the gap changes, so callers see the same
    // instance across recompositions.
    return remember(tileWidth, hGap) {
        TileParams(hGap, tileWidth)
    }
}
