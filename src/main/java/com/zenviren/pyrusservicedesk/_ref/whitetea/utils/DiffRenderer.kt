/*
 * Writes a field read from the model only when it differs from the last read.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

import com.zenviren.pyrusservicedesk._ref.whitetea.core.ViewRenderer

internal class DiffRenderer(
    val read: (Any?) -> Any?,
    val same: (Any?, Any?) -> Boolean,
    val write: (Any?) -> Unit
) : ViewRenderer<Any?> {

    private var oldValue: Any? = null

    override fun render(model: Any?) {
        val newValue = read(model)
        val savedValue = oldValue
        oldValue = newValue
        // A null previous value always writes. For example, reads of null, 5, 5 write null, then
        // 5, then skip.
        if ((savedValue == null) || !same(newValue, savedValue)) {
            write(newValue)
        }
    }
}
