/*
 * Creates a DiffBuilderRenderer and runs the block to register its bindings.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

inline fun <reified Model : Any> diff(block: DiffBuilder<Model>.() -> Unit): DiffBuilderRenderer<Model> =
    DiffBuilderRenderer<Model>().apply(block)
