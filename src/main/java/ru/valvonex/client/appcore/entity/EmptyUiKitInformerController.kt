/*
 * A do-nothing UiKitInformerController: every show, update and remove call is ignored.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.uikit.informer.InformerModel

object EmptyUiKitInformerController : UiKitInformerController {
    override fun showInformer(model: InformerModel) {

    }

    override fun showInformer(model: InformerModel, listener: () -> Unit) {

    }

    /**
     * Both queries return false, so callers always see no informers.
     */
    override fun hasAnyInformer(): Boolean {
        return false
    }

    override fun hasInformer(id: String): Boolean {
        return false
    }

    override fun updateInformer(id: String, model: InformerModel) {

    }

    override fun removeInformer(id: String) {

    }
}
