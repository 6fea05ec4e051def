package ru.valvonex.client.screensimpl.contentcard

import android.view.KeyEvent

/**
 * Коды клавиш, которые отбирает слушатель клавиш поверхности трейлера:
 * BACK, DEL, ESCAPE и FORWARD_DEL.
 */
private object TrailerDismissKeyPredicate : Function1<Int, Boolean> {
    /**
     * Returns true only for these four key codes. Any other code returns false.
     */
    override fun invoke(keyCode: Int): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_DEL ||
                keyCode == KeyEvent.KEYCODE_ESCAPE ||
                keyCode == KeyEvent.KEYCODE_FORWARD_DEL
}
