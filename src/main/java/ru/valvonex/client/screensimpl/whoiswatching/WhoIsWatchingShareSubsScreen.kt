/*
 * Renders a modal sheet that lists the user's accounts for sharing a subscription, followed by an
 * "add another account" row and an optional bottom action button. getScreenState merges the
 * presenter's WhoIsWatchingState and UserAccountState flows into one ModalWhoIsWatchingState with
 * a localized title. Content reads that state on every recomposition, derives each row's marker,
 * subtitle and check mark from profile fields, and reports clicks back through fireEvent. Position
 * 0 in the accounts array matters: it gates the donor crown and subtitle, it sets the flag sent
 * with the choose event, and its slots count feeds the button's secondary text.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.combine
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState
import ru.valvonex.client.screens.modal.ModalScreen
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingActionEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingAddAnotherAccountEvent
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingChooseAccountEvent
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.fadingEdge
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Экран "Поделись подпиской" с список аккаунтов
 */
class WhoIsWatchingShareSubsScreen : ModalScreen<ModalWhoIsWatchingState>(WhoIsWatchingPresenter::class.java) {

    @Composable
    override fun getScreenState(provider: BaseComposeScreen.FlowProvider): State<ModalWhoIsWatchingState> {
        // The title is resolved here because stringResource needs composition, and the combine
        // lambda then captures it.
        val title = stringResource(id = R.string.whois_share_subscription_screen_title)

        // combine emits only after both source flows have produced a value, so until then
        // collectAsState returns the default-constructed ModalWhoIsWatchingState.
        return combine(
            provider.ofType(WhoIsWatchingState::class.java),
            provider.ofType(UserAccountState::class.java)
        ) { state, accountState -> ModalWhoIsWatchingState(title, state, accountState) }
            .collectAsState(ModalWhoIsWatchingState())
    }

    @Composable
    override fun ColumnScope.Content(
        screenState: State<ModalWhoIsWatchingState>,
        isWide: Boolean,
        isCloseButtonVisible: MutableState<Boolean>,
    ) {
        // The remembered list state keeps the scroll position across recompositions and supplies
        // the scroll flags read below.
        val state = rememberLazyListState()

        // The flag only ever turns on here. Once it is true, or the list can scroll either way, it
        // stays true even if the list later fits without scrolling.
        isCloseButtonVisible.value = isCloseButtonVisible.value || state.canScrollBackward || state.canScrollForward

        // weight(1f, false) caps the list at the remaining height without forcing it to fill that
        // height, which keeps the bottom button on screen. fadingEdge shares the same list state.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .fadingEdge(scrollState = state),
            state = state,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null accounts array renders as empty, leaving only the add-account row.
            val safeAccounts: Array<GodFatherUser> = screenState.value.accounts ?: emptyArray()
            itemsIndexed(
                items = safeAccounts,
                key = { index, user -> "account_plank_${index}_${user.profile?.uid}" },
            ) { index, user ->
                val nick = user.profile?.nick

                // The crown appears only for a donor at index 0. A donor at index 2 falls through
                // to the adult check instead.
                val marker = if (user.is_donor == true && index == 0) {
                    SoleaItem(
                        typedItem = SoleaTypedItem.crownSolid_16,
                        tonalColor = SoleaColors.rome,
                    )
                } else {
                    val isAdult = user.profile?.kind == ProfileType.ADULT.token
                    // The warning appears for an adult profile whose uid differs from master_uid.
                    // If both are null they compare equal, so no warning is shown.
                    if (isAdult && (user.profile?.uid != user.profile?.master_uid)) {
                        SoleaItem(
                            typedItem = SoleaTypedItem.warning_16,
                            tonalColor = SoleaColors.hanoi,
                        )
                    } else {
                        null
                    }
                }

                // The branches follow the same order as the marker: first-position donor, then
                // adult non-master (with transfer text when in_transfer is true), then child,
                // otherwise an empty subtitle.
                val subtitle = if (user.is_donor == true && index == 0) {
                    stringResource(R.string.whois_donor_partner)
                } else if (user.profile?.kind == ProfileType.ADULT.token && (user.profile?.uid != user.profile?.master_uid)) {
                    if (user.profile?.in_transfer == true) {
                        stringResource(R.string.transfer_from_child_profile_subscribe_info)
                    } else {
                        stringResource(R.string.profile_adult_child_description)
                    }
                } else if (user.profile?.kind == ProfileType.CHILD.token) {
                    stringResource(R.string.whois_shared_subscription_disabled_description)
                } else {
                    ""
                }

                val avatarUrl = user.profile?.avatar_info?.image?.url
                // Evaluates to true when avatar_info is null or its type is "SOLID", and to false
                // only when avatar_info exists with another type.
                val isSolidBg = user.profile?.avatar_info?.let { i -> (i.type == "SOLID") } != false
                // The row is marked current when its uid equals currentUid. A missing profile with
                // a null currentUid also matches, because null equals null.
                val checkMark: SoleaItem? = if (user.profile?.uid == screenState.value.currentUid) {
                    SoleaItem(
                        typedItem = SoleaTypedItem.successFill_20,
                        tonalColor = SoleaColors.beirutBeirutKurza
                    )
                } else {
                    null
                }
                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Verbena,
                    style = DsAccountPlank.Style.Akode,
                    testTag = getTestTag("Account_$index"),
                    modifier = Modifier.fillMaxWidth(),
                    avatarProfile = DsKitAvatarProfile(
                        imageUrl = avatarUrl,
                        text = nick,
                        isSolid = isSolidBg
                    ),
                    onClick = { fireEvent(WhoIsWatchingChooseAccountEvent(user, index == 0)) },
                    screenWidth = screenWidthDp(),
                    marker = marker,
                    label = nick,
                    subtitle = subtitle,
                    trailing = checkMark,
                )
            }

