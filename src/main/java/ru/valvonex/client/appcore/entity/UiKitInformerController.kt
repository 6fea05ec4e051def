/*
 * Contract for showing, updating, removing and querying informers by string id, with one
 * showInformer overload taking a listener.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.uikit.informer.InformerModel

interface UiKitInformerController {

    companion object

    fun hasAnyInformer(): Boolean
    fun hasInformer(informerId: String): Boolean
    fun showInformer(informerModel: InformerModel)
    fun showInformer(informerModel: InformerModel, listener: () -> Unit)
    fun updateInformer(informerId: String, informerModel: InformerModel)
    fun removeInformer(informerId: String)
}
