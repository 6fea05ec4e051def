/*
 * Builds the profile screen's single grid column as a fixed stack of blocks: a profile header, the
 * switch-account row, the share-subscription block, the subscriptions and balance tiles, the
 * onboarding and referral tiles, the notifications and certificate tiles, the tile grid and the
 * logout row. Screen state comes in as State holders and is handed down unread where possible, so
 * each child block reads the value it needs itself. Every click is turned into a ScreenEvent and
 * sent through the one fireEvent callback. Whether the screen is wide sets an orientation that
 * picks tile sizes and layout parameters. rootContainerHeight and subscriptionBlockVisible are
 * shared mutable state: the first is read when the subscription tile's visibility is measured, and
 * the second receives the result.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.client.screens.event.LoginButtonClickEvent

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnScope
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.compat.Linear
import ru.valvonex.uikit.compose.detectVerticalVisibilityInRoot
import androidx.compose.ui.platform.LocalDensity
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Declared as an extension on DsKitGridColumnScope so the grid modifiers gravity, column and
 * columnSpanToEnd can be used. Every block below gets FILL gravity, column 1 and a span to the
 * end, so the blocks stack in the order they are emitted. Reading any State's value directly in
 * this body makes the whole function recompose when that value changes.
 */
@Composable
internal fun DsKitGridColumnScope.ProfileScreenColumnContent(
    loginButtonState: State<LoginButtonState>,
    balanceState: State<BalanceState>,
    turkDiziState: State<TurkDiziState>,
    language: Language,
    profilesState: State<ProfileListState>,
    authDependentState: State<AuthDependentProfileState>,
    contactsState: State<ContactsState>,
    profileNotificationsState: State<ProfileNotificationsState>,
    context: Context,
    locale: Locale,
    fireEvent: (ScreenEvent) -> Unit,
    userAccountInfoState: State<UserAccountInfoState>,
    spacingBetweenColumns: Dp,
    systemBarsPadding: Dp,
    subscriptionsTileState: State<SubscriptionsTileState>,
    rootContainerHeight: MutableIntState,
    subscriptionBlockVisible: MutableState<Boolean>,
    referralProgramTileState: State<ReferralProgramTileState>,
    onboardingTileState: State<OnboardingTileState>,
    notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    currentDensity: Density,
    tileListState: State<TileListState>,
    isShareSubs: MutableState<Boolean>,
    gridType: State<UiKitGridType>
) {
        // The cast widens the variable's type from Modifier.Companion to Modifier, so the chained
        // results reassigned below still fit the var.
        var combinedModifier = Modifier as Modifier
        combinedModifier = combinedModifier.fillMaxWidth(1f)
        combinedModifier = combinedModifier.logTag("Блок \"Имя профиля\".")
        combinedModifier = combinedModifier.gravity(UiKitGridGravity.FILL)
        combinedModifier = combinedModifier.column(1)
        combinedModifier = combinedModifier.columnSpanToEnd()
        // Remembered with fireEvent and locale as keys, so the callbacks are rebuilt when either
        // changes. A later locale change reaches the language
        // click.
        val callbacks = remember(fireEvent, locale) {
            // Every handler wraps the same fireEvent. Only the language handler also needs the
            // locale, which is why locale is one of the remember keys.
            ProfileInfoCallback(
                onAddEmailClick = AddEmailClickHandler(fireEvent),
                onConfirmEmailClick = ConfirmEmailClickHandler(fireEvent),
                onAddPhoneClick = AddPhoneClickHandler(fireEvent),
                onProfileEditClick = ProfileEditClickHandler(fireEvent),
                onSettingsClick = SettingsClickHandler(fireEvent),
                onNotificationsClick = NotificationsClickHandler(fireEvent),
                onSwitchAccountClick = SwitchAccountClickHandler(fireEvent),
                onSwitchLanguageClick = SwitchLanguageClickHandler(fireEvent, locale),
            )
        }
        // Both branches show nothing while the login button is visible, so the profile header only
        // appears when that button is hidden. The share flag then chooses the share-subscription
        // header over the contact-info header.
        if (isWideScreen()) {
            if (!loginButtonState.value.isVisible) {
                if (isShareSubs.value) {
                    ProfileShareSubsBlockWide(
                        balanceState = balanceState,
                        callback = callbacks,
                        turkDiziState = turkDiziState,
                        language = language,
                        profileListState = profilesState,
                        modifier = combinedModifier
                    )
                } else {
                    ProfileInfoBlockWide(
                        callback = callbacks,
                        authDependentProfileState = authDependentState,
                        contactsState = contactsState,
                        profileListState = profilesState,
                        modifier = combinedModifier
                    )
                }
            }
        } else {
            // On a narrow screen the share-subscription header also takes the notification badge
            // state. The contact-info header takes the auth and contacts providers instead.
            if (!loginButtonState.value.isVisible) {
                if (isShareSubs.value) {
                    ProfileShareSubsBlockNarrow(
                        callback = callbacks,
                        currentProfileState = profilesState,
                        newBalanceState = balanceState,
                        profileNotificationsBadgeState = profileNotificationsState,
                        modifier = combinedModifier
                    )
                } else {
                    ProfileInfoBlockNarrow(
                        callback = callbacks,
                        authDependentProfileFOFProvider = authDependentState,
                        contactInfoStateProvider = contactsState,
                        profileFOFProvider = profilesState,
                        modifier = combinedModifier
                    )
                }
            }
        }
        // Wrapped in a State so the child blocks get the current orientation as a holder and read
        // it themselves. Example: isWideScreen() true gives Horizontal, false gives Vertical.
        val orientation = rememberUpdatedState(
            if (isWideScreen()) {
                Orientation.Horizontal
            } else {
                Orientation.Vertical
            }
        )
        // The logTag texts in these modifiers are Russian labels naming each block. Each modifier
        // chain repeats the same FILL, column 1 and span-to-end placement.
        val textOnlyOnboardingBlockModifier = Modifier
            .logTag("Контейнер с кнопкой \"Переключить аккаунт\"")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()
        // Emitted whatever the login state is. It receives plain values unwrapped from gridType
        // and isShareSubs, not their holders.
        SwitchAccountTileBlock(
            authDependentState = authDependentState,
            context = context,
            turkDiziState = turkDiziState,
            gridType = gridType.value,
            language = language,
            locale = locale,
            isShareSubs = isShareSubs.value,
            fireEvent = fireEvent,
            modifier = textOnlyOnboardingBlockModifier
        )
        val shareSubsSupSubBlockModifier = Modifier
            .logTag("Контейнер с кнопкой \"Поделиться подпиской\" для разрешения экрана от 600 до 880.")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()

        // The share click forwards only info.shareAction, wrapped in a ShareSubsTileClickEvent.
        // This block is always emitted here, so any hiding has to happen inside it.
        ShareSubsBlock(
            context = context,
            gridType = gridType.value,
            onShareClick = { info -> fireEvent(ShareSubsTileClickEvent(info.shareAction)) },
            isWide = isShareSubs.value,
            userAccountInfoState = userAccountInfoState,
            modifier = shareSubsSupSubBlockModifier
        )
        val subscriptionsAndBalanceBlockModifier = Modifier
            .logTag("Контейнер с кнопками \"Подписки\" и \"Счёт Иви\".")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()
        // Receives the shared rootContainerHeight and subscriptionBlockVisible holders. The
        // visibility detection on the subscription tile reads the first and writes the second.
        SubscriptionsAndBalanceBlock(
            context = context,
            gridType = gridType.value,
            spacingBetweenColumns = spacingBetweenColumns,
            systemBarsPadding = systemBarsPadding,
            fireEvent = fireEvent,
            orientation = orientation,
            subscriptionsTileStateValue = subscriptionsTileState,
            rootContainerHeight = rootContainerHeight,
            balanceStateValue = balanceState,
            turkDiziStateValue = turkDiziState,
            loginButtonStateValue = loginButtonState,
            subscriptionBlockVisible = subscriptionBlockVisible,
            isShareSubs = isShareSubs.value,
            authDependentStateValue = authDependentState,
            userAccountInfoState = userAccountInfoState,
            modifier = subscriptionsAndBalanceBlockModifier
        )
        val onboardingAndReferralTileBlockModifier = Modifier
            .logTag("Контейнер с кнопками \"Настроить рекомендации\" и \"Пригласить друзей\".")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()
        // Gets the auth, notification and TurkDizi states so it can decide its own tiles.
        // Orientation arrives as a State, the same as in the block above.
        OnboardingAndReferralTileBlock(
            context = context,
            gridType = gridType.value,
            spacingBetweenColumns = spacingBetweenColumns,
            fireEvent = fireEvent,
            orientation = orientation,
            referralProgramTileState = referralProgramTileState,
            onboardingTileState = onboardingTileState,
            authDependentState = authDependentState,
            profileNotificationsState = profileNotificationsState,
            notificationsAndPromotionsState = notificationsAndPromotionsState,
            turkDiziState = turkDiziState,
            isShareSubs = isShareSubs.value,
            modifier = onboardingAndReferralTileBlockModifier
        )
        // Despite the name, this holds vertical parameters when the orientation is Vertical.
        // Horizontal always asks for the compact variant, and vertical follows the share flag
        // through is16px. Its width sizes the two notification tiles and its paddingTop sets the
        // tile grid's top padding, so it is computed even when that notification block is skipped.
        val horizontalTileParams = if (orientation.value == Orientation.Horizontal) {
            rememberCommonHorizTileParams(
                density = currentDensity,
                context = context,
                gridType = gridType.value,
                isCompact = true
            )
        } else {
            rememberCommonVerticalTileParams(
                density = currentDensity,
                context = context,
                gridType = gridType.value,
                is16px = isShareSubs.value
            )
        }
        // The notifications-and-promotions and certificate-activation tiles are left out entirely
        // while a shared subscription is shown.
        if (!isShareSubs.value) {
            val notificationsAndCertificatesTileBlockModifier = Modifier
                .logTag("Контейнер с кнопками \"Уведомления и акции\" и \"Активация сертификата\".")
                .gravity(gravity = UiKitGridGravity.FILL)
                .column(1)
                .columnSpanToEnd()

            // onGetFocusRequester is an empty lambda, so no focus requester is supplied from here.
            // landWidth takes the raw dp number of the column spacing.
            NotificationsAndCertificatesTileBlock(
                params = horizontalTileParams,
                landWidth = spacingBetweenColumns.value,
                onGetFocusRequester = {},
                orientationState = orientation,
                subscribeByNumberTileContent = rememberUpdatedState<@Composable () -> Unit> {
                    // Passed as an updated State of a composable lambda, so the block always
                    // invokes the latest lambda. That lambda captures the current
                    // horizontalTileParams.width.
                    NotificationsAndPromotionsTile(
                        notificationsAndPromotionsStateProvider = notificationsAndPromotionsState,
                        notificationsStateProvider = profileNotificationsState,
                        onNotificationsTileClicked = NotificationsClickHandler(fireEvent),
                        modifier = Modifier.width(horizontalTileParams.width),
                    )
                },
                certificateBlock = rememberUpdatedState<@Composable () -> Unit> {
                    // Clicks fire through CertificateClick wrapping fireEvent. The width matches
                    // the notifications tile beside it.
                    CertificateActivationTile(
                        onClickCertificateActivation = CertificateClick(fireEvent),
                        modifier = Modifier.width(horizontalTileParams.width),
                    )
                },
                modifier = notificationsAndCertificatesTileBlockModifier
            )
        }
        // tileListMarginBottom is treated as a dimension resource id, and zero means no margin.
        val paddingBottomMaybe0 = authDependentState.value.tileListMarginBottom
        // The check keeps dimenResource from being called with id 0. The resolved value is then
        // used as a dp count.
        val paddingBottomRes = if (paddingBottomMaybe0 != 0) {
            dimenResource(paddingBottomMaybe0).dp
        } else {
            0.dp
        }
        // Нижний отступ уменьшается на 42dp, если он не меньше этого значения
        val subtractAndCoercePaddingBottom = if (paddingBottomRes >= 42.dp) {
            // Example: a resolved 56dp becomes 14dp and exactly 42dp becomes 0dp, while 30dp goes
            // through unchanged.
            paddingBottomRes - 42.dp
        } else {
            paddingBottomRes
        }
        // Both grid reads take the same inner value of gridType; columnsCount sets how many tiles
        // sit in one row.
        val gridTypeValue = gridType.value.value
        val columnsCount = GridHelper.getColumnsCount(gridTypeValue, context)
        val gridType2 = gridType.value.value
        val columnWidthDp = with(currentDensity) {
            // getColumnWidth gives a pixel count, which is turned into Dp with the density passed
            // in by the caller rather than LocalDensity.
            GridHelper.getColumnWidth(gridType2, context).toDp()
        }
        val tilesBlockModifier = Modifier
            .logTag("Список тайлов в виде Grid (DsKitTile).")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()
            .padding(
                top = horizontalTileParams.paddingTop,
                start = 0.dp,
                end = 0.dp,
                bottom = subtractAndCoercePaddingBottom
            )
        // Column count, column width and the spacing between columns all come from the same grid
        // type. This keeps the tiles aligned with the blocks above.
        TileGrid(
            tileListState = tileListState,
            notificationsState = profileNotificationsState,
            spacing = spacingBetweenColumns,
            columnCount = columnsCount,
            tileWidth = columnWidthDp,
            onTileClick = {
                // The grid reports the clicked tile's index; the presenter reads it as TileClickEvent.
                fireEvent(TileClickEvent(it))
            },
            modifier = tilesBlockModifier
        )
        // The bottom padding is 48dp in horizontal orientation and 40dp in vertical orientation.
        val logoutAndDeleteRegistrationButtonsModifier = Modifier
            .logTag("Кнопки \"Выйти\" и \"Удалить регистрацию\".")
            .gravity(gravity = UiKitGridGravity.FILL)
            .column(1)
            .columnSpanToEnd()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (orientation.value == Orientation.Horizontal) 48.dp else 40.dp,
            )
        Row(
            modifier = logoutAndDeleteRegistrationButtonsModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The exit button is only emitted when the auth state allows authorized-only views.
            // Its click fires through LogoutClickHandler.
            if (authDependentState.value.isViewsVisibleForAuthorized()) {
                DsKitIconedText(
                    title = stringResource(R.string.pr_exit),
                    soleaItem = SoleaItem(
                        typedItem = SoleaTypedItem.exit_16,
                        color = SoleaColors.madrid
                    ),
                    styleIn = DsIconedText.Style.Aurel,
                    sizeIn = DsIconedText.Size.Caner,
                    modifier = Modifier.padding(top = 0.dp),
                    testTag = LocalScreen.current.format("LogoutButton"),
                    onClick = LogoutClickHandler(fireEvent)
                )
            }
            // The 24dp spacer is emitted whether or not the button is, so the row is never empty.
            Spacer(modifier = Modifier.width(24.dp))
        }
    }

