package ru.valvonex.client.screensimpl.longclickcontent

/**
 * Each item pairs a string resource with an icon. The NOT_FAVORITE and DISLIKE_BAD items reuse
 * their base item's text and differ only in icon.
 */
enum class ContextMenuItem(val textResId: Int, val iconResId: Int) {
    WATCH_LATER(MR.strings.context_menu_watch_later, MR.drawables.watch_later_24),
    WATCH_LATER_NOT_FAVORITE(MR.strings.context_menu_watch_later, MR.drawables.watch_later_not_favorite_24),

    NOTIFY(MR.strings.context_menu_notify, MR.drawables.notify_24_new),
    NOTIFY_NOT_FAVORITE(MR.strings.context_menu_notify, MR.drawables.notify_not_favorite_24),

    SHARE(MR.strings.context_menu_share, MR.drawables.lc_contextual_share_24),
    SIMILAR(MR.strings.context_menu_similar, MR.drawables.lc_contextual_similar_24),
    RATE(MR.strings.context_menu_rate, MR.drawables.rate_24),
    DISLIKE(MR.strings.context_menu_dislike, MR.drawables.dislike_24),
    DISLIKE_BAD(MR.strings.context_menu_dislike, MR.drawables.dislike_bad_24),

    GO_TO_CONTENT(MR.strings.context_menu_go_to_content, MR.drawables.go_to_cardpage_24),
    REMOVE(MR.strings.context_menu_remove, MR.drawables.trash_no_color_24)
}
