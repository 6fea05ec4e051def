/*
 * Implements a (Int, Boolean) -> Unit callback as a class, showing a toast with the id and its
 * active state.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import ru.valvonex.utils.DebugUtils

internal class RateDetailsCheckBarsLambda(private val context: Context) : Function2<Int, Boolean, Unit> {
    override fun invoke(id: Int, active: Boolean) {
        DebugUtils.toast(context, "Id = $id is active = $active", false)
    }
}
