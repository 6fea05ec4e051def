/*
 * A key-event callback that moves focus to the given requester on Back and reports the event
 * handled. Every other key is left for other handlers.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent

internal class `PaymentModifiersGooglePlayItemNavRules2`(private val focusRequester: FocusRequester) : Function1<KeyEvent, Boolean> {
            override fun invoke(event: KeyEvent): Boolean {
                // Only the native Android key code is checked, not the action, so both the down
                // and up events of Back match.
                return if (event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    focusRequester.requestFocus()
                    true
                } else {
                    false
                }
            }}
