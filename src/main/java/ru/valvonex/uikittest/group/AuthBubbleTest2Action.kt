/*
 * A click handler of type (View) -> Unit that switches the captured bubble to loading. It ignores
 * the clicked view.
 */
package ru.valvonex.uikittest.group

import android.view.View
import ru.valvonex.uikit.UiKitAuthBubble

private class AuthBubbleTest2Action(private val bubble: UiKitAuthBubble) : (View) -> Unit {
  override fun invoke(view: View) {
    bubble.setLoading(true)
  }
}
