/*
 * Sets the template web view's height from a dimension resource: variant 0 uses the first id and
 * any other variant the second. It is posted by the expand and collapse paths, and the cast
 * requires FrameLayout.LayoutParams.
 */
package ru.valvonex.billing.card

import android.content.res.Resources
import android.webkit.WebView
import android.widget.FrameLayout

class BankCardPurchaserWebViewHeightTask(private val view: WebView, private val resources: Resources,private val variant : Int): Runnable{
    override fun run(){
        when (variant){
            0 -> {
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
