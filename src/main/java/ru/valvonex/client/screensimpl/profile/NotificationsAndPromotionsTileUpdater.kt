/*
 * Captures the two notification states, a click callback and a modifier, then calls
 * NotificationsAndPromotionsTile with them whenever invoked as a parameterless composable. The
 * states are passed on as State objects without being read here, so their values are read inside
 * the tile.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState

internal class NotificationsAndPromotionsTileUpdater(
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NotificationsAndPromotionsTile(
            notificationsAndPromotionsState = notificationsAndPromotionsState,
            profileNotificationsState = profileNotificationsState,
            onClick = onClick,
            modifier = modifier
        )
    }
}
