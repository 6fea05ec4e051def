/*
 * Serves as the default diff comparison, using equals for structural equality.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

internal object DiffEqualityCompare : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