            // This row is always appended, even when there are no accounts.
            item {
                val nick = stringResource(id = R.string.whois_onboarding_authorize_try_text)
                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Verbena,
                    style = DsAccountPlank.Style.Akode,
                    testTag = getTestTag("AnotherAccountButton"),
                    modifier = Modifier.fillMaxWidth(),
                    avatarProfile = DsKitAvatarProfile(
                        imageUrl = null,
                        icon = SoleaItem(
                            typedItem = SoleaTypedItem.signIn_16,
                            tonalColor = SoleaColors.axum
                        ),
                        isSolid = true,
                    ),
                    label = nick,
                    onClick = { fireEvent(WhoIsWatchingAddAnotherAccountEvent()) },
                    screenWidth = screenWidthDp(),
                )
            }
        }

        // кнопка отобразится, только если есть главное действие
        if (screenState.value.mainAction != null) {
            // The fixed 72dp box reserves space, and the button is pinned to its bottom edge.
            Box(modifier = Modifier.height(72.dp)) {
                // Only the first account's slots count is used for the button.
                val user: GodFatherUser? = screenState.value.accounts?.firstOrNull()

                // The secondary text shows a plural only for a positive slot count. For example, 3
                // slots uses the quantity 3 form with 3 as the argument, while null, zero or
                // negative counts give an empty string. The click handler reads mainAction when
                // tapped, not when composed.
                DsKitButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(1f)
                        .align(Alignment.BottomCenter),
                    onClick = { fireEvent(WhoIsWatchingActionEvent(screenState.value.mainAction)) },
                    text = AnnotatedString(screenState.value.mainAction?.caption ?: ""),
                    secondaryText = user
                        ?.slots
                        ?.let { s ->
                            if (s > 0) pluralStringResource(R.plurals.whois_transfer_slots_text, s, s)
                            else ""
                        }
                        .orEmpty(),
                    size = DsButton.Size.Merce,
                    style = DsButton.Style.Toshi,
                    textAlign = DsButton.TextAlign.Center,
                    testTag = getTestTag("BottomSheetShareSubButton"),
                )
            }
        }
    }
}
