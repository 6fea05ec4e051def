/*
 * Fixes the ErrorTracking code at 901 with a general VPAID failure message.
 */
package ru.valvoro.tvis.models

class GeneralVpaidError : ErrorTracking() {
    override val code = 901
    override val message = "General VPAID error"
}
