/*
 * Maps screen classes to a place whose page label a caller can look up by class; classes absent
 * from the map get no entry, and OTHER_PAGE carries a null page.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.screensimpl.chat.ChatScreen
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.screensimpl.screencontentcardnew.NewContentCardScreen

enum class SuperVpkPlaceInProduct(val page: String?) {
    PLAYER_PAGE("player"),
    CONTENT_CARD("kk"),
    CHAT("chat"),
    OTHER_PAGE(null);

    companion object {
        /**
         * Both content card screens map to CONTENT_CARD, and OTHER_PAGE is never a value here.
         */
        @JvmField
        val hashMap: HashMap<Class<*>, SuperVpkPlaceInProduct> = hashMapOf(
            PlayerFragment::class.java to PLAYER_PAGE,
            NewContentCardScreen::class.java to CONTENT_CARD,
            ContentCardScreen::class.java to CONTENT_CARD,
            ChatScreen::class.java to CHAT,
        )
    }
}
