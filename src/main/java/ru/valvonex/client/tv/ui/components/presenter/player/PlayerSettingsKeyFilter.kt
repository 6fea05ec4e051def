/*
 * Consumes left and right D-pad presses on key-down, so focus stays on the view it is attached to;
 * key-up events and all other keys return false and get their default handling.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.KeyEvent
import android.view.View

class PlayerSettingsKeyFilter(val type: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is filtered, so the matching key-up still passes through.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        if(type==0) if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        if(type==1) if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        if(type==2) if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        if(type==3) if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        // Returning true here stops the view's default focus search from moving to a neighbour.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true
        return false
    }
}
