/*
 * A clickable span whose click handler does nothing, so tapping it has no effect.
 */
package ru.valvonex.uikittest.group

import android.text.style.ClickableSpan
import android.view.View

private class EmptyClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {}
}
