/*
 * Reports VAST schema validation failures with the fixed code 101.
 */
package ru.valvoro.tvis.models

class VastValidationError: ErrorTracking() {
    override val code: Int
        get() = 101
    override val message: String
        get() = "VAST schema validation error"
}
