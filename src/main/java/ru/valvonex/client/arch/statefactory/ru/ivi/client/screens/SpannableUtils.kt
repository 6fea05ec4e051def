/*
 * Makes the first occurrence of a substring clickable, so each tap fires a screen event on a bus.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.AutoSubscriptionBus

object SpannableUtils {

    @JvmStatic
    fun setSpanWithEvent(
        string: SpannableString,
        textInSpannableString: String,
        screenEventProvider: () -> ScreenEvent,
        busProvider: () -> AutoSubscriptionBus
    ) {
        // If the text is absent, nothing changes; for "Read terms" and "terms", index 5 gives a
        // span from 5 to 10.
        val index = string.indexOf(textInSpannableString)
        if (index >= 0) {
            string.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Both providers run on each click, not when the span is set.
                        busProvider().fireEvent(screenEventProvider())
                    }
                },
                index,
                index + textInSpannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
