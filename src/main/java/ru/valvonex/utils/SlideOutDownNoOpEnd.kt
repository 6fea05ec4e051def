/*
 * Shared end callback that does nothing, for slide-outs that need no end action.
 */
package ru.valvonex.utils

internal object SlideOutDownNoOpEnd : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
