/*
 * Focus action for menu entries: it uses the given position as a key into a shared map of
 * requesters, then requests focus on the entry found if that entry can take it, and returns
 * whether focus was requested.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.utils.Assert

internal class MenuFocusAction(private val menuFocuses: ConcurrentHashMap<Int?, DpadFocusRequester>) : (Int?) -> Boolean {
    
    override fun invoke(position: Int?): Boolean {
        // The position is asserted non-null before the lookup, because it chooses which menu entry
        // gets focus.
        Assert.assertNotNull("The menu focus index cannot be null", position)
        
        val menuFocus = menuFocuses[position]
        
        // A missing entry, such as position 5 when only 0 to 4 are registered, returns false, as
        // does an entry that cannot take focus.
        return if (menuFocus != null && menuFocus.canFocus()) {
            menuFocus.requestFocus()
            
            true
        } else {
            false
        }
    }
}
