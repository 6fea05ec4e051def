/*
 * Declares a single operation that shows an info tip with text.
 */
package ru.valvonex.client.appcore.entity

interface InfoTipController {
    fun show(text: String)
}
