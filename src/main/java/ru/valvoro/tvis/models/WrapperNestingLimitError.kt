/*
 * Error-tracking type that carries VAST code 302 and a wrapper-limit message.
 */
package ru.valvoro.tvis.models

class WrapperNestingLimitError : ErrorTracking() {
    override val code = 302
    override val message = "Wrapper limit reached"
}
