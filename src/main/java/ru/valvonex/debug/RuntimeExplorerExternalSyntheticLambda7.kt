package ru.valvonex.debug

import android.content.Context
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Opens the array-slot editor. It stores the slot index `f$4`, which the save handler then writes
 * into.
 */
class `RuntimeExplorer$$ExternalSyntheticLambda7`(@JvmField val `f$0`: Context, @JvmField val `f$1`: UiKitButton, @JvmField val `f$2`: UiKitInput, @JvmField val `f$3`: AtomicInteger, @JvmField val `f$4`: Int, @JvmField val `f$5`: Any?) :
    View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        DebugUtils.toast(`f$0`, "edit", false)
        ViewUtils.setViewVisible(`f$1`, true)
        ViewUtils.setViewVisible(`f$2`, true)
        `f$3`.set(`f$4`)
        // The prefill is the value's text passed through StringUtils.substring with 50. A null
        // element shows "null", which save treats as null.
        `f$2`.setInputText(StringUtils.substring(50, "${`f$5`}"))
        return true
    }
}
