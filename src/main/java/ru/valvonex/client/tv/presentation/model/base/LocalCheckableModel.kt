/*
 * Adds a mutable checked flag to the base model; it starts false until a caller sets it.
 */
package ru.valvonex.client.tv.presentation.model.base

import ru.valvonex.client.arch.model.LocalBaseModel

open class LocalCheckableModel<T>(isEnabled: Boolean, isStub: Boolean, model: T) :
    LocalBaseModel<T>(isEnabled, isStub, model) {
    var isChecked: Boolean = false
}
