/*
 * Sets a loader view's height from one of two dimension resources: variants 0 and 2 use the first
 * id, all other variants the second. The view's layout params must be FrameLayout.LayoutParams, or
 * the cast throws.
 */
package ru.valvonex.billing.card

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout

class BankCardPurchaserViewHeightTask(private val view: View,private val resources: Resources,private val variant : Int): Runnable{
    override fun run() {
        when (variant){
            0,2 -> {
                val p = view.getLayoutParams() as FrameLayout.LayoutParams
                p.height = resources.getDimensionPixelSize(2131165341)
                view.setLayoutParams(p)
            }
            else -> {
                val p = view.getLayoutParams() as FrameLayout.LayoutParams
                p.height = resources.getDimensionPixelSize(2131165347)
                view.setLayoutParams(p)
            }
        }
    }
}