/**
 * The switch-account tile with the language button beside it, in one row (the body is
 * SwitchAccountTileBlockContent).
 */
@Composable
internal fun SwitchAccountTileBlock(
    authDependentState: State<AuthDependentProfileState>,
    context: Context,
    turkDiziState: State<TurkDiziState>,
    gridType: UiKitGridType,
    language: Language,
    locale: Locale,
    isShareSubs: Boolean,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content object is rebuilt only when fireEvent, language, locale or the TurkDizi holder
    // changes. context, gridType, authDependentState and isShareSubs are not passed to it.
    val content = remember(fireEvent, language, locale, turkDiziState) {
        SwitchAccountTileBlockContent(fireEvent, language, locale, turkDiziState)
    }
    Linear(Orientation.Horizontal.linear, modifier) {
        // The content is invoked with the Linear scope as its receiver, so it lays its children
        // out in that horizontal row.
        content(this)
    }
}

/**
 * The subscriptions tile and the balance tile along the current orientation. The subscriptions
 * tile reports whether it is seen in the root container into subscriptionBlockVisible; the balance
 * tile stays out with a shared subscription while TurkDizi is on.
 */
@Composable
internal fun SubscriptionsAndBalanceBlock(
    context: Context,
    gridType: UiKitGridType,
    spacingBetweenColumns: Dp,
    systemBarsPadding: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    orientation: State<Orientation>,
    subscriptionsTileStateValue: State<SubscriptionsTileState>,
    rootContainerHeight: MutableIntState,
    balanceStateValue: State<BalanceState>,
    turkDiziStateValue: State<TurkDiziState>,
    loginButtonStateValue: State<LoginButtonState>,
    subscriptionBlockVisible: MutableState<Boolean>,
    isShareSubs: Boolean,
    authDependentStateValue: State<AuthDependentProfileState>,
    userAccountInfoState: State<UserAccountInfoState>,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val isHorizontal = orientation.value == Orientation.Horizontal
    // Tile size depends on both orientation and the share flag. Horizontal with sharing gives
    // Zati, horizontal without gives Phine, vertical with sharing gives Grysho and vertical
    // without gives Elnasa.
    val tileSize = if (isHorizontal) {
        if (isShareSubs) DsBrickTile.Size.Zati else DsBrickTile.Size.Phine
    } else {
        if (isShareSubs) DsBrickTile.Size.Grysho else DsBrickTile.Size.Elnasa
    }
    // Horizontal uses the subscription-specific parameters with the share flag and two false
    // options. Vertical uses the same common vertical parameters as the column above.
    val params = if (isHorizontal) {
        rememberSubscriptionHorizTileParams(density, context, gridType, isShareSubs, false, false)
    } else {
        rememberCommonVerticalTileParams(density, context, gridType, isShareSubs)
    }
    // Keyed on the holder, so the same callback instance survives recompositions until a different
    // MutableState is passed in.
    val onVisibleChange = remember(subscriptionBlockVisible) {
        SubscriptionBlockVisibleChange(subscriptionBlockVisible)
    }
    // Children follow the current orientation, with the column spacing between the subscription
    // and balance tiles.
    Linear(orientation.value.linear, modifier, Arrangement.spacedBy(spacingBetweenColumns)) {
        // Visibility detection gets the root height in pixels, plus the tile's top padding and the
        // system bar padding converted to pixels with LocalDensity. It is applied before width and
        // padding in the modifier chain.
        SubscriptionTile(
            subscriptionsTileStateValue,
            tileSize,
            DsBrickTile.Style.Burrow,
            isShareSubs,
            SubscriptionTileClick(fireEvent),
            Modifier
                .detectVerticalVisibilityInRoot(
                    rootContainerHeight.intValue,
                    with(density) { params.paddingTop.toPx() },
                    with(density) { systemBarsPadding.toPx() },
                    onVisibleChange
                )
                .width(params.width)
                .padding(top = params.paddingTop)
        )
        // The balance tile is hidden only when both conditions hold. Example: sharing with
        // TurkDizi off still shows it, and TurkDizi on without sharing also shows it.
        if (!(isShareSubs && turkDiziStateValue.value.enabled)) {
            // Uses the same size, style, width and top padding as the subscription tile, so the
            // two tiles line up along the row or column.
            BalanceTile(
                balanceStateValue,
                tileSize,
                DsBrickTile.Style.Burrow,
                isShareSubs,
                CertificateClick(fireEvent),
                Modifier.width(params.width).padding(top = params.paddingTop)
            )
        }
    }
}
