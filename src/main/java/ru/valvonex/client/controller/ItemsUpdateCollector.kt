/*
 * Rebuilds the tab bar item list from controller state each time the update trigger emits, and
 * writes it into the shared Compose state only when it differs from the current items. The order
 * is fixed: MyIvi, Search, an optional central item chosen by version info, Favourites, then
 * Profile, which gives four or five items. The Profile name, icon and bulb depend on the current
 * user and the controller's visibility flags.
 */
package ru.valvonex.client.controller

import ru.valvonex.client.R
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.model.TabBarItem
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
import ru.valvonex.logging.L
import ru.valvonex.models.TabbarItemType
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Внутренний коллектор для обновления [items].
 */
internal class ItemsUpdateCollector(
    private val controller: ComposeNavigationViewController,
    private val items: MutableState<ImmutableArray<TabBarItem>>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val preferencesManager = controller.preferencesManager
        val userController = controller.userController
        val strings = controller.strings
        // The visibility flags are read once here, so a single rebuild works from one snapshot of
        // them.
        val isAbzatsVisible = controller.isAbzatsVisible.value
        val isVpnVisible = controller.isVpnVisible.value
        val isBulbVisible = controller.isBulbVisible.value
        val versionInfo = controller.versionInfoPair
        // This is null when no version info has been stored yet. That selects the else branch
        // below and leaves out the central item.
        val centralPlaceInTabbar = versionInfo?.parameters?.centralPlaceInTabbar
        val list = ArrayList<TabBarItem>()

        list += TabBarItem.MyIvi
        list += TabBarItem.Search
        list += when (centralPlaceInTabbar) {
            TabbarItemType.FLOW -> {
                TabBarItem.Flow
            }
            TabbarItemType.AUDIO -> {
                // The animated resource is used only while this preference is still false and
                // Lottie animation is allowed. Otherwise the static drawable is used.
                if (!preferencesManager.get("pref_audio_item_clicked", false)
                    && QualitativeRestriction.LOTTIE_ANIMATION.isOn
                ) {
                    TabBarItem.Audio(R.raw.animation_audio_summaries)
                } else {
                    TabBarItem.Audio(icon = R.drawable.summaries)
                }
            }
            TabbarItemType.VERTICAL -> {
                if (!preferencesManager.get("pref_vertical_series_item_clicked", false)
                    && QualitativeRestriction.LOTTIE_ANIMATION.isOn
                ) {
                    TabBarItem.VerticalSeries(R.raw.animation_vertical_series)
                } else {
                    TabBarItem.VerticalSeries(icon = R.drawable.vertical_series)
                }
            }
            else -> {
                // Если ничего не приехало в info/version/
                null
            }
        }.let(::listOfNotNull)
        list += TabBarItem.Favourites

        val currentUser = userController.getCurrentUserNow()
        val activeProfile = currentUser?.activeProfile

        // A signed-in user without an active profile is only logged. The profile tab then falls
        // back to the generic name and the user_icon drawable.
        if (currentUser != null && activeProfile == null) {
            L.d("UiKitNavigationViewController: active profile is empty! userid=" + currentUser.id)
        }

        val name = if (currentUser != null
            && activeProfile != null
            && userController.isCurrentUserIvi
        ) {
            UserUtils.getProfileName(activeProfile, strings)
        } else {
            strings.getString(R.string.tab_bar_profile)
        }
        val iconResId = if (currentUser != null
            && activeProfile != null
            && userController.isCurrentUserIvi
        ) {
            if (activeProfile.isAdult()) {
                R.drawable.profile_adult
            } else {
                R.drawable.profile_child
            }
        } else {
            R.drawable.user_icon
        }

        // Если на профиль хочет прийти плашка, то точка не показывается
        val showBulb = isBulbVisible && !isVpnVisible && !isAbzatsVisible
        val bulbText = when {
            isAbzatsVisible -> strings.getString(R.string.bulb_return)
            isVpnVisible -> strings.getString(R.string.bulb_unblock_text)
            else -> null
        }
        list += TabBarItem.Profile(name, iconResId, showBulb, bulbText)

        val newItems = list.toTypedArray().let(::ImmutableArray)
        val currentItems = items.value

        // При логине айтемы становятся соответственно залогиненными или незалогиненными,
        // значит количество может не поменяться, но сами айтемы поменяются.
        if (currentItems.size == newItems.size) {
            if (currentItems.array.zip(newItems.array).any { it.first != it.second }) {
                items.value = newItems
            }
        } else {
            items.value = newItems
        }
    }
}
