/*
 * Renders an account or profile management panel from AccountManagementScreenState, which is
 * collected from the base screen's flow provider. On wide screens the panel is a centered card
 * over a full-screen transparent tap area. On other screens it sits in a modal bottom sheet that
 * opens after the screen enters composition and sends BackEvent when the user dismisses it. Both
 * layouts share ScreenArranger, which chooses avatar parameters and hands them to MainScreen,
 * which stacks the avatar, info and button blocks. Every user action is reported through fireEvent
 * as an event object and is not handled here.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.accountmanagement.event.AccountManagementScreenEvents
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Binds the screen to AccountManagementScreenPresenter by class and to a fixed theme through the
 * BaseComposeScreen constructor. The injected constructor takes no dependencies, so all data
 * arrives through the flow provider.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod", "MaxLineLength")
class AccountManagementScreen @Inject constructor() :
    BaseComposeScreen(
        AccountManagementScreenPresenter::class.java,
        screenTheme = R.style.Theme_Ivi_NoAnimationCallDispatcher_Enterprise,
    ) {

    /**
     * Entry point the base screen calls to draw its content; it only adapts the provider's flow to
     * a State and delegates to Screen.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Until the flow emits an AccountManagementScreenState, a default-constructed state is
        // rendered, so every block below must cope with whatever nulls and zeros that default
        // holds.
        Screen(
            provider.ofType(AccountManagementScreenState::class.java)
                .collectAsState(AccountManagementScreenState())
        )
    }

    /**
     * Owns the sheet state and the two sheet effects for both layouts, then picks the wide or
     * narrow layout on each composition. Both layouts draw the same content through
     * ScreenArranger.
     */
    @Composable
    fun Screen(state: State<AccountManagementScreenState>) {
        // This scope belongs to this composition, so show() and hide() launched in it are
        // cancelled only when Screen leaves composition, not when an effect restarts.
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded set, show() animates straight from Hidden to Expanded. The spring
        // spec only shapes the show and hide animation.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f,
            ),
            skipHalfExpanded = true,
        )
        // Remembered across recompositions, this flag records that the sheet has reached Expanded
        // since it was last Hidden. It is what lets the effect below tell the initial Hidden apart
        // from a dismissal. Trace: first composition Hidden with flag false sends nothing; show()
        // settles on Expanded and sets the flag; a swipe down settles on Hidden with the flag
        // true, so BackEvent is sent once and the flag is cleared.
        val isBottomSheetVisible = remember { mutableStateOf(false) }
        // Reading currentValue here makes Screen recompose when the sheet settles on a new value,
        // and that change is the key that restarts the effect below.
        val modalBottomSheetValue = sheetState.currentValue
        // Runs again each time the sheet settles on a new value. Hidden, once shown, sends BackEvent and
        // clears the visibility flag, and Expanded sets it. With skipHalfExpanded set,
        // HalfExpanded is never reached, so the else branch is a no-op.
        LaunchedEffect(modalBottomSheetValue) {
            // Hidden after the sheet was shown means the user dismissed it.
            val isDismissed = modalBottomSheetValue == ModalBottomSheetValue.Hidden && isBottomSheetVisible.value
            when (modalBottomSheetValue) {
                ModalBottomSheetValue.Hidden -> {
                    if (isBottomSheetVisible.value) fireEvent(BackEvent())
                    // Clearing the flag after the event means a repeated Hidden without a new
                    // Expanded in between does not send BackEvent a second time.
                    isBottomSheetVisible.value = false
                }
                ModalBottomSheetValue.Expanded -> {
                    isBottomSheetVisible.value = true
                }
                else -> Unit
            }
            // show() is launched in the remembered scope, not the effect's own. It keeps running
            // when a later value change cancels and restarts this effect. A dismissed sheet is not
            // shown again.
            if (!isDismissed) {
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        }

        // Evaluated on every composition, so the layout can switch if the width class changes. The
        // sheet state and both effects above and below are created in either branch.
        if (isWideScreen()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // Full-screen transparent backdrop drawn before the card, so it lies underneath
                // it. A tap on any area outside the card is reported as CloseButtonClickEvent, the
                // same event the close button sends.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .combinedClickable(onClick = {
                            fireEvent(CloseButtonClickEvent())
                        })
                )
                // The card is at most 512 dp wide and at most the screen height divided by 1.1, so
                // an 800 dp tall screen gives roughly 727 dp. The shadow is applied before the
                // clip, so it is drawn outside the rounded corners instead of being cut off.
                // zIndex 2 keeps the card above the backdrop box.
                Box(
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(min = 0.dp, max = screenHeightDp() / 1.1f)
                        .shadow(elevation = 5.dp, shape = RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(DsColor.metz.color)
                        .align(Alignment.Center)
                        .zIndex(2f)
                        .clickable(enabled = false) {}
                ) {
                    // Inside this wide branch isWideScreen() was just true, so the end padding
                    // resolves to 6 dp. The button is aligned to the card's top end and drawn over
                    // the content with zIndex 2.
                    DsKitSimpleControlButton(
                        testTag = formatTestTag("CloseButton"),
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .padding(end = if (isWideScreen()) 6.dp else 0.dp)
                            .zIndex(2f),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            SoleaTypedItem.closeCircle_28,
                            SoleaColors.whiteIbizaBana
                        ),
                        onClick = {
                            fireEvent(CloseButtonClickEvent())
                        }
                    )

                    // Content shared with the narrow layout. In this branch it scrolls or clips
                    // only as the card's max height allows, since no scroll modifier is applied.
                    ScreenArranger(state)
                }
            }
        } else {
            // The sheet's own background is transparent and its shape rounds only the two top
            // corners by 16 dp. Any visible fill therefore comes from what the sheet content
            // draws.
            val lightScrimColor = Color.Transparent
            val roundedShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
            // The trailing lambda is the layer behind the sheet, and sheetContent is the sheet
            // itself. The 24 dp top padding keeps the sheet from reaching the top edge of the
            // screen.
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ScreenArranger(state)
                    }
                },
                sheetBackgroundColor = lightScrimColor,
                sheetElevation = 1.dp,
                sheetShape = roundedShape,
                modifier = Modifier.padding(top = 24.dp),
            ) {
                // The layer behind the sheet fills the screen and hides the sheet on any tap,
                // without a ripple because indication is null. Once the sheet settles on Hidden
                // after having been Expanded, the first effect sends BackEvent, so a tap outside
                // ends in the same event as a swipe down.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            // hide() is a suspend call and the click callback is not, so it runs
                            // in the remembered scope.
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Here isWideScreen() was false for this composition, so the padding resolves
                    // to top 0 dp, start 16 dp, end 12 dp and bottom 32 dp. The Column's Bottom
                    // arrangement and End alignment place the button at the lower right of the
                    // layer behind the sheet.
                    DsKitSimpleControlButton(
                        testTag = formatTestTag("CloseButton"),
                        modifier = Modifier
                            .align(alignment = Alignment.End)
                            .padding(
                                top = if (isWideScreen()) 6.dp else 0.dp,
                                bottom = 32.dp,
                                start = if (isWideScreen()) 0.dp else 16.dp,
                                end = 12.dp
                            )
                            .zIndex(1f),
                        onClick = {
                            fireEvent(CloseButtonClickEvent())
                        },
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(
                            SoleaTypedItem.closeCircle_28,
                            SoleaColors.whiteIbizaBana
                        )
                    )
                }
            }
        }
        // Opens the sheet once when this screen enters composition, starting from the Hidden
        // initial value. show() keeps the sheet Hidden until its first layout has given it its
        // anchors, so it waits 100 ms for that layout first (as bottomSheetExpandCoroutine does).
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                delay(100)
                sheetState.show()
            }
        }
    }

    /**
     * Chooses the data source for the avatar once per composition and passes the result down, so
     * both avatars in AvatarBlock get identical parameters.
     */
    @Composable
    @Suppress("LongMethod", "MagicNumber")
    fun ScreenArranger(state: State<AccountManagementScreenState>) {
        // The profile takes priority over the account. A missing avatar_info counts as a solid
        // image in both branches. Only the profile avatar is drawn wide (AvatarBlock's inStyle).
        val avatarParameters = if (state.value.profile != null) {
            DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    imageUrl = state.value.profile?.avatar_info?.image?.url,
                    text = state.value.profile?.nick,
                    isSolid = state.value.profile?.avatar_info?.isSolid() ?: true
                ),
            )
        } else {
            // The account branch decides solidity by comparing avatar_info.type with "SOLID"
            // directly, while the profile branch calls isSolid() on its avatar_info.
            DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    imageUrl = state.value.account?.avatar_info?.image?.url,
                    text = state.value.account?.nick,
                    isSolid = state.value.account?.avatar_info?.let { it.type == "SOLID" } ?: true
                ),
            )
        }
        // The whole state is still passed along, because the blocks below branch on profile,
        // account, isDonor, phone and age themselves.
        MainScreen(state, avatarParameters)
    }

    /**
     * Stacks the three blocks from the top, centered horizontally. The order is fixed: avatar and
     * titles, then the info planks, then the action button.
     */
    @Composable
    @Suppress("LongParameterList", "MagicNumber")
    fun MainScreen(
        state: State<AccountManagementScreenState>,
        avatarParameters: DsKitAvatarParameters,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AvatarBlock(state, avatarParameters)

            AccountInfoBlock(state)

            ButtonBlock(state)
        }
    }

    /**
     * The Box overlays two avatars built from the same parameters, size and style. The first is
     * drawn before the Column, so it lies beneath it, and its 32 dp top padding matches the
     * Column's vertical padding. It is rotated around Z by 105 degrees and has no onClick and an
     * empty test tag, so only the second avatar reports AvatarClickEvent.
     */
    @Composable
    @Suppress("MagicNumber")
    fun AvatarBlock(
        state: State<AccountManagementScreenState>,
        avatarParameters: DsKitAvatarParameters,
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            DsKitAvatar(
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .padding(top = 32.dp)
                    .graphicsLayer {
                        rotationZ = 105f
                    },
                parameters = avatarParameters,
                testTag = "",
                avatarSize = DsAvatar.Size.Rona,
                screenWidth = screenWidthDp(),
                inStyle = if (state.value.profile != null) DsAvatar.wide else DsAvatar.narrow,
            )
            // The 32 dp vertical padding sets the space above the clickable avatar and below the
            // subtitle, and so the height of this block.
            Column(
                modifier = Modifier
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DsKitAvatar(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    parameters = avatarParameters,
                    testTag = formatTestTag("AvatarImage"),
                    avatarSize = DsAvatar.Size.Rona,
                    screenWidth = screenWidthDp(),
                    inStyle = if (state.value.profile != null) DsAvatar.wide else DsAvatar.narrow,
                    onClick = {
                        fireEvent(AccountManagementScreenEvents.AvatarClickEvent())
                    }
                )
                // Holds an optional crown icon followed by the one-line name, centered as a group.
                // Horizontal padding is 24 dp on wide screens and 16 dp otherwise, like the planks
                // and buttons below.
                Row(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(top = 12.dp, bottom = 4.dp)
                        .padding(
                            horizontal = if (isWideScreen()) 24.dp else 16.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The crown needs all three conditions: a non-null profile, isMaster() equal
                    // to true, and isDonor in state. Comparing with == true treats a null result
                    // from isMaster() as false, and a child profile or a bare account never shows
                    // it.
                    state.value.profile?.let {
                        if (it.isMaster() == true) {
                            if (state.value.isDonor) {
                                Image(
                                    painter = rememberSoleaPainter(
                                        SoleaItem(
                                            SoleaTypedItem.crownSolid_16,
                                            SoleaColors.rome
                                        ),
                                        1f
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                                        .size(20.dp)
                                        .align(alignment = Alignment.CenterVertically)
                                )
                            }
                        }
                    }
                    // The name falls back from the profile nick to the account nick to an empty
                    // string, so the row still renders when both are missing. It is limited to one
                    // line.
                    DsKitTextView(
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        typography = DsTypo.crephusa,
                        tag = "",
                        maxLines = 1,
                        overflow = true,
                        text = state.value.profile?.nick
                            ?: state.value.account?.nick ?: "",
                        color = DsColor.sofala.color
                    )
                }
                // No profile shows the account title. A profile whose isMaster() is true shows the
                // main-profile title. Any other profile, including one where isMaster() is false
                // or null, shows the child-profile title.
                DsKitTextView(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    typography = DsTypo.metioche,
                    tag = "",
                    text = when {
                        state.value.profile == null -> stringResource(R.string.account_management_screen_account_title)
                        state.value.profile?.isMaster() == true -> stringResource(R.string.account_management_screen_main_profile)
                        else -> stringResource(R.string.account_management_screen_child_profile)
                    },
                    color = DsColor.axum.color
                )
            }
        }
    }

    /**
     * Shows editable planks only for a profile. A master profile gets name, email and phone, and a
     * child profile gets name and age. With no profile, or a profile where both isMaster() and
     * isChild() are false or null, nothing is rendered. In each group the last plank has 24 dp
     * bottom padding instead of 12 dp, which separates it from the button block.
     */
    @Composable
    @Suppress("LongMethod", "MaxLineLength", "MagicNumber")
    fun AccountInfoBlock(state: State<AccountManagementScreenState>) {
        // Master is checked first, so a profile for which both isMaster() and isChild() return
        // true gets the master planks. Empty nick, email and phone strings count as missing
        // through takeIf and show the stub title. Phone is read from state.phone, not from the
        // profile. For age, a value of 7 selects the plural form for 7 and also formats 7 into it,
        // while 0 or a negative age shows the stub title.
        if (state.value.profile?.isMaster() == true) {
            // Name block
            DsKitPlank(
                widthDp = 464.dp,
                title = stringResource(R.string.account_management_screen_plank_title_name),
                size = DsPlank.Size.Dylon,
                style = DsPlank.Style.Busara,
                tag = formatTestTag("NamePlank"),
                modifier = Modifier
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 12.dp
                    ),
                sidenote = state.value.profile?.nick?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.account_management_screen_stub_title),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(AccountManagementScreenEvents.NamePlankClickEvent())
                },
            )
            // Email block
            DsKitPlank(
                widthDp = 464.dp,
                title = stringResource(R.string.account_management_screen_plank_title_email),
                size = DsPlank.Size.Dylon,
                style = DsPlank.Style.Busara,
                tag = formatTestTag("EmailPlank"),
                modifier = Modifier
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 12.dp
                    ),
                sidenote = state.value.profile?.email?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.account_management_screen_stub_title),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(AccountManagementScreenEvents.EmailPlankClickEvent())
                },
            )
            // Phone block
            DsKitPlank(
                widthDp = 464.dp,
                title = stringResource(R.string.account_management_screen_plank_title_phone),
                size = DsPlank.Size.Dylon,
                style = DsPlank.Style.Busara,
                tag = formatTestTag("PhonePlank"),
                modifier = Modifier
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 24.dp
                    ),
                sidenote = state.value.phone?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.account_management_screen_stub_title),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(AccountManagementScreenEvents.PhonePlankClickEvent())
                },
            )
        } else if (state.value.profile?.isChild() == true) {
            // Name block
            DsKitPlank(
                widthDp = 464.dp,
                title = stringResource(R.string.account_management_screen_plank_title_name),
                size = DsPlank.Size.Dylon,
                style = DsPlank.Style.Busara,
                tag = formatTestTag("NamePlank"),
                modifier = Modifier
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 12.dp
                    ),
                sidenote = state.value.profile?.nick?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.account_management_screen_stub_title),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(AccountManagementScreenEvents.NamePlankClickEvent())
                },
            )
            // Age block
            DsKitPlank(
                widthDp = 464.dp,
                title = stringResource(R.string.account_management_screen_plank_title_age),
                size = DsPlank.Size.Dylon,
                style = DsPlank.Style.Busara,
                tag = formatTestTag("AgePlank"),
                modifier = Modifier
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 24.dp
                    ),
                sidenote = if (state.value.age > 0)
                                pluralStringResource(
                                    id = R.plurals.account_management_screen_plank_age_value,
                                    state.value.age,
                                    state.value.age
                                )
                           else stringResource(R.string.account_management_screen_stub_title),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnly,
                onClick = {
                    fireEvent(AccountManagementScreenEvents.AgePlankClickEvent())
                },
            )
        }
    }

    /**
     * Chooses at most one action button. A non-null account takes priority over a child profile,
     * so the delete button appears only when account is null. Both buttons send the same
     * ExtraButtonClickEvent, so the event itself does not say which of them was shown.
     */
    @Composable
    fun ButtonBlock(state: State<AccountManagementScreenState>) {
        if (state.value.account != null) {
            // The account button spans the full width minus the shared horizontal padding, with 24
            // dp below it as the panel's bottom margin.
            DsKitButton(
                label = buildAnnotatedString {
                    append(stringResource(R.string.account_management_screen_tv_service_button_text))
                },
                style = DsButton.Style.Makoto,
                size = DsButton.Size.Sybre,
                align = DsButton.TextAlign.Center,
                tag = formatTestTag("RemoveFromSubscriptionButton"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 24.dp
                    ),
                onClick = {
                    fireEvent(AccountManagementScreenEvents.ExtraButtonClickEvent())
                },
            )
        } else if (state.value.profile?.isChild() == true) {
            // Unlike the account button, this one carries a delete icon in WithIcon mode and uses
            // a different style and size.
            DsKitButton(
                label = buildAnnotatedString {
                    append(stringResource(R.string.account_management_screen_button_delete_title))
                },
                style = DsButton.Style.Ran,
                size = DsButton.Size.Kabal,
                align = DsButton.TextAlign.Center,
                iconItem = SoleaItem(
                    SoleaTypedItem.delete_16,
                    SoleaColors.axum
                ),
                iconMode = DsButton.IconMode.WithIcon,
                tag = formatTestTag("DeleteProfileButton"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (isWideScreen()) 24.dp else 16.dp,
                    )
                    .padding(
                        bottom = 24.dp
                    ),
                onClick = {
                    fireEvent(AccountManagementScreenEvents.ExtraButtonClickEvent())
                },
            )
        } else {
            // When neither button is shown, this spacer gives the wide card a 12 dp bottom margin,
            // and adds no height on narrow screens.
            Spacer(modifier = Modifier.height(height = if (isWideScreen()) 12.dp else 0.dp))
        }
    }
}
