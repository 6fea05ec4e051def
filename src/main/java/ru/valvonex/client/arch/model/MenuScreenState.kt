package ru.valvonex.client.arch.model

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState

@Immutable
class MenuScreenState : ScreenState() {
    @JvmField
    var items: List<LocalMenuModel> = emptyList()
    @JvmField
    var profileItem: LocalMenuModel? = null

    /**
     * Sets profileItem to the first item whose id is PROFILE, or to null when items has none.
     */
    fun initialize() {
        profileItem = items.firstOrNull { it.id == MenuTypes.PROFILE }
        val notificationsItem = items.firstOrNull { it.id == MenuTypes.NOTIFICATIONS }

        val indexPrev = items.indexOf(notificationsItem)
        val indexProfile = items.indexOf(profileItem)

        items.filter {
            it.id != MenuTypes.PROFILE &&
                    it.id != MenuTypes.NOTIFICATIONS
        }
    }
}
