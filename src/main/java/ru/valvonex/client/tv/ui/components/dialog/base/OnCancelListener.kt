package ru.valvonex.client.tv.ui.components.dialog.base

/**
 * Single-method fun interface, so a Kotlin lambda can be passed where it is expected.
 */
fun interface OnCancelListener {
    fun onCancel()
}
