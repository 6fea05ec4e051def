/*
 * Fills a lazy list with one account plank per user, then one trailing plank for adding another
 * account. All planks share one MutableState flag and read it as their enabled value. Each click
 * first sets the flag to false, which disables every plank on the next recomposition, and then
 * fires an event to the screen. A user plank's event carries that user's array index, while the
 * trailing plank fires an add-user event. Nothing in this class sets the flag back to true.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event.SharingWhoIsAcceptingAddUserClickEvent
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.event.SharingWhoIsAcceptingUserClickEvent
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SharingUserState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.utils.SoleaItem

// One plank per available user, followed by a plank for adding another account.
internal class UsersListContent(
    private val availableUsers: Array<SharingUserState>,
    private val planksEnabled: MutableState<Boolean>,
    private val screen: SharingWhoIsAcceptingScreen
) : Function1<LazyListScope, Unit> {

    /**
     * Runs inside a LazyColumn or LazyRow content builder; items are registered in call order, so
     * the add-account plank always comes after every user.
     */
    override fun invoke(scope: LazyListScope) {
        // Keys come from position only, so three users get account_plank_0 to account_plank_2, and
        // an empty array emits no user planks, leaving only the add-account plank.
        scope.itemsIndexed(
            items = availableUsers,
            key = { index, _ -> "account_plank_$index" }
        ) { index, item ->
            DsKitAccountPlank(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                screenWidthDp = screenWidthDp(),
                size = DsAccountPlank.Size.Verbena,
                style = DsAccountPlank.Style.Akode,
                enabled = planksEnabled.value,
                slotAvatarProfile = DsKitAvatarProfile(
                    imageUrl = item.avatarUrl,
                    text = item.nick,
                    isSolid = item.isAvatarSolid
                ),
                leftPart = item.statusSoleaItem,
                extra = item.extra,
                name = item.nick,
                testTag = screen.formatTestTag("Account_$index"),
                onPlankClick = {
                    planksEnabled.value = false
                    screen.fireEvent(SharingWhoIsAcceptingUserClickEvent(index))
                }
            )
        }
        // This item is added unconditionally, has no key, and lacks the bottom padding that spaces
        // the user planks.
        scope.item {
            // The avatar slot shows a sign-in icon instead of an image, and the name comes from a
            // string resource rather than user data.
            DsKitAccountPlank(
                modifier = Modifier
                    .fillMaxWidth(),
                screenWidthDp = screenWidthDp(),
                size = DsAccountPlank.Size.Verbena,
                style = DsAccountPlank.Style.Akode,
                enabled = planksEnabled.value,
                slotAvatarProfile = DsKitAvatarProfile(
                    imageUrl = null,
                    icon = SoleaItem(
                        item = SoleaTypedItem.signIn_16,
                        color = SoleaColors.axum
                    ),
                    isSolid = true
                ),
                name = stringResource(R.string.shared_another_user),
                testTag = screen.formatTestTag("AnotherAccountButton"),
                onPlankClick = {
                    planksEnabled.value = false
                    screen.fireEvent(SharingWhoIsAcceptingAddUserClickEvent())
                }
            )
        }
    }
}
