/*
 * Clickable text span that passes the tapped view to its lambda and draws the default link styling
 * in fake bold.
 */
package ru.valvonex.uikit.informer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UiKitInformerLinkSpan(private val clickListener: (View) -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = true
    }
}
