/*
 * Lists screen types with optional scenario keys, and decides whether a type applies to the
 * fragment currently shown by mapping that fragment's screen class to a type.
 */
package ru.valvonex.client.utils

import androidx.fragment.app.Fragment
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.screensimpl.infinity.InfinityScreen

enum class SuperVpkScreenType(val scenarioKey: String?) {
    START_PAGE("start_page"),
    MAIN_PAGE(null),
    ADD_TO_FAVORITES("add_to_favorites"),
    WRONG_PAGE(null),
    PLAYER_ENDSCREEN("player_button");

    /**
     * WRONG_PAGE never applies and START_PAGE applies on any screen. Every other type applies only
     * when the current screen maps to it, for example MAIN_PAGE on InfinityScreen.
     */
    internal fun isToShow(currentFragment: Fragment?): Boolean {
        if (this == WRONG_PAGE) {
            return false
        }
        val screenClass = NavigationHelper.getClass(currentFragment)
        if (fromScreenClass(screenClass) == this) {
            return true
        }
        return START_PAGE == this
    }

    companion object Companion {
        fun fromScreenClass(clazz: Class<*>?): SuperVpkScreenType {
            return when (clazz) {
                InfinityScreen::class.java, NavigationHelper.getMainScreenCls(false) -> MAIN_PAGE
                ContentCardScreen::class.java -> ADD_TO_FAVORITES
                PlayerFragment::class.java -> PLAYER_ENDSCREEN
                else -> WRONG_PAGE
            }
        }
    }
}
