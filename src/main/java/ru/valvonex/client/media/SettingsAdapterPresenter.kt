/*
 * Supplies everything a settings row needs, looked up by position from 0 to below
 * settingsItemsCount, and receives row clicks. isMarathonActive is one flag for the whole list,
 * not a per-row value.
 */
package ru.valvonex.client.media

interface SettingsAdapterPresenter {
    val settingsItemsCount: Int
    val isMarathonActive: Boolean

    fun isSettingsItemAvailable(position: Int): Boolean

    fun getSettingsItemName(position: Int): String?

    fun getSettingsIconRes(position: Int): Int

    fun hasSwitcher(position: Int): Boolean

    fun getSettingFootnoteText(position: Int): String?

    fun getSettingSuperscriptText(position: Int): String?

    fun shouldShowMoreIcon(position: Int): Boolean

    fun onSettingsClick(position: Int)
}
