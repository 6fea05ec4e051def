/*
 * Turns one pulled notification item into a screen notification state, using the item's block type
 * and its position in that block. Most fields are copied as they are. The id is hashed into
 * uniqueId, and the icon name gets a size suffix. An item counts as clickable if it or its button
 * has an action. The subtitle line shift depends on whether the item shows a captioned button.
 */
package ru.valvonex.client.screensimpl.notifications.factory

import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.SuperPullNotificationBlockTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.utils.ObjectUtils

object NotificationsStateFactory {

    /**
     * @see NotificationState
     */
    @JvmStatic
    fun createNotificationState(
        item: PullNotificationItem,
        blockType: SuperPullNotificationBlockTypeEnum,
        index: Int,
    ): NotificationState {
        val state = NotificationState()

        state.uniqueId = ObjectUtils.hashCode(item.id?.toString())
        state.isRead = item.read == true
        state.title = item.title
        state.text = item.text
        // Either action is enough, so a null button with a non-null item action still makes the
        // state clickable.
        state.isClickable = item.action != null || item.button?.action != null
        state.imageUrl = item.background_img?.url
        val icon = item.background_icon
        // "_16" is added only when the name does not already end in an underscore and digits. For
        // example, "bell" becomes "bell_16", while "bell_24" stays as it is. A null icon stays
        // null.
        state.icon = if (icon != null && !"""_\d+$""".toRegex().containsMatchIn(icon)) {
            icon + "_16"
        } else {
            icon
        }
        state.button = item.button
        state.badge = item.badge_top
        state.bottomBlock = item.bottom_caption_block
        state.viewType = item.view_type

        // The shift is 1 only for a REGULAR_MEDIUM item whose button has show_button true and a
        // non-empty caption. Any other case, including a missing button, gives 0.
        state.subtitleLineCountShift = if (item.button?.show_button == true
            && !item.button?.caption.isNullOrEmpty()
            && item.view_type == SuperPullNotificationTypeEnum.REGULAR_MEDIUM
        ) {
            1
        } else {
            0
        }

        // Создаем ключ вида hashKey_blockType_positionInBlock
        state.recomposeKey = "${item.hashCode()}_${blockType}_${index}"

        return state
    }
}
