/*
 * Builds a bare activity and wires a three-tab UiKitTvTabLayout through setupWithoutViewPager,
 * with callbacks that record "up" and "down". It then sends D-pad key-downs to single tabs. Each
 * press focuses the tab first and returns whether the tab consumed the key. The recorded list
 * shows which callbacks fired, and in what order.
 */
package ru.valvonex.client.tv.ui.components.compose

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.valvonex.uikit.tabs.UiKitTvTabLayout

/** The TV catalog's tab strip driven by the remote: focus stays in the strip at its ends, up and down leave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogTabsTest {

    @Test
    fun sidewaysKeysStopAtTheEndTabsAndUpOrDownHandFocusOn() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val layout = UiKitTvTabLayout(activity)
        val moves = mutableListOf<String>()
        // Tab 0 is selected at the start. The two lambdas are the up and down handlers, and each
        // appends to moves.
        setupWithoutViewPager(arrayOf("Films", "Series", "Cartoons"), layout, 0, { moves += "up" }, { moves += "down" })
        activity.setContentView(layout)
        // Runs pending main-thread work so that the strip's tab views exist before they are read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val tabs = (0 until layout.mTabStrip.childCount).map { layout.mTabStrip.getChildAt(it) }
        // Focus is requested before dispatch so that the key goes to that tab as the focused one.
        fun press(tab: Int, key: Int): Boolean {
            tabs[tab].requestFocus()
            return tabs[tab].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        }

        assertEquals(3, tabs.size)
        // Left on the first tab and right on the last return true: the key is consumed, so focus
        // cannot leave the strip sideways. On a middle tab they return false and are left
        // unhandled.
        assertTrue(press(0, KeyEvent.KEYCODE_DPAD_LEFT))
        assertFalse(press(1, KeyEvent.KEYCODE_DPAD_LEFT))
        assertTrue(press(2, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertFalse(press(1, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Up and down are consumed and call their handlers, so moves ends as up, then down.
        assertTrue(press(1, KeyEvent.KEYCODE_DPAD_UP))
        assertTrue(press(2, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(listOf("up", "down"), moves)
    }
}
