package ru.valvonex.debug

import android.content.Context
import android.view.View

class `RuntimeExplorer$$ExternalSyntheticLambda6`(
    @JvmField val `f$0`: Context,
    @JvmField val `f$1`: Any?,
    @JvmField val `$r8$classId`: Int
) : View.OnClickListener {
    /**
     * Both ids explore the same value; the id changes nothing here.
     */
    override fun onClick(view: View?) {
        when (`$r8$classId`) {
            0 -> {
            RuntimeExplorer.explore(`f$0`, `f$1`)
            }
            else -> RuntimeExplorer.explore(`f$0`, `f$1`)
        }
    }
}
