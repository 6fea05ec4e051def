package ru.valvonex.billing.interactors

import android.content.res.Resources
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Sets the template's height: variant 0 the expanded one of the 3DS step, any other value the
 * collapsed one.
 */
class BankCardTemplateProviderWebViewHeightTask(
    private val view: WebView,
    private val resources: Resources,
    private val variant: Int,
) : Runnable {
    override fun run() {
        val p = view.layoutParams as FrameLayout.LayoutParams
        p.height = resources.getDimensionPixelSize(if (variant == 0) 2131165343 else 2131165344)
        view.layoutParams = p
    }
}
