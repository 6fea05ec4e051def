package com.zenviren.pyrusservicedesk._ref.whitetea.utils

import com.zenviren.pyrusservicedesk._ref.whitetea.core.ViewRenderer

open class DiffBuilder<Model> {
    val binders: MutableList<ViewRenderer<Model>> = ArrayList()

    /** Passes the value read by [get] to [set] whenever [compare] says it changed. */
    @Suppress("UNCHECKED_CAST")
    fun <T> diff(get: (Model) -> T, compare: (T, T) -> Boolean = DiffEqualityCompare, set: (T) -> Unit) {
        // Casting erases the field type so renderers for different fields share one list. The
        // typed signature of diff keeps get, compare and set consistent.
        binders += DiffRenderer(
            read = get as (Any?) -> Any?,
            same = compare as (Any?, Any?) -> Boolean,
            write = set as (Any?) -> Unit
        ) as ViewRenderer<Model>
    }
}
