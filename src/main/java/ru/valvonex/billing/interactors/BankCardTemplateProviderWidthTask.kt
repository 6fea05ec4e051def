package ru.valvonex.billing.interactors

import android.widget.FrameLayout

/**
 * Sets the container width from the provider's current template: variant 0 gives the expanded
 * width, any other value the collapsed one. Throws if no template is set.
 */
class BankCardTemplateProviderWidthTask(
    private val view: FrameLayout,
    private val provider: BankCardTemplateProvider,
    private val variant: Int,
) : Runnable {
    override fun run() {
        val p = view.layoutParams as FrameLayout.LayoutParams
        p.width = if (variant == 0) provider.bankCardTemplate!!.expandedWidth else provider.bankCardTemplate!!.collapsedWidth
        view.layoutParams = p
    }
}
