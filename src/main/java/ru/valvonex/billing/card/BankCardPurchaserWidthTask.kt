/*
 * Sets the web view container's width to the template's expandedWidth for variant 0 or its
 * collapsedWidth otherwise. It reads the purchaser's template with !!, so that field must be set
 * when the task runs.
 */
package ru.valvonex.billing.card

import android.widget.FrameLayout

class BankCardPurchaserWidthTask(private val view: FrameLayout,private val purchaser: BankCardPurchaser,private val variant : Int) : Runnable {
    override fun run() {
        when (variant){
            0 -> {
                val p = view.getLayoutParams() as FrameLayout.LayoutParams
                p.width = purchaser.mBankCardTemplate!!.expandedWidth
                view.setLayoutParams(p)
            }
            else -> {
                val p = view.getLayoutParams() as FrameLayout.LayoutParams
                p.width = purchaser.mBankCardTemplate!!.collapsedWidth
                view.setLayoutParams(p)
            }
        }

    }
}
