/*
 * Logging hook passed to each job, taking any number of values.
 */
package ru.valvonex.exodownloader

interface ExoLogger {
    fun log(vararg message: Any?)
}
