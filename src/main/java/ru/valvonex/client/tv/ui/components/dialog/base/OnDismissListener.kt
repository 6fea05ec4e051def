package ru.valvonex.client.tv.ui.components.dialog.base

/**
 * Called from FullscreenDialog.onDismiss. As a fun interface it accepts a Kotlin lambda.
 */
fun interface OnDismissListener {
    fun onDismiss()
}
