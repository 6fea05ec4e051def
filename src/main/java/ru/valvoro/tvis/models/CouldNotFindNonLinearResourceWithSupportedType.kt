/*
 * An ErrorTracking error with a fixed unsupported-NonLinear-resource message and code 503.
 */
package ru.valvoro.tvis.models

class CouldNotFindNonLinearResourceWithSupportedType :
    ErrorTracking() {
    override val message: String
        get() = "Could not find NonLinear resource with supported type"
    override val code: Int
        get() = 503
}
