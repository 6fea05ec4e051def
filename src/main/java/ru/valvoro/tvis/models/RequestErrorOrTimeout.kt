/*
 * Fixes the ErrorTracking code at 301 with a message about the VAST redirect timeout.
 */
package ru.valvoro.tvis.models

class RequestErrorOrTimeout : ErrorTracking() {
    override val code = 301
    override val message = "VAST redirect timeout reached"
}
