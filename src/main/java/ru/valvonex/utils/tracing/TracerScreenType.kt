/*
 * Labels a screen as traced or not traced.
 */
package ru.valvonex.utils.tracing

enum class TracerScreenType {
    TRACEABLE, NOT_TRACEABLE
}
