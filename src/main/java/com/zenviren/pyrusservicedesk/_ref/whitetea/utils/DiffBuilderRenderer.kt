/*
 * Renders a model by running each binder added through diff, in the order added.
 */
package com.zenviren.pyrusservicedesk._ref.whitetea.utils

import com.zenviren.pyrusservicedesk._ref.whitetea.core.ViewRenderer

class DiffBuilderRenderer<Model> : DiffBuilder<Model>(), ViewRenderer<Model> {
    override fun render(model: Model) {
        binders.forEach { it.render(model) }
    }
}
