/*
 * Reports a fixed error code and message for an empty response.
 */
package ru.valvoro.tvis.models

class EmptyVastError : ErrorTracking() {
    override val code: Int
        get() = 303
    override val message: String
        get() = "Empty VAST response returned"
}
