package ru.valvonex.client.arch.model

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
class MenuScreenState : ScreenState() {
    @JvmField
    var items: List<LocalMenuModel> = emptyList()
    @JvmField
    var profileItem: LocalMenuModel? = null

    @JvmField
    var notificationItem: LocalMenuModel? = null
    /** Position of notificationItem in items, -1 when there is none. */
    @JvmField
    var notificationsItemIdx: Int = -1
    /** Position of profileItem in items, -1 when there is none. */
    @JvmField
    var profileItemIdx: Int = -1
    /** The items without the profile and notifications ones, which the menu places apart. */
    @JvmField
    var itemsWithoutProfile: List<LocalMenuModel> = emptyList()

    /**
     * Sets profileItem and notificationItem to the first item whose id is PROFILE and
     * NOTIFICATIONS (null when items has none), their positions in items, and the other items.
     */
    fun initialize() {
        profileItem = items.firstOrNull { it.id == MenuTypes.PROFILE }
        notificationItem = items.firstOrNull { it.id == MenuTypes.NOTIFICATIONS }

        notificationsItemIdx = items.indexOf(notificationItem)
        profileItemIdx = items.indexOf(profileItem)

        itemsWithoutProfile = items.filter {
            it.id != MenuTypes.PROFILE &&
                    it.id != MenuTypes.NOTIFICATIONS
        }
    }
}
