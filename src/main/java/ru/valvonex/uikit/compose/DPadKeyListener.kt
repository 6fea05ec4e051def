package ru.valvonex.uikit.compose

import android.view.KeyEvent
import android.view.View

/**
 * Слушатель зарегистрированных кливиш D-Pad'а
 * Хранит в себе блок, который вызывается при нажатие соответствующей кнопки
 *
 * @param onDpadFocus Блок, выполняющийся в соответствующем нажатию коллбеке
 */
class DPadKeyListener(
    private val onDpadFocus: (Int) -> Boolean
) : View.OnKeyListener {

    /**
     * Only key-down events of the listed keys reach the callback, and its result decides
     * consumption. A held key repeats as further down events.
     */
    override fun onKey(view: View?, code: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_ESCAPE,
                KeyEvent.KEYCODE_DEL,
                KeyEvent.KEYCODE_FORWARD_DEL,
                KeyEvent.KEYCODE_BACK -> return onDpadFocus(event.keyCode)
            }
        }
        // Other keys and key-up events stay unconsumed, so default handling runs.
        return false
    }
}
