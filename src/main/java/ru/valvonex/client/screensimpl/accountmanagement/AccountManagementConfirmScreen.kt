/*
 * Shows a confirmation step with the delete_account or delete_child_profile texts, then a success
 * message, as a centred dialog on wide screens and as a bottom sheet otherwise. ScreenContent
 * collects two state flows and hands them to Screen, which picks the container and places
 * ScreenArranger inside it. ScreenArranger builds the avatar and crossfades between ConfirmScreen
 * and SuccessScreen on isSuccessFlow. In the sheet layout, the sheet's settled value drives
 * closing: every settle at Hidden after the first invokes CloseButtonClickAction, so a tap
 * outside, a swipe and the success flag all end there. Button clicks go to action objects built on
 * this screen.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The presenter class passed to the base is the type that the presenter getter below casts
 * mPresenter to, so the two must stay the same class or the cast fails at runtime.
 */
class AccountManagementConfirmScreen @Inject constructor() : BaseComposeScreen(
    AccountManagementConfirmScreenPresenter::class.java,
    backgroundColorRes = 2131102432,
    statusBarColorRes = 0
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: AccountManagementConfirmScreenPresenter
        get() = mPresenter as AccountManagementConfirmScreenPresenter

    @Composable
    override fun ScreenContent(flows: FlowProvider) {
        // Each flow is collected with a default-constructed state as its initial value, so the
        // first frame renders with empty data (no profile, no account, isSuccessFlow false) before
        // any emission arrives.
        Screen(
            accountManagementScreenState = flows.ofType(AccountManagementScreenState::class.java).collectAsState(AccountManagementScreenState()),
            accountManagementConfirmScreenState = flows.ofType(AccountManagementConfirmScreenState::class.java).collectAsState(AccountManagementConfirmScreenState())
        )
    }

    @Composable
    internal fun Screen(
        accountManagementScreenState: State<AccountManagementScreenState>,
        accountManagementConfirmScreenState: State<AccountManagementConfirmScreenState>,
    ) {
        // The scope is tied to this composition, so sheet animations launched into it are
        // cancelled when Screen leaves the composition.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // The sheet starts Hidden and has no half-expanded stop; the spring stiffness and
        // visibility threshold only shape its animation.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(stiffness = 300f, visibilityThreshold = 150f),
            skipHalfExpanded = true,
        )
        // Kept with remember, so the flag survives recomposition but starts again as false if
        // Screen is recreated.
        var rememberedState by remember {
            mutableStateOf(false)
        }
        // Held in a State object rather than a delegate, and written inside the effect below; it
        // only tells the initial Hidden settle apart from later ones.
        val isShown = remember { mutableStateOf(false) }

        // Runs each time the sheet settles. Reaching Hidden closes the screen, so a swipe, a scrim
        // tap and the success hide all end in CloseButtonClickAction, after the hide
        // animation; the first run, on the initial Hidden value, only sets isShown. rememberedState
        // forms a two-step cycle: a settle at HalfExpanded sets it and expands the sheet, and the
        // next non-Hidden settle clears it and hides the sheet.
        LaunchedEffect(modalBottomSheetState.currentValue) {
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                if (isShown.value) CloseButtonClickAction(this@AccountManagementConfirmScreen)()
                // Once set, the flag stays true for the life of this composition, so each later
                // return to Hidden invokes the close action again.
                isShown.value = true
            } else if (rememberedState) {
                coroutineScope.launch {
                    rememberedState = false
                    modalBottomSheetState.hide()
                }
            } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded) {
                coroutineScope.launch {
                    rememberedState = true
                    // show() opens the sheet fully, as skipHalfExpanded is set.
                    modalBottomSheetState.show()
                }
            }
        }

        // Chosen on every recomposition, so a change in screen width switches between the dialog
        // and the sheet; the sheet state above is kept either way.
        if (isWideScreen()) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent, shape = RectangleShape)
            ) {
                // A transparent scrim filling the area behind the dialog; any tap that misses the
                // dialog lands here and invokes the close action directly, without going through
                // the sheet state.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Transparent, shape = RectangleShape)
                        .combinedClickable(onClick = {
                            CloseButtonClickAction(this@AccountManagementConfirmScreen)()
                        })
                )

                // The dialog is at most 512dp wide and at most the screen height divided by 1.1,
                // e.g. a 770dp-tall screen allows 700dp. Shadow comes before clip so the rounded
                // shadow is drawn outside the clipped content, and zIndex 2 keeps the dialog above
                // the scrim.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 512.dp)
                        .heightIn(
                            max = screenHeightDp() / 1.1f,
                            min = 0.dp
                        )
                        .shadow(
                            elevation = 5.dp,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(
                            shape = RoundedCornerShape(16.dp)
                        )
                        .background(
                            color = DsColor.metz.color,
                            shape = RectangleShape
                        )
                        .align(Alignment.Center)
                        .zIndex(2f)
                ) {
                    // Placed at the top end over the content; since this branch is only reached
                    // when isWideScreen() is true, the end padding here comes out as 6dp.
                    DsKitSimpleControlButton(
                        testTag = formatTestTag("close_button"),
                        sizeIn = DsSimpleControlButton.Size.Floret,
                        styleIn = DsSimpleControlButton.Style.Flir,
                        icon = SoleaItem(item = SoleaTypedItem.closeCircle_28, soleaColors = SoleaColors.whiteIbizaBana),
                        onClick = {
                            CloseButtonClickAction(this@AccountManagementConfirmScreen)()
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                end = if (isWideScreen()) 6.dp else 0.dp
                            )
                            .zIndex(2f)
                    )

                    // Declared after the close button, but the button's zIndex of 2 keeps it drawn
                    // above this content.
                    ScreenArranger(
                        accountManagementScreenState = accountManagementScreenState,
                        accountManagementConfirmScreenState = accountManagementConfirmScreenState
                    )
                }
            }
        } else {
            // The sheet background is transparent, so what shows behind the content comes from the
            // content itself; the 24dp top padding keeps the fully expanded sheet clear of the top
            // edge.
            ModalBottomSheetLayout(
                sheetContent = {
                    ScreenArranger(
                        accountManagementScreenState = accountManagementScreenState,
                        accountManagementConfirmScreenState = accountManagementConfirmScreenState
                    )
                },
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
                modifier = Modifier.padding(top = 24.dp),
            ) {
                // The layer under the sheet; tapping it only starts a hide, and the close action
                // follows from the Hidden settle handled by the first effect.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .combinedClickable(onClick = {
                            coroutineScope.launch {
                                modalBottomSheetState.hide()
                            }
                        })
                )
            }
        }

        // Keyed on the flag, so it reruns each time isSuccessFlow changes but only acts on true,
        // e.g. false to true hides the sheet, which in turn ends in the close action once it
        // settles at Hidden.
        LaunchedEffect(accountManagementConfirmScreenState.value.isSuccessFlow) {
            if (accountManagementConfirmScreenState.value.isSuccessFlow) {
                modalBottomSheetState.hide()
            }
        }

        // Keyed on Unit, so it runs once when Screen enters the composition and opens the sheet
        // from its initial Hidden state.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                modalBottomSheetState.show()
            }
        }
    }

    /**
     * Builds the avatar once per recomposition and switches the body between the confirm and
     * success views on isSuccessFlow.
     */
    @Composable
    internal fun ScreenArranger(
        accountManagementScreenState: State<AccountManagementScreenState>,
        accountManagementConfirmScreenState: State<AccountManagementConfirmScreenState>
    ) {
        // The avatar comes from the profile when there is one, otherwise from the account. In both
        // branches a missing avatar_info gives isSolid = true. With the profile this
        // comes from isSolid() != false, and with the account from the "SOLID" type check.
        val avatarParameters = if (accountManagementScreenState.value.profile != null) {
            // In this branch the text is the profile's nick; a profile without avatar_info has a
            // null image URL.
            DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    imageUrl =
                        accountManagementScreenState.value.profile?.avatar_info?.image?.url,
                    text = accountManagementScreenState.value.profile?.nick,
                    isSolid = accountManagementScreenState.value.profile?.avatar_info?.isSolid() != false,
                ),
            )
        } else
            DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    imageUrl =
                        if (accountManagementScreenState.value.account != null
                            && accountManagementScreenState.value.account?.avatar_info != null
                            && accountManagementScreenState.value.account?.avatar_info?.image != null
                        )
                            accountManagementScreenState.value.account?.avatar_info?.image?.url
                        else
                            null,
                    text = accountManagementScreenState.value.account?.nick,
                    isSolid = accountManagementScreenState.value.account?.avatar_info?.let { it.type == "SOLID" } ?: true
                ),
            )

        // Crossfades on each change of isSuccessFlow; with the default state it starts on the
        // confirm view.
        CrossfadeIfSupported(
            targetState = accountManagementConfirmScreenState.value.isSuccessFlow
        ) {
            when (it) {
                false -> {
                    ConfirmScreen(
                        accountManagementScreenState = accountManagementScreenState,
                        avatarParameters = avatarParameters
                    )
                }

                true -> {
                    // The box's scope is passed on so SuccessScreen can call align(Center) on its
                    // own modifier.
                    Box {
                        SuccessScreen(
                            accountManagementScreenState = accountManagementScreenState,
                            boxScope = this
                        )
                    }
                }
            }
        }
    }

    /**
     * The message follows isChild; the larger vertical padding on narrow screens (123.5dp against
     * 94dp) gives the sheet roughly the height of the confirm view it replaces.
     */
    @Composable
    internal fun SuccessScreen(
        accountManagementScreenState: State<AccountManagementScreenState>,
        boxScope: BoxScope
    ) {
        // True only when a profile exists and its isChild is true; a null profile counts as not a
        // child.
        val isChild = accountManagementScreenState.value.profile?.isChild == true
        DsKitInfoBlock(
            testTag = formatTestTag("SuccessBlock"),
            modifier = with(boxScope) {
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = if (isWideScreen()) 94.dp else 123.5f.dp
                    )
                    .align(Alignment.Center)
            },
            descriptionText = stringResource(id = if (isChild) R.string.delete_child_profile_success else R.string.delete_account_success),
            iconContainerStyle = DsIconContainer.Style.Amin,
            size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
            align = DsInfoBlock.Align.Mad
        )
    }

    /**
     * Lays out the info block and two buttons, side by side on wide screens and stacked on narrow
     * ones, with cancel first in both.
     */
    @Composable
    internal fun ConfirmScreen(
        accountManagementScreenState: State<AccountManagementScreenState>,
        avatarParameters: DsKitAvatarParameters,
    ) {
        // Derived the same way as in SuccessScreen, so both views agree on the child or account
        // texts.
        val isChild = accountManagementScreenState.value.profile?.isChild == true
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
        ) {
            // A null account nick is formatted as an empty string. The data line is empty unless the
            // profile is a child.
            DsKitInfoBlock(
                testTag = "",
                modifier = Modifier
                    .padding(
                        top = 32.dp,
                        bottom = 24.dp
                    )
                    .padding(
                        horizontal = if (isWideScreen()) 32.dp else 0.dp
                    )
                    .fillMaxWidth(),
                descriptionText = stringResource(
                    id = if (isChild) R.string.delete_child_profile else R.string.delete_account,
                    accountManagementScreenState.value.account?.nick ?: ""
                ),
                data = if (isChild) stringResource(id = R.string.delete_child_profile_stat) else "",
                avatar = avatarParameters,
                size = DsInfoBlock.Size.Ghost,
                align = if (isWideScreen()) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin
            )

            // Wide and narrow layouts wire different action classes to the same two test tags, so
            // a test finds CancelButton and ConfirmButton in both layouts.
            if (isWideScreen()) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        )
                ) {
                    // Kioshi styles cancel and Makoto styles confirm in both layouts; both use
                    // size Sybre.
                    val kioshi = DsButton.Style.Kioshi
                    val makoto = DsButton.Style.Makoto
                    val sybre = DsButton.Size.Sybre
                    // Weight 1 with fill true gives both buttons equal widths of the row minus the
                    // 12dp spacer.
                    DsKitButton(
                        onClick = ConfirmScreenCancelAction(this@AccountManagementConfirmScreen),
                        testTag = formatTestTag("CancelButton"),
                        style = kioshi,
                        size = sybre,
                        text = buildAnnotatedString {
                            append(stringResource(id = R.string.cancel))
                        },
                        align = DsButton.TextAlign.Center,
                        modifier = Modifier
                            .weight(1f, true)
                    )

                    Spacer(
                        modifier = Modifier
                            .width(12.dp)
                    )

                    // The 32dp bottom padding sits on this button only, inside the row, so it adds
                    // space below the row while the cancel button stays top-aligned.
                    DsKitButton(
                        onClick = ConfirmScreenConfirmAction(this@AccountManagementConfirmScreen),
                        testTag = formatTestTag("ConfirmButton"),
                        style = makoto,
                        size = sybre,
                        text = buildAnnotatedString {
                            append(stringResource(if (isChild) R.string.to_delete_profile else R.string.to_delete))
                        },
                        align = DsButton.TextAlign.Center,
                        modifier = Modifier
                            .weight(1f, true)
                            .padding(
                                bottom = 32.dp
                            )
                    )
                }
            } else {
                // Buttons stack at full width; cancel has a 12dp gap below it and confirm has a
                // 24dp bottom margin.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    val kioshi = DsButton.Style.Kioshi
                    val makoto = DsButton.Style.Makoto
                    val sybre = DsButton.Size.Sybre
                    // The narrow layout uses the Alt action classes for both buttons, unlike the
                    // row above.
                    DsKitButton(
                        onClick = ConfirmScreenCancelAltAction(this@AccountManagementConfirmScreen),
                        testTag = formatTestTag("CancelButton"),
                        style = kioshi,
                        size = sybre,
                        text = buildAnnotatedString {
                            append(stringResource(id = R.string.cancel))
                        },
                        align = DsButton.TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 12.dp
                            )
                    )

                    // The label takes the to_delete_profile string for a child profile and the
                    // to_delete string otherwise, the same choice as in the wide row.
                    DsKitButton(
                        onClick = ConfirmScreenConfirmAltAction(this@AccountManagementConfirmScreen),
                        testTag = formatTestTag("ConfirmButton"),
                        style = makoto,
                        size = sybre,
                        text = buildAnnotatedString {
                            append(stringResource(if (isChild) R.string.to_delete_profile else R.string.to_delete))
                        },
                        align = DsButton.TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 24.dp
                            )
                    )
                }
            }
        }
    }
}
