/*
 * Lists the long-click context menu actions, each pairing a label string resource with an icon
 * drawable. WATCH_LATER, NOTIFY and DISLIKE each have a variant that keeps the same label and
 * changes only the icon.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import ru.valvonex.client.R

enum class ContextMenuItem(val textResId: Int, val iconResId: Int) {
    WATCH_LATER(R.string.context_menu_watch_later, R.drawable.watch_later_24),
    WATCH_LATER_NOT_FAVORITE(R.string.context_menu_watch_later, R.drawable.watch_later_not_favorite_24),

    NOTIFY(R.string.context_menu_notify, R.drawable.notify_24_new),
    NOTIFY_NOT_FAVORITE(R.string.context_menu_notify, R.drawable.notify_not_favorite_24),

    SHARE(R.string.context_menu_share, R.drawable.lc_contextual_share_24),
    SIMILAR(R.string.context_menu_similar, R.drawable.lc_contextual_similar_24),
    RATE(R.string.context_menu_rate, R.drawable.rate_24),
    DISLIKE(R.string.context_menu_dislike, R.drawable.dislike_24),
    DISLIKE_BAD(R.string.context_menu_dislike, R.drawable.dislike_bad_24),

    GO_TO_CONTENT(R.string.context_menu_go_to_content, R.drawable.go_to_cardpage_24),
    REMOVE(R.string.context_menu_remove, R.drawable.trash_no_color_24)
}
