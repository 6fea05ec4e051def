package ru.valvoro.tvis.models

/**
 * Fixes the ErrorTracking code at 900 with an undefined VAST 3 error message.
 */
class UndefinedVastError : ErrorTracking() {
    override val code = 900
    override val message = "Undefined VAST 3 error"
}
